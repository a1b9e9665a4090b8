// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

import net.phys2d.math.MathUtil;
import net.phys2d.math.Matrix2f;
import net.phys2d.math.Vector2f;

/** What the game's two joints have in common: their bodies, serial number and rope colour. */
public abstract class RopeJoint implements Joint {
	Body body1, body2;
	int jSerialNo, color;

	RopeJoint(Body body1, Body body2) {
		this.body1 = body1;
		this.body2 = body2;
	}

	/** A world point in the body's frame. */
	static Vector2f toLocal(Body b, Vector2f p) {
		return MathUtil.mul(new Matrix2f(-b.rotation), new Vector2f(p.x - b.position.x, p.y - b.position.y));
	}

	/** A point of the body's frame in the world. */
	static Vector2f worldAnchor(Body b, Vector2f local) {
		Vector2f p = MathUtil.mul(new Matrix2f(b.rotation), local);
		p.add(b.position);
		return p;
	}

	public Body getBody1() {
		return body1;
	}

	public Body getBody2() {
		return body2;
	}

	public void setjSerialNo(int jSerialNo) {
		this.jSerialNo = jSerialNo;
	}

	public int getjSerialNo() {
		return jSerialNo;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}

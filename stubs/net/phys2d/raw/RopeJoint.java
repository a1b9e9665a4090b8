// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

/** What the game's two joints have in common: their bodies, serial number and rope colour. */
public abstract class RopeJoint implements Joint {
	Body body1, body2;
	int jSerialNo, color;

	RopeJoint(Body body1, Body body2) {
		this.body1 = body1;
		this.body2 = body2;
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

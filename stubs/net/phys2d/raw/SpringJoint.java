// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

/** A spring between two anchor points; its rest length is their first distance. */
public class SpringJoint extends RopeJoint {
	Vector2f localAnchor1, localAnchor2;
	float restLength;
	float stretchedSpringConst = 100, compressedSpringConst = 100;

	public SpringJoint(Body body1, Body body2, ROVector2f anchor1, ROVector2f anchor2) {
		super(body1, body2);
		localAnchor1 = toLocal(body1, new Vector2f(anchor1.getX(), anchor1.getY()));
		localAnchor2 = toLocal(body2, new Vector2f(anchor2.getX(), anchor2.getY()));
		float dx = anchor2.getX() - anchor1.getX(), dy = anchor2.getY() - anchor1.getY();
		restLength = (float) Math.sqrt(dx * dx + dy * dy);
	}

	/** The spring force for one step; beyond twice its rest length it does not stretch further. */
	void solve(float dt) {
		float im1 = body1.invMass(), im2 = body2.invMass();
		if (im1 + im2 == 0)
			return;
		Vector2f p1 = worldAnchor(body1, localAnchor1), p2 = worldAnchor(body2, localAnchor2);
		float dx = p2.x - p1.x, dy = p2.y - p1.y;
		float d = (float) Math.sqrt(dx * dx + dy * dy);
		if (d < 0.0001f)
			return;
		float nx = dx / d, ny = dy / d;
		float k = d > restLength ? stretchedSpringConst : compressedSpringConst;
		float impulse = k * (d - restLength) * dt;
		float vn = (body2.velocity.x - body1.velocity.x) * nx + (body2.velocity.y - body1.velocity.y) * ny;
		impulse += 0.1f * vn / (im1 + im2); // a little damping
		if (d > 2 * restLength) {
			if (vn > 0)
				impulse = Math.max(impulse, vn / (im1 + im2));
			float push = (d - 2 * restLength) / (im1 + im2);
			body1.position.x += nx * push * im1;
			body1.position.y += ny * push * im1;
			body2.position.x -= nx * push * im2;
			body2.position.y -= ny * push * im2;
		}
		body1.velocity.x += nx * impulse * im1;
		body1.velocity.y += ny * impulse * im1;
		body2.velocity.x -= nx * impulse * im2;
		body2.velocity.y -= ny * impulse * im2;
	}

	public void setCompressedSpringConst(float compressedSpringConst) {
		this.compressedSpringConst = compressedSpringConst;
	}

	public ROVector2f getLocalAnchor1() {
		return localAnchor1;
	}

	public ROVector2f getLocalAnchor2() {
		return localAnchor2;
	}
}

// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

import net.phys2d.math.Vector2f;

/** A pin: the anchor points of the two bodies stay together (a rigid pendulum). */
public class BasicJoint extends RopeJoint {
	Vector2f localAnchor1, localAnchor2;

	public BasicJoint(Body body1, Body body2, Vector2f anchor) {
		super(body1, body2);
		localAnchor1 = toLocal(body1, anchor);
		localAnchor2 = toLocal(body2, anchor);
	}

	/** Keeps the moving body on its circle around the other one's anchor, turning it with the swing. */
	void solve() {
		Body pivot = body1, bob = body2;
		Vector2f bobAnchor = localAnchor2;
		Vector2f pivotAnchor = localAnchor1;
		if (bob.invMass() == 0) {
			pivot = body2;
			bob = body1;
			bobAnchor = localAnchor1;
			pivotAnchor = localAnchor2;
		}
		if (bob.invMass() == 0)
			return;
		Vector2f p = worldAnchor(pivot, pivotAnchor);
		float r = (float) Math.sqrt(bobAnchor.x * bobAnchor.x + bobAnchor.y * bobAnchor.y);
		float dx = bob.position.x - p.x, dy = bob.position.y - p.y;
		float d = (float) Math.sqrt(dx * dx + dy * dy);
		if (d < 0.0001f)
			return;
		float nx = dx / d, ny = dy / d;
		bob.position.x = p.x + nx * r;
		bob.position.y = p.y + ny * r;
		float vn = bob.velocity.x * nx + bob.velocity.y * ny;
		bob.velocity.x -= vn * nx;
		bob.velocity.y -= vn * ny;
		if (bob.rotatable && r > 0.0001f)
			bob.rotation = (float) (mMath.atan2(-ny, -nx) - mMath.atan2(bobAnchor.y, bobAnchor.x));
	}

	public Vector2f getLocalAnchor1() {
		return localAnchor1;
	}

	public Vector2f getLocalAnchor2() {
		return localAnchor2;
	}
}

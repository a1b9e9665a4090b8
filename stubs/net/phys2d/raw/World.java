// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

import java.util.Vector;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.strategies.BruteCollisionStrategy;

/** Moves the bodies under gravity, joints and pairwise polygon contacts. */
public class World {
	Vector bodies = new Vector();
	Vector joints = new Vector();
	Vector2f gravity;
	int iterations;

	/**
	 * This stub ignores the strategy argument and tests every pair of bodies in step, whereas
	 * phys2d's World hands the search for colliding pairs to the given collision strategy.
	 */
	public World(Vector2f gravity, int iterations, BruteCollisionStrategy strategy) {
		this.gravity = new Vector2f(gravity.x, gravity.y);
		this.iterations = iterations;
	}

	public void add(Body body) {
		if (body != null && !bodies.contains(body))
			bodies.addElement(body);
	}

	public void add(Joint joint) {
		if (joint != null && !joints.contains(joint))
			joints.addElement(joint);
	}

	public void remove(Body body) {
		bodies.removeElement(body);
	}

	public void remove(Joint joint) {
		joints.removeElement(joint);
	}

	public void clear() {
		bodies.removeAllElements();
		joints.removeAllElements();
	}

	public void setGravity(float x, float y) {
		gravity.x = x;
		gravity.y = y;
	}

	/** The game's listener does nothing with contacts, so none are reported. */
	public void addListener(CollisionListener listener) {
	}

	public void step(float dt) {
		for (int i = 0; i < bodies.size(); i++) {
			Body b = (Body) bodies.elementAt(i);
			if (b.gravityEffected && b.moveable) {
				b.velocity.x += gravity.x * dt;
				b.velocity.y += gravity.y * dt;
			}
		}
		for (int i = 0; i < joints.size(); i++) {
			if (joints.elementAt(i) instanceof SpringJoint)
				((SpringJoint) joints.elementAt(i)).solve(dt);
		}
		Vector contacts = new Vector();
		for (int i = 0; i < bodies.size(); i++) {
			for (int j = i + 1; j < bodies.size(); j++) {
				Body a = (Body) bodies.elementAt(i), b = (Body) bodies.elementAt(j);
				if (a.invMass() + b.invMass() == 0 || a.excluded.contains(b) || b.excluded.contains(a))
					continue;
				float[] c = collide(a, b);
				if (c != null) {
					contacts.addElement(a);
					contacts.addElement(b);
					contacts.addElement(c);
				}
			}
		}
		for (int k = 0; k < iterations; k++) {
			for (int i = 0; i < contacts.size(); i += 3)
				resolve((Body) contacts.elementAt(i), (Body) contacts.elementAt(i + 1), (float[]) contacts.elementAt(i + 2));
		}
		for (int i = 0; i < bodies.size(); i++) {
			Body b = (Body) bodies.elementAt(i);
			if (b.moveable) {
				b.position.x += b.velocity.x * dt;
				b.position.y += b.velocity.y * dt;
			}
			if (b.rotatable)
				b.rotation += b.angularVelocity * dt;
		}
		for (int i = 0; i < contacts.size(); i += 3)
			separate((Body) contacts.elementAt(i), (Body) contacts.elementAt(i + 1), (float[]) contacts.elementAt(i + 2));
		for (int i = 0; i < joints.size(); i++) {
			if (joints.elementAt(i) instanceof BasicJoint)
				((BasicJoint) joints.elementAt(i)).solve();
		}
	}

	/**
	 * Separating axis test of two convex polygons.
	 * @return {nx, ny, depth} with the normal pointing from a to b, or null when they do not touch
	 */
	static float[] collide(Body a, Body b) {
		if (a.shape == null || b.shape == null)
			return null;
		Vector2f[] va = a.shape.getVertices(a.position, a.rotation);
		Vector2f[] vb = b.shape.getVertices(b.position, b.rotation);
		float[] best = null;
		for (int pass = 0; pass < 2; pass++) {
			Vector2f[] v = pass == 0 ? va : vb;
			for (int i = 0; i < v.length; i++) {
				Vector2f p = v[i], q = v[(i + 1) % v.length];
				float nx = q.y - p.y, ny = p.x - q.x;
				float len = (float) Math.sqrt(nx * nx + ny * ny);
				if (len < 0.0001f)
					continue;
				nx /= len;
				ny /= len;
				float[] ra = project(va, nx, ny), rb = project(vb, nx, ny);
				float depth = Math.min(ra[1] - rb[0], rb[1] - ra[0]);
				if (depth <= 0)
					return null;
				if (best == null || depth < best[2])
					best = new float[] { nx, ny, depth };
			}
		}
		if (best != null && (b.position.x - a.position.x) * best[0] + (b.position.y - a.position.y) * best[1] < 0) {
			best[0] = -best[0];
			best[1] = -best[1];
		}
		return best;
	}

	static float[] project(Vector2f[] v, float nx, float ny) {
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
		for (int i = 0; i < v.length; i++) {
			float d = v[i].x * nx + v[i].y * ny;
			min = Math.min(min, d);
			max = Math.max(max, d);
		}
		return new float[] { min, max };
	}

	/** A bounce (restitution) and friction impulse, when the bodies approach each other. */
	static void resolve(Body a, Body b, float[] c) {
		float ima = a.invMass(), imb = b.invMass();
		float rvx = b.velocity.x - a.velocity.x, rvy = b.velocity.y - a.velocity.y;
		float vn = rvx * c[0] + rvy * c[1];
		if (vn >= 0)
			return;
		float e = Math.max(a.restitution, b.restitution);
		float j = -(1 + e) * vn / (ima + imb);
		float tx = rvx - vn * c[0], ty = rvy - vn * c[1];
		float tlen = (float) Math.sqrt(tx * tx + ty * ty);
		float jt = 0;
		if (tlen > 0.0001f) {
			tx /= tlen;
			ty /= tlen;
			float mu = (float) Math.sqrt(a.friction * b.friction);
			jt = Math.min(tlen / (ima + imb), mu * j);
		}
		a.velocity.x -= (j * c[0] + jt * tx) * ima;
		a.velocity.y -= (j * c[1] + jt * ty) * ima;
		b.velocity.x += (j * c[0] + jt * tx) * imb;
		b.velocity.y += (j * c[1] + jt * ty) * imb;
	}

	/** Pushes overlapping bodies apart, the lighter one further. */
	static void separate(Body a, Body b, float[] c) {
		float ima = a.invMass(), imb = b.invMass();
		float push = Math.max(c[2] - 0.5f, 0) * 0.8f / (ima + imb);
		a.position.x -= c[0] * push * ima;
		a.position.y -= c[1] * push * ima;
		b.position.x += c[0] * push * imb;
		b.position.y += c[1] * push * imb;
	}
}

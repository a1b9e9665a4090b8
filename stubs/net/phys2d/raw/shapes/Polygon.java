// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw.shapes;

import net.phys2d.math.Matrix2f;
import net.phys2d.math.MathUtil;
import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

/** A convex polygon, its vertices relative to the body's position. */
public class Polygon {
	Vector2f[] local;

	public Polygon(Vector2f[] vertices) {
		local = new Vector2f[vertices.length];
		for (int i = 0; i < vertices.length; i++)
			local[i] = new Vector2f(vertices[i].x, vertices[i].y);
	}

	/** @return the vertices in world coordinates, pos + R(rot) * local, in order */
	public Vector2f[] getVertices(ROVector2f pos, float rot) {
		Matrix2f R = new Matrix2f(rot);
		Vector2f[] world = new Vector2f[local.length];
		for (int i = 0; i < local.length; i++) {
			world[i] = MathUtil.mul(R, local[i]);
			world[i].add(pos);
		}
		return world;
	}
}

// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.math;

/** A rotation matrix. */
public class Matrix2f {
	float cos, sin;

	public Matrix2f(float angle) {
		cos = (float) Math.cos(angle);
		sin = (float) Math.sin(angle);
	}
}

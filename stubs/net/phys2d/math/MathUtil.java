// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.math;

public class MathUtil {
	/** @return a new vector, the rotation R applied to v */
	public static Vector2f mul(Matrix2f R, ROVector2f v) {
		return new Vector2f(R.cos * v.getX() - R.sin * v.getY(), R.sin * v.getX() + R.cos * v.getY());
	}
}

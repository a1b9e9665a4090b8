// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

/** atan and atan2 for CLDC 1.1, which has no Math.atan. */
public class mMath {
	static final double SQRT3 = Math.sqrt(3);

	public static double atan(double x) {
		if (x < 0)
			return -atan(-x);
		if (x > 1)
			return Math.PI / 2 - atan(1 / x);
		double offset = 0;
		if (x > 0.2679491924) { // tan(pi/12): shift by pi/6
			x = (x * SQRT3 - 1) / (SQRT3 + x);
			offset = Math.PI / 6;
		}
		double x2 = x * x;
		return offset + x * (1 - x2 * (1.0 / 3 - x2 * (1.0 / 5 - x2 * (1.0 / 7 - x2 * (1.0 / 9 - x2 / 11)))));
	}

	public static double atan2(double y, double x) {
		if (x > 0)
			return atan(y / x);
		if (x < 0)
			return y < 0 ? atan(y / x) - Math.PI : atan(y / x) + Math.PI;
		if (y > 0)
			return Math.PI / 2;
		return y < 0 ? -Math.PI / 2 : 0;
	}
}

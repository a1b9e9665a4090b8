// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.math;

public interface ROVector2f {
	float getX();

	float getY();
}

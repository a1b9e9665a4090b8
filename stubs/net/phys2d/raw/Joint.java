// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

public interface Joint {
	Body getBody1();

	Body getBody2();
}

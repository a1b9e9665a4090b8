import net.phys2d.math.Vector2f;

// a drop's position, speed or pull
public class PVector extends Vector2f {

	public PVector(float x, float y) {
		super(x, y);
	}
}

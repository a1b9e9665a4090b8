import net.phys2d.math.Vector2f;

// a point of a cut or an outline, which the game moves
public class Point extends Vector2f {

	public Point(float x, float y) {
		super(x, y);
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}

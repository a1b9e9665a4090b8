public class PVector {
	float x, y;

	public PVector(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void add(PVector v) {
		x += v.x;
		y += v.y;
	}
}

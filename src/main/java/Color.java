/**
 * Holds one mutable integer colour id, set at construction.
 */
public class Color {
	int colorId = 0;

	Color(int clrID) {
		colorId = clrID;
	}

	public int getColorId() {
		return colorId;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}
}

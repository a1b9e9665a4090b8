/**
 * Holds a percentage together with an x and y coordinate, read and changed through plain getters
 * and setters; nothing limits the percentage to a range or ties it to the coordinates.
 */
public class Percentage {
	double percentage = 0;
	float xPtr = 0;
	float yPter = 0;

	Percentage(double p, float x, float y) {
		this.percentage = p;
		this.xPtr = x;
		this.yPter = y;
	}

	public double getPercentage() {
		return percentage;
	}

	public float getxPtr() {
		return xPtr;
	}

	public float getyPter() {
		return yPter;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public void setxPtr(float xPtr) {
		this.xPtr = xPtr;
	}

	public void setyPter(float yPter) {
		this.yPter = yPter;
	}

}

/*
 * Places twelve drops evenly along the cut from (x1,y1) to (x2,y2); each nextStep call removes
 * drops whose exist check fails for the new step count, and paint draws the rest as filled circles
 * in the shape's first color.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// the spray of drops along the cut of a body
public class ParticleGenerator {
	static int totalParticleStep = 20;
	static int BLOOD_IMAGES = 3;
	static final int PARTICLES = 12;

	Vector particles = new Vector();
	int clrId;
	int step = 0;

	public ParticleGenerator(int clrId, int x1, int y1, int x2, int y2) {
		this.clrId = clrId;
		for (int i = 0; i < PARTICLES; i++) {
			int x = x1 + (x2 - x1) * i / (PARTICLES - 1);
			int y = y1 + (y2 - y1) * i / (PARTICLES - 1);
			// each drop flies off sideways from the cut, a little upward
			int px = x + ((i % 2 == 0) ? 1 : -1) * (2 + i % 5);
			int py = y + 6 + i % 4;
			particles.addElement(new Particle(x, y, px, py, i, 3 * BLOOD_IMAGES));
		}
	}

	public void nextStep() {
		step++;
		// Walks backward so that removing an element does not skip the one after it.
		for (int i = particles.size() - 1; i >= 0; i--) {
			if (!((Particle) particles.elementAt(i)).exist(step))
				particles.removeElementAt(i);
		}
	}

	public void paint(Graphics g) {
		g.setColor(Shape.getShapeColor(clrId)[0]);
		for (int i = 0; i < particles.size(); i++) {
			Particle p = (Particle) particles.elementAt(i);
			// The radius grows with bloodID: with BLOOD_IMAGES at 3, ids 0–2 give 1 and ids 3–5
			// give 2.
			int size = 1 + p.bloodID / BLOOD_IMAGES;
			g.fillArc((int) p.location.x - size, (int) p.location.y - size, 2 * size, 2 * size, 0, 360);
		}
	}
}

/**
 * Moves a point that starts at the pointer's current position, with half the pointer's last
 * movement as its velocity and 0.4 added downward each step; exist advances one step, lowering
 * bloodID toward a step-scaled limit, and returns false once step passes totalParticleStep.
 */
public class Particle {
	PVector location;
	PVector velocity;
	PVector acceleration = new PVector(0,0.4f);
	float mass;
int pID;
int bloodID = 0;
	public Particle(float _mouseX,float _mouseY, float _pmouseX, float _pmouseY, int _pID, int _bloodID) {
		pID = _pID;
		bloodID = _bloodID;
		location = new PVector(_mouseX, _mouseY);
		velocity = new PVector((_mouseX - _pmouseX)/2, (_mouseY -_pmouseY)/2);
		mass = 5;
		
	}

	public boolean exist(int step) {
		if(step > ParticleGenerator.totalParticleStep) {
			return false;
		}
		if(bloodID > ((ParticleGenerator.BLOOD_IMAGES * 3 * step) / ParticleGenerator.totalParticleStep)) {
			bloodID--;
		}
		velocity.add(acceleration);
		location.add(velocity);
		
		return true;
	}

	float abs(float n) {
		if (n < 0)
			return n * -1;
		return n;
	}

}

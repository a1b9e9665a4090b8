// Stand-in for the customised net.phys2d physics library (not served by any registry):
// a small working replacement with only the members the game calls.
package net.phys2d.raw;

import java.util.Vector;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.shapes.Polygon;

public class Body {
	String name;
	Polygon shape;
	float mass;
	Vector2f position = new Vector2f(0, 0);
	Vector2f velocity = new Vector2f(0, 0);
	float rotation, angularVelocity;
	boolean gravityEffected = true, moveable = true, rotatable = true;
	float restitution = 0.25f, friction = 0.2f;
	Vector excluded = new Vector();

	// the game's own per-body data
	int serialNo, cutID, colorId, color, lifeIndex;
	double shapeArea, areaInPercentage;
	Vector2f aVelocity;
	Joint joint;
	boolean perFlag;

	public Body(String name, Polygon shape, float mass) {
		this.name = name;
		this.shape = shape;
		this.mass = mass;
	}

	/** @return 0 for a body that the physics does not translate */
	float invMass() {
		return moveable && mass > 0 ? 1 / mass : 0;
	}

	public String getName() {
		return name;
	}

	public Polygon getShape() {
		return shape;
	}

	public void setPosition(float x, float y) {
		position.x = x;
		position.y = y;
	}

	public ROVector2f getPosition() {
		return position;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public float getMass() {
		return mass;
	}

	public void setGravityEffected(boolean gravityEffected) {
		this.gravityEffected = gravityEffected;
	}

	public boolean getGravityEffected() {
		return gravityEffected;
	}

	public void setMoveable(boolean moveable) {
		this.moveable = moveable;
	}

	public boolean isMoveable() {
		return moveable;
	}

	public void setRotatable(boolean rotatable) {
		this.rotatable = rotatable;
	}

	public void adjustVelocity(ROVector2f dv) {
		velocity.add(dv);
	}

	public void adjustAngularVelocity(float dw) {
		angularVelocity += dw;
	}

	public void setRestitution(float restitution) {
		this.restitution = restitution;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}

	public void addExcludedBody(Body other) {
		excluded.addElement(other);
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setCutID(int cutID) {
		this.cutID = cutID;
	}

	public int getCutID() {
		return cutID;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

	public int getColorId() {
		return colorId;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setShapeArea(double shapeArea) {
		this.shapeArea = shapeArea;
	}

	public void setLifeIndex(int lifeIndex) {
		this.lifeIndex = lifeIndex;
	}

	public int getLifeIndex() {
		return lifeIndex;
	}

	public void setAreaInPercentage(double areaInPercentage) {
		this.areaInPercentage = areaInPercentage;
	}

	public double getAreaInPercentage() {
		return areaInPercentage;
	}

	public void setaVelocity(Vector2f aVelocity) {
		this.aVelocity = aVelocity;
	}

	public Vector2f getaVelocity() {
		return aVelocity;
	}

	public void setJoint(Joint joint) {
		this.joint = joint;
	}

	public Joint getJoint() {
		return joint;
	}

	public void setPerFlag(boolean perFlag) {
		this.perFlag = perFlag;
	}

	public boolean getPerFlag() {
		return perFlag;
	}
}

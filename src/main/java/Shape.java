/*
 * Builds phys2d polygon bodies for a cut-the-shape puzzle and draws them. It also holds the menu,
 * level-select and key-handling logic, which works through static fields of Constant and
 * CutTheEqualCanvas. A level body comes from a shape code and size through assignVertices. A cut
 * line, swept by drawRotatedLine and findPoint, is tested against a body's world vertices by
 * pointOfIntersection, which stores the two crossing points in pnt. findAllConstant then splits
 * the vertices by side of the line into tempUp and tempDown, temp_addElement_Sort adds the
 * crossings to both and orders them by angle, and the second constructor turns such a list into a
 * new body. The lists pnt, tempUp, tempDown, vecUp and vecDown keep their contents between calls,
 * so each step depends on what earlier calls left in them.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import net.phys2d.math.MathUtil;
import net.phys2d.math.Matrix2f;
import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.BasicJoint;
import net.phys2d.raw.Body;
import net.phys2d.raw.Joint;
import net.phys2d.raw.SpringJoint;
import net.phys2d.raw.mMath;
import net.phys2d.raw.shapes.Polygon;

/**
 * Each instance wraps one physics Body in shape, plus the scratch point lists used while cutting
 * it; the many static members are screen and game state shared by every instance.
 */
public class Shape
{
	
	/**
	 * When false, drawJoint draws nothing; only the initializer and clearAll set it to true.
	 */
	boolean drawFlag=true;
	public static long startTime;
	/**
	 * End points of the current cut line in screen coordinates, shared by all instances; loadPoint
	 * and findPoint write them and drawRotatedLine draws between them.
	 */
	public static int x3,x4,y3,y4;
	/**
	 * While true, drawRotatedLine keeps sweeping and drawing the line; it turns false in the
	 * tutorial once the sweep reaches Constant.type_Degree, and clearAll sets it back.
	 */
	public static boolean drawLine=true;
	/**
	 * Sweep radius in pixels and the degree range the line swings between; loadPoint fills them
	 * from the level table, scaling redius by Constant.R_VARIABLE.
	 */
	public int redius=50,startDegree=0,endDegree=360;
	/**
	 * Current sweep angle, moved by one degree on each drawRotatedLine call.
	 */
	public int currentDegree=0;
	public static int pointIndex;
	/**
	 * Start time of the current blink cycle in getDrawing, in milliseconds; it is static, so every
	 * shape blinks in step.
	 */
	static long drawTime=0;

	/**
	 * Centre of the line for lineType 1, around which both ends turn.
	 */
	public int mx,my;
	/**
	 * Angular velocities given to ROTATE_CLOCK and ROTATE_ANTICLOCK level bodies; only the sign
	 * differs, which sets the turning direction.
	 */
	float CLOCK_ROTATE_SPEED=0.5f;
	float ANTI_CLOCKROTATE_SPEED=-0.5f;


	public String body_Name = null;
	public static int current_level=0;
	/**
	 * getDrawing plays the flash sound only while this is 1, then resets it to 0 so the sound
	 * starts once.
	 */
	public static int FLAG_FLASH=0;
	/**
	 * Read from column 5 of the level's pointOfLine row: 0 sweeps the line around the fixed end
	 * (x3,y3), 1 spins both ends around (mx,my).
	 */
	int lineType=0;
	
	/**
	 * Crossing points of the cut line with a body; pointOfIntersection only adds while it holds
	 * fewer than two, so it never holds more than two.
	 */
	Vector pnt=new Vector();
	/**
	 * Vertices on each side of the cut line, appended by findAllConstant; temp_addElement_Sort
	 * adds the crossings to both and replaces each with its angle-sorted copy, or with null when
	 * it has fewer than three points.
	 */
	Vector tempUp=new Vector();
	Vector tempDown=new Vector();
	/**
	 * The same two-sided split for the percentage path, filled by findAllConstantForPercenat and
	 * ordered by temp_addElement_Sort_Percent.
	 */
	Vector vecUp=new Vector();
	Vector vecDown=new Vector();
	
	static int[] tmpPLine= new int[4];
	/**
	 * The body this instance wraps; it stays null if a constructor fails before assigning it,
	 * because both constructors catch every exception.
	 */
	Body shape;
	Point p;
	
	/**
	 * Leaves shape null; logicLevelReleased makes one this way only to call totalStar.
	 */
	public Shape(){	}
	/**
	 * Builds a level body whose vertices come from assignVertices relative to the body's centre,
	 * placed at (X, Y). A uniqueID of -1 makes a normal body named Body plus the next value of
	 * CutTheEqualCanvas.nUniqueID. Any other id makes a fixed, massless body named Life plus that
	 * id, with no gravity and no rotation.
	 */
	public Shape(int X,int Y,int width,int height,float mass,boolean flag,int Rotation,int shapeCode, int uniqueID, int serialNo,int lifeIndex,int clrId,int shapeType)
	{

		// Area and percentage stay 0 for bodies built with flag false; only gravity bodies record
		// their full area as 100 percent.
		double area = 0;
		try
		{
			double precentage=0;
			// For a shape code outside 1 to 18, f is null here.
			Vector2f[] f=assignVertices(X, Y,flag, shapeCode, width, height);
			if (flag == true)
			{
				area =areaOfPolygon(f);
				precentage=100;
			}
			if (uniqueID == -1) // For Level
			{
				uniqueID = CutTheEqualCanvas.nUniqueID;	
				shape=new Body(("Body"+CutTheEqualCanvas.nUniqueID), new Polygon(f), mass);
				// The counter advances after naming so the next body gets a different name;
				// clearAll resets it to 0.
				CutTheEqualCanvas.nUniqueID++;
				shape.setPosition(X, Y);
				shape.setSerialNo(serialNo);
				shape.setGravityEffected(flag);
				shape.setCutID(0);
				// flag switches gravity and rotation together, so a static level piece neither
				// falls nor turns.
				shape.setRotatable(flag);
				shape.setColorId(clrId);

				// Both rotating types are pinned in place and given a fixed spin, and every other
				// type is moveable exactly when flag is true. The else-if below skips
				// ROTATE_CLOCK, so it cannot undo the pin set here. For ROTATE_ANTICLOCK, the
				// first else sets moveable(flag), and then the second if pins the body.
				if (shapeType == Constant.ROTATE_CLOCK)
				{
					shape.setMoveable(false);
					shape.adjustAngularVelocity(CLOCK_ROTATE_SPEED);
				}else
				{shape.setMoveable(flag);}
				if (shapeType == Constant.ROTATE_ANTICLOCK)
				{
					shape.setMoveable(false);
					shape.adjustAngularVelocity(ANTI_CLOCKROTATE_SPEED);
				}else if (shapeType != Constant.ROTATE_CLOCK) {	shape.setMoveable(flag);}
				// Bouncing bodies get restitution 0.8 and no friction, and the body is added to
				// its own excluded-body list.
				if (shapeType == Constant.BOUNCE)
				{
					shape.setRestitution(0.8f);
					shape.addExcludedBody(shape);
					shape.setFriction(0);
				}
				shape.setRotation(Rotation);
				shape.setShapeArea(area);
				shape.setLifeIndex(lifeIndex);
				shape.setAreaInPercentage(precentage);
			}

			else 
			{
				// Life bodies have zero mass and never move or rotate; drawShape draws the
				// power-up image at their first vertex.
				shape=new Body(("Life"+uniqueID), new Polygon(f), 0);
				shape.setPosition(X, Y);
				shape.setGravityEffected(false);
				shape.setMoveable(false);
				shape.setRotatable(false);
				shape.setRotation(0);
			}
		} 
		catch (Exception e) {
		}
	}  
	
	/**
	 * Converts a Point list to Vector2f and returns its shoelace area, so the points must be in
	 * boundary order, as sortingOfVecter leaves them.
	 */
	double getArea(Vector v)
	{

		Vector2f[] f=null;
		f=new Vector2f[v.size()];
		for (int i=0;i<v.size();i++)
		{
			f[i]=new Vector2f (((Point)v.elementAt(i)).getX(),((Point)v.elementAt(i)).getY());
		}
		return areaOfPolygon(f);
	}
	 double getPercentage(double  area,double total){

		  double per=0;
		  // For example, area 25 of total 200 gives 12.5; with doubles, a total of 0 gives
		  // infinity or NaN rather than an exception.
		  per=(area *100)/total;

		  return per;
	  }
	double getMass(double Percentage)
	{
		double m=0;
		
		// Scales Constant.shapeMass by a percentage: shapeMass 40 at 25 percent gives 10.
		m=(Constant.shapeMass * Percentage )/100;
		return m;
	}
	/**
	 * Builds a cut piece from a Point list. The vertices are shifted so that their mean is the
	 * origin, and the body is placed at that mean, so the piece appears where its points were. v1
	 * and v2 give its starting velocity. With fewer than three points, shape stays null.
	 */
	public Shape(Vector vector,float mass,boolean flag, int uniqueID,int v1,int v2,double area,double percentage,int clrID)
	{


		double midX=0,midY=0;
		try 
		{
			Vector2f[] vector2f=new Vector2f[vector.size()];
			midX=findMidX(vector);
			midY=findMidY(vector);
			// A polygon needs at least three vertices; with fewer, no body is created.
			if (vector2f.length > 2)
			{
				for(int i=0;i<(vector.size());i++)
				{
					vector2f[i]=new Vector2f((float)(((Point)vector.elementAt(i)).getX()- midX),(float)(((Point)vector.elementAt(i)).getY()- midY));
				}
				if(Constant.STATE_CURRENT !=Constant.LEVEL_LOSS_STATE || Constant.STATE_CURRENT !=Constant.LEVEL_LOSS_STATE)
				{
					uniqueID=CutTheEqualCanvas.nUniqueID;
				}

				// The body is named from the shared counter, which then advances, just as in the
				// level constructor.
				shape=new Body(("Body"+CutTheEqualCanvas.nUniqueID), new Polygon(vector2f), mass);
				shape.setPosition((float)midX,(float)midY);
				CutTheEqualCanvas.nUniqueID++;
				shape.setGravityEffected(flag);
				shape.setRotatable(flag);
				shape.setShapeArea(area);
				shape.setColorId(clrID);
				// Cut pieces get CutID 1, and level bodies get 0.
				shape.setCutID(1);
				shape.setColor(0x1111111);
				// In levels with no ropes, cut pieces are also made non-rotatable.
				if(Constant.rope[current_level].length==0)
				{
					shape.setRotatable(false);
				}
				shape.adjustVelocity(new Vector2f(v1, v2));
				shape.setAreaInPercentage(percentage);
			}
		} catch (Exception e) {
		}
	}



	//Method calculate power
	public double calculatePower (double x,int y)
	{
		// Raises x by repeated multiplication; a y of 0 or less returns 1, and (3, 2) gives 9.
		double pwr=1;

		for (int i=0;i<y;i++)
		{
			pwr=pwr*x;
		}
		return pwr;
	}
	/**
	 * Finds where the segment (x3,y3)-(x4,y4) crosses the edges of a gravity-affected body, in
	 * world coordinates, and collects up to two distinct crossings in pnt. It returns the body's
	 * name once pnt holds two points, and otherwise null. The parameters shadow the static
	 * line-end fields.
	 */
	public String pointOfIntersection(Body body,int x3,int y3,int x4,int y4) 
	{

		// Fewer than two stored points are cleared. If two points are left from an earlier call,
		// they are kept, nothing new is added, and the method returns null because bodyName is
		// never set.
		if (pnt.size()!=2)
		{
			pnt.removeAllElements();
		}
		String bodyName=null;
		float x=0;
		float y=0;
		if(body.getGravityEffected())
		{
			Polygon poly=(Polygon)body.getShape();

			Vector2f[] pts = poly.getVertices(body.getPosition(), body.getRotation());

			// Visits each edge from vertex k to vertex k+1, with the last vertex wrapping back to
			// the first.
			for (int k = 0; k < pts.length; k++) {
				int j = (k + 1) % pts.length;
				float x1 = pts[k].x;
				float y1 = pts[k].y;
				float x2 = pts[j].x;
				float y2 = pts[j].y;

				// Writes the edge and the cut line as a*x + b*y + c = 0 and solves the pair by
				// Cramer's rule for their crossing point.
				float a1 = y2 - y1;
				float b1 = x1 - x2;
				float c1 = x2*y1 - x1*y2;
				float a2 = y4 - y3;
				float b2 = x3 - x4;
				float c2 = x4*y3 - x3*y4;

				float denom = a1*b2 - a2*b1;

				// A zero denom means parallel lines; x and y then keep their values from the
				// previous edge, or 0 on the first edge.
				if (denom != 0) {
					x = (b1*c2 - b2*c1)/denom;
					y = (a2*c1 - a1*c2)/denom;
				}

				// The crossing lies on a segment only if its squared distance to each end is at
				// most the segment's squared length. These four tests apply that rule to both ends
				// of the edge and of the cut line. For edge (0,0)-(10,0), the point (12,0) is 144
				// from (0,0), which exceeds 100, so it is marked -1,-1.
				if(calculatePower(x-x2,2)+calculatePower(y-y2,2)>calculatePower(x1-x2,2)+calculatePower(y1-y2,2))
				{
					x=-1;
					y=-1;
				}
				if(calculatePower(x-x1,2)+calculatePower(y-y1,2)>calculatePower(x1-x2,2)+calculatePower(y1-y2,2))
				{
					x=-1;
					y=-1;
				}

				if(calculatePower(x-x4,2)+calculatePower(y-y4,2)>calculatePower(x3-x4,2)+calculatePower(y3-y4,2))
				{
					x=-1;
					y=-1;
				}
				if(calculatePower(x-x3,2)+calculatePower(y-y3,2)>calculatePower(x3-x4,2)+calculatePower(y3-y4,2))
				{
					x=-1;
					y=-1;
				}

				// Rejected points are marked -1, so only crossings with both coordinates above -1
				// are kept.
				if ((x > -1) && (y > -1))
				{

					p=new Point(x,y);

					if(pnt.size()==0){
						pnt.addElement(p);
						bodyName=body.getName();
					}

					else if(pnt.size()==1){



						// A line through a corner meets both neighbouring edges at the same point,
						// so a second crossing equal to the first is skipped and the two stored
						// points differ.
						boolean samePoint=checkPoint(x, y);


						if(!samePoint)
						{
							pnt.addElement(p);

							bodyName=body.getName();
						}
					}
				}

			}
			if(pnt.size()>=2)
			{
				return bodyName;
			}
		}
		return null;		
	}
	/**
	 * Compares with the first stored point using exact float equality, so points that differ even
	 * slightly count as different.
	 */
	private boolean checkPoint(float x,float y)
	{

		boolean same=true;
		float xp=((Point)pnt.elementAt(0)).getX();
		float yp=((Point)pnt.elementAt(0)).getY();

		if(xp==x && yp==y)
		{
			same=true;
		}
		else{
			same=false;
		}
		return same;
	}

	/**
	 * Returns the body's current world vertices as Points, in the polygon's vertex order.
	 */
	Vector getVector(Body body)
	{
		Vector v=new Vector();
		Polygon poly = (Polygon) body.getShape();
		Vector2f[] pts = poly.getVertices(body.getPosition(), body.getRotation());
		for (int k = 0; k < pts.length; k++) {

			float X = pts[k].getX();
			float Y = pts[k].getY();

			p = new Point(X, Y);
			v.addElement(p);
		}

		return v;
	}
	/**
	 * Orders points by the mGain-free angle of each point around the points' mean and returns the
	 * reordered list without changing the input. For a convex set this gives boundary order, which
	 * areaOfPolygon and Polygon need. It returns null when there are fewer than three points.
	 */
	public Vector sortingOfVecter(Vector vector)
	{
		Vector tempVector=new Vector();
		double [][]tan=new double[vector.size()][2];

		double temp1=-1;
		double temp2=-1;

		float midX=0;
		float midY=0;

		midX=findMidX(vector);
		midY=findMidY(vector);
		for(int i=0;i < vector.size();i++)
		{
			// Column 0 holds the mMath.atan2 value of the point's offset from the mean, and column
			// 1 holds its original index, so the sorted rows still say which point each angle
			// belongs to.
			tan[i][0]=mMath.atan2( (((Point)vector.elementAt(i)).getY() - midY), (((Point)vector.elementAt(i)).getX()-midX));
			tan[i][1]=i;
		}

		// Bubble sort in ascending order: each pass moves the largest remaining angle to the end
		// of the unsorted part.
		for(int count=0;count<vector.size()-1;count++) {

			for(int index=0;index<vector.size()-1-count; index++) 
			{

				if(tan[index][0]>tan[index+1][0]) {

					temp1=tan[index][0];
					temp2=tan[index][1];
					tan[index][0]=tan[index+1][0];
					tan[index][1]=tan[index+1][1];
					tan[index+1][0]=temp1;
					tan[index+1][1]=temp2;
				}
			}		
		}
		for(int i=0;i<vector.size();i++)
		{
			tempVector.addElement(vector.elementAt((int)tan[i][1]));
		}
		vector=tempVector;
		// Fewer than three points cannot form a polygon, so null is returned in place of the list.
		if (vector.size()<3)
		{
			return null;
		}
		else
			return vector;
	}
	/**
	 * Returns dy/dx, so (0,0)-(4,2) gives 0.5; a vertical line (dx 0) returns 0, the same value as
	 * a horizontal line.
	 */
	public double slopeOfLine(int xp3,int yp3,int xp4,int yp4) {
		double slope=0;
		double Xpt=(xp4-xp3);
		double Ypt=(yp4-yp3);
		if(Xpt==0)
		{
			slope=0;
		}
		else {
			slope=(Ypt/Xpt);
		}
		return slope;
	}
	/**
	 * Intercept c of y = slope*x + c through the stored crossings; stepping by two reads only
	 * element 0 when pnt holds two points, and an empty pnt returns 0. Slope 0.5 through (4,5)
	 * gives 3.
	 */
	public double ConstOfLine(double slope) {
		double cons = 0;
		for (int in=0;in<pnt.size();in+=2)
		{
			cons=((Point)pnt.elementAt(in)).getY()-(slope*((Point)pnt.elementAt(in)).getX());
		}
		return cons;
	}

	/**
	 * Puts each world vertex on one side of the line y = slope*x + constant. A vertex whose
	 * intercept y - slope*x is below constant lies above the line on screen, where y grows
	 * downward, and goes to tempUp; the rest, including vertices on the line, go to tempDown. With
	 * slope 0 and constant 10, (3,4) goes up and (3,12) goes down. Coordinates are truncated to
	 * int.
	 */
	public void findAllConstant(double slope,Body body,double constant) {
		double cons=0;
		Polygon poly=(Polygon)(body.getShape());
		Vector2f[] pts = poly.getVertices(body.getPosition(), body.getRotation());
		for (int k = 0; k < pts.length; k++) 
		{
			double X=(double)(pts[k].getX());
			double Y=(double)(pts[k].getY());
			cons=(Y-(slope*X));
			
			if(cons<constant)
			{
				p = new Point((int)X, (int)Y);
				tempUp.addElement(p);
			}
			else
			{
				p = new Point((int)X, (int)Y);
				tempDown.addElement(p);
			}
		}
	}
	/**
	 * Adds each crossing to both sides so that each piece includes the cut edge, records the
	 * crossings in CutTheEqualCanvas.vIntersectionPoints, then orders both lists by angle. The
	 * same Point object is placed in both lists.
	 */
	public void temp_addElement_Sort()
	{
		for (int i=0;i<pnt.size();i++)
		{
			p = new Point(((Point)pnt.elementAt(i)).getX(), (((Point)pnt.elementAt(i)).getY()));
			CutTheEqualCanvas.vIntersectionPoints.addElement(p);
			tempDown.addElement(p);
			tempUp.addElement(p);
		}
		tempDown=sortingOfVecter(tempDown);
		tempUp=sortingOfVecter(tempUp);	
	}
	public float findMidX(Vector vector)
	{

		// Mean x of the points, or 0 for an empty list.
		float x=0;
		for (int i=0;i<vector.size();i++)
		{
			x=x+((Point)vector.elementAt(i)).getX();
		}
		if(vector.size() >0 ){

			x=x/vector.size();
		}
		return x;
	}
	public float findMidY(Vector vector)
	{
		// Mean y of the points, or 0 for an empty list.
		float y=0;
		for (int i=0;i<vector.size();i++)
		{
			y=y+((Point)vector.elementAt(i)).getY();
		}
		if(vector.size() > 0){

			y=y/vector.size();
		}
		return y;
	}
	public void drawMovement(Graphics g,int xp1,int yp1,int xp2,int yp2)
	{
		// Draws the white line with round caps at both ends only while cuts remain
		// (Constant.noOfChane above 0).
		if(Constant.noOfChane > 0)
		{
			g.setColor(0xffffff);

			drawThikLine(g,  xp1,  yp1,  xp2,  yp2, Constant.LINE_WIDTH);
			g.fillArc(xp1-(Constant.circleSize/2), yp1-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
			g.fillArc(xp2-(Constant.circleSize/2), yp2-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
		}
	}
	/**
	 * Returns false when either end of the cut segment lies inside this moveable body, and true
	 * otherwise; a body that is not moveable always gives true. Vertices are truncated to int
	 * before the test.
	 */
	public boolean properIntersection(Body body,int x3,int y3,int x4,int y4)
	{

		int flagIn=0;
		int flagOut=0;

		if(body.isMoveable()){

			Vector vector=new Vector();

			Polygon poly = (Polygon) body.getShape();

			Vector2f[] pts = poly.getVertices(body.getPosition(), body.getRotation());
			int j = pts.length - 1;
			for (int k = 0; k < pts.length; k++)
			{

				p = new Point((int)pts[k].getX(), (int)pts[k].getY());
				vector.addElement(p);
				j = k;
			}
			flagIn=checkInsidePoint(vector,x3,y3);
			flagOut=checkInsidePoint(vector,x4,y4);
		}
		if(flagIn==1 ||flagOut==1)
		{
			return false;
		}
		return true;
	}
	/**
	 * Even-odd ray test: toggles c for each edge that a ray from the test point toward +x crosses,
	 * so 1 means inside and 0 outside. The half-open test pi.y <= testy < pj.y counts a vertex on
	 * the ray only once and skips horizontal edges, so the division never has pj.y equal to pi.y.
	 * For the square (0,0)-(10,10), the point (5,5) crosses only the edge at x 10, giving 1.
	 */
	public int checkInsidePoint(Vector tempVector,float testx,float testy)
	{
		int c=0;
		int i = 0,j=0; 
		for (i = 0, j = tempVector.size() - 1; i < tempVector.size(); j = i++) {

			Point pi=(Point)tempVector.elementAt(i);
			Point pj=(Point)tempVector.elementAt(j);
			if ( ((pi.y <= testy) && (testy < pj.y)) || ((pj.y <= testy) && (testy < pi.y)) )
			{
				if (testx < (pj.x - pi.x) * (testy - pi.y) / (pj.y - pi.y) + pi.x)	
				{

					if(c==0)
					{
						c=1;
					}
					else
					{
						c=0;
					}
				}
			}
		}
		return c ;
	}
	/**
	 * Returns vertices centred on the body origin for shape codes 1 to 18, scaled by width and
	 * height; codes 8, 9, 12 and 13 use width on both axes. Any other code returns null. Integer
	 * division truncates, so width 25 gives a half-width of 12.
	 */
	private  Vector2f[] assignVertices(int x,int y,boolean gravity, int shapeCode,int width, int height) 
	{
		Vector2f[] f=null;
		try 
		{
			switch(shapeCode)
			{
			case 1:	
				// Rectangle 
				f=new Vector2f[4];

				f[0]=new Vector2f(-width/2, -height/2);
				f[1]=new Vector2f(width/2, -height/2);			  
				f[2]=new Vector2f(width/2, height/2);
				f[3]=new Vector2f(-width/2, height/2);
				break;
			case 2:// Tiranshal
				f=new Vector2f[3];
				f[0]=new Vector2f(0, -height /2.5f);
				f[1]=new Vector2f(width/2,height /3.5f);
				f[2]=new Vector2f(-width/2,height /3.5f);	
				break;
			case 3: // Trapozidel
				f=new Vector2f[4];
				f[0]=new Vector2f(-width/4,-height/3 );
				f[1]=new Vector2f(width/4, -height/3);
				f[2]=new Vector2f(width/2, height/3 );
				f[3]=new Vector2f(-width/2, height/3);
				break;
			case 4: // Six sided
				f=new Vector2f[6];
				f[0]=new Vector2f( 0,-height /4);
				f[1]=new Vector2f(width /4,0);
				f[2]=new Vector2f(width /4,height /4);
				f[3]=new Vector2f(0, height /4);
				f[4]=new Vector2f(-width /4,0);
				f[5]=new Vector2f( -width /4, -height /4);
				break;
			case 5: // Diamond
				f=new Vector2f[4];
				f[0]=new Vector2f( 0,-height /2);
				f[1]=new Vector2f( width /4,0);
				f[2]=new Vector2f(0,height /2);
				f[3]=new Vector2f(-width /4,0);
				break;
			case 6: // Pentagon
				f=new Vector2f[5];
				f[0]=new Vector2f( 0,-height /3.2f);
				f[1]=new Vector2f(width /2.3f,0);
				f[2]=new Vector2f(width /4.5f,height /3);
				f[3]=new Vector2f(-width /4.5f,height /3);
				f[4]=new Vector2f( -width /2.3f,0);
				break;
			case 7: // six sided rec
				f=new Vector2f[6];
				f[0]=new Vector2f( -width/4,-height /2.5f);
				f[1]=new Vector2f( width /4,-height /2.5f);
				f[2]=new Vector2f(width /1.9f,0);
				f[3]=new Vector2f(width /3.6f,height /2.5f);
				f[4]=new Vector2f(-width /3.6f,height /2.5f);
				f[5]=new Vector2f( -width /1.9f,0);
				break;
			case 8: // 16 sided polygon
				f=new Vector2f[16];
				f[0]=new Vector2f( width /6,-width /2.0f);
				f[1]=new Vector2f( width /2.2f,-width /3);
				f[2]=new Vector2f(width /2,-width /4);
				f[3]=new Vector2f(width /1.8f,-width /10);
				f[4]=new Vector2f(width /1.8f,width /10);
				f[5]=new Vector2f(width /2,width /4);
				f[6]=new Vector2f( width /2.2f,width /3);
				f[7]=new Vector2f(width /6,width /2.0f);
				f[8]=new Vector2f(-width /6,width /2.0f);
				f[9]=new Vector2f(-width /2.2f,width /3);
				f[10]=new Vector2f( -width /2,width /4);
				f[11]=new Vector2f(-width /1.8f,width /10);
				f[12]=new Vector2f(-width /1.8f,-width /10);
				f[13]=new Vector2f(-width /2,-width /4);
				f[14]=new Vector2f( -width /2.2f,-width /3);
				f[15]=new Vector2f( -width /6,-width /2.0f);
				break;
			case 9: // Octagon
				f=new Vector2f[8];
				f[0] =new Vector2f( width /4,-width /2);
				f[1] =new Vector2f( width /2,-width /4);
				f[2] =new Vector2f( width /2,width /4);
				f[3] =new Vector2f( width /4,width /2);
				f[4] =new Vector2f( -width /4, width /2);
				f[5] =new Vector2f( -width /2,width /4);
				f[6] =new Vector2f(-width /2, -width /4);
				f[7] =new Vector2f( -width /4,-width /2);
				break;
			case 10: // pentahexan
				f=new Vector2f[5];
				f[0]=new Vector2f( 0,-height /2);
				f[1]=new Vector2f( width /3,-height /3.5f);
				f[2]=new Vector2f(width /3,height /3.5f);
				f[3]=new Vector2f(-width /3,height /3.5f);
				f[4]=new Vector2f( -width /3,-height /3.5f);
				break;
			case 11: // six sided rec2
				f=new Vector2f[6];
				f[0]=new Vector2f( width /4,-height /3);
				f[1]=new Vector2f(width /2,0);
				f[2]=new Vector2f(width /2,height /3);
				f[3]=new Vector2f(-width /2,height /3);
				f[4]=new Vector2f(-width /2,  0);
				f[5]=new Vector2f( -width /4, -height /3);
				break;
			case 12:// Tiranshal 2
				f=new Vector2f[3];
				f[0]=new Vector2f( width /2,-width /3);
				f[1]=new Vector2f( width /2,width/3);
				f[2]=new Vector2f(-width /2,width /3);
				break;
			case 13: // left side tiranshal
				f=new Vector2f[3];
				f[0]=new Vector2f( -width /8,-width /4);
				f[1]=new Vector2f( width /2,width /4);
				f[2]=new Vector2f(-width /2,width /4);
				break;
			case 14:// Trapozidel 2
				f=new Vector2f[4];
				f[0]=new Vector2f( -width /4,- height /3);
				f[1]=new Vector2f( width /2,- height /3);
				f[2]=new Vector2f(width /4,height /3);
				f[3]=new Vector2f(- width /2,height /3);
				break;
			case 15:// Pentagon 2
				f=new Vector2f[5];
				f[0]=new Vector2f( 0,-height /2);
				f[1]=new Vector2f( width /2, 0);
				f[2]=new Vector2f(width /2,height /2);
				f[3]=new Vector2f(-width /2,height /2);
				f[4]=new Vector2f(-width /2,- height /2);
				break;
			case 16: // pentagon 3
				f=new Vector2f[5];
				f[0]=new Vector2f( width /4,-height /4);
				f[1]=new Vector2f( width /2,0);
				f[2]=new Vector2f(0,height /2);
				f[3]=new Vector2f(-width /2, 0);
				f[4]=new Vector2f(-width /4,  -height /4);
				break;
			case 17: // Quadrilateral
				f=new Vector2f[4];
				f[0]=new Vector2f(0,-height/2);
				f[1]=new Vector2f(width /2,height /2);
				f[2]=new Vector2f(-width /2,height /2);
				f[3]=new Vector2f(-width /2,-height /2);
				break;
			case 18: // Quadrilateral 2
				f=new Vector2f[4];
				f[0]=new Vector2f(0,-height/2);
				f[1]=new Vector2f( width /2,-height /2);
				f[2]=new Vector2f(width /2, height /2);
				f[3]=new Vector2f(-width /2,height /2);
				break;	 
			}
		} catch (Exception e)
		{
			// If building the array throws, a box of full width and two-thirds height is returned
			// instead.
			f=new Vector2f[4];
			f[0]=new Vector2f( -width /2,-height /3);
			f[1]=new Vector2f( width /2, -height /3);
			f[2]=new Vector2f(width /2,height /3);
			f[3]=new Vector2f(-width /2,height /3);

		}
		return f;
	}


	public double toRadian(int degree)
	{

		double radiuns=0;
		// Multiplies by pi over 180, so 90 degrees gives about 1.5708.
		radiuns=(degree*3.1415926)/180;
		return radiuns;
	}


	/**
	 * For lineType 0, moves (x4,y4) to angle d on a circle of radius redius around the fixed end
	 * (x3,y3); otherwise it puts the two ends opposite each other around (mx,my). Because sin
	 * drives x and cos drives y, 0 degrees points down the screen. With (x3,y3) at (100,100),
	 * redius 50 and d 90, the end lands at (150,100).
	 */
	public void findPoint(int d)
	{
		if(lineType==0)
		{
			x4 = (int)(x3 + Math.sin(toRadian(d))*redius);
		    y4 = (int)(y3 + Math.cos(toRadian(d))*redius);
		}else
		{
			x4 = (int)(mx + Math.sin(toRadian(d))*redius);
			y4 = (int)(my + Math.cos(toRadian(d))*redius);
			x3 = (int)(mx + Math.sin(toRadian(d+180))*redius);
			y3 = (int)(my + Math.cos(toRadian(d+180))*redius);
		}
	}

	/**
	 * Shoelace formula; the absolute value makes vertex direction irrelevant. The square
	 * (0,0),(2,0),(2,2),(0,2) sums to 8, giving 4.
	 */
	public double areaOfPolygon(Vector2f[] vertices) 
	{
	    double area = 0;
	    for(int i = 0; i < vertices.length; i++) 
	    {
	        Vector2f v1 = vertices[i];
	        Vector2f v2 = vertices[(i + 1) % vertices.length];
	        area += v1.x*v2.y;
	        area -= v2.x*v1.y;
	    }
	    return Math.abs(area / 2);
	}

	/**
	 * Copies Points into a Vector2f array in the same order.
	 */
	Vector2f[] changeVector(Vector vector)
	{
		Vector2f[] v=new Vector2f[vector.size()];
		for (int i=0;i<vector.size();i++)
		{
			v[i]=new Vector2f(((Point)vector.elementAt(i)).getX(),((Point)vector.elementAt(i)).getY());
		}
		return v;
	}

	/**
	 * Draws a thick line as two triangles covering a quad. Each end is offset both ways by
	 * (xfactor, yfactor), a vector of length LineWidth at 90 degrees plus the line's angle, and
	 * then mapped to the screen with Constant.DRAW_X/DRAW_Y and FRAME_SIZE_x/y. The factors are
	 * left in the shared Constant fields after the call.
	 */
	public void drawThikLine(Graphics g,double x,double y,double x1,double y1,double LineWidth)
	{
		double xx,xx1,yy,yy1;
		double xxx,xxx1,yyy,yyy1;
		if((x1-x)!=0)
		{
		   double ang=mMath.atan((y-y1)/(x-x1));
		   Constant.yfactor=Math.sin(Math.toRadians(90+Math.toDegrees(ang))) * LineWidth;
		   Constant.xfactor=Math.cos(Math.toRadians(90+Math.toDegrees(ang))) * LineWidth;	
		}else
		{
			Constant.xfactor=LineWidth;
			Constant.yfactor=0;
		}

		
		xx=Constant.DRAW_X+(x*Constant.FRAME_SIZE_x)+Constant.xfactor;
		xx1=Constant.DRAW_X+(x*Constant.FRAME_SIZE_x)-Constant.xfactor;
		yy=Constant.DRAW_Y+(y*Constant.FRAME_SIZE_y)+Constant.yfactor;
		yy1=Constant.DRAW_Y+(y*Constant.FRAME_SIZE_y)-Constant.yfactor;

		xxx=Constant.DRAW_X+(x1*Constant.FRAME_SIZE_x)+Constant.xfactor;
		xxx1=Constant.DRAW_X+(x1*Constant.FRAME_SIZE_x)-Constant.xfactor;
		yyy=Constant.DRAW_Y+(y1*Constant.FRAME_SIZE_y)+Constant.yfactor;
		yyy1=Constant.DRAW_Y+(y1*Constant.FRAME_SIZE_y)-Constant.yfactor;
		
		// Triangles (start+, end+, end-) and (end-, start-, start+) together fill the quad between
		// the offset ends.
		g.fillTriangle((int)xx, (int)yy, (int)xxx, (int)yyy, (int)xxx1, (int)yyy1);
		g.fillTriangle((int)xxx1, (int)yyy1, (int)xx1, (int)yy1, (int)xx, (int)yy);
		
	}
	
	
	/**
	 * Moves the sweep one degree per call and bounces between the limits. The up state counts down
	 * toward startDegree and the down state counts up toward endDegree, and each limit flips
	 * Constant.lineCurrentState. Each pass goes one degree past its limit before flipping, so with
	 * startDegree 0 the down pass starts by drawing at -1. The line is drawn only on key-type
	 * devices.
	 */
	public void drawRotatedLine(Graphics g)
	{

		if(drawLine){
			switch(Constant.lineCurrentState)
			{
			case Constant.lineUpState:
				if(currentDegree >= startDegree )
				{
					findPoint(currentDegree);
					currentDegree--;
					// In the tutorial the sweep stops itself at Constant.type_Degree and sets
					// Constant.FIRE, as the fire-key handlers do.
					if(Constant.STATE_CURRENT==Constant.TUTORIAL_STATE && currentDegree<=Constant.type_Degree)
					{
						Constant.FIRE =true;
						drawLine=false;
						Constant.lineCurrentState=Constant.lineDownState;
					}
				}else
				{
					Constant.lineCurrentState=Constant.lineDownState;
				}
				break;
			case Constant.lineDownState:
				if(currentDegree <= endDegree )
				{
					findPoint(currentDegree);
					currentDegree++;
				}else
				{
					Constant.lineCurrentState=Constant.lineUpState;
				}
				break;
			}
		}
		if(Constant.TYPE_DEVICE && drawLine)
		{
			g.setColor(0xffffff);
			// lineType 1 is drawn as two halves from the centre, so the pivot sits at the middle
			// of the line.
			if(lineType==0)
			{
				drawThikLine(g,  x3,  y3,  x4,  y4, Constant.LINE_WIDTH);
				g.fillArc(x3-(Constant.circleSize/2), y3-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
				g.fillArc(x4-(Constant.circleSize/2), y4-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
			}else
			{
				drawThikLine(g,  mx,  my,  x3,  y3, Constant.LINE_WIDTH);
				drawThikLine(g,  mx,  my,  x4,  y4, Constant.LINE_WIDTH);
				g.fillArc(x3-(Constant.circleSize/2), y3-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
				g.fillArc(x4-(Constant.circleSize/2), y4-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
			}
		}
	}
	/**
	 * Only raises the named flags and leaves the others unchanged, except when both kinds of input
	 * are present: then touch wins and TYPE_DEVICE is cleared.
	 */
	public void deviceTouchOrNot(boolean pointer,boolean keypress)
	{
		if(pointer)
		{
			Constant.TOUCH_DEVICE=true;
		}
		if(keypress)
		{
			Constant.TYPE_DEVICE=true;  	
		}
		if(keypress && pointer)
		{
			Constant.TOUCH_DEVICE=true;
			Constant.TYPE_DEVICE=false;
		}
	}

	/**
	 * Draws a joint as a thick line in its rope color. In the won and lost states, the end points
	 * are shrunk by scaleDrawing and shifted by Constant.xDistance/yDistance, as drawShape does
	 * for bodies. While CutTheEqualCanvas.FLAG_PENDULUM is raised, the first call starts or stops
	 * the pendulum sound and then lowers the flag.
	 */
	void drawJoint(Graphics g,Joint j)
	{
		if(CutTheEqualCanvas.FLAG_PENDULUM)
		{
			// Same level list as getDrawing; on these levels the looped sound is stopped instead
			// of starting the pendulum sound.
			if(current_level==9||current_level==10||current_level==11||current_level==12||current_level==13||current_level==14||current_level==15||
					current_level==30||current_level==31||current_level==35||current_level==36||current_level==37||
					current_level==45||current_level==46|| current_level==47||current_level==48||current_level==49||current_level==50|| 
					current_level==51||current_level==55||current_level==56|| current_level==57|| current_level==58||current_level==59)
			{
				CutTheEqualCanvas.soundManager.stopSound();
			}else if(CutTheEqualCanvas.playSound && !CutTheEqualCanvas.FLAG_FLASH)
			{
				CutTheEqualCanvas.soundManager.playSound(Constant.SFX_PENDULUM, true);
			}
			CutTheEqualCanvas.FLAG_PENDULUM=false;
		}
		boolean drawing=true;
		if(Constant.STATE_CURRENT==Constant.PLAY_STATE)
		{
			// Outside the play state drawing stays true, so end caps are never drawn there.
			drawing=getDrawing();
		}
		if(drawFlag)
		{
			if(j instanceof SpringJoint)
			{
				SpringJoint joint=(SpringJoint)j;
				Body b1=joint.getBody1();
				Body b2=joint.getBody2();
				// An anchor's world position is its local anchor rotated by the body's rotation
				// matrix, plus the body's position.
				Matrix2f R1=new Matrix2f(b1.getRotation());
				Matrix2f R2=new Matrix2f(b2.getRotation());
				ROVector2f x1=b1.getPosition();
				Vector2f p1=MathUtil.mul(R1, joint.getLocalAnchor1());
				p1.add(x1);
				ROVector2f x2=b2.getPosition();
				Vector2f p2=MathUtil.mul(R2, joint.getLocalAnchor2());
				p2.add(x2);
				g.setColor(getRopeColor(joint.getColor()));
				if(Constant.STATE_CURRENT !=Constant.LEVEL_WON_STATE && Constant.STATE_CURRENT !=Constant.LEVEL_LOSS_STATE)
				{
					drawThikLine(g, p1.x, p1.y, p2.x, p2.y, Constant.ROPE_WIDTH);
					// End caps appear only during the hidden half of getDrawing's blink cycle.
					if(!drawing)
					{
						g.fillArc((int)p1.x-(Constant.circleSize/2), (int)p1.y-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
						g.fillArc((int)p2.x-(Constant.circleSize/2), (int)p2.y-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
					}
				}else
				{
					Point pnt1=new Point(p1.x, p1.y);
					pnt1=scaleDrawing(pnt1);
					Point pnt2=new Point(p2.x, p2.y);
					pnt2=scaleDrawing(pnt2);
					drawThikLine(g, pnt1.x+Constant.xDistance, pnt1.y+Constant.yDistance, pnt2.x+Constant.xDistance, pnt2.y+Constant.yDistance, Constant.ROPE_WIDTH);
				}
			}
			// For a BasicJoint the line runs from body 2's centre to body 2's rotated anchor, not
			// from anchor to anchor as for a spring.
			if(j instanceof BasicJoint)
			{
				BasicJoint joint=(BasicJoint)j;
				Body b1=joint.getBody1();
				Body b2=joint.getBody2();
				Matrix2f R1=new Matrix2f(b1.getRotation());
				Matrix2f R2=new Matrix2f(b2.getRotation());
				ROVector2f x1=b1.getPosition();
				Vector2f p1=MathUtil.mul(R1, joint.getLocalAnchor1());
				p1.add(x1);
				ROVector2f x2=b2.getPosition();
				Vector2f p2=MathUtil.mul(R2, joint.getLocalAnchor2());
				p2.add(x2);
				g.setColor(getRopeColor(joint.getColor()));
				if(Constant.STATE_CURRENT !=Constant.LEVEL_WON_STATE && Constant.STATE_CURRENT !=Constant.LEVEL_LOSS_STATE)
				{
					drawThikLine(g, x2.getX(), x2.getY(), p2.getX(), p2.getY(), Constant.ROPE_WIDTH);
					if(!drawing)
					{
						g.fillArc((int)x2.getX()-(Constant.circleSize/2), (int)x2.getY()-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
						g.fillArc((int)p2.getX()-(Constant.circleSize/2), (int)p2.getY()-(Constant.circleSize/2),Constant.circleSize,Constant.circleSize,0, 360);
					}
				}else
				{
					Point pnt1=new Point(x2.getX(), x2.getY());
					pnt1=scaleDrawing(pnt1);
					Point pnt2=new Point(p2.getX(), p2.getY());
					pnt2=scaleDrawing(pnt2);
					drawThikLine(g, pnt1.x+Constant.xDistance, pnt1.y+Constant.yDistance, pnt2.x+Constant.xDistance, pnt2.y+Constant.yDistance, Constant.ROPE_WIDTH);
				}
			}
		}
	}

	/**
	 * Tests a point against the body's current world outline with checkInsidePoint; unlike
	 * properIntersection, the coordinates are not truncated to int.
	 */
	boolean pointInShape(float posX,float posY,Body shape)
	{
		boolean inside=false;
		Vector vector=new Vector();
		Polygon poly = (Polygon) shape.getShape();
		Vector2f[] pts = poly.getVertices(shape.getPosition(), shape.getRotation());
		int j = pts.length - 1;
		for (int k = 0; k < pts.length; k++)
		{
			p = new Point(pts[k].getX(), pts[k].getY());
			vector.addElement(p);
			j = k;
		}
		int flagIn=checkInsidePoint(vector,posX,posY);
		if(flagIn==1)
		{
			inside=true;
		}else
		{
			inside=false;
		}
		return inside;
	}

	/**
	 * Intercept of y = slope*x + c; the loop overwrites cons on each pass, so the result comes
	 * from (EX, EY). Slope 2 through (3,10) gives 4.
	 */
	double ConstOfLineForPercenat(double slope,int SX,int SY,int EX,int EY)
	{
		double cons=0;

		int[][] pnt=new int[2][2];

		pnt[0][0]=SX;
		pnt[0][1]=SY;

		pnt[1][0]=EX;
		pnt[1][1]=EY;

		for (int in=0;in<pnt.length;in++)
		{
			cons=pnt[in][1]-(slope*pnt[in][0]);

		}
		return cons;
	}
	/**
	 * Like temp_addElement_Sort, but for vecUp and vecDown, using the given line ends in place of
	 * the computed crossings and without recording them on the canvas.
	 */
	void temp_addElement_Sort_Percent(int SX,int SY,int EX,int EY)
	{

		int[][] pnt=new int[2][2];

		pnt[0][0]=SX;
		pnt[0][1]=SY;

		pnt[1][0]=EX;
		pnt[1][1]=EY;

		for (int i=0;i<pnt.length;i++)
		{
			p = new Point(pnt[i][0], pnt[i][1]);
			vecDown.addElement(p);
			vecUp.addElement(p);
		}
		vecDown=sortingOfVecter(vecDown);
		vecUp=sortingOfVecter(vecUp);		
	}
	/**
	 * Percentage rounded to a whole number: 33 of 120 is 27.5, which rounds to 28.
	 */
	double getAreaInPercentage(double area,double mainArea){

		double per=0;
		per=(area *100)/mainArea;
		per=round(per, 0);

		return per;
	}

	/**
	 * Same split as findAllConstant, into vecUp and vecDown instead.
	 */
	void findAllConstantForPercenat(double slope,Body body,double constant) {
		double cons=0;
		Polygon poly=(Polygon)(body.getShape());
		Vector2f[] pts = poly.getVertices(body.getPosition(), body.getRotation());
		for (int k = 0; k < pts.length; k++) 
		{
			double X=(double)(pts[k].getX());
			double Y=(double)(pts[k].getY());
			cons=(Y-(slope*X));
			if(cons<constant)
			{
				p = new Point((int)X, (int)Y);
				vecUp.addElement(p);
			}
			else
			{
				p = new Point((int)X, (int)Y);
				vecDown.addElement(p);
			}
		}
	}


	/**
	 * Rounds half up to the given number of decimals: (1.25, 1) gives floor(12.5 + 0.5)/10 = 1.3,
	 * and (-2.5, 0) gives -2.
	 */
	double round(double value, int digits) {
		return Math.floor(value*calculatePower(10,digits)+0.5)/calculatePower(10,digits);
	}
	/**
	 * Checks the cut-line ends against every body in CutTheEqualCanvas.sExtraBodyVector. It
	 * returns false as soon as either end lies inside one, true when none contains them, and false
	 * when the vector is empty.
	 */
	boolean properIntersection(int x3,int y3,int x4,int y4)
	{
		int flagIn=0;
		int flagOut=0;
		boolean flag=false;
		for (Enumeration enume = CutTheEqualCanvas.sExtraBodyVector.elements(); enume.hasMoreElements();)
		{

			Shape shapes=(Shape)enume.nextElement();
			Body body=null;

			body=shapes.shape;

			Vector vector=new Vector();

			Polygon poly = (Polygon) body.getShape();

			Vector2f[] pts = poly.getVertices(body.getPosition(), body.getRotation());
			int j = pts.length - 1;
			for (int k = 0; k < pts.length; k++)
			{

				p = new Point((int)pts[k].getX(), (int)pts[k].getY());
				vector.addElement(p);
				j = k;
			}
			flagIn=checkInsidePoint(vector,x3,y3);
			flagOut=checkInsidePoint(vector,x4,y4);
			if(flagIn!=0 ||flagOut!=0)
			{
				flag=false;
				break;
			}else {
				flag=true;
			}
		}
		return flag;
	}

	/**
	 * Resets shared state for a new attempt. It empties the canvas lists and the physics world,
	 * restarts the body-id counter, zeroes the line ends, masses, areas and level time, allows one
	 * cut again, and clears this instance's body and pnt.
	 */
	public void  clearAll()
	{


		Constant.FIRE=false;
		x3=-10;x4=-10;y3=-10;y4=-10;

		CutTheEqualCanvas.vIntersectionPoints.removeAllElements();
		CutTheEqualCanvas.vBodyCenter.removeAllElements();
		CutTheEqualCanvas.flag_Once_Loop=true;
		CutTheEqualCanvas.nUniqueID=0;
		shape=null;
		CutTheEqualCanvas.before_Slice=true;
		CutTheEqualCanvas.RELEASED=false;
		drawFlag=true;
		drawLine=true;



		CutTheEqualCanvas.sExtraBodyVector.removeAllElements();
		CutTheEqualCanvas.ropeVector.removeAllElements();
		CutTheEqualCanvas.world.clear();
		CutTheEqualCanvas.vectorPartical.removeAllElements();
		Constant.noOfChane=1;
		// The line ends were set to -10 above; this later write leaves them at 0.
		y4=0;y3=0;x4=0;x3=0;
		pointIndex=0;
		Constant.LEVEL_RESULT=false;

		Constant.shapeMass=0;
		Constant.shapeUpArea=0;
		Constant.shapeDownArea=0;
		Constant.levelTime = 0;
		pnt.removeAllElements();

	}
	
	
	/**
	 * Shrinks a point toward the origin by Constant.percantage percent, so 20 percent turns (100,
	 * 50) into (80, 40). The argument is changed in place, and a new Point with the same values is
	 * returned.
	 */
	public  Point scaleDrawing(Point point)
	{
		Point pPonit=null;

		double xp=point.x*Constant.percantage/100.0f;
		double yp=point.y*Constant.percantage/100.0f;

		point.x=(float)(point.x-xp);
		point.y=(float)(point.y-yp);

		pPonit=new Point(point.x, point.y);
		return pPonit;
	}
	/**
	 * On the listed levels, runs a two-second blink keyed on drawTime: it returns false during the
	 * first second and true afterwards, and restarts the cycle once 2000 ms have passed. Since
	 * drawTime starts at 0, the first call returns true and starts a cycle, and a call within the
	 * next second returns false. Other levels always return true.
	 */
	private boolean getDrawing()
	{
		boolean flag=true;
		if(current_level==9||current_level==10||current_level==11||current_level==12||current_level==13||current_level==14||current_level==15||
				current_level==30||current_level==31||current_level==35||current_level==36||current_level==37||
				current_level==45||current_level==46|| current_level==47||current_level==48||current_level==49||current_level==50|| 
				current_level==51||current_level==55||current_level==56|| current_level==57|| current_level==58||current_level==59)
		{
			
			// Raises the canvas flash flag and, only when the static FLAG_FLASH is 1, plays or
			// stops the flash sound once, depending on CutTheEqualCanvas.playSound.
			CutTheEqualCanvas.FLAG_FLASH=true;
			if(FLAG_FLASH==1)
			{
				FLAG_FLASH=0;
				
				if(CutTheEqualCanvas.playSound)
				{
					CutTheEqualCanvas.soundManager.playSound(Constant.SFX_FLASH, true);
				}else
				{
					CutTheEqualCanvas.soundManager.stopSound();
				}
			}
			if((System.currentTimeMillis()-drawTime)<1000)
			{
				flag=false;
			}else
			{
				flag=true;
			}
			
			if((System.currentTimeMillis()-drawTime)>2000)
			{
				drawTime=System.currentTimeMillis();
			}
		}
		return flag;
	}
	
	/**
	 * Fills Constant.LEVEL_POS_BTN with 12 button positions given as screen percentages. Portrait
	 * uses 4 rows of 3, with x at 17, 44 and 71 percent and y starting at 23 in steps of 16.
	 * Landscape uses 3 rows of 4, with x at 12, 34, 56 and 78 and y at 20, 41 and 62. At width
	 * 240, 17 percent gives 40.
	 */
	static void levelBtn()
	{
		if(Constant.WIDTH < Constant.HEIGHT)
		{
		Constant.LEVEL_POS_BTN = new int[12][2];

		int k=0;
		int tile_x = 17;
		int tile_y = 23;
	
		for (int j = 0; j < 4; j++)
		{
			for(int i=0;i<3;i++)
			{
				Constant.LEVEL_POS_BTN[k][0] = tile_x*Constant.WIDTH/100;
				Constant.LEVEL_POS_BTN[k][1] = tile_y*Constant.HEIGHT/100;
				tile_x = tile_x+27;
				
				k++;
			}
			tile_x = 17;
			tile_y = tile_y+16;

		}
		
		}else
		{
			Constant.LEVEL_POS_BTN = new int[12][2];

			int k=0; 
			int tile_x = 12;
			int tile_y = 20; 
		
			for (int j = 0; j < 3; j++)
			{
				for(int i=0;i<4;i++)
				{
					Constant.LEVEL_POS_BTN[k][0] = tile_x*Constant.WIDTH/100;
					Constant.LEVEL_POS_BTN[k][1] = tile_y*Constant.HEIGHT/100;
					tile_x = tile_x+22;
					
					k++;
				}
				tile_x = 12;
				tile_y = tile_y+21;

			}
		}
	
	}
	
	/**
	 * Two rectangles {x, y, w, h}, sized from img_LRNormal, at the bottom-left and bottom-right
	 * corners, each inset by Constant.GAP.
	 */
	static void LeftRightBtn()
	{
		Constant.Left_Right_Btn = new int[][] {{(Constant.GAP),(Constant.HEIGHT -(CutTheEqualCanvas.img_LRNormal.getHeight()+Constant.GAP)),CutTheEqualCanvas.img_LRNormal.getWidth(),CutTheEqualCanvas.img_LRNormal.getHeight()},
				{(Constant.WIDTH - (CutTheEqualCanvas.img_LRNormal.getWidth() +Constant.GAP)),Constant.HEIGHT -(CutTheEqualCanvas.img_LRNormal.getHeight()+Constant.GAP),CutTheEqualCanvas.img_LRNormal.getWidth(),CutTheEqualCanvas.img_LRNormal.getHeight()}};
	}
	/**
	 * Hit test against {x, y, w, h}, widened on every side by 2*GAP on the level screen and 4*GAP
	 * elsewhere, with exclusive bounds. With GAP 5, the rect {10,10,20,20} outside the level
	 * screen accepts x from -10 to 50, both excluded.
	 */
	boolean isPointInRect(int iX_Position, int iY_Position, int[] iRectCoordinate) 
	{
		short no =4;
		if(Constant.STATE_CURRENT==Constant.LEVEL_STATE)
		{
			no =2;
		}else
		{
			no =4;
		}
		if ((iX_Position > (iRectCoordinate[0]-(no*Constant.GAP))) && (iX_Position < (iRectCoordinate[0] + iRectCoordinate[2]+(no*Constant.GAP))) &&
				(iY_Position > (iRectCoordinate[1]-(no*Constant.GAP))) && (iY_Position < (iRectCoordinate[1] + iRectCoordinate[3]+(no*Constant.GAP)))) 
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Moves the level-select cursor Constant.KEYCOUNTER within a page of 12 levels; KEYCOUNTER +
	 * zoneNumber is the absolute level index, and zoneNumber moves in steps of 12. A KEYCOUNTER of
	 * -1 means the arrow buttons have focus. Page changes set Constant.DX to plus or minus WIDTH
	 * and raise CutTheEqualCanvas.swipe.
	 */
	void keyPressedLogicForLevel(int KEY) { 

		switch (KEY) {
		case Canvas.UP:
		case Canvas.KEY_NUM2: {
			// Up from cell 0 moves focus to the arrows (-1) and clears both arrow-pressed flags.
			if (Constant.KEYCOUNTER > 0) 
			{
				Constant.KEYCOUNTER--;
			}
			else 
			{
				Constant.KEYCOUNTER = -1;
				Constant.arrow_Right_Pressed=false;
				Constant.arrow_Left_Pressed=false;
			}

		} 
		break;
		case Canvas.LEFT:
		case Canvas.KEY_NUM4: {

			
			// Left moves back one cell; when the arrows have focus it only marks the left arrow as
			// pressed.
			if(Constant.KEYCOUNTER!=-1)
			{

				if (Constant.KEYCOUNTER > 0)
				{
					Constant.KEYCOUNTER--;
				}
				else
				{

					// Left from the first cell of a page jumps to cell 11 of the previous page:
					// zoneNumber 24 with KEYCOUNTER 0 sums to 24, so zoneNumber becomes 12 and
					// KEYCOUNTER 11. None of these jumps happen while swipe is already set.
					if((Constant.KEYCOUNTER+Constant.zoneNumber)==0 && !CutTheEqualCanvas.swipe) 
					{
						Constant.KEYCOUNTER=0;
						
						CutTheEqualCanvas.swipe=true;
						
					}
					if((Constant.KEYCOUNTER+Constant.zoneNumber)==12 && !CutTheEqualCanvas.swipe) 
					{
						Constant.KEYCOUNTER=11;
						Constant.zoneNumber =0;
						CutTheEqualCanvas.swipe=true;
						Constant.DX=-Constant.WIDTH;
					}
					if((Constant.KEYCOUNTER+Constant.zoneNumber)==24 && !CutTheEqualCanvas.swipe) 
					{
						Constant.KEYCOUNTER=11;
						 
						CutTheEqualCanvas.swipe=true;
						Constant.zoneNumber =12;
						Constant.DX=-Constant.WIDTH;
					}
					if((Constant.KEYCOUNTER+Constant.zoneNumber)==36 && !CutTheEqualCanvas.swipe) 
					{
						Constant.KEYCOUNTER=11;
						Constant.zoneNumber =24;
						
						CutTheEqualCanvas.swipe=true;
						Constant.DX=-Constant.WIDTH;
					}
					if((Constant.KEYCOUNTER+Constant.zoneNumber)==48 && !CutTheEqualCanvas.swipe)
					{
						Constant.KEYCOUNTER=11;
						Constant.zoneNumber =36;
						
						CutTheEqualCanvas.swipe=true;
						Constant.DX=-Constant.WIDTH;
					}
				}
			}
			if(Constant.KEYCOUNTER==-1)
			{
				Constant.arrow_Left_Pressed=true;
			}
		} 
		break;
		case Canvas.RIGHT:
		case Canvas.KEY_NUM6:
		{ 
			if(Constant.KEYCOUNTER!=-1)
			{
				// At the end of a page, moving on needs enough total stars. Levels 0 to 11 must
				// reach aStar before the second page, levels 0 to 23 bStar before the third, and
				// so on; short of that, the message state is shown and the switch is left. The
				// sums 11, 23, 35 and 47 are the last cells of the pages starting at 0, 12, 24 and
				// 36.
				if (Constant.KEYCOUNTER < Constant.TOTALKEYCOUNTER)
				{
					Constant.KEYCOUNTER++;
					
				} else 
				{
					int star1=totalStar(0,12);
					int star2=totalStar(0,24);
					int star3=totalStar(0,36);
					int star4=totalStar(0,48);

					if((Constant.KEYCOUNTER+Constant.zoneNumber)==11 && star1<Constant.aStar)
					{
						Constant.STATE_CURRENT=Constant.msgState;
						break;
					}if((Constant.KEYCOUNTER+Constant.zoneNumber)==23 && star2<Constant.bStar)
					{
						Constant.STATE_CURRENT=Constant.msgState;
						break;
					}if((Constant.KEYCOUNTER+Constant.zoneNumber)==35 && star3<Constant.cStar)
					{
						Constant.STATE_CURRENT=Constant.msgState;
						break;
					}if((Constant.KEYCOUNTER+Constant.zoneNumber)==47 && star4<Constant.dStar)
					{
						Constant.STATE_CURRENT=Constant.msgState;
						break;
					
				}if((Constant.KEYCOUNTER+Constant.zoneNumber)==11 && !CutTheEqualCanvas.swipe) 
				{
					Constant.KEYCOUNTER=0;
					Constant.zoneNumber=12;
					Constant.DX=Constant.WIDTH;
					CutTheEqualCanvas.swipe=true;
				}if((Constant.KEYCOUNTER+Constant.zoneNumber)==23 && !CutTheEqualCanvas.swipe) 
				{
					CutTheEqualCanvas.swipe=true;
					Constant.KEYCOUNTER=0;
					Constant.zoneNumber=24;
					Constant.DX=Constant.WIDTH;
				}if((Constant.KEYCOUNTER+Constant.zoneNumber)==35 && !CutTheEqualCanvas.swipe) 
				{
					Constant.KEYCOUNTER=0;
					CutTheEqualCanvas.swipe=true;
					Constant.zoneNumber=36;
					Constant.DX=Constant.WIDTH;
				}if((Constant.KEYCOUNTER+Constant.zoneNumber)==47 && !CutTheEqualCanvas.swipe) 
				{
					Constant.KEYCOUNTER=0;
					Constant.zoneNumber=48;
					CutTheEqualCanvas.swipe=true;
					Constant.DX=Constant.WIDTH;
				}
				// On the last page, zoneNumber 48, the cursor stays on cell 11.
				if((Constant.KEYCOUNTER+Constant.zoneNumber)==59 && !CutTheEqualCanvas.swipe) 
				{
					Constant.KEYCOUNTER=11;
				}
				}
			}
			
			if (Constant.KEYCOUNTER==-1)
			{
				Constant.arrow_Right_Pressed=true;
			}

		} 
		break;
		case Canvas.DOWN:
		case Canvas.KEY_NUM8:
		{ 
			// Down behaves like Right at the end of a page; from the arrows (-1) it is a plain
			// increment to cell 0.
			if (Constant.KEYCOUNTER < Constant.TOTALKEYCOUNTER)
			{
				Constant.KEYCOUNTER++;
				
			} else 
			{
				int star1=totalStar(0,12);
				int star2=totalStar(0,24);
				int star3=totalStar(0,36);
				int star4=totalStar(0,48);

				if((Constant.KEYCOUNTER+Constant.zoneNumber)==11 && star1<Constant.aStar)
				{
					Constant.STATE_CURRENT=Constant.msgState;
					break;
				}if((Constant.KEYCOUNTER+Constant.zoneNumber)==23 && star2<Constant.bStar)
				{
					Constant.STATE_CURRENT=Constant.msgState;
					break;
				}if((Constant.KEYCOUNTER+Constant.zoneNumber)==35 && star3<Constant.cStar)
				{
					Constant.STATE_CURRENT=Constant.msgState;
					break;
				}if((Constant.KEYCOUNTER+Constant.zoneNumber)==47 && star4<Constant.dStar)
				{
					Constant.STATE_CURRENT=Constant.msgState;
					break;
				
			}if((Constant.KEYCOUNTER+Constant.zoneNumber)==11 && !CutTheEqualCanvas.swipe) 
			{
				Constant.KEYCOUNTER=0;
				Constant.zoneNumber=12;
				Constant.DX=Constant.WIDTH;
				CutTheEqualCanvas.swipe=true;
			}if((Constant.KEYCOUNTER+Constant.zoneNumber)==23 && !CutTheEqualCanvas.swipe) 
			{
				CutTheEqualCanvas.swipe=true;
				Constant.KEYCOUNTER=0;
				Constant.zoneNumber=24;
				Constant.DX=Constant.WIDTH;
			}if((Constant.KEYCOUNTER+Constant.zoneNumber)==35 && !CutTheEqualCanvas.swipe) 
			{
				Constant.KEYCOUNTER=0;
				CutTheEqualCanvas.swipe=true;
				Constant.zoneNumber=36;
				Constant.DX=Constant.WIDTH;
			}if((Constant.KEYCOUNTER+Constant.zoneNumber)==47 && !CutTheEqualCanvas.swipe) 
			{
				Constant.KEYCOUNTER=0;
				Constant.zoneNumber=48;
				CutTheEqualCanvas.swipe=true;
				Constant.DX=Constant.WIDTH;
			}
			if((Constant.KEYCOUNTER+Constant.zoneNumber)==59 && !CutTheEqualCanvas.swipe) 
			{
				Constant.KEYCOUNTER=11;
			}
			}
			
			if (Constant.KEYCOUNTER==-1)
			{
				Constant.KEYCOUNTER=0;
			}

		} 
		break;

		case Canvas.FIRE:
		case Canvas.KEY_NUM5: {

			// Fire only acts when a level cell has focus, not the arrows.
			if(Constant.KEYCOUNTER!=-1)
			{
				Constant.FIRE = true;
			}

		} break;
		}

	}
	
	/**
	 * Sums the stored high scores for levels start to end-1; (0, 12) totals the first page.
	 */
	int totalStar(int start, int end)
	{
		int total=0;
		for(int i=start;i<end;i++)
		{
			total=(total+GameScore.getHighScore(i));
		}

		return total;
		
	}
	
	/**
	 * Cursor for vertical menus: Up and Down wrap between 0 and Constant.TOTALKEYCOUNTER, so Up at
	 * 0 jumps to TOTALKEYCOUNTER. Fire or 5 sets Constant.FIRE, and every key sets levelPressed.
	 */
	void keyPressedLogic(int KEY) { 
		Constant.levelPressed=true;
		switch (KEY) {
		case Canvas.UP:
		case Canvas.KEY_NUM2: {
			if (Constant.KEYCOUNTER > 0)
			{
				Constant.KEYCOUNTER--;
			}
			else
			{
				Constant.KEYCOUNTER = Constant.TOTALKEYCOUNTER;
				
			}

		} 
		break;
		case Canvas.DOWN:
		case Canvas.KEY_NUM8:
		{ 

			if (Constant.KEYCOUNTER < Constant.TOTALKEYCOUNTER)
			{
				Constant.KEYCOUNTER++;
				
			} else 
			{
				Constant.KEYCOUNTER = 0;
			}

		} 
		break;
		case Canvas.FIRE:
		case Canvas.KEY_NUM5: {

			Constant.FIRE = true;

		} break;
		}

	}

	/**
	 * Sets the tutorial text and the star thresholds for unlocking pages, and copies the
	 * thresholds into setStar as strings. Touch and key devices differ only in the hint line,
	 * dStar (135 against 125) and, for key devices, setting menuFlag[0].
	 */
	void setData()
	{
		
		if(Constant.TOUCH_DEVICE)
		{
			Constant.tutoText=new String[4];

			Constant.tutoText[0]="L e v e l";
			Constant.tutoText[1]="     G r e a t e r     T h a n";
			Constant.tutoText[2]="L e s s     T h a n";
			Constant.tutoText[3]="D r a g     t o     C u t";


			Constant.aStar=30;
			Constant.bStar=60;
			Constant.cStar=99;
			Constant.dStar=135;
			Constant.eStar=150;


		}else
		{

			Constant.menuFlag[0]=true;
			Constant.tutoText=new String[4];

			Constant.tutoText[0]="L e v e l";
			Constant.tutoText[1]="     G r e a t e r     T h a n";
			Constant.tutoText[2]="L e s s     T h a n";
			Constant.tutoText[3]="P r e s s     5 / F i r e     K e y     T o     C u t";


			Constant.aStar=30;
			Constant.bStar=60;
			Constant.cStar=99;
			Constant.dStar=125;
			Constant.eStar=150;

		}

		Constant.setStar=new String[5];
		Constant.setStar[0]=""+Constant.aStar;
		Constant.setStar[1]=""+Constant.bStar;
		Constant.setStar[2]=""+Constant.cStar;
		Constant.setStar[3]=""+Constant.dStar;
		Constant.setStar[4]=""+Constant.eStar;
		
	}

	
	/**
	 * Loads the level's cut line from row 0 of Constant.pointOfLine[current_level]: x and y as
	 * percentages of screen width and height, radius as a percentage of R_VARIABLE, the degree
	 * limits and the line type. The parameter shadows the static current_level.
	 */
	public void loadPoint(int current_level,int index)
	{

		int x=changeInPercentage(Constant.pointOfLine[current_level][0][0],Constant.WIDTH);
		int y=changeInPercentage(Constant.pointOfLine[current_level][0][1],Constant.HEIGHT);
		redius=changeInPercentage(Constant.pointOfLine[current_level][0][2],Constant.R_VARIABLE);
		startDegree=Constant.pointOfLine[current_level][0][3];
		endDegree=Constant.pointOfLine[current_level][0][4];
		
		lineType=Constant.pointOfLine[current_level][0][5];

		// For lineType 1, the ends lie diagonally around (x, y), so the midpoint is (x, y) again.
		// With redius 40 at (120,160), the ends are (80,120) and (160,200).
		if(lineType==1)
		{
			x3=x-redius;
			y3=y-redius;
			x4=x+redius;
			y4=y+redius;
			mx=(x3+x4)/2;
			my=(y3+y4)/2;
			currentDegree = startDegree;
		}else
		{
			x3=x;
			y3=y;
			currentDegree = startDegree;
		}

	}

	/**
	 * Integer percentage of total, truncated: 33 of 240 is 7920/100 = 79.
	 */
	private int changeInPercentage(int number, int total) {
		int ans=0;
		ans=(total*number)/100;
		return ans;
	}
	/**
	 * Fills the body's outline as a fan of triangles in its fill color and draws its edges as
	 * thick lines in its border color. In the play state, gravity bodies are hidden during the off
	 * half of getDrawing's blink while cuts remain. Non-gravity bodies are always drawn, but in
	 * levels with ropes img_BaseMid at the body centre takes the place of the fill. In the won and
	 * lost states, points pass through scaleDrawing and the x/yDistance offset. Any exception ends
	 * drawing of this body without being reported.
	 */
	public void drawShape(Graphics g)
	{
		
		boolean drawing=true;
		
		if(Constant.STATE_CURRENT==Constant.PLAY_STATE)
		{
			if(Constant.noOfChane>0)
			{
				drawing=getDrawing();
			}else
			{
				drawing=true;
			}
		}
		try {
			if (shape.getShape() == (Polygon) shape.getShape())
			{
				Polygon poly = (Polygon) shape.getShape();

				Vector tempVector = new Vector();

				Vector2f[] pts = poly.getVertices(shape.getPosition(),
						shape.getRotation());
				int[]color = getShapeColor(shape.getColorId());
				
				int fillColor=color[0];
				int borderColor=color[1];

				if (drawing && shape.getGravityEffected() == true ) 
				{
					
					g.setColor(fillColor);
					// Triangles (k, k+1, k+2), where the index exception wraps the third point to
					// vertex 0; for a quad this gives (0,1,2), (1,2,3) and (2,3,0).
					for (int k = 0; k < pts.length - 1; k++)
					{
						// Adding 0.5 before the int cast rounds non-negative coordinates to the
						// nearest pixel; negative ones still truncate toward zero.
						int x = (int)(0.5f+pts[k].getX());
						int y = (int)(0.5f+pts[k].getY());
						int x1 = (int)(0.5f+pts[k + 1].getX());
						int y1 = (int)(0.5f+pts[k + 1].getY());
						int x2,y2;
						try
						{
							x2 = (int)(0.5f+pts[k + 2].getX());
							y2 = (int)(0.5f+pts[k + 2].getY());
						}catch (Exception e) {
							x2 = (int)(0.5f+pts[0].getX());
							y2 = (int)(0.5f+pts[0].getY());
						}
						if(Constant.STATE_CURRENT ==Constant.LEVEL_WON_STATE || Constant.STATE_CURRENT ==Constant.LEVEL_LOSS_STATE)
						{

							
							 Point p0=new Point(x, y);
							 p0=scaleDrawing(p0);
							 Point p1=new Point(x1, y1);
							 p1=scaleDrawing(p1);
							 Point p2=new Point(x2, y2);
							 p2=scaleDrawing(p2);

							 g.fillTriangle((int)(p0.x+Constant.xDistance), (int)(p0.y+Constant.yDistance), (int)(p1.x+Constant.xDistance),
									 (int)(p1.y+Constant.yDistance), (int)(p2.x+Constant.xDistance),(int)(p2.y+Constant.yDistance));
						}else
						{

							g.fillTriangle(x, y, x1, y1, x2, y2);
						}
					} 	

					// With five or more vertices, triangles (k, k+2, last vertex) are also filled
					// to cover more of the interior.
					if (pts.length > 4)
					{
						for (int k = 0; k < pts.length - 2; k++)
						{
							int x = (int)(0.5f+pts[k].getX());
							int y = (int)(0.5f+pts[k].getY());
							int x1 = (int)(0.5f+pts[k + 2].getX());
							int y1 = (int)(0.5f+pts[k + 2].getY());
							int x2 ,y2 ;
							
							try {
								x2 = (int)(0.5f+pts[(pts.length - 1)].getX());
								y2 = (int)(0.5f+pts[(pts.length - 1)].getY());
							}
							catch (Exception e) {
								x2 = (int)(0.5f+pts[0].getX());
								y2 = (int)(0.5f+pts[0].getY());
							}

							if(Constant.STATE_CURRENT ==Constant.LEVEL_WON_STATE || Constant.STATE_CURRENT ==Constant.LEVEL_LOSS_STATE)
							{

								
								 Point p0=new Point(x, y);
								 p0=scaleDrawing(p0);
								 Point p1=new Point(x1, y1);
								 p1=scaleDrawing(p1);
								 Point p2=new Point(x2, y2);
								 p2=scaleDrawing(p2);

								 g.fillTriangle((int)(p0.x+Constant.xDistance), (int)(p0.y+Constant.yDistance), (int)(p1.x+Constant.xDistance),
										 (int)(p1.y+Constant.yDistance), (int)(p2.x+Constant.xDistance),(int)(p2.y+Constant.yDistance));
							
							}else
							{

								g.fillTriangle(x, y, x1,y1,x2, y2);
							}
						}
					}

					int j = pts.length - 1;
					for (int k = 0; k < pts.length; k++) {
						
						// Only bodies named with the Body prefix get an outline; each edge joins
						// vertex k to the previous vertex j, starting with the closing edge from
						// the last vertex.
						if (shape.getName().startsWith("Body")) 
						{
							int x = (int)(0.5f+pts[k].getX());
							int y = (int)(0.5f+pts[k].getY());
							int x1 = (int)(0.5f+pts[j].getX());
							int y1 = (int)(0.5f+pts[j].getY());

							

							g.setColor(borderColor);
							drawThikLine(g, x, y, x1, y1, Constant.LINE_WIDTH);
						}
						j = k;
					}
				}
				if (shape.getGravityEffected() == false)
				{
					g.setColor(fillColor);
					for (int k = 0; k < pts.length - 1; k++)
					{
						int x = (int)(0.5f+pts[k].getX());
						int y = (int)(0.5f+pts[k].getY());
						int x1 = (int)(0.5f+pts[k + 1].getX());
						int y1 = (int)(0.5f+pts[k + 1].getY());
						int x2 ,y2 ;
						try
						{
							x2 = (int)(0.5f+pts[k + 2].getX());
							y2 = (int)(0.5f+pts[k + 2].getY());
						} catch (Exception e)
						{
							x2 = (int)(0.5f+pts[0].getX());
							y2 = (int)(0.5f+pts[0].getY());
						}

						if(Constant.STATE_CURRENT ==Constant.LEVEL_WON_STATE || Constant.STATE_CURRENT ==Constant.LEVEL_LOSS_STATE)
						{
							 Point p0=new Point(x, y);
							 p0=scaleDrawing(p0);
							 Point p1=new Point(x1, y1);
							 p1=scaleDrawing(p1);
							 Point p2=new Point(x2, y2);
							 p2=scaleDrawing(p2);

							 if(Constant.rope[current_level].length==0)
							{

							 g.fillTriangle((int)(p0.x+Constant.xDistance), (int)(p0.y+Constant.yDistance), (int)(p1.x+Constant.xDistance),
									 (int)(p1.y+Constant.yDistance), (int)(p2.x+Constant.xDistance),(int)(p2.y+Constant.yDistance));
							}else
							{
								int xP=(int)shape.getPosition().getX();
								int yP=(int)shape.getPosition().getY();
								g.drawImage(CutTheEqualCanvas.img_BaseMid, xP-CutTheEqualCanvas.img_BaseMid.getWidth()/2, yP-CutTheEqualCanvas.img_BaseMid.getHeight()/2,0);
							}
						}else
						{
							if(Constant.rope[current_level].length==0)
							{
								g.fillTriangle(x, y, x1,y1,x2, y2);
							}else
							{
								int xP=(int)shape.getPosition().getX();
								int yP=(int)shape.getPosition().getY();
								g.drawImage(CutTheEqualCanvas.img_BaseMid, xP-CutTheEqualCanvas.img_BaseMid.getWidth()/2, yP-CutTheEqualCanvas.img_BaseMid.getHeight()/2,0);
							}
							
						}
					} 	

					if (pts.length > 4)
					{
						for (int k = 0; k < pts.length - 2; k++)
						{
							int x = (int)(0.5f+pts[k].getX());
							int y = (int)(0.5f+pts[k].getY());
							int x1 = (int)(0.5f+pts[k + 2].getX());
							int y1 = (int)(0.5f+pts[k + 2].getY());
							int x2 ,y2 ;
							
							try {
								x2 = (int)(0.5f+pts[(pts.length - 1)].getX());
								y2 = (int)(0.5f+pts[(pts.length - 1)].getY());
							}
							catch (Exception e) {
								x2 = (int)(0.5f+pts[0].getX());
								y2 = (int)(0.5f+pts[0].getY());
							}

							if(Constant.STATE_CURRENT ==Constant.LEVEL_WON_STATE || Constant.STATE_CURRENT ==Constant.LEVEL_LOSS_STATE)
							{

								
								 Point p0=new Point(x, y);
								 p0=scaleDrawing(p0);
								 Point p1=new Point(x1, y1);
								 p1=scaleDrawing(p1);
								 Point p2=new Point(x2, y2);
								 p2=scaleDrawing(p2);


								 if(Constant.rope[current_level].length==0)
									{

									 g.fillTriangle((int)(p0.x+Constant.xDistance), (int)(p0.y+Constant.yDistance), (int)(p1.x+Constant.xDistance),
											 (int)(p1.y+Constant.yDistance), (int)(p2.x+Constant.xDistance),(int)(p2.y+Constant.yDistance));
									}else
									{
										int xP=(int)shape.getPosition().getX();
										int yP=(int)shape.getPosition().getY();
										g.drawImage(CutTheEqualCanvas.img_BaseMid, xP-CutTheEqualCanvas.img_BaseMid.getWidth()/2, yP-CutTheEqualCanvas.img_BaseMid.getHeight()/2,0);
									}
							}else
							{

								if(Constant.rope[current_level].length==0)
								{
									g.fillTriangle(x, y, x1,y1,x2, y2);
								}else
								{
									int xP=(int)shape.getPosition().getX();
									int yP=(int)shape.getPosition().getY();
									g.drawImage(CutTheEqualCanvas.img_BaseMid, xP-CutTheEqualCanvas.img_BaseMid.getWidth()/2, yP-CutTheEqualCanvas.img_BaseMid.getHeight()/2,0);
								}
							}
						}
					}

					int j = pts.length - 1;
					for (int k = 0; k < pts.length; k++)
					{
						
						if (shape.getName().startsWith("Body")) 
						{
							int x = (int)(0.5f+pts[k].getX());
							int y = (int)(0.5f+pts[k].getY());
							int x1 = (int)(0.5f+pts[j].getX());
							int y1 = (int)(0.5f+pts[j].getY());

							

							g.setColor(borderColor);
							// In rope levels, non-gravity bodies get no outline, and the base
							// image stands in for them.
							if(Constant.rope[current_level].length==0)
							{
								drawThikLine(g, x, y, x1, y1, Constant.LINE_WIDTH);
							}
							
						}
						
						// The power-up image is drawn with its top-left corner at the first
						// vertex, since anchor 0 in MIDP is top-left.
						if (shape.getName().startsWith("Life")) 
						{
							g.drawImage(CutTheEqualCanvas.img_PowerUp,  (int)pts[0].getX(),  (int)pts[0].getY(), 0);
						}
						
						
						j = k;
					}
				}

			}
		} catch (Exception e) {
		}
	}
	/**
	 * Returns a {fill, border} RGB pair for a color id; unknown ids get a default pair.
	 */
	static int [] getShapeColor(int colorId)
	{
		int [] color= null;
		color = new int[2];
		
		switch (colorId) {
		case Constant.RED:
			 color[0]=0xE22936;
			 color[1]=0xFF9999;
			break;
		case Constant.ORANGE:
			 color[0]=0xED5C10;
			 color[1]=0xFFE972;
			break;
		case Constant.YELLOW:
			 color[0]=0xF0B710;
			 color[1]=0xFEFFD6;
			break;
		case Constant.PINK:
			 color[0]=0xFD5E84;
			 color[1]=0xFFBECE;
			break;
		case Constant.BLUE:
			 color[0]=0x0558D4;
			 color[1]=0x30F3FF;
			break;
		case Constant.GREEN:
			 color[0]=0x74A402;
			 color[1]=0xAEFF73;
			break;
		case Constant.P_BLUE:
			 color[0]=0x00A99D;
			 color[1]=0xD6FFFF;
			break;
		case Constant.BASE_COLOR:
			 color[0]=0x1B004D;
			 color[1]=0x2278FF;
			break;

		default:
			 color[0]=0x000000;
			 color[1]=0xDCDCDC;
			break;
		}
		return color;
	}
	
	
	/**
	 * Rope color equals the border color that getShapeColor gives for the same id; unknown ids
	 * give 0x000000.
	 */
	int getRopeColor(int colorId)
	{
		int color= 0x000000;
		
		
		switch (colorId) {
		case Constant.RED:
			 color=0xFF9999;
			break;
		case Constant.ORANGE:
			 color=0xFFE972;
			break;
		case Constant.YELLOW:
			 color=0xFEFFD6;
			break;
		case Constant.PINK:
			 color=0xFFBECE;
			break;
		case Constant.BLUE:
			 color=0x30F3FF;
			break;
		case Constant.GREEN:
			 color=0xAEFF73;
			break;
		case Constant.P_BLUE:
			 color=0xD6FFFF;
			break;
		case Constant.BASE_COLOR:
			 color=0x2278FF;
			break;

		default:
			break;
		}
		return color;
	}
	
	/**
	 * Two rectangles {x, y, w, h}, sized from arrow_Normal, at the top-left and top-right corners,
	 * each inset by Constant.GAP.
	 */
	static void LeftRightArrow()
	{
		Constant.Arrow_Btn = new int[][] {{(Constant.GAP),(Constant.GAP),CutTheEqualCanvas.arrow_Normal.getWidth(),CutTheEqualCanvas.arrow_Normal.getHeight()},
				{(Constant.WIDTH - (CutTheEqualCanvas.arrow_Normal.getWidth() +Constant.GAP)),Constant.GAP,CutTheEqualCanvas.arrow_Normal.getWidth(),CutTheEqualCanvas.arrow_Normal.getHeight()}};
	}
	
	/**
	 * Handles key release on level select. Left goes back one page of 12 when not on the first
	 * page. Right goes forward only when the stars of all levels up to the current page reach that
	 * page's threshold, and otherwise switches to the message state. Down clears both arrow flags.
	 */
	void logicLevelReleased(int KEY) 
	{
		Shape sShape = new Shape();
		switch (KEY) { 
		case Canvas.LEFT:
		case Canvas.KEY_NUM4: {
			
			if(Constant.zoneNumber>0)
			{
				Constant.zoneNumber=Constant.zoneNumber-12;
				Constant.DX=Constant.DX-Constant.WIDTH;
				Constant.arrow_Left_Pressed=false;
			}
				Constant.arrow_Left_Pressed=false;
		}

		break;
		case Canvas.RIGHT:
		case Canvas.KEY_NUM6:
			{
				// The breaks after each successful page change stop the later zone checks from
				// advancing again on the same release.
				if(current_level<60)
				{
					if(Constant.zoneNumber==0)
					{
						int star=sShape.totalStar(0,12);
						if(star>=(Constant.aStar))
						{
							Constant.zoneNumber=Constant.zoneNumber+12;
							Constant.DX=Constant.WIDTH;
							
							Constant.arrow_Right_Pressed=false;
							break;
						}else
						{
							Constant.STATE_CURRENT=Constant.msgState;
						}
					}
					if(Constant.zoneNumber==12)
					{
						int star=sShape.totalStar(0,24);
						if(star>=(Constant.bStar))
						{
							Constant.zoneNumber=Constant.zoneNumber+12;
							Constant.DX=Constant.WIDTH;
							
							Constant.arrow_Right_Pressed=false;
							break;
						}else
						{
							
							Constant.STATE_CURRENT=Constant.msgState;
						}
					}if(Constant.zoneNumber==24)
					{
						int star=sShape.totalStar(0,36);
						if(star>=(Constant.cStar))
						{
							Constant.zoneNumber=Constant.zoneNumber+12;
							Constant.DX=Constant.WIDTH;
							
							Constant.arrow_Right_Pressed=false;
							break;
						}
						else
						{
							Constant.STATE_CURRENT=Constant.msgState;
						}
					}if(Constant.zoneNumber==36)
					{
						int star=sShape.totalStar(0,48);
						if(star>=(Constant.dStar))
						{
							Constant.zoneNumber=Constant.zoneNumber+12;
							Constant.DX=Constant.WIDTH;
							Constant.arrow_Right_Pressed=false;
							break;
						}
						else
						{
							Constant.STATE_CURRENT=Constant.msgState;
						}
					}
					
					
					Constant.arrow_Right_Pressed=false;	
				}
			}break;
		case Canvas.DOWN:
		case Canvas.KEY_NUM8:
			{
				Constant.arrow_Left_Pressed=false;
				Constant.arrow_Right_Pressed=false;
			}break;
		}
	}
	
	/**
	 * Up or Down sets Constant.UpDown to minus or plus 30 percent of screen height (96 at height
	 * 320) and clears about_Flag; keyReleasedLogicForCredit sets the flag again when the key is
	 * released.
	 */
	void keyPressedLogicForCredit(int KEY) {

		switch (KEY) {
		case Canvas.UP:
		case Canvas.KEY_NUM2:
			{

			Constant.about_Flag = false;
			Constant.UpDown = -(Constant.HEIGHT * 30 / 100);

		} break;

		case Canvas.DOWN:
		case Canvas.KEY_NUM8:
			 {
			Constant.about_Flag = false;
			Constant.UpDown = (Constant.HEIGHT * 30 / 100);

		}
		break;

		}

	}
	void keyReleasedLogicForCredit(int KEY) {


		switch (KEY) {
		case Canvas.UP:
		case Canvas.KEY_NUM2:
			{

					Constant.about_Flag = true;
			
		} break;

		case Canvas.DOWN:
		case Canvas.KEY_NUM8:
			 {
					Constant.about_Flag = true;
			
		}
		break;


		}

	}
	
/**
 * Lays out five menu positions as screen percentages: slot 0 at (37,50), slots 1 and 2 at y 67
 * with x 10 and 72, and slots 3 and 4 at y 81 with x 30 and 53. On key devices changeIndex then
 * reorders them.
 */
static	void menuBtn()
	{

		int k=0,j=0;
		int tile_x=37,tile_y=50;
		
		Constant.MENU_POS=new int[5][2];

		Constant.MENU_POS[k][0]= tile_x*Constant.WIDTH/100;
		Constant.MENU_POS[k][1]= tile_y*Constant.HEIGHT/100;

		k=1;j=0;tile_x=10;tile_y=67;
		for (j = 0; j < 2; j++) 
		{
			for(int i=0;i<2;i++)
			{
				Constant.MENU_POS[k][0]= tile_x*Constant.WIDTH/100;
				Constant.MENU_POS[k][1]= tile_y*Constant.HEIGHT/100;
				if(j==1)
				{
					tile_x=tile_x+23;
				}
				if(j==0)
				{
					tile_x=tile_x+62;
				}
				k++;
			}
			tile_x=30;
			
			tile_y=tile_y+14;
		}
		if(Constant.TYPE_DEVICE)
		{
			changeIndex();
		}
		
	}
	
	
/**
 * Up/Left and Down/Right move the menu cursor with wrap-around between 0 and TOTALKEYCOUNTER.
 * Pressing any key while the cursor is on 2 sets menuFlag[2] before the move.
 */
void keyPressedLogicForMenu(int KEY) {
	Constant.levelPressed=true;

	if(Constant.KEYCOUNTER==2)
	{
		Constant.menuFlag[2]=true;
	}
	
		switch (KEY) {
		case Canvas.UP:
		case Canvas.LEFT:
		case Canvas.KEY_NUM2:
		case Canvas.KEY_NUM4:{
			
			if (Constant.KEYCOUNTER > 0)
			{
				Constant.KEYCOUNTER--;
			}
			else 
			{
				Constant.KEYCOUNTER = Constant.TOTALKEYCOUNTER;
			}

		} break;
		case Canvas.RIGHT:
		case Canvas.DOWN:
		case Canvas.KEY_NUM6:
		case Canvas.KEY_NUM8:{
			
			 
			if (Constant.KEYCOUNTER < Constant.TOTALKEYCOUNTER)
			{
				Constant.KEYCOUNTER++;
				
			} else 
			{
				Constant.KEYCOUNTER = 0;
			}
		} break;
		case Canvas.FIRE:
		case Canvas.KEY_NUM5: {

			Constant.FIRE = true;

		} 
		break;
		}

	}

/**
 * Rotates three slots: slot 1 takes slot 2's position, slot 2 takes slot 4's and slot 4 takes slot
 * 1's, while slots 0 and 3 stay put. With the menuBtn layout, this puts slot 1 at (72,67), slot 2
 * at (53,81) and slot 4 at (10,67).
 */
private static void changeIndex() 
{
	int xp2=Constant.MENU_POS[2][0];
	int yp2=Constant.MENU_POS[2][1];

	int xp4=Constant.MENU_POS[4][0];
	int yp4=Constant.MENU_POS[4][1];

	int xp1=Constant.MENU_POS[1][0];
	int yp1=Constant.MENU_POS[1][1];

	Constant.MENU_POS[1][0]=xp2;
	Constant.MENU_POS[1][1]=yp2;

	Constant.MENU_POS[2][0]=xp4;
	Constant.MENU_POS[2][1]=yp4;

	Constant.MENU_POS[4][0]=xp1;
	Constant.MENU_POS[4][1]=yp1;

	}

	
}

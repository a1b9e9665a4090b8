/*
 * A Canvas holding a reference to the game canvas; its paint method draws nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class CutTheEqualCanvasClosure extends Canvas
{
	private final CutTheEqualCanvas owner;
	 
	CutTheEqualCanvasClosure(CutTheEqualCanvas owner)
	{	
		this.owner = owner;
	}
	protected void paint(Graphics g){
	}
}

/*
 * MIDlet entry point that builds the game canvas during construction and makes it the current
 * screen whenever the platform calls startApp. It also passes ad requests to the Vserv ad manager.
 * resumeMainApp restarts the game timers while FIRSTADD is false, then switches the display to the
 * shared vservDisplayable.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;


public class  CutTheEqual extends MIDlet implements VservInterface {

    private Display display = null;
    CutTheEqualCanvas can;
    
	public static Displayable vservDisplayable;
	
    public CutTheEqual() {
        super();
        constructorMainApp();
    }

   
  public void startApp(){   
         startMainApp();
  }

  
    public void pauseApp() {
    }
    
    
    public void destroyApp(boolean unconditional) {
    }

    public void constructorMainApp(){
        
        try {
            // If construction throws, the error is printed and can stays null.
            can = new CutTheEqualCanvas(this);
            
        
        } catch (Exception e) {
            System.out.println("e=" +e);
        }
    }

    
    public void startMainApp(){
        try {
            if (display == null) {
                display = Display.getDisplay(this);         
            }
            display.setCurrent(can);
        } catch (Exception e) {
        }
    }

    public void resumeMainApp() {
        // The reset runs only while FIRSTADD is false. f is set just above its test, so TIMER is
        // refreshed on every call.
        if (!CutTheEqualCanvas.FIRSTADD) {
         CutTheEqualCanvas.FIRSTADD = true;
         Shape.startTime = System.currentTimeMillis();
         CutTheEqualCanvas.FLAG = false;
        
        }
        
         Constant.f = true;
          if(Constant.f) {
          Constant.TIMER = System.currentTimeMillis();
         }
        
        
        
          Display.getDisplay(this).setCurrent(vservDisplayable);  
    }
    public void showAddVserv(String zoneId,String addPos) {
           
        	Hashtable vservConfigTableAd = new Hashtable();
        	vservConfigTableAd.put("zoneId", zoneId);
        	vservConfigTableAd.put("showAt", addPos);

        	new VservManager(this, vservConfigTableAd);    	
    }
    
	public void exitMIDlet() {
		 // notifyDestroyed does not make the platform call destroyApp, so it is called here first.
		 destroyApp(true);	
		 notifyDestroyed();
	}
	
	
}

// Stand-in for the Vserv ad SDK (vAdEngine), an ad service that is not rebuilt here:
// shows a plain ad screen for the zone and gives the display back to the MIDlet
// when the user dismisses it (any key or tap) or after a few seconds.
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class VservManager extends Canvas implements Runnable {
	static final long SHOW_TIME = 4000;

	MIDlet midlet;
	String zoneId;
	boolean done;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
		zoneId = (String) config.get("zoneId");
		Display.getDisplay(midlet).setCurrent(this);
		new Thread(this).start();
	}

	protected void paint(Graphics g) {
		g.setColor(0x202020);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xffffff);
		g.drawString("Advertisement", getWidth() / 2, getHeight() / 2 - 20, Graphics.HCENTER | Graphics.TOP);
		g.drawString("zone " + zoneId, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
	}

	public void run() {
		try {
			Thread.sleep(SHOW_TIME);
		} catch (InterruptedException e) {
		}
		close();
	}

	synchronized void close() {
		if (!done) {
			done = true;
			((VservInterface) midlet).resumeMainApp();
		}
	}

	protected void keyPressed(int keyCode) {
		close();
	}

	protected void pointerPressed(int x, int y) {
		close();
	}
}

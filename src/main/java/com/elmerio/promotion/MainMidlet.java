/*
 * Entry MIDlet: each startApp call fetches the display, builds a fresh PromotionCanvas, shows it,
 * then has the canvas start its repaint thread.
 */
package com.elmerio.promotion;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {

    private Display display = null;
    private PromotionCanvas canvas = null;

    public MainMidlet() {
    }

    public void startApp() {
        display = Display.getDisplay(this);
        canvas = new PromotionCanvas(this);
        display.setCurrent(canvas);
        canvas.runApp();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}

package com.elmerio.promotion;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Shows a blank start screen and opens the promotion on fire or a tap. A background thread
 * repaints about 12 times per second.
 */
public class PromotionCanvas extends Canvas implements Runnable {

    public static final int FPS = 12;
    /**
     * 1000 / 12 = 83 ms per frame, using integer division.
     */
    public static final int WAIT_TIME = 1000 / FPS;
    //This variable will the time at which the application started.
    private long startTime = 0;
    //This variable stores the current state of application.
    private int state;
    private Promotion p;
    //The start screen will be display in this state.
    private static final int STATE_START = 1;
    private static final int STATE_AD = 2;
    //! midlet reference to be used in the display.
    private MIDlet mid;
    /*
     * call background colour from 00 to ff
     */
    public int bgcolor = 0x023457;
    /*
     * call button fonts colour from 00 to ff
     */
    public int buttonfontcolor = 0x023457;
    /*
     * call for fonts colour from 00 to ff
     */
    public int fontcolor = 0xFFFFFF;
    /*
     * call for Button colour from 00 to ff
     */
    public int buttoncolor = 0xCCD4D7;

    /*
     * call for Popup  colour from 00 to ff
     */
    public int popupcolor = 0xDBEDF9;

    //! the promotion server's address, the Promotion-Server setting of the JAD
    public static String SERVER;

    public PromotionCanvas(MIDlet mid) {
        // Read once from the JAD. If the attribute is absent, SERVER is null and the URL built in
        // callpromotion begins with "null".
        SERVER = mid.getAppProperty("Promotion-Server");
        setFullScreenMode(true);
        setBgcolor(bgcolor);
        setButtoncolor(buttoncolor);
        setFontcolor(fontcolor);
        setPopupcolor(popupcolor);
        setButtonfontcolor(buttonfontcolor);
        this.mid = mid;
    }

    /**
     * The state is set before the thread starts, so the first paint sees STATE_START.
     */
    void runApp() {
        setState(STATE_START);
        startTime = System.currentTimeMillis();
        Thread t = new Thread(this);
        t.start();
    }

    protected void paint(Graphics g) {
        handleState(g);
    }

    public void run() {
        // The loop never ends, so the thread runs for as long as the MIDlet does.
        while (true) {
            repaint();
            setFrameRate();
        }
    }

    private void setFrameRate() {
        long currentTime = System.currentTimeMillis();
        // Busy-waits with yield instead of sleeping, so the thread stays runnable for the whole 83
        // ms.
        while (System.currentTimeMillis() - currentTime < WAIT_TIME) {
            Thread.yield();
        }
    }

    /**
     * This function will set the state of the game.
     *
     * @param state - state to set
     */
    private void setState(int state) {
        this.state = state;
    }

    /**
     * This will return the current state.
     *
     * @return state - current state
     */
    private int getState() {
        return state;
    }

    /**
     *
     * call for the button  colour
     */
    public int getButtoncolor() {
        return buttoncolor;
    }

    public void setButtoncolor(int buttoncolor) {
        this.buttoncolor = buttoncolor;
    }

    /**
     *
     * Returns the fontcolor
     */
    public int getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(int fontcolor) {
        this.fontcolor = fontcolor;
    }

    /**
     *
     * popup colour
     */
    public int getPopupcolor() {
        return popupcolor;
    }

    public void setPopupcolor(int popupcolor) {
        this.popupcolor = popupcolor;
    }

    /**
     *
     * Returns the background colour
     */
    public int getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    /**
     *
     * Returns the button fonts colour
     */
    public int getButtonfontcolor() {
        return buttonfontcolor;
    }

    public void setButtonfontcolor(int buttonfontcolor) {
        this.buttonfontcolor = buttonfontcolor;
    }
    /*
     * Creates the promotion screen with the current colours and shows it.
     */

    public void callpromotion(Canvas c, MIDlet m, String Category, String language, String times, String appID) {

        // Parameters are appended to the query as given, without URL encoding, and app_store is
        // left empty. Each call replaces any earlier Promotion held in p.
        p = new Promotion(SERVER + "/promotion/newpromotion1.aspx?screentype=" + "1" + "&categories_a=" + Category + "&language_a=" + language + "&app_id=" + appID + "&app_store=", c, m, times);

        /*
        call background colour from 00 to ff
         */
        p.setbgcolor(getBgcolor());
        /*
        call button colour from 00 to ff
         */

        p.setButtoncolor(getButtoncolor());
        /*
        call for popup colour from 00 to ff
         */

        p.setPopupcolor(getPopupcolor());
        /*
        call for fonts colour from 00 to ff
         */
        p.setFontcolor(getFontcolor());
        /*
        call for Button font colour from 00 to ff
         */

        p.setButtonfontcolor(getButtonfontcolor());
        // The screen is shown only after all five colours have been passed on.
        Display.getDisplay(mid).setCurrent(p);
    }

    protected void keyPressed(int keyCode) {
        int gameAction = getGameAction(keyCode);
        switch (getState()) {
            case STATE_START:
                // Only FIRE acts, and only in the start state.
                if (gameAction == Canvas.FIRE) {
                    callpromotion(this, mid, Properties.CATEGORY_GAMESPUZZEL, Properties.LANGUAGE_ENGLISH, "3", "101");
                }
                break;
            default:
                break;
        }
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        switch (getState()) {
            case STATE_START:
                // Taps at x = 0 or y = 0 are ignored.
                if (x > 0 && y > 0) {
                    try {
                        callpromotion(this, mid, Properties.CATEGORY_GAMESPUZZEL, Properties.LANGUAGE_ENGLISH, "3", "101");

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void handleState(Graphics g) {
        switch (getState()) {
            case STATE_START:
                // The start screen is always white, whatever bgcolor is set to.
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, getWidth(), getHeight());
                break;
            default:
                break;
        }
    }
}

/*
 * Full-screen screen that shows a centred banner and two image buttons in the bottom corners: one
 * calls platformRequest and the other ends the MIDlet. Button positions are computed once, on the
 * first paint. Taps are tested against the button rectangles. Keys are first remapped from a
 * qwerty layout to keypad codes and then matched against the soft-key codes that KeyEvent reports.
 * run repaints every 80 ms, so a pressed image appears on the next frame.
 */
import com.elmerio.promotion.KeyEvent;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class TwistCanvas extends Canvas implements Runnable {

    CutTheEqual mymid;
    int screen_width, screen_height;
    int px, py;
    int gameKey = 0;
    Image img = null;
    Image like = null;
    Image exit = null;
    Image likeon = null;
    Image exiton = null;
    int likeX, likeY, exitX, exitY;
    boolean likePressed = false;
    boolean exitPressed = false;
    boolean Only_One_Time = true;

    /**
     * If any image fails to load, the error is only printed and that field stays null, so the
     * first paint then fails with a NullPointerException when it reads the button sizes.
     */
    public TwistCanvas(CutTheEqual m) {
        mymid = m;
        this.setFullScreenMode(true);
        try {
            img = Image.createImage("/banner.png");
            like = Image.createImage("/likeon.png");
            exit = Image.createImage("/exiton.png");
            likeon = Image.createImage("/like.png");
            exiton = Image.createImage("/exit.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        KeyEvent.init(this);
    }

    /**
     * Both buttons sit 4 pixels above the bottom edge, exit at the left and like at the right. For
     * example, on a 240x320 screen with a 40x40 like image, likeX = 240-4-40 = 196 and likeY =
     * 320-40-4 = 276.
     */
    public void initTwistCanvas() {
        screen_width = this.getWidth();
        screen_height = this.getHeight();

        final int pix = 4;

        exitX = pix;
        exitY = screen_height - exit.getHeight() - pix;

        likeX = screen_width - pix - like.getWidth();
        likeY = screen_height - like.getHeight() - pix;

    }

    protected void paint(Graphics g) {

        // The screen size is read here, and only once, so later size changes do not move the
        // buttons.
        if (Only_One_Time) {
            initTwistCanvas();
            Only_One_Time = false;
        }
        drawRect(g);
        drawImage(g);

    }

    public void drawRect(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screen_width, screen_height);
        // The pressed state draws the like field, which holds /likeon.png; in the same way, exit
        // holds /exiton.png.
        if (likePressed) {
            g.drawImage(like, likeX, likeY, 0);
        } else {
            g.drawImage(likeon, likeX, likeY, 0);
        }
        if (exitPressed) {
            g.drawImage(exit, exitX, exitY, 0);
        } else {
            g.drawImage(exiton, exitX, exitY, 0);
        }
    }

    public void drawImage(Graphics g) {

        g.drawImage(img, (screen_width / 2), (screen_height / 2), Graphics.HCENTER | Graphics.VCENTER);


    }

    // this method is to call the promotion canvas of class promotion 
    public void callPromotion(MIDlet mid, Canvas c) {
        Display.getDisplay(mid).setCurrent(c);



    }

    protected void pointerPressed(int x, int y) {
        // Strict comparisons leave the button's edge pixels outside the hit area.
        if ((x > likeX && x < likeX + like.getWidth()) && (y > likeY && y < likeY + like.getHeight())) {
            try {

                likePressed = true;
                // Both the tap and the right soft key request the same blank URL; a
                // ConnectionNotFoundException is only printed.
                mymid.platformRequest(" ");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if ((x > exitX && x < exitX + exit.getWidth()) && (y > exitY && y < exitY + exit.getHeight())) {
            exitPressed = true;
            mymid.notifyDestroyed();
        }
    }

    protected void keyPressed(int key) {
        // A device whose number keys map to no game action is treated as qwerty, and its letters
        // are translated to keypad codes.
        boolean querty = false;
        boolean keyChanged = false;
        // no game actions on the number keys: treat as a qwerty keyboard
        if (getGameAction(KEY_NUM0) == 0
                && getGameAction(KEY_NUM1) == 0
                && getGameAction(KEY_NUM2) == 0
                && getGameAction(KEY_NUM3) == 0
                && getGameAction(KEY_NUM4) == 0
                && getGameAction(KEY_NUM5) == 0
                && getGameAction(KEY_NUM6) == 0
                && getGameAction(KEY_NUM7) == 0
                && getGameAction(KEY_NUM8) == 0
                && getGameAction(KEY_NUM9) == 0) {
            querty = true;
        }

        if (querty) {
            // Letters map to a keypad grid: r t y to 1 2 3, f g h to 4 5 6, v b n to 7 8 9, m to
            // 0, u to star and j to pound; keyChanged makes only the first match apply.
            if (key == 'j') {
                key = KEY_POUND;
                keyChanged = true;
            }
            if (key == 'u' && !keyChanged) {
                key = KEY_STAR;
                keyChanged = true;
            }
            if (key == 'm' && !keyChanged) {
                key = KEY_NUM0;
                keyChanged = true;
            }
            if (key == 'r' && !keyChanged) {
                key = KEY_NUM1;
                keyChanged = true;
            }
            if (key == 't' && !keyChanged) {
                key = KEY_NUM2;
                keyChanged = true;
            }
            if (key == 'y' && !keyChanged) {
                key = KEY_NUM3;
                keyChanged = true;
            }
            if (key == 'f' && !keyChanged) {
                key = KEY_NUM4;
                keyChanged = true;
            }
            if (key == 'g' && !keyChanged) {
                key = KEY_NUM5;
                keyChanged = true;
            }
            if (key == 'h' && !keyChanged) {
                key = KEY_NUM6;
                keyChanged = true;
            }
            if (key == 'v' && !keyChanged) {
                key = KEY_NUM7;
                keyChanged = true;
            }
            if (key == 'b' && !keyChanged) {
                key = KEY_NUM8;
                keyChanged = true;
            }
            if (key == 'n' && !keyChanged) {
                key = KEY_NUM9;
                keyChanged = true;
            }
        }
        gameKey = getGameAction(key);


        // Soft-key codes differ between devices, so they come from KeyEvent and are compared after
        // the remapping above.
        if (key == KeyEvent.getRightSoftkeyCode(this)) {
            try {
                likePressed = true;
                mymid.platformRequest(" ");
               
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
            if (key == KeyEvent.getLeftSoftkeyCode(this)) {
                System.out.println("exit pressed");
            exitPressed = true;
        mymid.notifyDestroyed();
    }
}

    public void run() {
        // The outer loop restarts the repaint loop after an interruption, so this thread never
        // finishes; 80 ms gives about 12 frames a second.
        while (true) {
            try {
                while (true) {
                    Thread.sleep(80);
                    repaint();

                }

            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}

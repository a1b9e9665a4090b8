/*
 * Runs the whole game on one MIDP Canvas as a state machine keyed on Constant.STATE_CURRENT,
 * covering logo, splash, menu, level select, play, won, lost, pause, options, help, credits,
 * tutorial, message, game end and advert screens. The constructor starts a thread that requests
 * about 20 repaints a second. Each paint first calls gameUpdate, which applies a stored key
 * release and advances timers and the Phys2D world, and then draws the current state. Touch input
 * is handled directly in the pointer callbacks, while key releases are deferred to updateKey
 * inside the paint path. A cut splits a body's polygon along the player's line in allLogic; once
 * the last cut is spent, sliceObject, levelStatus and calculateScore decide the result by how
 * close each piece is to 50 percent. Most state is held in static fields of this class, Constant
 * and Shape, and shared by every screen.
 */
import com.elmerio.promotion.KeyEvent;
import com.elmerio.promotion.PromotionCanvas;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.BasicJoint;
import net.phys2d.raw.Body;
import net.phys2d.raw.CollisionEvent;
import net.phys2d.raw.CollisionListener;
import net.phys2d.raw.Joint;
import net.phys2d.raw.SpringJoint;
import net.phys2d.raw.World;
import net.phys2d.raw.strategies.BruteCollisionStrategy;

/**
 * Registered as the world's collision listener in loadLevel, but collisionOccured does nothing;
 * the Runnable side is the repaint loop that the constructor starts.
 */
class CutTheEqualCanvas extends Canvas implements Runnable, CollisionListener {


    /**
     * The MIDlet that created this canvas. It is passed on to the promotion and exit screens, used
     * by showADD for the advert call, and used by vibrate_phone to get its Display.
     */
    CutTheEqual mid;

    BuyClass buyClass = null;
    /**
     * isShownAdd makes the advert screen's setup in paint run once per visit, and it is cleared
     * before each new visit; FIRSTADD and FLAG, together with Shape.startTime, control
     * gameUpdate's timed return to the splash screen from the first-advert path.
     */
    public static boolean isShownAdd = false, FIRSTADD = true, FLAG = true;
    int startX = 0, startY = 0, endX = 0, endY = 0;
    CutTheEqualDesign CTEdesign;

    //Images Variable Decalartion
    public static Image menuBtnNormal, menuBtnPlay, menuBtnSelect, menuBtnPlaySelect, img_SelectHud, img_StarSelectHud;
    public static Image img_WonHud, img_PlayHud = null, arrow_Normal, arrow_Focas, img_LevelStar, img_LevelHud, img_BaseMid, img_Lock, img_LevelBtnStand;
    public static Image img_Text, img_Logo, img_Trans, img_CommanBg, img_Splash, img_PowerUp, img_Next, img_Replay;
    public static Image img_NextActive, img_ReplayAcitve, img_PlayBgStar, img_PlayBg, img_MenuBtnNormal, img_MenuBtnFocas;
    public static Image img_LevelBtnNormal, img_LevelBtnFocus, img_LRNormal, img_LRFocus, icon_Back, LOSS_TEXT, STAR_BLANK,
            popUp_Top, popUp_Down, popUp_Mid;
    /**
     * STAR and GREET are loaded by loadStar only when a level is won, and set back to null when
     * the won screen is left, so they are held only while needed; GREET's six entries match the
     * values 0 to 5 that calculateScore stores in index.
     */
    public static Image[] STAR, ICONNORMAL, ICONSELECT, LEVEL, GREET;
    public static Image icon_SoundOffNormal, icon_SoundOnNormal, icon_SoundOffSelect, icon_SoundOnSelect;

    /**
     * icon_Hand is created on the first tutorial frame and set to null whenever the tutorial
     * closes, so it is loaded again on the next visit.
     */
    public static Image icon_Hand = null, icon_Play, icon_store, icon_Info, icon_Exit, icon_Next, icon_storeSelect, icon_InfoSelect,
            icon_ExitSelect, icon_Replay, icon_Pause, icon_Yes, icon_No, bullet_Normal, bullet_Focus;

    /**
     * Shared play state. sExtraBodyVector holds every Shape whose body is live in the level and
     * ropeVector the joints drawn as ropes. vIntersectionPoints holds the cut points, read in
     * pairs: entries 0 and 1 for the first cut body, 2 and 3 for the second. vBodyCenter holds the
     * centres of the two pieces of each cut, vectorPartical the particle bursts, and clrVector the
     * colour of each body taken out of play for scoring.
     */
    public static Vector sExtraBodyVector = new Vector(), ropeVector = new Vector(),
            vIntersectionPoints = new Vector(), vBodyCenter = new Vector(), vectorPartical = new Vector(),
            clrVector = new Vector();
    /**
     * One Phys2D world serves the whole game. loadLevel adds bodies and joints to it, each cut
     * replaces bodies in it, and displayPlay_Portrait clears it after the result delay.
     */
    public static World world = null;
    /**
     * Px and Py keep the last touch position on the level screen and thisX and thisY the last
     * release during play. index is the greeting chosen by calculateScore. nUniqueID is passed
     * unchanged to the Shapes that allLogic and addBody build.
     */
    static int nUniqueID = 0, LocID = 0, Px = 0, Py = 0, thisX = 0, thisY = 0, index = 0;
    /**
     * ADD becomes 1 once the splash screen is over, which enables the level advance in the advert
     * state. ADD_COUNTER counts wins left before an advert is offered. checkLevel is the unlocked
     * level under the finger at press time. Temp_Key is the menu entry restored when level select
     * is left by key, and currentX and currentY move the tutorial hand.
     */
    int ans = 0, pressX = 0, pressY = 0, checkLevel = 0, currentX = 0, currentY = 0, Temp_Key = 0, ADD = 0,
            ADD_COUNTER = 0;


    /**
     * Reused as a cursor: every loop over sExtraBodyVector assigns its elements here, so after a
     * loop it holds the last shape visited. Helper calls such as clearAll, loadPoint and
     * isPointInRect go through whatever Shape it holds at that moment.
     */
    Shape sShape = new Shape();
    /**
     * flagTuto stays true until the tutorial has been finished once (lock slot 61), and while it
     * is true the first level choice opens the tutorial. firstTuto marks a tutorial entered that
     * way, so closing it starts the chosen level instead of returning to options.
     */
    boolean YES = false, flagTuto = false, firstTuto = false;
    /**
     * levelTime is stamped when the last cut is evaluated. The result timers in
     * displayPlay_Portrait read Constant.levelTime, which is stamped at the same moment, not this
     * field.
     */
    long levelTime = 0, lastFrameTime;
    /**
     * Stars earned for the last won level, from 1 to 3, as saved by calculateScore.
     */
    static short score = 0;
    GameScore gs;
    /**
     * Holds the most recent generator and acts as the marker that bursts exist; the stepping and
     * painting loops then handle every generator in vectorPartical.
     */
    ParticleGenerator particalGenerator;
    /**
     * swipe blocks further swipes on the level and credits screens until the current slide or
     * scroll is used up. FLAG_PENDULUM is raised when a rope level starts or resumes, except for
     * the listed levels, and is cleared after each cut.
     */
    static boolean swipe = false, RELEASED = false, FLAG_PENDULUM = false, FLAG_FLASH = false;

    PromotionCanvas promotin;
    TwistCanvas twistCan;
    int Sound_On = 1, CheckIndex = -1, Sound_Off = 0, Loop_On = 1, Loop_Off = 0;
    /**
     * before_Slice stays true until the last cut of a level is spent, after which allLogic stops
     * the sound. FLAG_WON_N_LOSS is raised by loadLevel and lowered when the won or lost jingle
     * starts, so each result plays its jingle once.
     */
    static boolean playSound = true, before_Slice = true, flag_Once = true, flag_Once_Loop = true,
            loadLevel_Flag = false, FLAG_WON_N_LOSS = false;
    /**
     * Divisor applied twice to the perpendicular offsets in allLogic; with 3, each offset shrinks
     * ninefold.
     */
    int iReductionFactor = 3;
    Random rand;
    /**
     * Static so that every screen shares one player; playSound, read from lock slot 62, decides
     * whether a sound is played or the player is stopped.
     */
    static GameSoundManager soundManager;
    /**
     * bReverseBody records whether allLogic swapped the perpendicular endpoints on the last cut;
     * connectionCheckPending makes the network check after the splash run only once per canvas.
     */
    boolean bReverseBody = false, connectionCheckPending = true;
    ConnectionTestClass testConnection;


    /**
     * Holds the reply of the connection check. TestConnection_flag is set true only when that
     * reply equals "connected", and only then does the advert state call showADD.
     */
    String strTestConnection = "Invalid";
    boolean TestConnection_flag = false;


    /**
     * Order matters here. The screen size is stored in Constant first because Shape, the design
     * object and BuyClass read it, and the thread is started last so that run sees a fully built
     * canvas.
     */
    CutTheEqualCanvas(CutTheEqual cutTheEqual) {
        mid = cutTheEqual;
        setFullScreenMode(true);
        Constant.HEIGHT = getHeight();
        Constant.WIDTH = getWidth();
        // A separate canvas object is asked whether it supports pointer and repeat events, and
        // Shape records from the two answers whether the device is driven by touch or by keys.
        Canvas canvas = new CutTheEqualCanvasClosure(this);
        boolean pointer = canvas.hasPointerEvents();
        boolean keypresse = canvas.hasRepeatEvents();
        sShape.deviceTouchOrNot(pointer, keypresse);
        isShownAdd = false;
        rand = new Random();

        // Wins left before an advert. Each next-level choice on the won screen lowers it, and the
        // advert state refills it when it reaches zero.
        ADD_COUNTER = Constant.STARTADD;

        sShape.setData();
        CTEdesign = new CutTheEqualDesign();
        promotin = new PromotionCanvas(mid);
        buyClass = new BuyClass(Constant.WIDTH, Constant.HEIGHT);
        CTEdesign.aFont = new AFont();


        // Exceptions while the sound manager is built are caught and ignored here; loadSound below
        // is called outside any try.
        try {
            soundManager = new GameSoundManager();
        } catch (Exception e) {
        }
        gs = new GameScore();
        // A Phys2D world with zero gravity and 10 solver iterations; worldGravity sets each
        // level's gravity later.
        world = new World(new Vector2f(0.0f, 0.0f), 10,
                new BruteCollisionStrategy());

        soundManager.loadSound();


        ICONNORMAL = new Image[4];
        ICONSELECT = new Image[4];
        LEVEL = new Image[2];


        // Level 0 is always unlocked. The same lock table also stores settings: slot 61 is set
        // once the tutorial has been completed, and slot 62 is set while sound is switched off.
        gs.setlevelLock(0, true);
        if (!GameScore.getLevelLock(61))
            flagTuto = true;
        // Sound starts on unless slot 62 records that it was turned off earlier.
        if (!GameScore.getLevelLock(62))
            playSound = true;
        else
            playSound = false;
        Constant.STATE_CURRENT = Constant.LOGO_STATE;

        // The frame thread is started last; any exception while starting it is swallowed.
        try {
            Thread thread = new Thread(this);
            thread.start();
        } catch (Exception e) {

        }

    }


    /**
     * bLoaded lets run leave the logo only after laodResource has finished. iFrameCount counts run
     * passes during the logo, so that loading starts only after a few frames have been shown.
     */
    public boolean bLoaded = false;
    public int iFrameCount = 0;

    /**
     * Builds everything the menus need, in order: images first, because Shape's menu, level and
     * button layouts measure them. Shape.startTime is reset at the end, so the logo's 3000 ms
     * minimum counts from the end of loading.
     */
    public void laodResource() {
        bLoaded = false;
        loadImage();
        Shape.menuBtn();
        Shape.levelBtn();
        Shape.LeftRightArrow();
        Shape.LeftRightBtn();
        Shape.startTime = System.currentTimeMillis();

        bLoaded = true;

    }

    /**
     * TYPE_DEVICE selects the key-pad art for the soft buttons and their icons, otherwise the
     * touch art is used. All loads share one try, so the first missing resource stops the rest of
     * the list, and the error is only printed.
     */
    private void loadImage() {
        try {
            if (Constant.TYPE_DEVICE) {
                img_LRFocus = Image.createImage("/soft_button_sel.png");
                img_LRNormal = Image.createImage("/soft_button_nor.png");
                icon_Back = Image.createImage("/soft_icon_back.png");
                icon_Next = Image.createImage("/soft_icon_next.png");
                icon_Replay = Image.createImage("/soft_icon_replay.png");
                icon_Yes = Image.createImage("/soft_icon_okey.png");
                icon_No = Image.createImage("/soft_icon_wong.png");
                icon_Pause = Image.createImage("/soft_icon_pause.png");
            } else {
                img_LRFocus = Image.createImage("/soft_button_touch_sel.png");
                img_LRNormal = Image.createImage("/soft_button_touch_nor.png");
                icon_Back = Image.createImage("/soft_icon_touch_back.png");
                icon_Next = Image.createImage("/soft_icon_touch_next.png");
                icon_Replay = Image.createImage("/soft_icon_touch_replay.png");
                icon_Yes = Image.createImage("/soft_icon_touch_okey.png");
                icon_No = Image.createImage("/soft_icon_touc_wong.png");
                icon_Pause = Image.createImage("/soft_icon_touch_pause.png");
            }

            LOSS_TEXT = Image.createImage("/font_close.png");
            STAR_BLANK = Image.createImage("/star_empty.png");


            popUp_Top = Image.createImage("/popup_res_top.png");
            popUp_Mid = Image.createImage("/popup_res_middle.png");
            popUp_Down = Image.createImage("/popup_res_down.png");
            menuBtnPlay = Image.createImage("/icon_play.png");//menu button normal
            menuBtnPlaySelect = Image.createImage("/icon_play_selected.png");//menu button selected

            //menu button level normal & selected
            menuBtnNormal = Image.createImage("/menu_button_normal.png");
            menuBtnSelect = Image.createImage("/menu_button_selected.png");


            img_WonHud = Image.createImage("/won_hud.png");
            img_PlayHud = Image.createImage("/skor_hud.png");

            bullet_Focus = Image.createImage("/level_dot_selected.png");
            bullet_Normal = Image.createImage("/level_dot_unselected.png");
            arrow_Focas = Image.createImage("/level_slider_light-1.png");
            arrow_Normal = Image.createImage("/level_slider.png");
            img_LevelStar = Image.createImage("/level_hightlight_star.png");
            img_LevelHud = Image.createImage("/level_hud_star.png");
            img_Lock = Image.createImage("/level_button_lock.png");
            img_BaseMid = Image.createImage("/center-point.png");
            img_Text = Image.createImage("/game_logo_png_24.png");
            img_CommanBg = Image.createImage("/background.png");
            img_MenuBtnFocas = Image.createImage("/button_strip_selected.png");
            img_MenuBtnNormal = Image.createImage("/button_strip_normal.png");
            img_LevelBtnNormal = Image.createImage("/level_button_normal.png");
            img_LevelBtnFocus = Image.createImage("/level_button_select.png");
            img_LevelBtnStand = Image.createImage("/level_btn_stand.png");
            img_Splash = Image.createImage("/splash.png");

            icon_Play = Image.createImage("/icon_play.png");
            icon_store = Image.createImage("/icon_shop.png");
            icon_Info = Image.createImage("/icon_help.png");
            icon_Exit = Image.createImage("/icon_exit.png");
            img_StarSelectHud = Image.createImage("/level_hud_star_selected.png");
            img_SelectHud = Image.createImage("/level_hud_selected.png");
            icon_SoundOnNormal = Image.createImage("/icon_sound.png");
            icon_SoundOffNormal = Image.createImage("/icon_sound_off.png");
            icon_SoundOnSelect = Image.createImage("/icon_sound_selected.png");
            icon_SoundOffSelect = Image.createImage("/icon_sound_selected_off.png");
            icon_ExitSelect = Image.createImage("/icon_exit_selected.png");
            icon_storeSelect = Image.createImage("/icon_shop_selected.png");
            icon_InfoSelect = Image.createImage("/icon_help_selected.png");
            img_Trans = Image.createImage("/dark_bg_black.png");
        } catch (Exception e) {
            System.out.println("LoadImage " + e);
        }

    }

    /**
     * Each frame runs the game logic and then draws the screen for Constant.STATE_CURRENT. The
     * state is also recorded in Constant.TRACKER so that showNotify can return to it after the app
     * has been hidden.
     */
    protected void paint(Graphics g) {

        // Logic runs on the paint path, so world steps, state changes and deferred key handling
        // happen in step with what is drawn and not on the run thread.
        gameUpdate();
        switch (Constant.STATE_CURRENT) {

            case Constant.LOGO_STATE:

                Constant.TRACKER = Constant.LOGO_STATE;
                CTEdesign.displayLogo_Portrait(g);
                break;

            case Constant.SPLASH_STATE:
                Constant.TRACKER = Constant.SPLASH_STATE;
                CTEdesign.displaySplash_POTRAIT(g);
                break;

            case Constant.PLAY_STATE:

                Constant.TRACKER = Constant.PLAY_STATE;

                // The background image covers the top half. Drawing it again with
                // TRANS_MIRROR_ROT180, which flips it vertically, at HEIGHT / 2 mirrors it into
                // the bottom half.
                g.drawImage(img_CommanBg, 0, 0, 0);
                g.drawRegion(img_CommanBg, 0, 0, img_CommanBg.getWidth(),
                        img_CommanBg.getHeight(), Sprite.TRANS_MIRROR_ROT180, 0, Constant.HEIGHT / 2, 0);
                displayPlay_Portrait(g);
                // noOfChane reaches 0 the moment the last allowed cut is made. The pieces are then
                // laid out and measured, the result is decided and scored, and noOfChane is set to
                // -1 so this block runs only once. displayPlay_Portrait then counts from
                // Constant.levelTime before it clears the world and switches to the result screen.
                if (Constant.noOfChane == 0) {
                    YES = true;
                    levelTime = System.currentTimeMillis();
                    sliceObject();
                    Constant.LEVEL_RESULT = levelStatus(g);
                    if (Constant.LEVEL_RESULT)
                        calculateScore();
                    Constant.noOfChane = -1;
                    Constant.levelTime = System.currentTimeMillis();

                }

                break;

            case Constant.LEVEL_WON_STATE:
                Constant.TRACKER = Constant.LEVEL_WON_STATE;
                // The won jingle starts only while loadLevel's FLAG_WON_N_LOSS is still set;
                // clearing the flag keeps the jingle from restarting every frame. With sound off,
                // the player is stopped instead.
                if (playSound) {
                    if (FLAG_WON_N_LOSS) {
                        soundManager.playSound(Constant.SFX_WON, true);
                        FLAG_WON_N_LOSS = false;
                    }
                } else
                    soundManager.stopSound();
                CTEdesign.displayWon_Portrait(g);
                break;

            case Constant.LEVEL_LOSS_STATE:
                Constant.TRACKER = Constant.LEVEL_LOSS_STATE;
                if (playSound) {
                    if (FLAG_WON_N_LOSS) {
                        soundManager.playSound(Constant.SFX_LOSS, true);
                        FLAG_WON_N_LOSS = false;
                    }
                } else
                    soundManager.stopSound();

                CTEdesign.displayLoss_Portrait(g);

                break;

            case Constant.MENU_STATE:
                Constant.TRACKER = Constant.MENU_STATE;
                // The logo and splash images are not shown again once the menu is reached, so
                // their references are dropped.
                img_Logo = null;
                img_Splash = null;

                // isRunning is true while the app is hidden, so the title music is only restarted
                // while the canvas is visible.
                if (!Constant.isRunning) {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                }

                CTEdesign.displayMenu(g);
                break;
            case Constant.LEVEL_STATE:
                Constant.TRACKER = Constant.LEVEL_STATE;

                // Portrait and landscape differ only in how the level grid is drawn; slideLevel
                // then eases the page offset each frame.
                if (Constant.WIDTH < Constant.HEIGHT) {

                    CTEdesign.displayLevel_Portrait(g);

                } else {
                    CTEdesign.displayLevel_LandScape(g);
                }
                slideLevel();
                break;
            case Constant.OPTIONS_STATE:
                Constant.TRACKER = Constant.OPTIONS_STATE;
                CTEdesign.displayOption_Portrait(g);

                break;
            case Constant.HELP_STATE:
                Constant.TRACKER = Constant.HELP_STATE;
                CTEdesign.displayHelp_Portrait(g);

                break;
            case Constant.EXIT_STATE:
                Constant.TRACKER = Constant.EXIT_STATE;
                CTEdesign.displayExit_Portrait(g);
                break;
            case Constant.CREDITS_STATE:
                Constant.TRACKER = Constant.CREDITS_STATE;
                CTEdesign.displayCredits_Portrait(g);

                break;
            case Constant.PAUSE_STATE:
                Constant.TRACKER = Constant.PAUSE_STATE;
                CTEdesign.displayPause_Portrait(g);
                break;
            case Constant.TUTORIAL_STATE:
                Constant.TRACKER = Constant.TUTORIAL_STATE;
                // The hand icon is loaded on demand, and a failure to load it is ignored.
                try {
                    if (icon_Hand == null)
                        icon_Hand = Image.createImage("/hand.png");
                } catch (Exception e) {
                }

                // drawInfo moves the hint hand up and down. The tutorial clock then advances 0.1
                // per frame on key devices and 0.2 per frame on touch devices, so the same
                // scripted steps take twice as many frames with keys.
                drawInfo();
                if (Constant.TYPE_DEVICE) {
                    Constant.tutoCounter += 0.1;
                    displayTutorialType_Portrait(g);
                } else {
                    Constant.tutoCounter += 0.2;
                    displayTutorialTouch_Portrait(g);
                }

                break;
            case Constant.msgState:
                Constant.TRACKER = Constant.msgState;
                CTEdesign.displayMsg_Portrait(g);

                break;
            case Constant.gameEndState:
                Constant.TRACKER = Constant.gameEndState;
                CTEdesign.displayGameEnd_Portrait(g);

                break;
            case Constant.ADD_STATE:
                Constant.TRACKER = Constant.ADD_STATE;
                // First-advert path, taken only while ADD is still 0. FIRSTADD is cleared and,
                // with a connection, the advert is shown. Without a connection, FIRSTADD is
                // restored, Shape.startTime is restamped, FLAG is cleared and the f timer is
                // started.
                if (FIRSTADD && ADD == 0) {
                    FIRSTADD = false;

                    if (!isShownAdd) {
                        isShownAdd = true;
                        try {
                            if (TestConnection_flag)


                                showADD();
                            else {
                                if (!FIRSTADD) {
                                    FIRSTADD = true;
                                    Shape.startTime = System.currentTimeMillis();
                                    FLAG = false;
                                }
                                Constant.f = true;
                                if (Constant.f)
                                    Constant.TIMER = System.currentTimeMillis();
                            }


                        } catch (Exception ex) {
                        }
                    }

                }
                // Normal visit after a win. The next-level choice cleared isShownAdd, so this
                // block runs once per visit.
                if (!isShownAdd) {
                    isShownAdd = true;
                    // When the countdown has run out, it is refilled with STARTADD plus 0 or 1 at
                    // random, so an advert comes every STARTADD or STARTADD + 1 wins; if STARTADD
                    // were 3, the counter would restart at 3 or 4. With a connection the advert is
                    // shown, otherwise the timer is started so gameUpdate moves on after 500 ms.
                    if (ADD_COUNTER == 0) {
                        int no = rand.nextInt(2);
                        no = Constant.STARTADD + no;
                        ADD_COUNTER = no;

                        try {
                            if (TestConnection_flag)
                                showADD();
                            else {
                                if (!FIRSTADD) {
                                    FIRSTADD = true;
                                    Shape.startTime = System.currentTimeMillis();
                                    FLAG = false;
                                }
                                Constant.f = true;
                                if (Constant.f)
                                    Constant.TIMER = System.currentTimeMillis();

                            }

                        } catch (Exception ex) {
                        }

                    } else {
                        // The countdown is not finished, so there is no advert; only the 500 ms
                        // timer is started, which gameUpdate waits on before it loads the next
                        // level.
                        Constant.f = true;
                        if (Constant.f)
                            Constant.TIMER = System.currentTimeMillis();

                    }
                }
                CTEdesign.displayLoading_Portrait(g);
                break;

            default:
                break;
        }

    }

    /**
     * Never returns. While the app is visible, this loop handles only the logo phase: it lets more
     * than five frames pass so the logo is painted before the blocking resource load, then moves
     * to the splash once loading is done and 3000 ms have passed. Every other state advances
     * inside paint, driven by the repaint at the end of each pass.
     */
    public void run() {
        while (true) {
            long startTime = System.currentTimeMillis();


            if (!Constant.isRunning) {
                switch (Constant.STATE_CURRENT) {
                    case Constant.LOGO_STATE:
                        // iFrameCount > 5 lets about six passes, roughly 50 ms each, be painted
                        // before laodResource blocks this thread.
                        if (iFrameCount > 5 && !bLoaded) {
                            laodResource();
                            iFrameCount++;
                        } else {
                            iFrameCount++;
                        }
                        // Both conditions are needed: loading has finished, and at least 3000 ms
                        // have passed since Shape.startTime, which laodResource renews at its end.
                        if ((System.currentTimeMillis() - Shape.startTime > 3000) && bLoaded) {
                            Shape.startTime = System.currentTimeMillis();
                            Constant.STATE_CURRENT = Constant.SPLASH_STATE;

                        }
                        break;
                }
            }


            // Sleeping before each repaint request keeps the requests near the target frame rate.
            setFrameRate();
            repaint();
        }


    }

    /**
     * Per-frame logic, called at the start of paint. A key release stored by keyReleased is
     * applied first; then, while the app is visible, the current state's timers and physics
     * advance.
     */
    public void gameUpdate() {
        // -1000 means that no release is waiting. updateKey sets the field back to -1000 after
        // handling it, so each release is processed exactly once.
        if (iKeyReleased != -1000)
            updateKey(iKeyReleased);


        if (!Constant.isRunning) {
            switch (Constant.STATE_CURRENT) {

                case Constant.SPLASH_STATE:

                    // The splash lasts 2000 ms from Shape.startTime; then the menu takes over and
                    // the connection check runs, at most once because of connectionCheckPending.
                    // An exception from the check leaves TestConnection_flag unchanged.
                    if (System.currentTimeMillis() - Shape.startTime > 2000) {
                        Constant.STATE_CURRENT = Constant.MENU_STATE;
                        try {
                            testConnection = new ConnectionTestClass();
                            if (testConnection != null && connectionCheckPending) {
                                strTestConnection = testConnection.CheckConnetions("Arcade", "English", "YOUR_APP_ID", 1);
                                connectionCheckPending = false;
                                if (strTestConnection.equals("connected")) {
                                    TestConnection_flag = true;
                                    // When connected, startTime is set to a fixed 100 instead of
                                    // the clock, so any later check of elapsed time against it
                                    // passes at once; offline, it restarts from now.
                                    Shape.startTime = 100;
                                } else {
                                    TestConnection_flag = false;
                                    Shape.startTime = System.currentTimeMillis();
                                }

                            }
                        } catch (Exception e) {
                        }
                        // Key navigation on the menu starts at entry 0, with MENU_COUNTER as the
                        // highest index.
                        Constant.TOTALKEYCOUNTER = Constant.MENU_COUNTER;
                        Constant.KEYCOUNTER = 0;
                        // ADD = 1 enables the level advance in the advert state; until the splash
                        // has finished it stays 0.
                        ADD = 1;


                    }
                    break;

                case Constant.PLAY_STATE:
                    // Key devices cut along a predefined line, Shape.x3 to Shape.y4, when FIRE is
                    // pressed. Touch devices cut in pointerReleased, so on them this state only
                    // runs physics.
                    if (Constant.TYPE_DEVICE) {
                        if (Constant.FIRE && Constant.noOfChane > 0) {
                            boolean intersects = false, chance = true;
                            // Shapes hit by the line are collected first and cut afterwards,
                            // because allLogic adds and removes elements of sExtraBodyVector,
                            // which must not change while it is being enumerated.
                            Vector vecRemove = new Vector();
                            Enumeration enume = sExtraBodyVector.elements();
                            while (enume.hasMoreElements()) {
                                sShape = (Shape) enume.nextElement();
                                // pointOfIntersection returns a non-null name when the line meets
                                // the body, and properIntersection then confirms a real crossing.
                                // Only confirmed shapes get a particle burst and are cut.
                                sShape.body_Name = sShape.pointOfIntersection(
                                        sShape.shape, Shape.x3, Shape.y3,
                                        Shape.x4, Shape.y4);
                                if (sShape.body_Name != null) {
                                    intersects = sShape.properIntersection(
                                            sShape.shape, Shape.x3, Shape.y3,
                                            Shape.x4, Shape.y4);
                                    if (intersects) {
                                        createPartical(sShape.shape.getColorId());
                                        vecRemove.addElement(sShape);
                                    }
                                }
                            }
                            enume = vecRemove.elements();
                            while (enume.hasMoreElements()) {
                                // One press spends one chance and moves on to the next predefined
                                // line, however many shapes it cuts, because chance is cleared
                                // after the first decrement.
                                if (Constant.noOfChane > 0 && chance) {
                                    Constant.noOfChane--;
                                    chance = false;
                                    Shape.pointIndex++;
                                }
                                sShape = (Shape) enume.nextElement();
                                allLogic(sShape, sShape.shape, Shape.x3,
                                        Shape.y3, Shape.x4, Shape.y4);
                                vibrate_phone(Constant.VIBRATE_TIME);

                            }
                            // The slice sound is played only after the last chance has been spent.
                            if (Constant.noOfChane == 0) {
                                if (playSound)
                                    soundManager.playSound(Constant.SFX_SLICE_PARTICLE, true);
                                else
                                    soundManager.stopSound();
                            }

                            if (Shape.pointIndex < Constant.pointOfLine[Shape.current_level].length)
                                sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                            else {
                                Shape.drawLine = false;

                            }
                        } else {
                            // No cut this frame. The alternating gravity runs if the level uses
                            // it, and once worldFlag is set the particles and the world advance by
                            // a fixed 0.083 s, whatever the real frame time.
                            System.out.println("111'");
                            if (Constant.gravityUpDown)
                                gravityUpDown();

                            if (Constant.worldFlag) {
                                if (particalGenerator != null) {
                                    for (int i = 0; i < vectorPartical.size(); i++)
                                        ((ParticleGenerator) vectorPartical.elementAt(i)).nextStep();

                                }
                                world.step(0.083f);
                            }
                        }
                        // FIRE is consumed every frame, so one key press fires at most once.
                        Constant.FIRE = false;
                    } else {
                        // Touch devices only run physics here; worldFlag is set on a release in
                        // play.
                        if (Constant.gravityUpDown)
                            gravityUpDown();
                        if (Constant.worldFlag) {

                            if (particalGenerator != null) {
                                for (int i = 0; i < vectorPartical.size(); i++)
                                    ((ParticleGenerator) vectorPartical.elementAt(i)).nextStep();

                            }
                            world.step(0.083f);
                        }

                    }
                    break;
                case Constant.TUTORIAL_STATE:
                    // In the tutorial the world runs only for 500 ms after the demo cut stamped
                    // TuToTime, then stops, so the pieces hold still while their percentages are
                    // drawn.
                    if (System.currentTimeMillis() - Constant.TuToTime < 500) {

                        world.step(0.083f);
                    }
                    break;
                case Constant.ADD_STATE:
                    // Return to the splash screen once FLAG and FIRSTADD are both false and 500 ms
                    // have passed since Shape.startTime.
                    if (!FLAG && !FIRSTADD && System.currentTimeMillis() - Shape.startTime > 500) {

                        Shape.startTime = System.currentTimeMillis();
                        FLAG = true;
                        isShownAdd = false;
                        FIRSTADD = true;
                        Constant.STATE_CURRENT = Constant.SPLASH_STATE;


                    }
                    // Normal advance: 500 ms after the advert timer started, the next level is
                    // chosen.
                    if (Constant.f && ADD == 1) {

                        if (System.currentTimeMillis() - Constant.TIMER > 500) {


                            Constant.f = false;
                            // current_level is raised before the star gates, so it already points
                            // at the next level when msgState is entered.
                            Shape.current_level++;

                            // Star totals from Shape.totalStar over the ranges from 0 to 12, 24,
                            // 36 and 48, one for each zone boundary.
                            int star1 = sShape.totalStar(0, 12);
                            int star2 = sShape.totalStar(0, 24);
                            int star3 = sShape.totalStar(0, 36);
                            int star4 = sShape.totalStar(0, 48);


                            // Each 12-level zone needs a star total: reaching level 12 or beyond
                            // needs star1 >= aStar, reaching 24 needs star2 >= bStar, and so on.
                            // Example: finishing level 11 with star1 below aStar shows the message
                            // screen instead of loading level 12.
                            if (Shape.current_level >= 12 && star1 < Constant.aStar) {
                                Constant.STATE_CURRENT = Constant.msgState;

                                return;
                            } else {
                                if (Shape.current_level >= 24 && star2 < Constant.bStar) {
                                    Constant.STATE_CURRENT = Constant.msgState;
                                    return;
                                } else {
                                    if (Shape.current_level >= 36 && star3 < Constant.cStar) {
                                        Constant.STATE_CURRENT = Constant.msgState;
                                        return;
                                    } else {
                                        if (Shape.current_level >= 48 && star4 < Constant.dStar) {
                                            Constant.STATE_CURRENT = Constant.msgState;
                                            return;
                                        }
                                    }
                                }
                            }

                            // There are 60 levels: indexes 0 to 59 are loaded and played, and
                            // advancing past 59 ends the game with the title music.
                            if (Shape.current_level < 60) {
                                sShape.clearAll();
                                loadLevel(Shape.current_level);
                                if (Constant.TYPE_DEVICE) {
                                    sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                                }
                                soundManager.stopSound();
                                Constant.STATE_CURRENT = Constant.PLAY_STATE;
                            } else {
                                sShape.clearAll();
                                if (playSound)
                                    soundManager.playSound(Constant.MUSIC_TITLE, true);
                                else
                                    soundManager.stopSound();
                                Constant.STATE_CURRENT = Constant.gameEndState;

                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Time of the last wake-up in setFrameRate, and the target rate; 20 frames per second gives a
     * budget of 50 ms per pass.
     */
    long m_frameCoheranceTimer = 0;
    int MAX_FPS = 20;

    /**
     * Sleeps so that each loop pass lasts about 1000 / MAX_FPS ms, counting the time spent since
     * the last wake-up. Example with MAX_FPS 20: the budget is 50 ms, so a pass that took 12 ms
     * sleeps 38 ms, and a pass that took 60 ms sleeps the minimum of 1 ms.
     */
    private void setFrameRate() {
        try {
            long curTime = System.currentTimeMillis();
            // Math.min keeps the elapsed time from going negative if the clock moves backwards.
            m_frameCoheranceTimer = Math.min(m_frameCoheranceTimer, curTime);

            Thread.sleep(Math.max(1, (1000 / MAX_FPS)
                    - (curTime - m_frameCoheranceTimer)));

            // Stamped after waking, so the next pass measures only its own work.
            m_frameCoheranceTimer = System.currentTimeMillis();
        } catch (Exception ex) {
        }
    }


    /**
     * Collisions need no reaction from the game; the method exists to satisfy CollisionListener.
     */
    public void collisionOccured(CollisionEvent event) {

    }

    /**
     * Touch press handling. In play it records the start of a cut line. On other screens it marks
     * which button is held, so that pointerReleased acts only if the finger is released while
     * still on that button.
     */
    protected void pointerPressed(int x, int y) {
        if (Constant.TOUCH_DEVICE) {

            switch (Constant.STATE_CURRENT) {

                case Constant.PLAY_STATE:
                    // Both ends of the cut line start at the press point; pointerDragged moves the
                    // end and pointerReleased cuts along the pair.
                    Shape.x3 = x;
                    Shape.x4 = x;
                    Shape.y3 = y;
                    Shape.y4 = y;
                    // Old bursts are discarded at every new press.
                    vectorPartical.removeAllElements();
                    particalGenerator = null;

                    if (Constant.noOfChane > 0) {
                    }
                    // The pause soft button is only shown as pressed here; play is left on
                    // release.
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;


                    break;

                case Constant.LEVEL_WON_STATE:
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.LEFT_BTN_ID]))
                        Constant.btn_Left_Pressed = true;

                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;

                    break;

                case Constant.LEVEL_LOSS_STATE:
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.LEFT_BTN_ID]))
                        Constant.btn_Left_Pressed = true;

                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;
                    break;

                // Entry 0, the play button, has its own image size, and pressing it also sets
                // sound_btn.
                case Constant.MENU_STATE:
                    if (x > Constant.MENU_POS[0][0]
                            && x < Constant.MENU_POS[0][0]
                            + menuBtnPlay.getWidth()
                            && y > Constant.MENU_POS[0][1]
                            && y < Constant.MENU_POS[0][1]
                            + menuBtnPlay.getHeight()) {
                        CheckIndex = 0;
                        Constant.menuPressed = 0;
                        Constant.menuFlag[0] = true;
                        Constant.sound_btn = true;
                    }


                    // The other entries use menuBtnNormal's size. CheckIndex remembers the pressed
                    // entry so the release can act on it.
                    for (int i = 1; i < Constant.MENU_POS.length; i++) {
                        if (x > Constant.MENU_POS[i][0]
                                && x < Constant.MENU_POS[i][0]
                                + menuBtnNormal.getWidth()
                                && y > Constant.MENU_POS[i][1]
                                && y < Constant.MENU_POS[i][1]
                                + menuBtnNormal.getHeight()) {
                            CheckIndex = i;
                            Constant.menuPressed = i;
                            Constant.menuFlag[i] = true;
                        }
                    }

                    break;

                case Constant.LEVEL_STATE:

                    // pressX is the reference point for swipe detection in pointerDragged.
                    Px = x;
                    Py = y;
                    this.pressX = x;
                    // A level button's hit box reaches a fifth of the stand image's width beyond
                    // each side and half the stand's height below the button. Example: a stand 50
                    // px wide and 20 px high widens the box by 10 px on each side and 10 px below.
                    for (int i = 0; i < Constant.LEVEL_POS_BTN.length; i++) {
                        if (x > Constant.LEVEL_POS_BTN[i][0]
                                - ((int) img_LevelBtnStand.getWidth() / 5)
                                && x < Constant.LEVEL_POS_BTN[i][0]
                                + img_LevelBtnNormal.getWidth()
                                + ((int) img_LevelBtnStand.getWidth() / 5)
                                && y > Constant.LEVEL_POS_BTN[i][1]
                                && y < Constant.LEVEL_POS_BTN[i][1]
                                + img_LevelBtnNormal.getHeight()
                                + ((int) img_LevelBtnStand.getHeight() / 2)) {
                            // getLevelLock returning true means unlocked here; locked buttons are
                            // ignored, so checkLevel and levelPressed only ever name playable
                            // levels. i + zoneNumber turns the button index into a level index:
                            // button 3 in zone 24 is level 27.
                            if (GameScore.getLevelLock(i + Constant.zoneNumber)) {
                                checkLevel = Constant.zoneNumber + i;
                                Constant.levelPressed = true;
                            }


                        }

                    }
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;

                    if (sShape.isPointInRect(x, y,
                            Constant.Arrow_Btn[Constant.LEFT_ARROW_ID]))
                        Constant.arrow_Left_Pressed = true;


                    if (sShape.isPointInRect(x, y,
                            Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID]))
                        Constant.arrow_Right_Pressed = true;


                    break;
                // Option rows start at optionYPos and step by (GAP / 2) * height / 2. Example: a
                // GAP of 4 and a 40 px button give rows 40 px apart, with integer division.
                case Constant.OPTIONS_STATE:
                    for (int i = 0; i < Constant.optionTitle.length; i++) {
                        if (x > (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                && x < (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                + img_MenuBtnNormal.getWidth()
                                && y > Constant.optionYPos + i * (((Constant.GAP / 2) * img_MenuBtnNormal.getHeight()) / 2)
                                && y < Constant.optionYPos + i * (((Constant.GAP / 2) * img_MenuBtnNormal.getHeight()) / 2)
                                + img_MenuBtnNormal.getHeight()) {
                            CheckIndex = i;
                            Constant.optionPressed = i;
                            Constant.optionFlag[i] = true;
                        }
                    }

                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;


                    break;

                case Constant.HELP_STATE:
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;


                    break;

                case Constant.EXIT_STATE:
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.LEFT_BTN_ID]))
                        Constant.btn_Left_Pressed = true;

                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;

                    break;

                case Constant.CREDITS_STATE:
                    // about_Flag is false while the finger is down; pressY and swipe are reset so
                    // pointerDragged can detect one vertical scroll per touch.
                    Constant.about_Flag = false;
                    pressY = y;
                    swipe = false;
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;
                    break;
                case Constant.PAUSE_STATE:
                    // Pause rows step by one and a half button heights, so a 40 px button gives
                    // rows 60 px apart.
                    for (int i = 0; i < Constant.pauseTitle.length; i++) {
                        if (x > (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                && x < (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                + img_MenuBtnNormal.getWidth()
                                && y > (Constant.pauseYPos + i * ((3 * img_MenuBtnNormal.getHeight()) / 2))
                                && y < Constant.pauseYPos + i * ((3 * img_MenuBtnNormal.getHeight()) / 2)
                                + img_MenuBtnNormal.getHeight()) {
                            CheckIndex = i;
                            Constant.pausePressed = i;
                            Constant.pauseFlag[i] = true;
                        }
                    }

                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;
                    break;

                case Constant.TUTORIAL_STATE:
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;
                    break;

                case Constant.msgState:
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID]))
                        Constant.btn_Right_Pressed = true;
                    break;

                case Constant.gameEndState:
                    if (sShape.isPointInRect(x, y,
                            Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                        Constant.btn_Right_Pressed = true;
                    }
                    break;
                default:
                    break;

            }
        }


    }

    /**
     * Touch drag handling. In play it moves the end of the cut line, and on menus the highlight
     * follows the finger. On the level and credits screens a horizontal or vertical drag of more
     * than 10 px becomes a page change or a scroll.
     */
    protected void pointerDragged(int x, int y) {
        if (Constant.TOUCH_DEVICE) {
            switch (Constant.STATE_CURRENT) {

                case Constant.PLAY_STATE:
                    Shape.x4 = x;
                    Shape.y4 = y;

                    break;

                case Constant.MENU_STATE:
                    // All highlights are cleared and then set again for the item under the finger,
                    // so only that item stays lit.
                    Constant.menuFlag[0] = false;
                    if (x > Constant.MENU_POS[0][0]
                            && x < Constant.MENU_POS[0][0]
                            + menuBtnPlay.getWidth()
                            && y > Constant.MENU_POS[0][1]
                            && y < Constant.MENU_POS[0][1]
                            + menuBtnPlay.getHeight()) {
                        CheckIndex = 0;
                        Constant.menuPressed = 0;
                        Constant.menuFlag[0] = true;
                        Constant.sound_btn = true;
                    }

                    for (int i = 1; i < Constant.MENU_POS.length; i++) {
                        Constant.menuFlag[i] = false;
                        if (x > Constant.MENU_POS[i][0]
                                && x < Constant.MENU_POS[i][0]
                                + menuBtnNormal.getWidth()
                                && y > Constant.MENU_POS[i][1]
                                && y < Constant.MENU_POS[i][1]
                                + menuBtnNormal.getHeight()) {
                            CheckIndex = i;
                            Constant.menuPressed = i;
                            Constant.menuFlag[i] = true;
                        }
                    }
                    break;

                case Constant.LEVEL_STATE:
                    // Only one page change is allowed per touch, and none once a level button has
                    // been pressed.
                    if (!swipe && !Constant.levelPressed) {
                        // Dragging right by more than 10 px goes back one zone, and DX is set to
                        // minus one screen width for slideLevel to animate.
                        if (x > pressX + 10) {
                            if (Constant.zoneNumber > 0) {
                                Constant.zoneNumber -= 12;
                                Constant.DX = -getWidth();
                                swipe = true;


                            }

                        } else if (x < pressX - 10) {


                            // Dragging left goes forward only if the star total up to the current
                            // zone reaches its threshold; otherwise the message screen is shown
                            // and the zone stays the same.
                            if (Constant.zoneNumber < 60) {

                                if (Constant.zoneNumber == 0) {
                                    int star = sShape.totalStar(0, 12);

                                    if (star >= Constant.aStar) {
                                        Constant.zoneNumber += 12;
                                        Constant.DX = getWidth();
                                        swipe = true;
                                        Constant.arrow_Right_Pressed = false;
                                        // This break leaves the whole switch, so after a forward
                                        // page change the level button test below is skipped for
                                        // this event.
                                        break;
                                    } else {
                                        Constant.STATE_CURRENT = Constant.msgState;

                                    }
                                }

                                if (Constant.zoneNumber == 12) {
                                    int star = sShape.totalStar(0, 24);
                                    if (star >= Constant.bStar) {
                                        Constant.zoneNumber += 12;
                                        Constant.DX = getWidth();
                                        swipe = true;
                                        Constant.arrow_Right_Pressed = false;
                                        break;
                                    } else {
                                        Constant.STATE_CURRENT = Constant.msgState;
                                    }
                                }

                                if (Constant.zoneNumber == 24) {
                                    int star = sShape.totalStar(0, 36);
                                    if (star >= Constant.cStar) {
                                        Constant.zoneNumber += 12;
                                        Constant.DX = getWidth();
                                        swipe = true;
                                        Constant.arrow_Right_Pressed = false;
                                        break;
                                    } else {
                                        Constant.STATE_CURRENT = Constant.msgState;
                                    }
                                }

                                if (Constant.zoneNumber == 36) {
                                    int star = sShape.totalStar(0, 48);
                                    if (star >= Constant.dStar) {
                                        Constant.zoneNumber += 12;
                                        Constant.DX = getWidth();
                                        swipe = true;
                                        Constant.arrow_Right_Pressed = false;
                                        break;
                                    } else {
                                        Constant.STATE_CURRENT = Constant.msgState;
                                    }
                                }


                            }

                        }
                    }

                    // Uses the same widened hit box as pointerPressed, so a press that slides onto
                    // another unlocked level moves checkLevel to that level.
                    Px = x;
                    Py = y;
                    for (int i = 0; i < Constant.LEVEL_POS_BTN.length; i++) {

                        if (x > Constant.LEVEL_POS_BTN[i][0]
                                - ((int) img_LevelBtnStand.getWidth() / 5)
                                && x < Constant.LEVEL_POS_BTN[i][0]
                                + img_LevelBtnNormal.getWidth()
                                + ((int) img_LevelBtnStand.getWidth() / 5)
                                && y > Constant.LEVEL_POS_BTN[i][1]
                                && y < Constant.LEVEL_POS_BTN[i][1]
                                + img_LevelBtnNormal.getHeight()
                                + ((int) img_LevelBtnStand.getHeight() / 2)) {
                            if (GameScore.getLevelLock(i + Constant.zoneNumber)) {
                                checkLevel = Constant.zoneNumber + i;
                                Constant.levelPressed = true;
                            }

                        }
                    }

                    break;
                case Constant.OPTIONS_STATE:
                    // The highlight follows the finger over the option rows.
                    for (int i = 0; i < Constant.optionTitle.length; i++) {
                        Constant.optionFlag[i] = false;
                        if (x > (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                && x < (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                + img_MenuBtnNormal.getWidth()
                                && y > Constant.optionYPos + i * (((Constant.GAP / 2) * img_MenuBtnNormal.getHeight()) / 2)
                                && y < Constant.optionYPos + i * (((Constant.GAP / 2) * img_MenuBtnNormal.getHeight()) / 2)
                                + img_MenuBtnNormal.getHeight()) {
                            CheckIndex = i;
                            Constant.optionPressed = i;
                            Constant.optionFlag[i] = true;
                        }
                    }
                    break;


                case Constant.CREDITS_STATE:
                    // One scroll step per touch: dragging down by more than 10 px sets UpDown to
                    // minus 30 percent of the height, and dragging up sets it to plus 30 percent.
                    // Example: a HEIGHT of 320 gives 96 px.
                    if (!swipe) {
                        if (y > pressY + 10) {
                            Constant.UpDown = -(Constant.HEIGHT * 30) / 100;
                            swipe = true;
                        } else if (y < pressY - 10) {
                            Constant.UpDown = (Constant.HEIGHT * 30) / 100;
                            swipe = true;
                        }
                    }

                    break;
                case Constant.PAUSE_STATE:
                    // The highlight follows the finger over the pause rows.
                    for (int i = 0; i < Constant.pauseTitle.length; i++) {
                        Constant.pauseFlag[i] = false;
                        if (x > (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                && x < (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                + img_MenuBtnNormal.getWidth()
                                && y > (Constant.pauseYPos + i * ((3 * img_MenuBtnNormal.getHeight()) / 2))
                                && y < Constant.pauseYPos + i * ((3 * img_MenuBtnNormal.getHeight()) / 2)
                                + img_MenuBtnNormal.getHeight()) {
                            CheckIndex = i;
                            Constant.pausePressed = i;
                            Constant.pauseFlag[i] = true;
                        }
                    }

                    break;

                default:
                    break;
            }


        }
    }

    /**
     * Touch release handling. In play it performs the cut. On every screen a button fires only if
     * it was pressed and the release is still inside it, and each pressed flag is cleared
     * afterwards either way.
     */
    protected void pointerReleased(int x, int y) {
        if (Constant.TOUCH_DEVICE) {
            switch (Constant.STATE_CURRENT) {

                case Constant.PLAY_STATE:

                    thisX = x;
                    thisY = y;
                    // Uses the same collect-then-cut scheme as the key path in gameUpdate, because
                    // allLogic changes sExtraBodyVector. Only one chance is spent per release.
                    if ((Constant.TOUCH_DEVICE) && (Constant.noOfChane > 0)) {
                        boolean intersects = false;
                        boolean chanceFlag = true;

                        Vector vecShapeRemove = new Vector();
                        Enumeration enume = sExtraBodyVector.elements();
                        while (enume.hasMoreElements()) {
                            sShape = (Shape) enume.nextElement();
                            sShape.body_Name = sShape.pointOfIntersection(
                                    sShape.shape, Shape.x3, Shape.y3,
                                    Shape.x4, Shape.y4);
                            if (sShape.body_Name != null) {
                                intersects = sShape.properIntersection(sShape.shape,
                                        Shape.x3, Shape.y3, Shape.x4,
                                        Shape.y4);
                                if (intersects) {
                                    createPartical(sShape.shape.getColorId());
                                    vecShapeRemove.addElement(sShape);

                                }
                            }
                        }
                        enume = vecShapeRemove.elements();
                        while (enume.hasMoreElements()) {
                            if (Constant.noOfChane > 0 && chanceFlag) {
                                chanceFlag = false;
                                Constant.noOfChane--;

                            }
                            sShape = (Shape) enume.nextElement();
                            allLogic(sShape, sShape.shape, Shape.x3, Shape.y3,
                                    Shape.x4, Shape.y4);
                            vibrate_phone(Constant.VIBRATE_TIME);

                        }

                        if (Constant.noOfChane == 0) {
                            if (playSound)
                                soundManager.playSound(Constant.SFX_SLICE_PARTICLE, true);
                            else
                                soundManager.stopSound();
                        }


                        // -10 marks "no line"; displayPlay_Portrait draws the finger line only
                        // when all four coordinates differ from -10. Shape.pnt, which holds the
                        // cut points, is emptied for the next line.
                        Shape.x3 = -10;
                        Shape.x4 = -10;
                        Shape.y3 = -10;
                        Shape.y4 = -10;
                        thisX = 0;
                        thisY = 0;
                        sShape.pnt.removeAllElements();
                        vecShapeRemove.removeAllElements();
                        RELEASED = false;
                    }


                    // A release in play turns physics on, since gameUpdate steps the world only
                    // while worldFlag is set.
                    Constant.worldFlag = true;
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            soundManager.stopSound();
                            Constant.STATE_CURRENT = Constant.PAUSE_STATE;
                        }

                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.LEVEL_WON_STATE:
                    if (Constant.btn_Left_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.LEFT_BTN_ID])) {

                            // Next level: the star and greeting images are freed and the advert
                            // countdown is lowered before the advert state decides whether to show
                            // an advert.
                            STAR = null;
                            GREET = null;
                            isShownAdd = false;

                            ADD_COUNTER--;
                            Constant.STATE_CURRENT = Constant.ADD_STATE;

                        }

                        Constant.btn_Left_Pressed = false;
                    }
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            // Replay the same level. clearAll runs before loadLevel so the new
                            // level starts from empty lists, and on key devices the first
                            // predefined line is loaded as well.
                            STAR = null;
                            GREET = null;
                            sShape.clearAll();
                            loadLevel(Shape.current_level);
                            if (Constant.TYPE_DEVICE) {
                                sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                            }
                            soundManager.stopSound();
                            Constant.STATE_CURRENT = Constant.PLAY_STATE;
                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.LEVEL_LOSS_STATE:
                    if (Constant.btn_Left_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.LEFT_BTN_ID])) {

                            // Retry after a loss, rebuilt the same way as a replay.
                            sShape.clearAll();
                            loadLevel(Shape.current_level);
                            if (Constant.TYPE_DEVICE) {
                                sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                            }
                            soundManager.stopSound();
                            Constant.STATE_CURRENT = Constant.PLAY_STATE;
                        }
                        Constant.btn_Left_Pressed = false;
                    }
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            // Back to level select: setZone moves the page to the zone holding the
                            // current level, and the title music restarts.
                            sShape.clearAll();
                            setZone();
                            if (playSound)
                                soundManager.playSound(Constant.MUSIC_TITLE, true);
                            else
                                soundManager.stopSound();
                            Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                        }
                        Constant.btn_Right_Pressed = false;
                    }

                    break;

                case Constant.MENU_STATE:
                    menuReleased(x, y);
                    break;

                case Constant.LEVEL_STATE:

                    // A level starts only when one was pressed and no page slide is running, that
                    // is, when DX rounds to 0.
                    if (Constant.levelPressed && (int) Constant.DX == 0) {
                        for (int i = 0; i < Constant.LEVEL_POS_BTN.length; i++) {
                            if (x > Constant.LEVEL_POS_BTN[i][0]
                                    - ((int) img_LevelBtnStand.getWidth() / 5)
                                    && x < Constant.LEVEL_POS_BTN[i][0]
                                    + img_LevelBtnNormal.getWidth()
                                    + ((int) img_LevelBtnStand.getWidth() / 5)
                                    && y > Constant.LEVEL_POS_BTN[i][1]
                                    && y < Constant.LEVEL_POS_BTN[i][1]
                                    + img_LevelBtnNormal.getHeight()
                                    + ((int) img_LevelBtnStand.getHeight() / 2)) {
                                // Until the tutorial has been completed once, any level choice
                                // opens the tutorial instead; firstTuto makes the tutorial's Next
                                // button start play afterwards.
                                if (flagTuto) {
                                    currentX = Constant.startX;
                                    currentY = Constant.startY;
                                    Constant.ythis = 45.0;
                                    firstTuto = true;
                                    soundManager.stopSound();
                                    Constant.STATE_CURRENT = Constant.TUTORIAL_STATE;
                                } else {
                                    if (GameScore.getLevelLock(i + Constant.zoneNumber)) {
                                        // If the release lands on a different button from the
                                        // press, the level under the press (checkLevel) is
                                        // started.
                                        if (checkLevel == i + Constant.zoneNumber) {
                                            Shape.current_level = i + Constant.zoneNumber;

                                        } else {

                                            Shape.current_level = checkLevel;

                                        }
                                        sShape.clearAll();
                                        loadLevel(Shape.current_level);

                                        // Clears any cut line left over from the previous level.
                                        Shape.x3 = -10;
                                        Shape.x4 = -10;
                                        Shape.y3 = -10;
                                        Shape.y4 = -10;


                                        soundManager.stopSound();

                                        Constant.STATE_CURRENT = Constant.PLAY_STATE;
                                    }


                                }

                            }
                        }

                        Constant.levelPressed = false;
                    }


                    // The left arrow goes to the previous zone, but only while no slide is running
                    // and not from the first zone.
                    if (Constant.arrow_Left_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Arrow_Btn[Constant.LEFT_ARROW_ID])) {
                            if ((int) Constant.DX == 0) {
                                if (Constant.zoneNumber > 0) {

                                    Constant.zoneNumber -= 12;
                                    Constant.DX -= getWidth();
                                }
                            }
                        }

                        Constant.arrow_Left_Pressed = false;
                    }

                    if (Constant.arrow_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID])) {
                            if ((int) Constant.DX == 0) {
                                // The right arrow uses the same star gates as a left swipe. The
                                // breaks leave the switch, so the soft-key check below is skipped
                                // after a successful page change; arrow_Right_Pressed is cleared
                                // before each break.
                                if (Shape.current_level < 60) {

                                    if (Constant.zoneNumber == 0) {
                                        int star = sShape.totalStar(0, 12);
                                        if (star >= Constant.aStar) {
                                            Constant.zoneNumber += 12;
                                            Constant.DX = getWidth();
                                            Constant.arrow_Right_Pressed = false;

                                            break;
                                        } else {
                                            Constant.STATE_CURRENT = Constant.msgState;

                                        }
                                    }

                                    if (Constant.zoneNumber == 12) {

                                        int star = sShape.totalStar(0, 24);
                                        if (star >= Constant.bStar) {
                                            Constant.zoneNumber += 12;
                                            Constant.DX = getWidth();
                                            Constant.arrow_Right_Pressed = false;

                                            break;
                                        } else {
                                            Constant.STATE_CURRENT = Constant.msgState;
                                        }
                                    }

                                    if (Constant.zoneNumber == 24) {
                                        int star = sShape.totalStar(0, 36);
                                        if (star >= Constant.cStar) {
                                            Constant.zoneNumber += 12;
                                            Constant.DX = getWidth();
                                            Constant.arrow_Right_Pressed = false;

                                            break;
                                        } else {
                                            Constant.STATE_CURRENT = Constant.msgState;
                                        }
                                    }

                                    if (Constant.zoneNumber == 36) {
                                        int star = sShape.totalStar(0, 48);
                                        if (star >= Constant.dStar) {
                                            Constant.zoneNumber += 12;
                                            Constant.DX = getWidth();
                                            Constant.arrow_Right_Pressed = false;

                                            break;
                                        } else {
                                            Constant.STATE_CURRENT = Constant.msgState;
                                        }
                                    }

                                }

                            }
                        }
                        Constant.arrow_Right_Pressed = false;
                    }


                    // The right soft button leaves level select for the menu.
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            Constant.STATE_CURRENT = Constant.MENU_STATE;

                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.OPTIONS_STATE:
                    // optionReleased handles the rows, and the soft button returns to the menu.
                    optionReleased(x, y);
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            Constant.STATE_CURRENT = Constant.MENU_STATE;

                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.HELP_STATE:
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            Constant.STATE_CURRENT = Constant.OPTIONS_STATE;

                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.EXIT_STATE:

                    if (Constant.btn_Left_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.LEFT_BTN_ID])) {
                            // Exit confirmed: control passes to the promotion canvas through
                            // TwistCanvas, and the dark overlay image is dropped.
                            twistCan = new TwistCanvas(mid);
                            twistCan.callPromotion(mid, twistCan);

                            if (playSound) {
                            }
                            img_Trans = null;

                        }
                        Constant.btn_Left_Pressed = false;
                    }

                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            // PAUSE_FLAG is 1 only when the exit dialog was opened from pause, so
                            // cancelling returns there; otherwise cancelling returns to the menu.
                            if (Constant.PAUSE_FLAG == 0)
                                Constant.STATE_CURRENT = Constant.MENU_STATE;
                            else {
                                Constant.PAUSE_FLAG = 0;
                                if (playSound) {
                                }
                                Constant.STATE_CURRENT = Constant.PAUSE_STATE;
                            }

                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;
                case Constant.CREDITS_STATE:
                    // about_Flag becomes true again when the finger lifts.
                    Constant.about_Flag = true;
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            Constant.scroll = 0;
                            Constant.STATE_CURRENT = Constant.OPTIONS_STATE;

                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;
                case Constant.PAUSE_STATE:

                    // If the release lands on a different row from the press, the pressed row
                    // (CheckIndex) is the one acted on.
                    for (int i = 0; i < Constant.pauseTitle.length; i++) {
                        Constant.pauseFlag[i] = false;
                        if (x > (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                && x < (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                                + img_MenuBtnNormal.getWidth()
                                && y > Constant.pauseYPos + i * ((3 * img_MenuBtnNormal.getHeight()) / 2)
                                && y < Constant.pauseYPos + i * ((3 * img_MenuBtnNormal.getHeight()) / 2)
                                + img_MenuBtnNormal.getHeight()) {
                            Constant.pausePressed = i;
                            Constant.pauseFlag[i] = false;

                            if (CheckIndex != i)
                                Constant.pausePressed = CheckIndex;

                            // The dark overlay is dropped for any pause choice.
                            img_Trans = null;

                            switch (Constant.pausePressed) {
                                case 0:
                                    // Resume raises FLAG_PENDULUM, Shape.FLAG_FLASH and
                                    // flag_Once_Loop again, except that the listed levels keep
                                    // FLAG_PENDULUM false. The same list appears in loadLevel and
                                    // in the other resume paths, so a change to it must be made in
                                    // every place.
                                    FLAG_PENDULUM = true;
                                    Shape.FLAG_FLASH = 1;
                                    flag_Once_Loop = true;
                                    Constant.STATE_CURRENT = Constant.PLAY_STATE;
                                    if (Shape.current_level == 9 || Shape.current_level == 10
                                            || Shape.current_level == 11 || Shape.current_level == 12
                                            || Shape.current_level == 13 || Shape.current_level == 14
                                            || Shape.current_level == 15 || Shape.current_level == 30
                                            || Shape.current_level == 31 || Shape.current_level == 35
                                            || Shape.current_level == 36 || Shape.current_level == 37
                                            || Shape.current_level == 45 || Shape.current_level == 46
                                            || Shape.current_level == 47 || Shape.current_level == 48
                                            || Shape.current_level == 49 || Shape.current_level == 50
                                            || Shape.current_level == 51 || Shape.current_level == 55
                                            || Shape.current_level == 56 || Shape.current_level == 57
                                            || Shape.current_level == 58 || Shape.current_level == 59)
                                        FLAG_PENDULUM = false;
                                    break;

                                case 1:
                                    // Toggles sound, then plays a short cue if sound is now on.
                                    Constant.sound_btn = true;
                                    setSoundButton();
                                    if (playSound) {
                                        soundManager.playSound(Constant.SFX_INDICATION, true);
                                    }
                                    break;

                                case 2:

                                    // Quit to level select: the title music starts, then clearAll
                                    // and setZone show the current level's zone.
                                    if (playSound)
                                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                                    else
                                        soundManager.stopSound();
                                    flag_Once = true;
                                    sShape.clearAll();
                                    setZone();
                                    Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                                    break;

                                case 3:
                                    // Opens the exit dialog from pause; PAUSE_FLAG tells the
                                    // dialog to return here on cancel.
                                    Constant.PAUSE_FLAG = 1;
                                    if (playSound) {
                                    }
                                    Constant.STATE_CURRENT = Constant.EXIT_STATE;

                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // The pause soft button resumes exactly as row 0 does.
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {

                            FLAG_PENDULUM = true;
                            Shape.FLAG_FLASH = 1;
                            flag_Once_Loop = true;
                            Constant.STATE_CURRENT = Constant.PLAY_STATE;
                            if (Shape.current_level == 9 || Shape.current_level == 10
                                    || Shape.current_level == 11 || Shape.current_level == 12
                                    || Shape.current_level == 13 || Shape.current_level == 14
                                    || Shape.current_level == 15 || Shape.current_level == 30
                                    || Shape.current_level == 31 || Shape.current_level == 35
                                    || Shape.current_level == 36 || Shape.current_level == 37
                                    || Shape.current_level == 45 || Shape.current_level == 46
                                    || Shape.current_level == 47 || Shape.current_level == 48
                                    || Shape.current_level == 49 || Shape.current_level == 50
                                    || Shape.current_level == 51 || Shape.current_level == 55
                                    || Shape.current_level == 56 || Shape.current_level == 57
                                    || Shape.current_level == 58 || Shape.current_level == 59)
                                FLAG_PENDULUM = false;
                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.TUTORIAL_STATE:
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            // Tutorial reached from a level choice: it is marked completed in slot
                            // 61 so it is not forced again, the tutorial state is reset, and the
                            // current level is loaded. Tutorial reached from options: the state is
                            // reset and control returns to options with the title music.
                            if (flagTuto && firstTuto) {
                                icon_Hand = null;
                                flagTuto = false;
                                firstTuto = false;
                                gs.setlevelLock(61, true);
                                Constant.xPos = Constant.lvlPosX;
                                Constant.txtCounter = 0;
                                Constant.TUTO_FLAG = 0;
                                Constant.tutoCounter = 0.0;
                                flushAll();
                                loadLevel(Shape.current_level);

                                Constant.STATE_CURRENT = Constant.PLAY_STATE;
                            } else {
                                icon_Hand = null;
                                Constant.xPos = Constant.lvlPosX;
                                Constant.txtCounter = 0;
                                Constant.TUTO_FLAG = 0;
                                Constant.tutoCounter = 0.0;
                                flushAll();
                                if (playSound)
                                    soundManager.playSound(Constant.MUSIC_TITLE, true);
                                else
                                    soundManager.stopSound();
                                Constant.STATE_CURRENT = Constant.OPTIONS_STATE;
                            }
                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.msgState:
                    if (Constant.btn_Right_Pressed) {
                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {
                            Constant.STATE_CURRENT = Constant.LEVEL_STATE;

                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.gameEndState:
                    if (Constant.btn_Right_Pressed) {

                        if (sShape.isPointInRect(x, y,
                                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID])) {


                            // Game finished: level select and the level index go back to the
                            // start, and the end-screen frames and popup are released before the
                            // menu is shown.
                            Constant.DX = 0;
                            Constant.ADD = 0;
                            Constant.viewPortX = 0;
                            Constant.zoneNumber = 0;
                            Shape.current_level = 0;
                            Constant.STATE_CURRENT = Constant.MENU_STATE;
                            CTEdesign.frame1 = null;
                            CTEdesign.frame2 = null;
                            CTEdesign.frame3 = null;
                            CTEdesign.win_PopUp = null;


                        }
                        Constant.btn_Right_Pressed = false;
                    }
                    break;
            }
        }

    }

    /**
     * Builds level now_current_level. It resets the per-level flags and result lists, picks the
     * touch or key level tables, sets the gravity, creates one Shape per level row, joins pairs of
     * bodies with ropes, and leaves the cut line unset. Callers run sShape.clearAll first so that
     * the previous level's bodies are gone.
     */
    public void loadLevel(int now_current_level) {
        // FLAG_WON_N_LOSS is raised here so the next result jingle plays once; before_Slice marks
        // that the last cut has not yet been spent.
        FLAG_FLASH = false;
        Shape.FLAG_FLASH = 1;
        FLAG_WON_N_LOSS = true;
        before_Slice = true;
        Constant.ONCE = true;
        // R_VARIABLE is the shorter screen side, so widths, heights and rope lengths scale evenly
        // in either orientation. Example: a 240 x 320 screen gives 240.
        if (Constant.WIDTH < Constant.HEIGHT)
            Constant.R_VARIABLE = Constant.WIDTH;
        else
            Constant.R_VARIABLE = Constant.HEIGHT;
        // The results of the previous attempt are discarded.
        CutTheEqualDesign.smallShapeVector.removeAllElements();
        CutTheEqualDesign.percentShapeVector.removeAllElements();
        clrVector.removeAllElements();
        // Touch devices use the Touch tables. Key devices use Type, which also supplies the
        // predefined cut lines in pointOfLine.
        if (Constant.TOUCH_DEVICE) {
            Constant.level = Touch.level;
            Constant.rope = Touch.rope;
            Constant.worldGravity = Touch.worldGravity;
            Constant.targetDifference = Touch.targetDifference;
        } else {
            Constant.level = Type.level;
            Constant.rope = Type.rope;
            Constant.worldGravity = Type.worldGravity;
            Constant.pointOfLine = Type.pointOfLine;
            Constant.targetDifference = Type.targetDifference;
        }
        boolean flag = false;
        // Shape.drawTime marks the start of the level. worldTime, the delay before the world is
        // cleared after the result, is 500 ms.
        Shape.drawTime = System.currentTimeMillis();
        worldGravity(now_current_level);
        Constant.worldTime = 500;
        // Row layout: 0 and 1 are the position in percent of width and height, 2 and 3 the size in
        // percent of R_VARIABLE, 5 equal to 1 sets the flag argument, 6 is the colour, 9 the
        // serial number that pairs rope ends, 10 the life index and 11 the shape type; 4, 7 and 8
        // are passed to Shape unchanged. Example: on a 240 x 320 screen, a row starting 50, 25,
        // 20, 10 gives a shape at (120, 80) sized 48 x 24.
        for (int i = 0; i < Constant.level[now_current_level].length; i++) {
            int xPtr = Constant.level[now_current_level][i][0] * Constant.WIDTH / 100;
            int yPtr = Constant.level[now_current_level][i][1] * Constant.HEIGHT / 100;
            int wdt = Constant.level[now_current_level][i][2] * Constant.R_VARIABLE / 100;
            int hgt = Constant.level[now_current_level][i][3] * Constant.R_VARIABLE / 100;
            int value = Constant.level[now_current_level][i][5];
            short clrID = Constant.level[now_current_level][i][6];
            int serialNo = Constant.level[now_current_level][i][9];
            int lifrIndex = Constant.level[now_current_level][i][10];
            int shapeType = Constant.level[now_current_level][i][11];
            if (value == 1)
                flag = true;
            else
                flag = false;
            sShape = new Shape(xPtr, yPtr, wdt, hgt, Constant.level[now_current_level][i][4], flag,
                    Constant.level[now_current_level][i][7], Constant.level[now_current_level][i][8], -1, serialNo,
                    lifrIndex, clrID, shapeType);
            // Each shape goes both into sExtraBodyVector, which the game iterates, and into the
            // world, which simulates it; the two lists must stay in step.
            sExtraBodyVector.addElement(sShape);
            world.add(sShape.shape);
        }
        int i = 0;
        // Rope levels only. Rope rows are used in order, one per matched body pair, so the table
        // needs at least as many rows as there are matched pairs.
        if (Constant.rope[now_current_level].length != 0) {
            FLAG_PENDULUM = true;
            // Rope levels normally swing, but the listed levels start with FLAG_PENDULUM false.
            if (now_current_level == 9 || now_current_level == 10 || now_current_level == 11
                    || now_current_level == 12 || now_current_level == 13 || now_current_level == 14
                    || now_current_level == 15 || now_current_level == 30 || now_current_level == 31
                    || now_current_level == 35 || now_current_level == 36 || now_current_level == 37
                    || now_current_level == 45 || now_current_level == 46 || now_current_level == 47
                    || now_current_level == 48 || now_current_level == 49 || now_current_level == 50
                    || now_current_level == 51 || now_current_level == 55 || now_current_level == 56
                    || now_current_level == 57 || now_current_level == 58 || now_current_level == 59)
                FLAG_PENDULUM = false;
            Constant.worldTime = 500;
            // Every unordered pair of shapes is tested once, and a pair with equal, non-zero
            // serial numbers is joined; serial 0 marks a shape without a rope.
            for (int j = 0; j < sExtraBodyVector.size() - 1; j++) {
                Shape bodyOne = (Shape) sExtraBodyVector.elementAt(j);
                for (int k = j + 1; k < sExtraBodyVector.size(); k++) {
                    Shape bodyTwo = (Shape) sExtraBodyVector.elementAt(k);
                    if (bodyOne.shape.getSerialNo() == bodyTwo.shape.getSerialNo()
                            && (bodyOne.shape.getSerialNo() != 0 || bodyTwo.shape.getSerialNo() != 0)) {
                        // Rope row layout: 0 is the length in percent of R_VARIABLE, 1 the joint
                        // serial and 2 the rope colour.
                        int lenghtOfRope = Constant.rope[now_current_level][i][0] * Constant.R_VARIABLE / 100;
                        int jSerialNo = Constant.rope[now_current_level][i][1];
                        int color = Constant.rope[now_current_level][i][2];
                        // Serials above 5 are joined with a BasicJoint anchored at bodyOne's
                        // position. Serials of 5 and below are joined with a SpringJoint between
                        // both positions, with a compressed spring constant of 1.
                        if (bodyOne.shape.getSerialNo() > 5) {
                            BasicJoint joint = new BasicJoint(bodyOne.shape, bodyTwo.shape,
                                    (Vector2f) bodyOne.shape.getPosition());
                            joint.setjSerialNo(jSerialNo);
                            joint.setColor(color);
                            // Only the gravity-affected end gets motion and a reference to the
                            // joint. An even joint serial gives velocity1 and an odd one
                            // velocity2, applied both as a velocity change and as the stored
                            // aVelocity that allLogic later copies to the piece that keeps the
                            // rope.
                            if (bodyOne.shape.getGravityEffected()) {
                                if (jSerialNo % 2 == 0) {
                                    bodyOne.shape.adjustVelocity(Constant.velocity1);
                                    bodyOne.shape.setaVelocity(Constant.velocity1);
                                } else {
                                    bodyOne.shape.adjustVelocity(Constant.velocity2);
                                    bodyOne.shape.setaVelocity(Constant.velocity2);
                                }
                                bodyOne.shape.setJoint(joint);
                            }
                            if (bodyTwo.shape.getGravityEffected()) {
                                if (jSerialNo % 2 == 0) {
                                    bodyTwo.shape.adjustVelocity(Constant.velocity1);
                                    bodyTwo.shape.setaVelocity(Constant.velocity1);
                                } else {
                                    bodyTwo.shape.adjustVelocity(Constant.velocity2);
                                    bodyTwo.shape.setaVelocity(Constant.velocity2);
                                }
                                bodyTwo.shape.setJoint(joint);
                            }
                            i++;
                            world.add(joint);
                            // The world simulates the joint and ropeVector is used to draw it, so
                            // both must be kept in step whenever a rope is removed.
                            ropeVector.addElement(joint);
                        } else {
                            SpringJoint joint = new SpringJoint(bodyOne.shape, bodyTwo.shape,
                                    bodyOne.shape.getPosition(), bodyTwo.shape.getPosition());
                            joint.setjSerialNo(jSerialNo);
                            joint.setColor(color);
                            joint.setCompressedSpringConst(1.0f);
                            if (bodyOne.shape.getGravityEffected()) {
                                if (jSerialNo % 2 == 0) {
                                    bodyOne.shape.adjustVelocity(Constant.velocity1);
                                    bodyOne.shape.setaVelocity(Constant.velocity1);
                                } else {
                                    bodyOne.shape.adjustVelocity(Constant.velocity2);
                                    bodyOne.shape.setaVelocity(Constant.velocity2);
                                }
                                bodyOne.shape.setJoint(joint);
                            }
                            if (bodyTwo.shape.getGravityEffected()) {
                                if (jSerialNo % 2 == 0) {
                                    bodyTwo.shape.adjustVelocity(Constant.velocity1);
                                    bodyTwo.shape.setaVelocity(Constant.velocity1);
                                } else {
                                    bodyTwo.shape.adjustVelocity(Constant.velocity2);
                                    bodyTwo.shape.setaVelocity(Constant.velocity2);
                                }
                                bodyTwo.shape.setJoint(joint);
                            }
                            i++;
                            world.add(joint);
                            ropeVector.addElement(joint);
                        }
                    }
                }
            }
        }
        // The canvas registers itself as collision listener each time a level is loaded.
        world.addListener(this);
        // -10 marks that there is no cut line to draw; loadLevel_Flag records that a level has
        // been built.
        Shape.x3 = -10;
        Shape.x4 = -10;
        Shape.y3 = -10;
        Shape.y4 = -10;
        loadLevel_Flag = true;
    }

    /*
     * Cuts the body along the given line into two new bodies and
     * re-attaches the rope (if any) to the piece under the old position.
     * */
    private void allLogic(Shape sExtra, Body body, int SX, int SY, int EX, int EY) {
        // Any exception during the cut is caught at the end of the method, and during play it
        // restarts the level.
        try {
            Constant.shapeMass = body.getMass();
            Body base = null;
            float posX = 0.0f, posY = 0.0f;
            double slope = 0, constant = 0;
            int ropeColor = 0, jSerialNo = 0, clrID = 0;
            Vector2f aVelocity = null;
            // diffX and diffY, the line's extent on each axis, are taken before the nudge below
            // and choose a branch later on.
            int diffX = Math.abs(SX - EX);
            int diffY = Math.abs(SY - EY);
            int xd = 0, yd = 0;
            // A vertical or horizontal line is nudged by one pixel before the slope is taken, so
            // neither coordinate difference is zero, and the coordinate is restored right after.
            // Example: (100,40)-(100,200) computes the slope from (99,40), and x is then back at
            // 100.
            if (SX == EX) {
                SX--;
                xd = 1;
            }
            if (SY == EY) {
                SY--;
                yd = 1;
            }
            slope = sExtra.slopeOfLine(SX, SY, EX, EY);
            SX += xd;
            SY += yd;
            // The slope, the line constant and the body feed findAllConstant and
            // temp_addElement_Sort. Afterwards tempUp and tempDown hold the outlines of the two
            // pieces, which the rest of the method measures and rebuilds.
            constant = sExtra.ConstOfLine(slope);
            sExtra.findAllConstant(slope, body, constant);
            sExtra.temp_addElement_Sort();
            // lineMidx and lineMidy hold the sum, not the average, of the line's end coordinates.
            Constant.lineMidx = SX + EX;
            Constant.lineMidy = SY + EY;
            clrID = sExtra.shape.getColorId();
            // Rope case: the fixed (non-gravity) end of the body's joint becomes base, and the
            // swinging end's stored aVelocity is kept along with the joint's serial and colour. A
            // new joint can then be made to the right piece once the old one has been removed.
            if (Constant.rope[Shape.current_level].length != 0 && sExtra.shape.getSerialNo() != 0) {
                if (!sExtra.shape.getJoint().getBody1().getGravityEffected())
                    base = sExtra.shape.getJoint().getBody1();
                if (!sExtra.shape.getJoint().getBody2().getGravityEffected())
                    base = sExtra.shape.getJoint().getBody2();
                if (sExtra.shape.getJoint().getBody1().getGravityEffected())
                    aVelocity = sExtra.shape.getJoint().getBody1().getaVelocity();
                if (sExtra.shape.getJoint().getBody2().getGravityEffected())
                    aVelocity = sExtra.shape.getJoint().getBody2().getaVelocity();
                // A serial above 5 means the joint was built as a BasicJoint, otherwise as a
                // SpringJoint, matching loadLevel.
                if (sExtra.shape.getSerialNo() > 5) {
                    BasicJoint sj = ((BasicJoint) (sExtra.shape.getJoint()));
                    jSerialNo = sj.getjSerialNo();
                    ropeColor = sj.getColor();
                } else {
                    SpringJoint sj = ((SpringJoint) (sExtra.shape.getJoint()));
                    jSerialNo = sj.getjSerialNo();
                    ropeColor = sj.getColor();
                }
                world.remove(sExtra.shape.getJoint());
                ropeVector.removeElement(sExtra.shape.getJoint());
            }
            // The body's position before the cut decides which piece keeps the rope: the piece
            // that contains this point.
            posX = sExtra.shape.getPosition().getX();
            posY = sExtra.shape.getPosition().getY();
            // The body is replaced only if the cut leaves more than two points on each side. The
            // first cut of an original body (area 100 percent) also records that body, with cut ID
            // 1 and its colour, in smallShapeVector for the final scoring.
            if (sExtra.tempUp.size() > 2 && sExtra.tempDown.size() > 2) {
                if (sExtra.shape.getAreaInPercentage() >= 100.0) {
                    sExtra.shape.setCutID(1);
                    Color clr = new Color(clrID);
                    clrVector.addElement(clr);
                    CutTheEqualDesign.smallShapeVector.addElement(sExtra);
                }
                world.remove(sExtra.shape);
                sExtraBodyVector.removeElement(sExtra);
            }
            // First pass: each piece's share of the total area gives its share of the original
            // mass.
            Constant.shapeUpArea = sExtra.getArea(sExtra.tempUp);
            Constant.shapeDownArea = sExtra.getArea(sExtra.tempDown);
            double mainArea = Constant.shapeUpArea + Constant.shapeDownArea;
            double upPercentage = sExtra.getPercentage(Constant.shapeUpArea, mainArea);
            double downPercentage = sExtra.getPercentage(Constant.shapeDownArea, mainArea);
            float massUp = (float) sExtra.getMass(upPercentage);
            float massDown = (float) sExtra.getMass(downPercentage);
            // changeVector is applied to both outlines before they are measured again; the areas,
            // percentages and centres used for the new bodies come from this second pass.
            sShape.changeVector(sExtra.tempDown);
            sShape.changeVector(sExtra.tempUp);
            double upArea = sExtra.getArea(sExtra.tempUp);
            double downArea = sExtra.getArea(sExtra.tempDown);
            mainArea = upArea + downArea;
            double upPercent = sExtra.getAreaInPercentage(upArea, mainArea);
            double downPercent = sExtra.getAreaInPercentage(downArea, mainArea);
            double upMidx = sShape.findMidX(sShape.tempUp);
            double upMidy = sShape.findMidY(sShape.tempUp);
            double downMidx = sShape.findMidX(sShape.tempDown);
            double downMidy = sShape.findMidY(sShape.tempDown);
            // A piece whose computed mass is 1 or less gets a mass of 100 instead.
            if (massUp <= 1.0f)
                massUp = 100.0f;
            if (massDown <= 1.0f)
                massDown = 100.0f;
            // Each cut appends its down centre and then its up centre, so after one cut the list
            // has 2 entries, and after a second cut that cut's down centre sits at index 2.
            vBodyCenter.addElement(new Point((float) downMidx, (float) downMidy));
            vBodyCenter.addElement(new Point((float) upMidx, (float) upMidy));
            bReverseBody = false;
            // Builds a perpendicular through the cut by turning the segment between the cut's two
            // intersection points 90 degrees about its midpoint. The ends are ordered so that
            // (xDown, yDown) points from the midpoint towards the down piece's centre and (xUp,
            // yUp) points away from it. Example: points (100,55) and (100,145) give ends (10,100)
            // and (190,100) around (100,100), and a down centre at (70,100) gives xDown -90 and
            // xUp 90.
            if (vBodyCenter.size() > 2) {
                // Second cut: its intersection points are entries 2 and 3.
                int iCenterX = (int) (((Point) vIntersectionPoints.elementAt(2)).getX()
                        + ((Point) vIntersectionPoints.elementAt(3)).getX()) / 2;
                int iCenterY = (int) (((Point) vIntersectionPoints.elementAt(2)).getY()
                        + ((Point) vIntersectionPoints.elementAt(3)).getY()) / 2;
                Shape.tmpPLine[0] = -(int) (((Point) vIntersectionPoints.elementAt(3)).getY()
                        - ((Point) vIntersectionPoints.elementAt(2)).getY()) + iCenterX;
                Shape.tmpPLine[1] = (int) (((Point) vIntersectionPoints.elementAt(3)).getX()
                        - ((Point) vIntersectionPoints.elementAt(2)).getX()) + iCenterY;
                Shape.tmpPLine[2] = (int) (((Point) vIntersectionPoints.elementAt(3)).getY()
                        - ((Point) vIntersectionPoints.elementAt(2)).getY()) + iCenterX;
                Shape.tmpPLine[3] = -(int) (((Point) vIntersectionPoints.elementAt(3)).getX()
                        - ((Point) vIntersectionPoints.elementAt(2)).getX()) + iCenterY;
                int iCenterPX = (Shape.tmpPLine[0] + Shape.tmpPLine[2]) / 2;
                int iCenterPY = (Shape.tmpPLine[1] + Shape.tmpPLine[3]) / 2;
                float firstBodyX = ((Point) vBodyCenter.elementAt(2)).getX();
                float firstBodyY = ((Point) vBodyCenter.elementAt(2)).getY();
                float fDistanceFirst = (float) Math.sqrt((firstBodyX - Shape.tmpPLine[0])
                        * (firstBodyX - Shape.tmpPLine[0])
                        + (firstBodyY - Shape.tmpPLine[1]) * (firstBodyY - Shape.tmpPLine[1]));
                float fDistanceSecond = (float) Math.sqrt((firstBodyX - Shape.tmpPLine[2])
                        * (firstBodyX - Shape.tmpPLine[2])
                        + (firstBodyY - Shape.tmpPLine[3]) * (firstBodyY - Shape.tmpPLine[3]));
                // The ends are swapped when the down centre is nearer the first end, so that the
                // second end is the one nearest the down piece; bReverseBody records the swap.
                if (fDistanceSecond > fDistanceFirst) {
                    int iTmpX = Shape.tmpPLine[0];
                    int iTmpY = Shape.tmpPLine[1];
                    Shape.tmpPLine[0] = Shape.tmpPLine[2];
                    Shape.tmpPLine[1] = Shape.tmpPLine[3];
                    Shape.tmpPLine[2] = iTmpX;
                    Shape.tmpPLine[3] = iTmpY;
                    bReverseBody = true;
                }
                Constant.xUp = Shape.tmpPLine[0] - iCenterPX;
                Constant.yUp = Shape.tmpPLine[1] - iCenterPY;
                Constant.xDown = Shape.tmpPLine[2] - iCenterPX;
                Constant.yDown = Shape.tmpPLine[3] - iCenterPY;
            } else {
                // First cut: uses intersection points 0 and 1 and the centre at index 0.
                int iCenterX = (int) (((Point) vIntersectionPoints.elementAt(0)).getX()
                        + ((Point) vIntersectionPoints.elementAt(1)).getX()) / 2;
                int iCenterY = (int) (((Point) vIntersectionPoints.elementAt(0)).getY()
                        + ((Point) vIntersectionPoints.elementAt(1)).getY()) / 2;
                Shape.tmpPLine[0] = -(int) (((Point) vIntersectionPoints.elementAt(1)).getY()
                        - ((Point) vIntersectionPoints.elementAt(0)).getY()) + iCenterX;
                Shape.tmpPLine[1] = (int) (((Point) vIntersectionPoints.elementAt(1)).getX()
                        - ((Point) vIntersectionPoints.elementAt(0)).getX()) + iCenterY;
                Shape.tmpPLine[2] = (int) (((Point) vIntersectionPoints.elementAt(1)).getY()
                        - ((Point) vIntersectionPoints.elementAt(0)).getY()) + iCenterX;
                Shape.tmpPLine[3] = -(int) (((Point) vIntersectionPoints.elementAt(1)).getX()
                        - ((Point) vIntersectionPoints.elementAt(0)).getX()) + iCenterY;
                int iCenterPX = (Shape.tmpPLine[0] + Shape.tmpPLine[2]) / 2;
                int iCenterPY = (Shape.tmpPLine[1] + Shape.tmpPLine[3]) / 2;
                float firstBodyX = ((Point) vBodyCenter.elementAt(0)).getX();
                float firstBodyY = ((Point) vBodyCenter.elementAt(0)).getY();
                float fDistanceFirst = (float) Math.sqrt((firstBodyX - Shape.tmpPLine[0])
                        * (firstBodyX - Shape.tmpPLine[0])
                        + (firstBodyY - Shape.tmpPLine[1]) * (firstBodyY - Shape.tmpPLine[1]));
                float fDistanceSecond = (float) Math.sqrt((firstBodyX - Shape.tmpPLine[2])
                        * (firstBodyX - Shape.tmpPLine[2])
                        + (firstBodyY - Shape.tmpPLine[3]) * (firstBodyY - Shape.tmpPLine[3]));
                if (fDistanceSecond > fDistanceFirst) {
                    int iTmpX = Shape.tmpPLine[0];
                    int iTmpY = Shape.tmpPLine[1];
                    Shape.tmpPLine[0] = Shape.tmpPLine[2];
                    Shape.tmpPLine[1] = Shape.tmpPLine[3];
                    Shape.tmpPLine[2] = iTmpX;
                    Shape.tmpPLine[3] = iTmpY;
                    bReverseBody = true;
                }
                Constant.xUp = Shape.tmpPLine[0] - iCenterPX;
                Constant.yUp = Shape.tmpPLine[1] - iCenterPY;
                Constant.xDown = Shape.tmpPLine[2] - iCenterPX;
                Constant.yDown = Shape.tmpPLine[3] - iCenterPY;
            }
            // Each offset is divided by iReductionFactor twice, so with 3 an offset of 90 becomes
            // 10.
            Constant.xUp /= iReductionFactor;
            Constant.yUp /= iReductionFactor;
            Constant.xDown /= iReductionFactor;
            Constant.yDown /= iReductionFactor;
            Constant.xUp /= iReductionFactor;
            Constant.yUp /= iReductionFactor;
            Constant.xDown /= iReductionFactor;
            Constant.yDown /= iReductionFactor;
            // Without ropes the pieces are built with the down and up offsets; with ropes the
            // offsets are 0, 0.
            if (Constant.rope[Shape.current_level].length == 0) {
                if (upMidx == downMidx)
                    upMidx = -1.0;
                if (diffX < diffY) {
                    // Both pieces are added to sExtraBodyVector and to the world, the down piece
                    // first.
                    Shape sExtra1 = new Shape(sExtra.tempDown, massDown, true, nUniqueID, Constant.xDown,
                            Constant.yDown, downArea, downPercent, clrID);
                    sExtraBodyVector.addElement(sExtra1);
                    world.add(sExtra1.shape);
                    Shape sExtra2 = new Shape(sExtra.tempUp, massUp, true, nUniqueID, Constant.xUp, Constant.yUp,
                            upArea, upPercent, clrID);
                    sExtraBodyVector.addElement(sExtra2);
                    world.add(sExtra2.shape);
                } else {
                    if (upMidy == downMidy)
                        upMidy = -1.0;
                    Shape sExtra1 = new Shape(sExtra.tempDown, massDown, true, nUniqueID, Constant.xDown,
                            Constant.yDown, downArea, downPercent, clrID);
                    sExtraBodyVector.addElement(sExtra1);
                    world.add(sExtra1.shape);
                    Shape sExtra2 = new Shape(sExtra.tempUp, massUp, true, nUniqueID, Constant.xUp, Constant.yUp,
                            upArea, upPercent, clrID);
                    sExtraBodyVector.addElement(sExtra2);
                    world.add(sExtra2.shape);
                }
            } else {
                // Rope level: the pieces get zero offsets, and the rope is reattached below.
                Shape sExtra1 = new Shape(sExtra.tempDown, massDown, true, nUniqueID, 0, 0, downArea, downPercent,
                        clrID);
                sExtraBodyVector.addElement(sExtra1);
                world.add(sExtra1.shape);
                Shape sExtra2 = new Shape(sExtra.tempUp, massUp, true, nUniqueID, 0, 0, upArea, upPercent, clrID);
                sExtraBodyVector.addElement(sExtra2);
                world.add(sExtra2.shape);
            }
            // Every shape that contains the old body position gets a new joint from base with the
            // old serial and colour. A swinging piece also gets the saved aVelocity plus velocity1
            // or velocity2 by serial parity, as in loadLevel.
            if (Constant.rope[Shape.current_level].length != 0) {
                Enumeration enume = sExtraBodyVector.elements();
                while (enume.hasMoreElements()) {
                    sExtra = (Shape) enume.nextElement();
                    boolean inside = sExtra.pointInShape(posX, posY, sExtra.shape);
                    if (inside) {
                        if (jSerialNo > 5) {
                            BasicJoint joint = new BasicJoint(base, sExtra.shape, (Vector2f) base.getPosition());
                            joint.setColor(ropeColor);
                            joint.setjSerialNo(jSerialNo);
                            sExtra.shape.setSerialNo(jSerialNo);
                            world.add(joint);
                            ropeVector.addElement(joint);
                            if (sExtra.shape.getGravityEffected() && aVelocity != null) {
                                sExtra.shape.adjustVelocity(aVelocity);
                                if (jSerialNo % 2 == 0)
                                    sExtra.shape.adjustVelocity(Constant.velocity1);
                                else
                                    sExtra.shape.adjustVelocity(Constant.velocity2);
                                sExtra.shape.setJoint(joint);
                            }
                        } else {
                            SpringJoint joint = new SpringJoint(base, sExtra.shape, base.getPosition(),
                                    sExtra.shape.getPosition());
                            joint.setColor(ropeColor);
                            joint.setjSerialNo(jSerialNo);
                            sExtra.shape.setSerialNo(jSerialNo);
                            world.add(joint);
                            ropeVector.addElement(joint);
                            if (sExtra.shape.getGravityEffected() && aVelocity != null) {
                                sExtra.shape.adjustVelocity(aVelocity);
                                if (jSerialNo % 2 == 0)
                                    sExtra.shape.adjustVelocity(Constant.velocity1);
                                else
                                    sExtra.shape.adjustVelocity(Constant.velocity2);
                                sExtra.shape.setJoint(joint);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If the cut fails during play, the level is rebuilt from scratch with clearAll and
            // loadLevel, and on rope levels the pendulum sound starts.
            if (Constant.STATE_CURRENT == Constant.PLAY_STATE) {
                sShape.clearAll();
                loadLevel(Shape.current_level);
                if (Constant.rope[Shape.current_level].length != 0) {
                    if (playSound)
                        soundManager.playSound(Constant.SFX_PENDULUM, true);
                    else
                        soundManager.stopSound();
                }
            }
        }
        // The pendulum flag is cleared after every cut; once no chances remain, before_Slice is
        // dropped and the sound is stopped.
        FLAG_PENDULUM = false;
        if (Constant.noOfChane == 0)
            before_Slice = false;
        if (!before_Slice)
            soundManager.stopSound();
    }

    /**
     * The level is won only when every recorded percentage lies within targetDifference of 50 and
     * the number of percentages fits the number of measured bodies. Example: with targetDifference
     * 2, pieces of 49 and 51 pass (both are 1 away), while 47 and 53 fail (3 away). With no
     * percentages at all the result is false.
     */
    private boolean levelStatus(Graphics g) {
        boolean status = false;
        if (Constant.noOfChane == 0) {
            for (int i = 0; i < CutTheEqualDesign.percentShapeVector.size(); i++) {
                Percentage per = (Percentage) CutTheEqualDesign.percentShapeVector.elementAt(i);
                double answer = Math.abs(50 - per.getPercentage());
                if (!(answer <= Constant.targetDifference[Shape.current_level]))
                    return false;
                status = true;
            }
        }
        // Each body in smallShapeVector must have been split into exactly two measured parts: one
        // body needs two entries, and two bodies need four.
        if (CutTheEqualDesign.smallShapeVector.size() == 1 && CutTheEqualDesign.percentShapeVector.size() != 2)
            status = false;
        if (CutTheEqualDesign.smallShapeVector.size() == 2 && CutTheEqualDesign.percentShapeVector.size() != 4)
            status = false;
        return status;
    }

    /**
     * A row (x, y) gives constant gravity. A -1 in either value sets the gravity to zero here and
     * hands it to gravityUpDown, which flips it up and down.
     */
    private void worldGravity(int current_level) {
        int x = Constant.worldGravity[current_level][0];
        int y = Constant.worldGravity[current_level][1];
        if (x != -1 && y != -1) {
            world.setGravity(x, y);
            Constant.gravityUpDown = false;
        } else {
            world.setGravity(0.0f, 0.0f);
            Constant.gravityUpDown = true;
            Constant.timeUpDown = System.currentTimeMillis();
        }
    }

    /**
     * Acts on a menu release over an entry, using the pressed entry (CheckIndex) when it differs.
     * The touch actions are 0 level select, 1 promotion, 2 exit dialog, 3 options and 4 sound
     * toggle; the key path in updateKey orders entries 1 to 4 differently.
     */
    private void menuReleased(int x, int y) {
        if (x > Constant.MENU_POS[0][0]
                && x < Constant.MENU_POS[0][0] + menuBtnPlay.getWidth()
                && y > Constant.MENU_POS[0][1]
                && y < Constant.MENU_POS[0][1] + menuBtnPlay.getHeight()) {
            Constant.menuPressed = 0;
            Constant.menuFlag[0] = false;
            // The condition reduces to CheckIndex != 0, so a release on the play button runs
            // whichever entry was pressed.
            if (CheckIndex != 0 || CheckIndex == 1 || CheckIndex == 2 || CheckIndex == 3 || CheckIndex == 4)
                Constant.menuPressed = CheckIndex;
            switch (Constant.menuPressed) {
                case 0:
                    Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                    break;
                case 1:
                    promotin.setPopupcolor(0x7A2599);
                    promotin.setBgcolor(0x69107F);
                    promotin.setFontcolor(0xE0FFFF);
                    promotin.callpromotion(this, mid, "Arcade", "English", "3", "YOUR_PROMO_APP_ID");
                    break;
                case 2:
                    Constant.STATE_CURRENT = Constant.EXIT_STATE;
                    break;
                case 3:
                    Constant.STATE_CURRENT = Constant.OPTIONS_STATE;
                    break;
                case 4:
                    Constant.sound_btn = true;
                    setSoundButton();
                    break;
                default:
                    break;
            }
        }
        Constant.menuFlag[0] = false;
        for (int i = 1; i < Constant.MENU_POS.length; i++) {
            if (x > Constant.MENU_POS[i][0]
                    && x < Constant.MENU_POS[i][0] + menuBtnNormal.getWidth()
                    && y > Constant.MENU_POS[i][1]
                    && y < Constant.MENU_POS[i][1] + menuBtnNormal.getHeight()) {
                Constant.menuPressed = i;
                Constant.menuFlag[i] = false;
                // For entries 1 and up, the pressed entry wins unless it was this one; a pressed
                // play button (CheckIndex 0) also wins.
                if (CheckIndex != i || CheckIndex == 0)
                    Constant.menuPressed = CheckIndex;
                switch (Constant.menuPressed) {
                    case 0:
                        Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                        break;
                    case 1:
                        promotin.setPopupcolor(0x7A2599);
                        promotin.setBgcolor(0x69107F);
                        promotin.setFontcolor(0xE0FFFF);
                        promotin.callpromotion(this, mid, "Arcade", "English", "3", "YOUR_PROMO_APP_ID");
                        break;
                    case 2:
                        Constant.STATE_CURRENT = Constant.EXIT_STATE;
                        break;
                    case 3:
                        Constant.STATE_CURRENT = Constant.OPTIONS_STATE;
                        break;
                    case 4:
                        Constant.sound_btn = true;
                        setSoundButton();
                        break;
                    default:
                        break;
                }
            }
            // Highlights are cleared after a release.
            Constant.menuFlag[i] = false;
        }
    }

    /**
     * Row 0 opens the tutorial with one chance and an emptied level, row 1 opens the credits and
     * row 2 the help; as on the menu, the pressed row wins over the release row.
     */
    private void optionReleased(int x, int y) {
        for (int i = 0; i < Constant.optionTitle.length; i++) {
            Constant.optionFlag[i] = false;
            if (x > (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                    && x < (Constant.WIDTH - img_MenuBtnNormal.getWidth()) / 2
                    + img_MenuBtnNormal.getWidth()
                    && y > Constant.optionYPos + i * (((Constant.GAP / 2) * img_MenuBtnNormal.getHeight()) / 2)
                    && y < Constant.optionYPos + i * (((Constant.GAP / 2) * img_MenuBtnNormal.getHeight()) / 2)
                    + img_MenuBtnNormal.getHeight()) {
                Constant.optionPressed = i;
                Constant.optionFlag[i] = false;
                if (CheckIndex != i)
                    Constant.optionPressed = CheckIndex;
                switch (Constant.optionPressed) {
                    case 0:
                        sShape.clearAll();
                        Constant.noOfChane = 1;
                        currentX = Constant.startX;
                        currentY = Constant.startY;
                        Constant.ythis = 45.0;
                        Constant.STATE_CURRENT = Constant.TUTORIAL_STATE;
                        soundManager.stopSound();
                        break;
                    case 1:
                        Constant.STATE_CURRENT = Constant.CREDITS_STATE;
                        break;
                    case 2:
                        Constant.STATE_CURRENT = Constant.HELP_STATE;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws the ropes, shapes, cut line, particles and HUD, and also runs the post-result timers:
     * once noOfChane is -1, the world is cleared after worldTime ms and the result screen appears
     * after 1500 ms.
     */
    public void displayPlay_Portrait(Graphics g) {
        // The HUD's target range is 50 plus or minus targetDifference; with 2 it reads 48% and
        // 52%.
        String min = "" + (50 - Constant.targetDifference[Shape.current_level]);
        String max = "" + (50 + Constant.targetDifference[Shape.current_level]);
        min = min + "%";
        max = max + "%";
        String bodyName = null;
        Enumeration nume = ropeVector.elements();
        while (nume.hasMoreElements()) {
            Joint join = (Joint) nume.nextElement();
            sShape.drawJoint(g, join);
        }
        Enumeration enume = sExtraBodyVector.elements();
        while (enume.hasMoreElements()) {
            sShape = (Shape) enume.nextElement();
            // These timers sit inside the shape loop, so they only fire while at least one shape
            // remains in sExtraBodyVector.
            if (System.currentTimeMillis() - Constant.levelTime > Constant.worldTime && Constant.noOfChane == -1)
                world.clear();
            if (System.currentTimeMillis() - Constant.levelTime > 1500 && Constant.noOfChane == -1) {
                if (Constant.LEVEL_RESULT) {
                    loadStar();
                    Constant.btn_Left_Pressed = false;
                    Constant.btn_Right_Pressed = false;
                    Constant.STATE_CURRENT = Constant.LEVEL_WON_STATE;
                } else {
                    Constant.btn_Left_Pressed = false;
                    Constant.btn_Right_Pressed = false;
                    Constant.STATE_CURRENT = Constant.LEVEL_LOSS_STATE;
                }
            }
            sShape.drawShape(g);
            // Gravity-affected pieces at 0.01 percent of the original or less are removed from the
            // world and from the list.
            if (sShape.shape.getAreaInPercentage() <= 0.01 && sShape.shape.getGravityEffected()) {
                world.remove(sShape.shape);
                sExtraBodyVector.removeElement(sShape);
            }
        }
        // Touch devices draw the finger's line while all its coordinates are set; otherwise the
        // rotating guide line for key devices is drawn.
        if (Shape.x3 != -10 && Shape.y3 != -10 && Shape.x4 != -10 && Shape.y4 != -10 && Constant.TOUCH_DEVICE)
            sShape.drawMovement(g, Shape.x3, Shape.y3, Shape.x4, Shape.y4);
        else
            sShape.drawRotatedLine(g);
        if (particalGenerator != null) {
            for (int i = 0; i < vectorPartical.size(); i++)
                ((ParticleGenerator) vectorPartical.elementAt(i)).paint(g);
        }
        // Levels are shown 1-based and padded to two digits, so index 4 shows as 05.
        int LEVEL = Shape.current_level + 1;
        String lvl = "" + LEVEL;
        if (LEVEL >= 0 && LEVEL < 10)
            lvl = "0" + lvl;
        g.drawImage(img_PlayHud, (Constant.WIDTH - img_PlayHud.getWidth()) / 2, 0, 0);
        CTEdesign.aFont.drawString(g, lvl, Constant.lvlPosX - AFont.stringWidth(lvl, 1) / 2,
                (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);
        CTEdesign.aFont.drawString(g, min, Constant.minPosX - AFont.stringWidth(min, 1) / 2,
                (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);
        CTEdesign.aFont.drawString(g, max, Constant.maxPosX - AFont.stringWidth(max, 1) / 2,
                (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);
        // The pause soft button, lit while pressed, with its icon centred on it.
        if (Constant.btn_Right_Pressed)
            g.drawImage(img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0], Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
        else
            g.drawImage(img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0], Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
        g.drawImage(icon_Pause, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0] + (img_LRNormal.getWidth() - icon_Pause.getWidth()) / 2,
                Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1] + (img_LRNormal.getHeight() - icon_Pause.getHeight()) / 2, 0);
    }

    /**
     * A 3-second cycle: the gravity is (0, 15) for the first 1500 ms and then (0, -15); after 3000
     * ms the cycle restarts from the current time.
     */
    private void gravityUpDown() {
        if (System.currentTimeMillis() - Constant.timeUpDown < 1500)
            world.setGravity(0.0f, 15.0f);
        else
            world.setGravity(0.0f, -15.0f);
        if (System.currentTimeMillis() - Constant.timeUpDown > 3000)
            Constant.timeUpDown = System.currentTimeMillis();
    }

    /**
     * Key devices only. A press just lights buttons and feeds Shape's key logic; the actions
     * happen on release through updateKey.
     */
    protected void keyPressed(int key) {
        Constant.FIRE = false;
        boolean querty = false;
        boolean keyChanged = false;
        // If none of the digits '0' to '9' maps to a game action, the keyboard is taken to be
        // QWERTY and letters are remapped to phone keys. j becomes Canvas.KEY_POUND (35), u
        // KEY_STAR (42), m KEY_NUM0 (48), and r, t, y, f, g, h, v, b and n become KEY_NUM1 to
        // KEY_NUM9 (49 to 57). keyChanged stops a remapped code from being remapped a second time.
        if (getGameAction('0') == 0
                && getGameAction('1') == 0
                && getGameAction('2') == 0
                && getGameAction('3') == 0
                && getGameAction('4') == 0
                && getGameAction('5') == 0
                && getGameAction('6') == 0
                && getGameAction('7') == 0
                && getGameAction('8') == 0
                && getGameAction('9') == 0) {
            querty = true;

            if (key == 'j') {
                key = 35;

                keyChanged = true;
            }
            if (key == 'u' && !keyChanged) {
                key = 42;

                keyChanged = true;
            }


            if (key == 'm' && !keyChanged) {
                key = 48;
                keyChanged = true;
            }
            if (key == 'r' && !keyChanged) {
                key = 49;
                keyChanged = true;
            }
            if (key == 't' && !keyChanged) {
                key = 50;
                keyChanged = true;
            }
            if (key == 'y' && !keyChanged) {
                key = 51;
                keyChanged = true;
            }
            if (key == 'f' && !keyChanged) {
                key = 52;
                keyChanged = true;
            }
            if (key == 'g' && !keyChanged) {
                key = 53;
                keyChanged = true;
            }
            if (key == 'h' && !keyChanged) {
                key = 54;
                keyChanged = true;
            }
            if (key == 'v' && !keyChanged) {
                key = 55;
                keyChanged = true;
            }
            if (key == 'b' && !keyChanged) {
                key = 56;
                keyChanged = true;
            }
            if (key == 'n' && !keyChanged) {
                key = 57;
                keyChanged = true;
            }
        }


        // With QWERTY input, Shape receives both the game action and the remapped code, because
        // the remapped digit may have no game action of its own.
        int KEY = getGameAction(key);
        if (Constant.TYPE_DEVICE) {
            switch (Constant.STATE_CURRENT) {
                case Constant.PLAY_STATE:

                    sShape.keyPressedLogic(KEY);
                    if (querty)
                        sShape.keyPressedLogic(key);

                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;

                    break;
                case Constant.LEVEL_WON_STATE:
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;

                    if (key == KeyEvent.getLeftSoftkeyCode(this))
                        Constant.btn_Left_Pressed = true;
                    break;

                case Constant.LEVEL_LOSS_STATE:

                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;
                    if (key == KeyEvent.getLeftSoftkeyCode(this))
                        Constant.btn_Left_Pressed = true;
                    break;

                case Constant.MENU_STATE:

                    sShape.keyPressedLogicForMenu(KEY);
                    if (querty)
                        sShape.keyPressedLogicForMenu(key);

                    break;

                case Constant.LEVEL_STATE:

                    sShape.keyPressedLogicForLevel(KEY);
                    if (querty)
                        sShape.keyPressedLogicForLevel(key);
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;

                    if (key == KeyEvent.getLeftSoftkeyCode(this))
                        Constant.btn_Left_Pressed = true;

                    break;

                case Constant.OPTIONS_STATE:

                    sShape.keyPressedLogic(KEY);

                    if (querty)
                        sShape.keyPressedLogic(key);
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;
                    if (key == KeyEvent.getLeftSoftkeyCode(this))
                        Constant.btn_Left_Pressed = true;
                    break;

                case Constant.HELP_STATE:

                    sShape.keyPressedLogic(KEY);
                    if (querty)
                        sShape.keyPressedLogic(key);
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;
                    break;

                case Constant.EXIT_STATE:
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;
                    if (key == KeyEvent.getLeftSoftkeyCode(this))
                        Constant.btn_Left_Pressed = true;

                    break;
                case Constant.CREDITS_STATE:
                    // On the credits screen, FIRE or 5 sets about_Flag false while held, and
                    // updateKey sets it true again on release.
                    if (KEY == Canvas.FIRE || KEY == Canvas.KEY_NUM5)
                        Constant.about_Flag = false;
                    if (querty) {
                        if (key == Canvas.FIRE || key == Canvas.KEY_NUM5)
                            Constant.about_Flag = false;
                    }
                    sShape.keyPressedLogicForCredit(KEY);
                    if (querty)
                        sShape.keyPressedLogicForCredit(key);

                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;
                    break;

                case Constant.PAUSE_STATE:

                    sShape.keyPressedLogic(KEY);
                    if (querty)
                        sShape.keyPressedLogic(key);
                    if (key == KeyEvent.getLeftSoftkeyCode(this))
                        Constant.btn_Left_Pressed = true;

                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;

                    break;

                case Constant.TUTORIAL_STATE:
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;
                    break;

                case Constant.msgState:
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;
                    break;

                case Constant.gameEndState:
                    if (key == KeyEvent.getRightSoftkeyCode(this))
                        Constant.btn_Right_Pressed = true;

                    break;
            }
        }

    }

    /**
     * Only records the release, after the same QWERTY remap as keyPressed. gameUpdate hands it to
     * updateKey on the paint path, so key actions never interleave with drawing.
     */
    protected void keyReleased(int key) {
        int KEY = getGameAction(key);
        boolean querty = false;
        boolean keyChanged = false;
        if (getGameAction('0') == 0
                && getGameAction('1') == 0
                && getGameAction('2') == 0
                && getGameAction('3') == 0
                && getGameAction('4') == 0
                && getGameAction('5') == 0
                && getGameAction('6') == 0
                && getGameAction('7') == 0
                && getGameAction('8') == 0
                && getGameAction('9') == 0) {
            querty = true;

            if (key == 'j') {
                key = 35;

                keyChanged = true;
            }
            if (key == 'u' && !keyChanged) {
                key = 42;

                keyChanged = true;
            }


            if (key == 'm' && !keyChanged) {
                key = 48;
                keyChanged = true;
            }
            if (key == 'r' && !keyChanged) {
                key = 49;
                keyChanged = true;
            }
            if (key == 't' && !keyChanged) {
                key = 50;
                keyChanged = true;
            }
            if (key == 'y' && !keyChanged) {
                key = 51;
                keyChanged = true;
            }
            if (key == 'f' && !keyChanged) {
                key = 52;
                keyChanged = true;
            }
            if (key == 'g' && !keyChanged) {
                key = 53;
                keyChanged = true;
            }
            if (key == 'h' && !keyChanged) {
                key = 54;
                keyChanged = true;
            }
            if (key == 'v' && !keyChanged) {
                key = 55;
                keyChanged = true;
            }
            if (key == 'b' && !keyChanged) {
                key = 56;
                keyChanged = true;
            }
            if (key == 'n' && !keyChanged) {
                key = 57;
                keyChanged = true;
            }
        }

        iKeyReleased = key;
        isQuerty = querty;
    }

    /**
     * -1000 means that no release is pending.
     */
    int iKeyReleased = -1000;
    boolean isQuerty = false;

    /**
     * Release actions for each state on key devices. Menus light the entry at Constant.KEYCOUNTER,
     * with TOTALKEYCOUNTER as the highest index, and act when Constant.FIRE is set; on several
     * screens the left soft key sets it. iKeyReleased is reset at the end.
     */
    public void updateKey(int key) {
        int KEY = getGameAction(key);
        boolean querty = isQuerty;
        if (Constant.TYPE_DEVICE) {
            switch (Constant.STATE_CURRENT) {
                case Constant.PLAY_STATE:
                    // The right soft key pauses the game with the first pause row lit.
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        soundManager.stopSound();
                        Constant.KEYCOUNTER = 0;
                        Constant.TOTALKEYCOUNTER = Constant.PAUSE_COUNTER;
                        Constant.pauseFlag[0] = true;
                        Constant.STATE_CURRENT = Constant.PAUSE_STATE;
                        Constant.btn_Right_Pressed = false;
                    }

                    break;

                case Constant.LEVEL_WON_STATE:
                    // Next level: as on touch devices, the images are released and the advert
                    // countdown is lowered.
                    if (key == KeyEvent.getLeftSoftkeyCode(this)) {

                        isShownAdd = false;
                        ADD_COUNTER--;
                        STAR = null;
                        GREET = null;
                        soundManager.stopSound();
                        Constant.btn_Left_Pressed = false;

                        Constant.STATE_CURRENT = Constant.ADD_STATE;


                    }
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        STAR = null;
                        GREET = null;
                        sShape.clearAll();
                        loadLevel(Shape.current_level);
                        if (Constant.TYPE_DEVICE) {
                            sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                        }
                        soundManager.stopSound();
                        Constant.STATE_CURRENT = Constant.PLAY_STATE;
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.LEVEL_LOSS_STATE:
                    if (key == KeyEvent.getLeftSoftkeyCode(this)) {
                        sShape.clearAll();
                        loadLevel(Shape.current_level);
                        if (Constant.TYPE_DEVICE) {
                            sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                        }
                        soundManager.stopSound();
                        Constant.STATE_CURRENT = Constant.PLAY_STATE;
                        Constant.btn_Left_Pressed = false;
                    }
                    // Back to level select with the cursor on the current level's button inside
                    // its zone; level 14 in zone 12 gives KEYCOUNTER 2.
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        setZone();
                        int k = Shape.current_level;
                        if (Constant.zoneNumber > 0)
                            k = Shape.current_level - Constant.zoneNumber;
                        Constant.KEYCOUNTER = k;

                        Constant.TOTALKEYCOUNTER = Constant.LEVEL_COUNTER;
                        Constant.btn_Right_Pressed = false;
                        sShape.clearAll();
                        if (playSound)
                            soundManager.playSound(Constant.MUSIC_TITLE, true);
                        else
                            soundManager.stopSound();
                        Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                    }
                    break;

                case Constant.MENU_STATE:
                    // All menu highlights up to TOTALKEYCOUNTER are cleared, and then the current
                    // one is lit.
                    for (int i = 0; i <= Constant.TOTALKEYCOUNTER; i++) {
                        Constant.menuFlag[i] = false;
                    }

                    Constant.menuFlag[Constant.KEYCOUNTER] = true;

                    if (Constant.FIRE) {

                        // Key menu order: 0 level select, 1 exit dialog, 2 sound toggle, 3
                        // options, 4 promotion.
                        switch (Constant.KEYCOUNTER) {
                            case 0:

                                Constant.menuFlag[Constant.KEYCOUNTER] = false;
                                Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                                Constant.KEYCOUNTER = 0;
                                Constant.TOTALKEYCOUNTER = Constant.LEVEL_COUNTER;
                                Constant.FIRE = false;

                                break;

                            case 1:
                                Constant.menuFlag[Constant.KEYCOUNTER] = false;
                                Constant.STATE_CURRENT = Constant.EXIT_STATE;
                                Constant.KEYCOUNTER = 0;
                                Constant.TOTALKEYCOUNTER = 0;

                                Constant.FIRE = false;
                                break;

                            case 2:
                                Constant.KEYCOUNTER = 2;

                                Constant.sound_btn = true;
                                setSoundButton();
                                Constant.FIRE = false;
                                break;

                            case 3:
                                Constant.menuFlag[Constant.KEYCOUNTER] = false;
                                Constant.STATE_CURRENT = Constant.OPTIONS_STATE;
                                Constant.KEYCOUNTER = 0;
                                Constant.TOTALKEYCOUNTER = Constant.OPTION_COUNTER;
                                Constant.optionFlag[0] = true;

                                Constant.FIRE = false;
                                break;


                            case 4:
                                promotin.setPopupcolor(0x7A2599);
                                promotin.setBgcolor(0x69107F);
                                promotin.setFontcolor(0xE0FFFF);
                                promotin.callpromotion(this, mid, "Arcade", "English", "3", "YOUR_PROMO_APP_ID");
                                Constant.FIRE = false;

                                break;
                        }
                    }
                    break;

                case Constant.LEVEL_STATE:
                    // KEYCOUNTER -1 takes a separate route: the release goes to
                    // Shape.logicLevelReleased once, and swipe blocks repeats until slideLevel
                    // finishes; both arrow highlights are cleared while swipe is set.
                    if (Constant.KEYCOUNTER == -1 && !swipe) {
                        sShape.logicLevelReleased(KEY);
                        swipe = true;

                    }
                    if (swipe) {

                        Constant.arrow_Right_Pressed = false;
                        Constant.arrow_Left_Pressed = false;
                    }

                    // A locked level cannot be started: the cursor jumps back to the first button
                    // and FIRE is cancelled.
                    if (Constant.KEYCOUNTER != -1) {

                        if (!GameScore
                                .getLevelLock(Constant.KEYCOUNTER + Constant.zoneNumber)) {
                            Constant.KEYCOUNTER = 0;

                            Constant.FIRE = false;
                        }
                    }

                    if (key == KeyEvent.getLeftSoftkeyCode(this)) {
                        Constant.FIRE = true;
                        Constant.btn_Left_Pressed = false;
                    }

                    // Fire on a level opens the tutorial if it was never completed; otherwise it
                    // loads the level at KEYCOUNTER + zoneNumber.
                    if (Constant.FIRE) {

                        if (flagTuto) {
                            Shape.drawLine = false;
                            currentX = Constant.startX;
                            currentY = Constant.startY;
                            Constant.ythis = 45.0;
                            Constant.optionFlag[Constant.KEYCOUNTER] = false;
                            Constant.TOTALKEYCOUNTER = 0;
                            Constant.KEYCOUNTER = 0;
                            soundManager.stopSound();
                            Constant.STATE_CURRENT = Constant.TUTORIAL_STATE;
                            Constant.FIRE = false;
                            firstTuto = true;
                        } else {
                            sShape.clearAll();
                            Constant.TOTALKEYCOUNTER = 0;
                            Shape.current_level = Constant.KEYCOUNTER + Constant.zoneNumber;
                            loadLevel(Shape.current_level);
                            if (Constant.TYPE_DEVICE) {
                                sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                            }
                            soundManager.stopSound();
                            Constant.STATE_CURRENT = Constant.PLAY_STATE;


                        }
                        Constant.FIRE = false;

                    }

                    // Back to the menu with Temp_Key's entry lit.
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        Constant.TOTALKEYCOUNTER = Constant.MENU_COUNTER;
                        Constant.menuFlag[Temp_Key] = true;
                        Constant.KEYCOUNTER = Temp_Key;
                        Temp_Key = 0;
                        Constant.arrow_Right_Pressed = false;
                        Constant.arrow_Left_Pressed = false;
                        Constant.STATE_CURRENT = Constant.MENU_STATE;
                        Constant.btn_Right_Pressed = false;
                    }

                    break;

                case Constant.OPTIONS_STATE:

                    if (key == KeyEvent.getLeftSoftkeyCode(this)) {
                        Constant.FIRE = true;
                        Constant.btn_Left_Pressed = false;
                    }

                    // Same highlight scheme as the menu, applied to the option rows.
                    for (int i = 0; i <= Constant.TOTALKEYCOUNTER; i++) {
                        Constant.optionFlag[i] = false;
                    }
                    Constant.optionFlag[Constant.KEYCOUNTER] = true;
                    if (Constant.FIRE) {

                        // Option order, as in optionReleased: 0 tutorial, 1 credits, 2 help.
                        switch (Constant.KEYCOUNTER) {
                            case 0:

                                currentX = Constant.startX;
                                currentY = Constant.startY;
                                Constant.ythis = 45.0;
                                Constant.optionFlag[Constant.KEYCOUNTER] = false;
                                Constant.TOTALKEYCOUNTER = 0;
                                Constant.KEYCOUNTER = 0;
                                soundManager.stopSound();
                                Constant.STATE_CURRENT = Constant.TUTORIAL_STATE;
                                sShape.clearAll();
                                Shape.drawLine = false;
                                Constant.FIRE = false;
                                break;

                            case 1:
                                Constant.optionFlag[Constant.KEYCOUNTER] = false;
                                Constant.TOTALKEYCOUNTER = 0;
                                Constant.KEYCOUNTER = 0;
                                Constant.STATE_CURRENT = Constant.CREDITS_STATE;


                                Constant.FIRE = false;
                                break;

                            case 2:
                                Constant.optionFlag[Constant.KEYCOUNTER] = false;
                                Constant.TOTALKEYCOUNTER = 0;
                                Constant.KEYCOUNTER = 0;
                                Constant.STATE_CURRENT = Constant.HELP_STATE;

                                Constant.FIRE = false;
                                break;
                        }
                    }
                    // Returning to the menu lights entry 3, options.
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {

                        Constant.STATE_CURRENT = Constant.MENU_STATE;
                        Constant.menuFlag[3] = true;
                        Constant.optionFlag[Constant.KEYCOUNTER] = false;
                        Constant.KEYCOUNTER = 3;

                        Constant.TOTALKEYCOUNTER = Constant.MENU_COUNTER;
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.HELP_STATE:

                    if (key == KeyEvent.getRightSoftkeyCode(this)) {

                        Constant.STATE_CURRENT = Constant.OPTIONS_STATE;
                        Constant.optionFlag[0] = true;
                        Constant.KEYCOUNTER = 0;

                        Constant.TOTALKEYCOUNTER = Constant.OPTION_COUNTER;
                        Constant.btn_Right_Pressed = false;
                    }
                    break;

                case Constant.EXIT_STATE:

                    if (key == KeyEvent.getLeftSoftkeyCode(this)) {
                        img_Trans = null;
                        Constant.btn_Left_Pressed = false;
                        twistCan = new TwistCanvas(mid);
                        twistCan.callPromotion(mid, twistCan);

                    }
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        // Cancel returns to pause if the dialog came from there, otherwise to the
                        // menu with entry 1 lit.
                        if (Constant.PAUSE_FLAG == 1) {
                            Constant.PAUSE_FLAG = 0;
                            Constant.btn_Right_Pressed = false;
                            Constant.KEYCOUNTER = 0;
                            Constant.TOTALKEYCOUNTER = Constant.PAUSE_COUNTER;
                            Constant.pauseFlag[0] = true;
                            Constant.STATE_CURRENT = Constant.PAUSE_STATE;
                        } else {
                            Constant.btn_Right_Pressed = false;
                            Constant.KEYCOUNTER = 1;
                            Constant.TOTALKEYCOUNTER = Constant.MENU_COUNTER;
                            Constant.menuFlag[1] = true;
                            Constant.STATE_CURRENT = Constant.MENU_STATE;
                        }
                    }
                    break;
                case Constant.CREDITS_STATE:
                    if (KEY == Canvas.FIRE || KEY == Canvas.KEY_NUM5)
                        Constant.about_Flag = true;
                    if (querty) {
                        if (key == Canvas.FIRE || key == Canvas.KEY_NUM5)
                            Constant.about_Flag = true;
                    }
                    sShape.keyReleasedLogicForCredit(KEY);

                    if (key == KeyEvent.getRightSoftkeyCode(this)) {

                        Constant.scroll = 0;
                        Constant.STATE_CURRENT = Constant.OPTIONS_STATE;
                        Constant.optionFlag[0] = true;
                        Constant.KEYCOUNTER = 0;
                        Constant.TOTALKEYCOUNTER = Constant.OPTION_COUNTER;
                        Constant.btn_Right_Pressed = false;
                    }
                    break;
                case Constant.PAUSE_STATE:
                    // The right soft key resumes play; the pendulum list matches the other resume
                    // paths.
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        FLAG_PENDULUM = true;
                        Shape.FLAG_FLASH = 1;
                        flag_Once_Loop = true;

                        Constant.pauseFlag[Constant.KEYCOUNTER] = false;
                        Constant.STATE_CURRENT = Constant.PLAY_STATE;
                        Constant.KEYCOUNTER = 0;
                        Constant.TOTALKEYCOUNTER = 0;
                        Constant.FIRE = false;
                        if (Shape.current_level == 9 || Shape.current_level == 10
                                || Shape.current_level == 11 || Shape.current_level == 12
                                || Shape.current_level == 13 || Shape.current_level == 14
                                || Shape.current_level == 15 || Shape.current_level == 30
                                || Shape.current_level == 31 || Shape.current_level == 35
                                || Shape.current_level == 36 || Shape.current_level == 37
                                || Shape.current_level == 45 || Shape.current_level == 46
                                || Shape.current_level == 47 || Shape.current_level == 48
                                || Shape.current_level == 49 || Shape.current_level == 50
                                || Shape.current_level == 51 || Shape.current_level == 55
                                || Shape.current_level == 56 || Shape.current_level == 57
                                || Shape.current_level == 58 || Shape.current_level == 59)
                            FLAG_PENDULUM = false;
                        Constant.btn_Right_Pressed = false;
                    }

                    if (key == KeyEvent.getLeftSoftkeyCode(this)) {
                        Constant.FIRE = true;
                        Constant.btn_Left_Pressed = false;
                    }

                    // Lights the current row and, on FIRE, runs it.
                    for (int i = 0; i <= Constant.TOTALKEYCOUNTER; i++)
                        Constant.pauseFlag[i] = false;


                    Constant.pauseFlag[Constant.KEYCOUNTER] = true;

                    if (Constant.FIRE) {
                        img_Trans = null;
                        // Any choice other than the sound row clears row 1's highlight.
                        if (Constant.KEYCOUNTER != 1)
                            Constant.pauseFlag[1] = false;
                        switch (Constant.KEYCOUNTER) {
                            case 0:
                                FLAG_PENDULUM = true;
                                Shape.FLAG_FLASH = 1;
                                flag_Once_Loop = true;
                                Constant.pauseFlag[Constant.KEYCOUNTER] = false;
                                Constant.STATE_CURRENT = Constant.PLAY_STATE;
                                Constant.KEYCOUNTER = 0;
                                Constant.TOTALKEYCOUNTER = 0;
                                Constant.FIRE = false;
                                if (Shape.current_level == 9 || Shape.current_level == 10
                                        || Shape.current_level == 11 || Shape.current_level == 12
                                        || Shape.current_level == 13 || Shape.current_level == 14
                                        || Shape.current_level == 15 || Shape.current_level == 30
                                        || Shape.current_level == 31 || Shape.current_level == 35
                                        || Shape.current_level == 36 || Shape.current_level == 37
                                        || Shape.current_level == 45 || Shape.current_level == 46
                                        || Shape.current_level == 47 || Shape.current_level == 48
                                        || Shape.current_level == 49 || Shape.current_level == 50
                                        || Shape.current_level == 51 || Shape.current_level == 55
                                        || Shape.current_level == 56 || Shape.current_level == 57
                                        || Shape.current_level == 58 || Shape.current_level == 59)
                                    FLAG_PENDULUM = false;
                                break;

                            case 1:
                                // The sound row stays lit after toggling.
                                flag_Once_Loop = true;
                                Constant.pauseFlag[Constant.KEYCOUNTER] = true;
                                Constant.sound_btn = true;
                                setSoundButton();
                                if (playSound) {
                                    soundManager.playSound(Constant.SFX_INDICATION, true);
                                }
                                Constant.FIRE = false;
                                break;

                            case 2:

                                if (playSound)
                                    soundManager.playSound(Constant.MUSIC_TITLE, true);
                                else
                                    soundManager.stopSound();
                                setZone();
                                sShape.clearAll();
                                Constant.pauseFlag[Constant.KEYCOUNTER] = false;
                                // Places the cursor the same way as the loss screen's right key.
                                int k = Shape.current_level;
                                if (Constant.zoneNumber > 0)
                                    k = Shape.current_level - Constant.zoneNumber;
                                Constant.KEYCOUNTER = k;
                                Constant.TOTALKEYCOUNTER = Constant.LEVEL_COUNTER;
                                Constant.FIRE = false;
                                flag_Once = true;
                                Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                                break;

                            case 3:
                                Constant.PAUSE_FLAG = 1;

                                Constant.pauseFlag[Constant.KEYCOUNTER] = false;
                                Constant.STATE_CURRENT = Constant.EXIT_STATE;
                                Constant.KEYCOUNTER = 0;
                                Constant.TOTALKEYCOUNTER = 0;
                                Constant.FIRE = false;
                                break;

                        }
                    }

                    break;

                case Constant.TUTORIAL_STATE:
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        // Closes the tutorial the same way as pointerReleased, and also resets the
                        // key counters and loads the first predefined line.
                        if (flagTuto && firstTuto) {
                            icon_Hand = null;
                            flagTuto = false;
                            firstTuto = false;
                            gs.setlevelLock(61, true);
                            Constant.xPos = Constant.lvlPosX;
                            Constant.txtCounter = 0;
                            Constant.TUTO_FLAG = 0;
                            Constant.tutoCounter = 0.0;
                            flushAll();
                            sShape.clearAll();
                            Constant.TOTALKEYCOUNTER = 0;
                            loadLevel(Shape.current_level);
                            if (Constant.TYPE_DEVICE) {
                                sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                            }
                            Constant.TOTALKEYCOUNTER = 0;
                            Constant.STATE_CURRENT = Constant.PLAY_STATE;
                            Constant.btn_Right_Pressed = false;
                        } else {
                            icon_Hand = null;
                            Constant.xPos = Constant.lvlPosX;
                            Constant.txtCounter = 0;
                            Constant.TUTO_FLAG = 0;
                            Constant.tutoCounter = 0.0;
                            flushAll();
                            if (playSound)
                                soundManager.playSound(Constant.MUSIC_TITLE, true);
                            else
                                soundManager.stopSound();
                            Constant.STATE_CURRENT = Constant.OPTIONS_STATE;
                            Constant.optionFlag[0] = true;
                            Constant.KEYCOUNTER = 0;
                            Constant.TOTALKEYCOUNTER = Constant.OPTION_COUNTER;
                            Constant.btn_Right_Pressed = false;
                        }
                    }
                    break;

                case Constant.msgState:
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        {
                            Constant.btn_Right_Pressed = false;
                            Constant.KEYCOUNTER = 0;
                            Constant.TOTALKEYCOUNTER = Constant.LEVEL_COUNTER;
                            Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                        }

                    }
                    break;
                case Constant.gameEndState:
                    // Game end by key: the same resets as the touch path, and the menu starts on
                    // entry 0.
                    if (key == KeyEvent.getRightSoftkeyCode(this)) {
                        Constant.KEYCOUNTER = 0;
                        Constant.menuFlag[0] = true;
                        Constant.TOTALKEYCOUNTER = Constant.MENU_COUNTER;
                        Constant.DX = 0;
                        Constant.ADD = 0;
                        Constant.viewPortX = 0;
                        Constant.zoneNumber = 0;
                        Shape.current_level = 0;
                        Constant.STATE_CURRENT = Constant.MENU_STATE;
                        CTEdesign.frame1 = null;
                        CTEdesign.frame2 = null;
                        CTEdesign.frame3 = null;
                        CTEdesign.win_PopUp = null;
                        Constant.btn_Left_Pressed = false;
                        Constant.btn_Right_Pressed = false;
                    }
                    break;
            }
        }
        // The release has been consumed.
        iKeyReleased = -1000;

    }

    /**
     * Starts a burst in the given colour along the first two points of sShape.pnt, the cut points
     * of the current line, so pnt must hold at least two points whenever a hit is found.
     */
    private void createPartical(int clrId) {
        particalGenerator = new ParticleGenerator(clrId,
                (int) ((Point) sShape.pnt.elementAt(0)).getX(),
                (int) ((Point) sShape.pnt.elementAt(0)).getY(),
                (int) ((Point) sShape.pnt.elementAt(1)).getX(),
                (int) ((Point) sShape.pnt.elementAt(1)).getY());

        vectorPartical.addElement(particalGenerator);
    }


    /**
     * Eases the level page: each frame moves the view by a sixth of the remaining distance DX.
     * Example: a DX of 240 gives a step of 40 and leaves 200, then a step of about 33, and so on;
     * once DX rounds to 0, swipes are allowed again.
     */
    private void slideLevel() {

        double x = Constant.DX / 6;

        Constant.viewPortX += x;
        Constant.DX -= x;

        if ((int) Constant.DX == 0) {
            swipe = false;

        }

    }

    /**
     * Turns accuracy into stars. The average distance of all percentages from 50 is expressed as a
     * percentage of the allowed targetDifference, rounded, and split into thirds. Example: pieces
     * of 49 and 51 with a target of 2 average 1 away, which gives 50 and so 2 stars; a perfect
     * 50/50 gives 0 and 3 stars.
     */
    private void calculateScore() {
        double totalPercenat = 0;
        int counter = 0;
        Enumeration enam = CutTheEqualDesign.percentShapeVector.elements();
        while (enam.hasMoreElements()) {
            Percentage per = (Percentage) enam.nextElement();
            double percent = Math.abs(50 - per.getPercentage());
            totalPercenat += percent;
            counter++;
        }
        double avg = (totalPercenat / counter);
        totalPercenat = Math.abs(avg * 100 / Constant.targetDifference[Shape.current_level]);

        double TP = sShape.round(totalPercenat, 0);

        // Bands: below 33.4 gives 3 stars, 33.4 up to 66.7 gives 2, and 66.7 or more gives 1.
        score = 1;
        if (TP >= 0 && TP < 33.4)
            score = 3;
        if (TP >= 33.4 && TP < 66.7)
            score = 2;
        if (TP >= 66.7)
            score = 1;

        // index picks one of two greetings per star count by the parity of the clock: 1 star gives
        // 0 or 1, 2 stars give 2 or 3, and 3 stars give 4 or 5.
        switch (score) {
            case 1:
                if (System.currentTimeMillis() % 2 == 0)
                    index = 0;
                else
                    index = 1;
                break;
            case 2:
                if (System.currentTimeMillis() % 2 == 0)
                    index = 2;
                else
                    index = 3;
                break;
            case 3:
                if (System.currentTimeMillis() % 2 == 0)
                    index = 4;
                else
                    index = 5;
                break;
        }

        // A win unlocks the next level and saves this level's stars.
        gs.setlevelLock(Shape.current_level + 1, true);


        GameScore.setHighScore(Shape.current_level, score, "");
    }


    /**
     * A scripted touch tutorial driven by Constant.tutoCounter. First the hand points at the
     * level, minimum and maximum fields of a fixed HUD, each with a hint. Then level 0 is loaded,
     * a hand draws a vertical cut that is carried out, and the percentages are shown. At 70
     * everything is reset and the script repeats.
     */
    public void displayTutorialTouch_Portrait(Graphics g) {

        g.drawImage(img_CommanBg, 0, 0, 0);
        g.drawRegion(img_CommanBg, 0, 0, img_CommanBg.getWidth(),
                img_CommanBg.getHeight(), Sprite.TRANS_MIRROR_ROT180, 0, Constant.HEIGHT / 2, 0);

        g.drawImage(img_PlayHud, (Constant.WIDTH - img_PlayHud.getWidth()) / 2, 0, 0);
        // Fixed HUD values for the demo: level 01 and the range 48% to 52%.
        CTEdesign.aFont.drawString(g, "01", Constant.lvlPosX - CTEdesign.aFont.stringWidth("01", 1) / 2, (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);
        CTEdesign.aFont.drawString(g, "48%", Constant.minPosX - CTEdesign.aFont.stringWidth("48%", 1) / 2, (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);
        CTEdesign.aFont.drawString(g, "52%", Constant.maxPosX - CTEdesign.aFont.stringWidth("52%", 1) / 2, (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);


        CTEdesign.aFont.drawString(g, "TUTORIAL", (Constant.WIDTH - CTEdesign.aFont.stringWidth("TUTORIAL", 1)) / 2, Constant.HEIGHT - (CTEdesign.aFont.getHeight(1) + Constant.GAP), 0, 1);

        // The switch tests the integer part of tutoCounter, so a case repeats on every frame the
        // counter stays on that value, and the hint it selects lasts until the next case. At 0.2
        // per frame, the hint chosen at 10 stays up for about 50 frames until 20.
        switch ((int) Constant.tutoCounter) {
            case 0:
                Constant.txtCounter = 0;
                Constant.xPos = Constant.lvlPosX;
                break;
            case 10:
                Constant.txtCounter = 1;
                Constant.xPos = Constant.minPosX;
                break;
            case 20:
                Constant.txtCounter = 2;
                Constant.xPos = Constant.maxPosX;
                break;

            case 30:
                Constant.txtCounter = 3;
                Constant.TUTO_FLAG = 1;
                break;

            case 70:
                Constant.xPos = Constant.lvlPosX;
                Constant.txtCounter = 0;
                Constant.TUTO_FLAG = 0;
                Constant.tutoCounter = 0.0;
                flushAll();
                break;
        }
        int diff = 0;
        // diff moves the third hint 10 px to the left.
        if (Constant.txtCounter == 2) {
            diff = 10;
        }
        if (Constant.txtCounter < 3) {
            g.drawImage(icon_Hand, Constant.xPos - icon_Hand.getWidth() / 2, (int) Constant.ythis, 0);
            CTEdesign.aFont.drawString(g, Constant.tutoText[Constant.txtCounter],
                    Constant.xPos - diff - CTEdesign.aFont
                            .stringWidth(
                                    Constant.tutoText[Constant.txtCounter],
                                    0) / 2,
                    (55 + icon_Hand.getHeight()), 0,
                    0);
        }

        // tutoCounter jumps to 40 right after 30, which keeps case 30 from running again and
        // starts the cut demo on level 0.
        if (Constant.txtCounter == 3) {
            Constant.txtCounter = 4;
            Constant.tutoCounter = 40.0;
            loadLevel(0);
        }
        if (Constant.TUTO_FLAG == 1) {

            CTEdesign.aFont.drawString(g, Constant.tutoText[3],
                    (Constant.WIDTH - CTEdesign.aFont
                            .stringWidth(Constant.tutoText[3],
                                    0)) / 2,
                    (Constant.HEIGHT - (CTEdesign.aFont
                            .getHeight(1)
                            + (Constant.Yup * Constant.GAP) + CTEdesign.aFont
                            .getHeight(0))), 0, 0);

            Enumeration enam = sExtraBodyVector.elements();
            while (enam.hasMoreElements()) {
                sShape = (Shape) enam.nextElement();
                sShape.drawShape(g);
            }
            drawHand(g);
            // When the drawn line reaches endY, the demo cut is made; Flag_TUTO makes sure it
            // happens only once.
            if (currentY >= Constant.endY)
                touch_TutorialLogic();


            // After the cut, each swinging piece shows its percentage.
            if (Constant.drawTutoFont) {
                Enumeration e = sExtraBodyVector.elements();
                while (e.hasMoreElements()) {
                    sShape = (Shape) e.nextElement();
                    if (sShape.shape.getGravityEffected())
                        CTEdesign.drawPercentage(g, sShape.shape);
                }
            }

        }

        if (Constant.btn_Right_Pressed)
            g.drawImage(img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
        else
            g.drawImage(img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);

        // Shows Next when the tutorial was opened from a level choice and will start play, and
        // Back when it will return to options.
        if (flagTuto && firstTuto)
            g.drawImage(icon_Next, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
                            + (img_LRNormal.getWidth() - icon_Next.getWidth()) / 2,
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
                            + (img_LRNormal.getHeight() - icon_Next.getHeight()) / 2, 0);

        else
            g.drawImage(icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
                            + (img_LRNormal.getWidth() - icon_Back.getWidth()) / 2,
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
                            + (img_LRNormal.getHeight() - icon_Back.getHeight()) / 2, 0);

    }

    /**
     * Moves the hand 2 px down per frame from startY, drawing the line behind it, until it reaches
     * endY.
     */
    private void drawHand(Graphics g) {

        if (currentY < Constant.endY) {
            currentY += 2;
            g.setColor(0xFFFFFF);
            sShape.drawMovement(g, currentX, Constant.startY, currentX, currentY);
            g.drawImage(icon_Hand, currentX - icon_Hand.getWidth() / 4, currentY, 0);
        }
    }

    /**
     * Cuts along the hand's vertical line from startY to endY. Only shapes with life index 0 are
     * cut; the world then runs for 500 ms from TuToTime and the pieces' percentages are shown.
     * Flag_TUTO makes this run once per demo, and flushAll re-arms it.
     */
    private void touch_TutorialLogic() {
        if (Constant.Flag_TUTO) {

            Constant.Flag_TUTO = false;
            boolean intersects = false;


            Shape.x3 = currentX;
            Shape.y3 = Constant.startY;
            Shape.x4 = currentX;
            Shape.y4 = Constant.endY;
            Vector vecShapeRemove = new Vector();
            Enumeration enume = sExtraBodyVector.elements();
            while (enume.hasMoreElements()) {


                sShape = (Shape) enume.nextElement();
                sShape.body_Name = sShape.pointOfIntersection(sShape.shape,
                        Shape.x3, Shape.y3, Shape.x4, Shape.y4);
                if (sShape.body_Name != null) {
                    intersects = sShape.properIntersection(sShape.shape, Shape.x3,
                            Shape.y3, Shape.x4, Shape.y4);


                    if (intersects)
                        vecShapeRemove.addElement(sShape);
                }


            }
            enume = vecShapeRemove.elements();

            while (enume.hasMoreElements()) {

                sShape = (Shape) enume.nextElement();
                if (sShape.shape.getLifeIndex() == 0) {
                    allLogic(sShape, sShape.shape, Shape.x3, Shape.y3, Shape.x4, Shape.y4);
                    Constant.drawTutoFont = true;
                    Constant.TuToTime = System.currentTimeMillis();
                }


            }

            // The line coordinates are reset to 0 here, not to the -10 used in play.
            Shape.x3 = 0;
            Shape.x4 = 0;
            Shape.y3 = 0;
            Shape.y4 = 0;


            if (playSound)
                soundManager.playSound(Constant.SFX_SLICE_PARTICLE, true);
            else
                soundManager.stopSound();

        }

    }

    /**
     * Resets the tutorial demo: it empties the level, returns the hand to its start, re-arms the
     * single cut and hides the percentages.
     */
    private void flushAll() {
        sShape.clearAll();
        currentX = Constant.startX;
        currentY = Constant.startY;
        Constant.Flag_TUTO = true;
        Constant.drawTutoFont = false;
        Constant.TuToTime = 0;
        Constant.DELAY = 0;

        Shape.drawLine = false;

    }

    /**
     * Moves the hint hand between y 45 and 55, one pixel per frame in each direction, so a full
     * cycle takes about 20 frames.
     */
    private void drawInfo() {

        switch (Constant.handState) {
            case 0:
                if (Constant.ythis < 55)
                    Constant.ythis += 1;
                else
                    Constant.handState = 1;
                break;

            case 1:
                if (Constant.ythis > 45)
                    Constant.ythis -= 1;
                else
                    Constant.handState = 0;
                break;
        }

    }

    /**
     * Key-device version of the tutorial. It uses the same script and HUD, but the demo loads
     * level 0's first predefined line and waits for the player to press FIRE to cut along it.
     */
    private void displayTutorialType_Portrait(Graphics g) {


        g.drawImage(img_CommanBg, 0, 0, 0);
        g.drawRegion(img_CommanBg, 0, 0, img_CommanBg.getWidth(),
                img_CommanBg.getHeight(), Sprite.TRANS_MIRROR_ROT180, 0, Constant.HEIGHT / 2, 0);

        g.drawImage(img_PlayHud, (Constant.WIDTH - img_PlayHud.getWidth()) / 2, 0, 0);
        CTEdesign.aFont.drawString(g, "01", Constant.lvlPosX - CTEdesign.aFont.stringWidth("01", 1) / 2, (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);
        CTEdesign.aFont.drawString(g, "48%", Constant.minPosX - CTEdesign.aFont.stringWidth("48%", 1) / 2, (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);
        CTEdesign.aFont.drawString(g, "52%", Constant.maxPosX - CTEdesign.aFont.stringWidth("52%", 1) / 2, (img_PlayHud.getHeight() - CTEdesign.aFont.getHeight(1)) / 2, 0, 1);


        CTEdesign.aFont.drawString(g, "TUTORIAL", (Constant.WIDTH - CTEdesign.aFont.stringWidth("TUTORIAL", 1)) / 2, Constant.HEIGHT - (CTEdesign.aFont.getHeight(1) + Constant.GAP), 0, 1);


        switch ((int) Constant.tutoCounter) {
            case 0:
                Constant.txtCounter = 0;
                Constant.xPos = Constant.lvlPosX;
                break;
            case 10:
                Constant.txtCounter = 1;
                Constant.xPos = Constant.minPosX;
                break;
            case 20:
                Constant.txtCounter = 2;
                Constant.xPos = Constant.maxPosX;
                break;

            case 30:
                Constant.txtCounter = 3;
                Constant.TUTO_FLAG = 1;
                break;

            case 70:
                Constant.xPos = Constant.lvlPosX;
                Constant.txtCounter = 0;
                Constant.TUTO_FLAG = 0;
                Constant.tutoCounter = 0.0;
                flushAll();
                break;
        }
        int diff = 0;
        int no = 5;
        if (Constant.txtCounter == 2) {
            diff = 10;
        }
        if (Constant.txtCounter < 3) {
            g.drawImage(icon_Hand, Constant.xPos - icon_Hand.getWidth() / 2, (int) Constant.ythis, 0);
            CTEdesign.aFont.drawString(g, Constant.tutoText[Constant.txtCounter],
                    Constant.xPos - diff - CTEdesign.aFont
                            .stringWidth(
                                    Constant.tutoText[Constant.txtCounter],
                                    0) / 2,
                    (55 + icon_Hand.getHeight()), 0,
                    0);
        }


        // Besides loading level 0, key devices get the first predefined line, and the guide line
        // is shown.
        if (Constant.txtCounter == 3) {
            Constant.txtCounter = 4;
            Constant.tutoCounter = 40.0;
            loadLevel(0);
            if (Constant.TYPE_DEVICE)
                sShape.loadPoint(0, 0);
            Shape.drawLine = true;
        }
        if (Constant.TUTO_FLAG == 1) {

            CTEdesign.aFont.drawString(g, Constant.tutoText[3], (Constant.WIDTH - CTEdesign.aFont.stringWidth(Constant.tutoText[3], 0)) / 2,
                    Constant.HEIGHT - (CTEdesign.aFont.getHeight(1) + (no * Constant.GAP) + CTEdesign.aFont.getHeight(0)), 0, 0);

            Enumeration enam = sExtraBodyVector.elements();
            while (enam.hasMoreElements()) {
                sShape = (Shape) enam.nextElement();
                sShape.drawShape(g);
            }

        }

        g.setColor(0xFFFFFF);

        sShape.drawRotatedLine(g);


        // FIRE cuts every shape that the guide line properly crosses, starts the 500 ms physics
        // window and shows the percentages.
        if (Constant.FIRE) {
            Vector vecRemove = new Vector();
            Enumeration enume = sExtraBodyVector.elements();
            while (enume.hasMoreElements()) {
                sShape = (Shape) enume.nextElement();
                sShape.body_Name = sShape.pointOfIntersection(sShape.shape, Shape.x3, Shape.y3, Shape.x4, Shape.y4);
                if (sShape.body_Name != null) {
                    boolean flag = sShape.properIntersection(sShape.shape, Shape.x3, Shape.y3, Shape.x4, Shape.y4);
                    if (flag)
                        vecRemove.addElement(sShape);
                }
            }
            enume = vecRemove.elements();

            while (enume.hasMoreElements()) {
                sShape = (Shape) enume.nextElement();
                allLogic(sShape, sShape.shape, Shape.x3,
                        Shape.y3, Shape.x4, Shape.y4);
                Constant.FIRE = false;
                Constant.drawTutoFont = true;
                Constant.TuToTime = System.currentTimeMillis();

            }

            if (playSound)
                soundManager.playSound(Constant.SFX_SLICE_PARTICLE, true);
            else
                soundManager.stopSound();

            Constant.FIRE = false;
        }
        if (Constant.drawTutoFont) {
            Enumeration e = sExtraBodyVector.elements();
            while (e.hasMoreElements()) {
                sShape = (Shape) e.nextElement();
                if (sShape.shape.getGravityEffected())
                    CTEdesign.drawPercentage(g, sShape.shape);
            }
        }
        if (Constant.btn_Right_Pressed)
            g.drawImage(img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
        else
            g.drawImage(img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);

        if (flagTuto && firstTuto)
            g.drawImage(icon_Next, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
                            + (img_LRNormal.getWidth() - icon_Next.getWidth()) / 2,
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
                            + (img_LRNormal.getHeight() - icon_Next.getHeight()) / 2, 0);

        else
            g.drawImage(icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
                            + (img_LRNormal.getWidth() - icon_Back.getWidth()) / 2,
                    Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
                            + (img_LRNormal.getHeight() - icon_Back.getHeight()) / 2, 0);

    }

    /**
     * Loads the five star images and the six greetings only if they are not already held; a
     * failure leaves an array partly filled and is ignored.
     */
    private void loadStar() {
        try {
            if (STAR == null) {
                STAR = new Image[5];
                STAR[0] = Image.createImage("/star_01.png");
                STAR[1] = Image.createImage("/star_02.png");
                STAR[2] = Image.createImage("/star_03.png");
                STAR[3] = Image.createImage("/star_04.png");
                STAR[4] = Image.createImage("/star_05.png");
            }

            if (GREET == null) {
                GREET = new Image[6];

                GREET[0] = Image.createImage("/font_good.png");
                GREET[1] = Image.createImage("/font_nice.png");
                GREET[2] = Image.createImage("/font_great.png");
                GREET[3] = Image.createImage("/font_well_done.png");
                GREET[4] = Image.createImage("/font_awesome.png");
                GREET[5] = Image.createImage("/font_perfect.png");
            }
        } catch (Exception e) {

        }
    }

    /**
     * When the app is hidden, isRunning stops state logic and menu music, any half-drawn cut line
     * is dropped, and the sound stops.
     */
    protected void hideNotify() {
        super.hideNotify();
        Constant.isRunning = true;
        if (Constant.STATE_CURRENT == Constant.PLAY_STATE) {
            Shape.x3 = -10;
            Shape.x4 = -10;
            Shape.y3 = -10;
            Shape.y4 = -10;
        }
        try {
            soundManager.stopSound();
        } catch (Exception e) {
        }


    }

    /**
     * When the app is shown again, the last painted state (TRACKER) is restored and its music
     * restarted according to playSound. A game in play comes back paused, with the sound setting
     * reread from slot 62 and, on key devices, the first pause row lit.
     */
    protected void showNotify() {
        super.showNotify();
        Constant.isRunning = false;

        switch (Constant.TRACKER) {
            case Constant.LOGO_STATE:
                Constant.STATE_CURRENT = Constant.LOGO_STATE;
                break;

            case Constant.SPLASH_STATE:
                Constant.STATE_CURRENT = Constant.SPLASH_STATE;
                break;

            case Constant.PLAY_STATE:

                if (Constant.TYPE_DEVICE) {
                    sShape.loadPoint(Shape.current_level, Shape.pointIndex);
                }

                if (!GameScore.getLevelLock(62)) {
                    playSound = true;
                } else {
                    playSound = false;
                }
                if (Constant.TYPE_DEVICE) {
                    Constant.KEYCOUNTER = 0;
                    Constant.pauseFlag[0] = true;
                    Constant.TOTALKEYCOUNTER = Constant.PAUSE_COUNTER;
                } else {
                    Constant.pauseFlag[0] = false;
                }
                Constant.STATE_CURRENT = Constant.PAUSE_STATE;
                break;

            case Constant.LEVEL_WON_STATE:
                Constant.STATE_CURRENT = Constant.LEVEL_WON_STATE;
                break;

            case Constant.LEVEL_LOSS_STATE:

                Constant.STATE_CURRENT = Constant.LEVEL_LOSS_STATE;
                break;

            case Constant.MENU_STATE:
                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }

                Constant.STATE_CURRENT = Constant.MENU_STATE;
                break;

            case Constant.LEVEL_STATE:

                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }

                Constant.STATE_CURRENT = Constant.LEVEL_STATE;
                break;

            case Constant.OPTIONS_STATE:

                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }

                Constant.STATE_CURRENT = Constant.OPTIONS_STATE;

                break;

            case Constant.HELP_STATE:
                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }
                Constant.STATE_CURRENT = Constant.HELP_STATE;
                break;

            case Constant.EXIT_STATE:
                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }
                Constant.STATE_CURRENT = Constant.EXIT_STATE;
                break;

            case Constant.CREDITS_STATE:
                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }
                Constant.STATE_CURRENT = Constant.CREDITS_STATE;
                break;

            case Constant.PAUSE_STATE:
                if (!GameScore.getLevelLock(62)) {
                    playSound = true;
                } else {
                    playSound = false;
                }
                Constant.STATE_CURRENT = Constant.PAUSE_STATE;
                break;

            case Constant.TUTORIAL_STATE:

                Constant.STATE_CURRENT = Constant.TUTORIAL_STATE;
                break;

            case Constant.msgState:
                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }

                Constant.STATE_CURRENT = Constant.msgState;
                break;

            case Constant.gameEndState:
                try {
                    if (playSound)
                        soundManager.playSound(Constant.MUSIC_TITLE, true);
                    else
                        soundManager.stopSound();
                } catch (Exception e) {
                }
                Constant.STATE_CURRENT = Constant.gameEndState;
                break;
            case Constant.ADD_STATE:
                Constant.STATE_CURRENT = Constant.ADD_STATE;
                break;
            case Constant.STATE_BUY:
                Constant.STATE_CURRENT = Constant.STATE_BUY;
                break;

            default:
                break;

        }

    }

    /**
     * Vibrates for the given number of milliseconds through the MIDlet's Display; it is called
     * once for each shape cut.
     */
    public void vibrate_phone(int milisecond) {
        Display dis = Display.getDisplay(mid);
        dis.vibrate(milisecond);
    }


    /**
     * Shows the level select page that holds current_level. zoneNumber becomes the first level of
     * its 12-level zone, DX the distance to slide from page 0, and viewPortX is reset so
     * slideLevel animates the move. Example: level 30 gives zone 24 and a DX of two screen widths.
     * swipe stays true until the slide ends.
     */
    private void setZone() {
        swipe = true;
        if (Shape.current_level >= 0 && Shape.current_level < 12) {
            Constant.zoneNumber = 0;
            Constant.DX = 0;
            Constant.viewPortX = 0;

        }


        if (Shape.current_level >= 12 && Shape.current_level < 24) {
            Constant.zoneNumber = 12;
            Constant.DX = Constant.WIDTH;
            Constant.viewPortX = 0;

        }

        if (Shape.current_level >= 24 && Shape.current_level < 36) {
            Constant.zoneNumber = 24;
            Constant.DX = Constant.WIDTH * 2;
            Constant.viewPortX = 0;

        }


        if (Shape.current_level >= 36 && Shape.current_level < 48) {
            Constant.zoneNumber = 36;
            Constant.DX = Constant.WIDTH * 3;
            Constant.viewPortX = 0;

        }

        if (Shape.current_level >= 48 && Shape.current_level < 60) {
            Constant.zoneNumber = 48;
            Constant.DX = Constant.WIDTH * 4;
            Constant.viewPortX = 0;

        }


    }

    /**
     * Toggles sound and stores the choice in lock slot 62, where set means off. Example: with slot
     * 62 clear, a call turns sound off and sets the slot; the next call turns sound on and clears
     * it.
     */
    void setSoundButton() {

        if (!GameScore.getLevelLock(62)) {
            playSound = false;
            gs.setlevelLock(62, true);
            try {
                flag_Once = true;
            } catch (Exception e) {
            }

        } else {
            playSound = true;
            gs.setlevelLock(62, false);
        }


    }


    /*
     * Finishes the cut: moves the remaining bodies aside
     * and computes the percentage of each part.
     * */
    void sliceObject() {
        // The steps must run in this order. addBody puts the uncut bodies into smallShapeVector,
        // transformBody moves the bodies together with their intersection points, and
        // transformPercent then measures them at the moved positions.
        addBody();
        transformBody();
        transformPercent();
        if (CutTheEqualDesign.percentShapeVector.isEmpty()) {
            fakePercent();
        }
    }

    /**
     * Each swinging body that was never cut (cut ID 0) is added to smallShapeVector with its
     * colour and replaced by a fresh Shape built from its vertices and mass. On rope levels its
     * rope is detached first and rebuilt to the shape that contains the old position.
     */
    private void addBody() {
        for (int j = 0; j < sExtraBodyVector.size(); j++) {
            Shape s = (Shape) sExtraBodyVector.elementAt(j);

            int clrId = s.shape.getColorId();
            if (s.shape.getGravityEffected() && s.shape.getCutID() == 0) {
                Body base = null;
                float posX = 0.0f, posY = 0.0f;
                int ropeColor = 0, jSerialNo = 0, clrID = 0;

                // Same joint bookkeeping as in allLogic.
                if (Constant.rope[Shape.current_level].length != 0)
                    if (s.shape.getSerialNo() != 0) {
                        if (!s.shape.getJoint().getBody1().getGravityEffected())
                            base = s.shape.getJoint().getBody1();
                        if (!s.shape.getJoint().getBody2().getGravityEffected())
                            base = s.shape.getJoint().getBody2();
                        if (s.shape.getSerialNo() > 5) {
                            BasicJoint sj = ((BasicJoint) (s.shape.getJoint()));
                            jSerialNo = sj.getjSerialNo();
                            ropeColor = sj.getColor();
                        } else {
                            SpringJoint sj = ((SpringJoint) (s.shape.getJoint()));
                            jSerialNo = sj.getjSerialNo();
                            ropeColor = sj.getColor();
                        }
                        world.remove(s.shape.getJoint());
                        ropeVector.removeElement(s.shape.getJoint());
                    }

                Color clr = new Color(clrId);
                clrVector.addElement(clr);
                CutTheEqualDesign.smallShapeVector.addElement(s);

                Vector ver = new Vector();
                ver = sShape.getVector(s.shape);


                float mass = s.shape.getMass();
                posX = s.shape.getPosition().getX();
                posY = s.shape.getPosition().getY();
                // The old shape is removed from both the list and the world before its replacement
                // is appended to the list being indexed and added to the world.
                sExtraBodyVector.removeElement(s);

                world.remove(s.shape);
                Shape sExtra = new Shape(ver, mass, true, nUniqueID, 1, 1, 10, 10, clrId);
                sExtraBodyVector.addElement(sExtra);
                world.add(sExtra.shape);
                if (Constant.rope[Shape.current_level].length != 0) {

                    Enumeration enume = sExtraBodyVector.elements();
                    while (enume.hasMoreElements()) {
                        sExtra = (Shape) enume.nextElement();
                        boolean inside = sExtra.pointInShape(posX, posY, sExtra.shape);
                        if (inside) {
                            if (jSerialNo > 5) {
                                BasicJoint joint = new BasicJoint(base, sExtra.shape, (Vector2f) base.getPosition());
                                joint.setColor(ropeColor);
                                joint.setjSerialNo(jSerialNo);

                                sExtra.shape.setSerialNo(jSerialNo);
                                world.add(joint);
                                ropeVector.addElement(joint);
                                sExtra.shape.setJoint(joint);
                            } else {
                                SpringJoint joint = new SpringJoint(base, sExtra.shape,
                                        base.getPosition(),
                                        sExtra.shape.getPosition());
                                joint.setColor(ropeColor);
                                joint.setjSerialNo(jSerialNo);
                                sExtra.shape.setSerialNo(jSerialNo);
                                world.add(joint);
                                ropeVector.addElement(joint);
                                sExtra.shape.setJoint(joint);
                            }

                        }
                    }
                }

            }
        }

    }


    /**
     * For each small shape, every pair of intersection points whose midpoint lies inside the shape
     * is used to split it and record both percentages; perFlag marks the shapes that were
     * measured.
     */
    private void transformPercent() {
        sShape.tempDown.removeAllElements();
        sShape.tempUp.removeAllElements();
        boolean inside = false;
        int k;
        Enumeration e = CutTheEqualDesign.smallShapeVector.elements();
        while (e.hasMoreElements()) {
            Shape s = (Shape) e.nextElement();
            for (k = 0; k < vIntersectionPoints.size(); k += 2) {
                int x1 = (int) ((Point) vIntersectionPoints.elementAt(k)).getX();
                int y1 = (int) ((Point) vIntersectionPoints.elementAt(k)).getY();
                int x2 = (int) ((Point) vIntersectionPoints.elementAt(k + 1)).getX();
                int y2 = (int) ((Point) vIntersectionPoints.elementAt(k + 1)).getY();
                // The pair is tested at its midpoint: points (100,55) and (100,145) test
                // (100,100).
                int mx = (x1 + x2) / 2;
                int my = (y1 + y2) / 2;
                inside = s.pointInShape(mx, my, s.shape);
                if (inside) {
                    setPercenatage(s, s.shape, x1, y1, x2, y2);
                    //to check whether is percentage calculated or not;
                    s.shape.setPerFlag(true);
                }
            }
        }
    }

    /**
     * Splits the shape's outline along the given line into vecUp and vecDown, then records each
     * part's share of their combined area at that part's centre.
     */
    private void setPercenatage(Shape sExtra, Body body, int SX, int SY, int EX, int EY) {
        try {
            double slope = 0, constant = 0;
            int xd = 0, yd = 0;
            // Same one-pixel nudge for vertical or horizontal lines as in allLogic.
            if (SX == EX) {
                SX--;
                xd = 1;
            }
            if (SY == EY) {
                SY--;
                yd = 1;
            }
            slope = sExtra.slopeOfLine(SX, SY, EX, EY);
            SX += xd;
            SY += yd;

            constant = sExtra.ConstOfLineForPercenat(slope, SX, SY, EX, EY);
            sExtra.findAllConstantForPercenat(slope, body, constant);
            sExtra.temp_addElement_Sort_Percent(SX, SY, EX, EY);

            //finding area of Two section
            double upArea = sExtra.getArea(sExtra.vecUp);
            double downArea = sExtra.getArea(sExtra.vecDown);
            //Finding area in pecentage
            double mainArea = upArea + downArea;
            double upPercent = sExtra.getAreaInPercentage(upArea, mainArea);
            double downPercent = sExtra.getAreaInPercentage(downArea, mainArea);

            float xUp = sShape.findMidX(sExtra.vecUp);
            float yUp = sShape.findMidY(sExtra.vecUp);
            float xDown = sExtra.findMidX(sExtra.vecDown);
            float yDown = sExtra.findMidY(sExtra.vecDown);


            //keep both parts between 1% and 99%
            if (upPercent == 0) {
                upPercent = 1;
                downPercent = 99;
            }
            if (upPercent == 100) {
                upPercent = 99;
                downPercent = 1;
            }

            // Two entries are recorded per measured body, up first, and levelStatus counts them.
            Percentage perUp = new Percentage(upPercent, xUp, yUp);
            CutTheEqualDesign.percentShapeVector.addElement(perUp);
            Percentage perDown = new Percentage(downPercent, xDown, yDown);
            CutTheEqualDesign.percentShapeVector.addElement(perDown);
        } catch (Exception e) {

        }
    }


    /*
     * Moves the cut bodies to the fixed points (middle for one body,
     * left and right for two) and shifts their intersection points
     * by the same offset. An uncut body gets 100%.
     * */
    private void transformBody() {
        //one cut body: move it to the middle point
        if (CutTheEqualDesign.smallShapeVector.size() == 1 && vIntersectionPoints.size() >= 2) {
            sShape = (Shape) CutTheEqualDesign.smallShapeVector.elementAt(0);
            float oldX = sShape.shape.getPosition().getX();
            float oldY = sShape.shape.getPosition().getY();
            sShape.shape.setPosition(Constant.xPtrMid, Constant.yPtrMid);
            // Example: a body at (150, 200) moved to a middle point of (120, 160) has an offset of
            // (30, 40), so an intersection point at (140, 150) becomes (110, 110).
            float diffX = oldX - Constant.xPtrMid;
            float diffY = oldY - Constant.yPtrMid;

            //shift the two intersection points by the same offset
            float x = ((Point) vIntersectionPoints.elementAt(0)).getX();
            x = x - diffX;
            ((Point) vIntersectionPoints.elementAt(0)).setX(x);
            float y = ((Point) vIntersectionPoints.elementAt(0)).getY();
            y = y - diffY;
            ((Point) vIntersectionPoints.elementAt(0)).setY(y);
            x = ((Point) vIntersectionPoints.elementAt(1)).getX();
            x = x - diffX;
            ((Point) vIntersectionPoints.elementAt(1)).setX(x);
            y = ((Point) vIntersectionPoints.elementAt(1)).getY();
            y = y - diffY;
            ((Point) vIntersectionPoints.elementAt(1)).setY(y);

        }

        // Intersection points 0 and 1 belong to the first small shape and 2 and 3 to the second,
        // so the order of the cuts must match the order of smallShapeVector.
        if (CutTheEqualDesign.smallShapeVector.size() == 2) {
            //First  body
            sShape = (Shape) CutTheEqualDesign.smallShapeVector.elementAt(0);
            if (sShape.shape.getCutID() == 1) {
                float oldX = sShape.shape.getPosition().getX();
                float oldY = sShape.shape.getPosition().getY();
                sShape.shape.setPosition(Constant.xPtrLeft, Constant.yPtrLeft);

                float diffX = oldX - Constant.xPtrLeft;
                float diffY = oldY - Constant.yPtrLeft;

                //shift the left body's intersection points by the same offset
                float x = ((Point) vIntersectionPoints.elementAt(0)).getX();
                x = x - diffX;
                ((Point) vIntersectionPoints.elementAt(0)).setX(x);
                float y = ((Point) vIntersectionPoints.elementAt(0)).getY();
                y = y - diffY;
                ((Point) vIntersectionPoints.elementAt(0)).setY(y);

                x = ((Point) vIntersectionPoints.elementAt(1)).getX();
                x = x - diffX;
                ((Point) vIntersectionPoints.elementAt(1)).setX(x);
                y = ((Point) vIntersectionPoints.elementAt(1)).getY();
                y = y - diffY;
                ((Point) vIntersectionPoints.elementAt(1)).setY(y);
            } else {
                //uncut first body counts as 100%
                world.remove(sShape.shape);
                // The body is removed from the world so it stays at its slot. Its 100 percent
                // entry lies 50 from the target, so levelStatus fails for any targetDifference
                // below 50.
                sShape.shape.setPerFlag(true);
                sShape.shape.setCutID(1);

                sShape.shape.setPosition(Constant.xPtrLeft, Constant.yPtrLeft);
                sShape.shape.getAreaInPercentage();
                float x = Constant.xPtrLeft;
                float y = Constant.yPtrLeft;
                Percentage per = new Percentage(100, x, y);
                CutTheEqualDesign.percentShapeVector.addElement(per);
            }

            //Second body
            sShape = (Shape) CutTheEqualDesign.smallShapeVector.elementAt(1);
            if (sShape.shape.getCutID() == 1) {
                float oldX = sShape.shape.getPosition().getX();
                float oldY = sShape.shape.getPosition().getY();
                sShape.shape.setPosition(Constant.xPtrRight, Constant.yPtrRight);

                float diffX = oldX - Constant.xPtrRight;
                float diffY = oldY - Constant.yPtrRight;

                //shift the right body's intersection points by the same offset
                float x = ((Point) vIntersectionPoints.elementAt(2)).getX();
                x = x - diffX;
                ((Point) vIntersectionPoints.elementAt(2)).setX(x);
                float y = ((Point) vIntersectionPoints.elementAt(2)).getY();
                y = y - diffY;
                ((Point) vIntersectionPoints.elementAt(2)).setY(y);

                x = ((Point) vIntersectionPoints.elementAt(3)).getX();
                x = x - diffX;
                ((Point) vIntersectionPoints.elementAt(3)).setX(x);
                y = ((Point) vIntersectionPoints.elementAt(3)).getY();
                y = y - diffY;
                ((Point) vIntersectionPoints.elementAt(3)).setY(y);
            } else {
                //uncut second body counts as 100%
                world.remove(sShape.shape);
                sShape.shape.setPerFlag(true);
                sShape.shape.setCutID(1);

                sShape.shape.setPosition(Constant.xPtrRight, Constant.yPtrRight);
                sShape.shape.getAreaInPercentage();
                float x = Constant.xPtrRight;
                float y = Constant.yPtrRight;
                Percentage per = new Percentage(100, x, y);
                CutTheEqualDesign.percentShapeVector.addElement(per);
            }

        }
    }

    /*
     * No percentage was computed,
     * so give percentage as 100 to all the bodies
     * */

    private void fakePercent() {

        // Every small shape gets 100 percent, which lies 50 from the target, so levelStatus then
        // fails for any targetDifference below 50.
        Enumeration e = CutTheEqualDesign.smallShapeVector.elements();
        while (e.hasMoreElements()) {
            Shape s = (Shape) e.nextElement();
            s.shape.setPerFlag(true);
            float x = s.shape.getPosition().getX();
            float y = s.shape.getPosition().getY();
            Percentage per = new Percentage(100, x, y);
            CutTheEqualDesign.percentShapeVector.addElement(per);
        }

    }

    /**
     * Records 100 percent at the body's position when checkInsidePoint returns 0 for either end of
     * the given line; note that the parameters come in the order x1, x2, y1, y2.
     */
    private void setFakePercent(Body shape, int x1, int x2, int y1, int y2) {
        Vector ver = new Vector();
        ver = sShape.getVector(shape);
        int f1 = sShape.checkInsidePoint(ver, x1, y1);
        int f2 = sShape.checkInsidePoint(ver, x2, y2);
        if (f1 == 0 || f2 == 0) {
            Percentage p = new Percentage(100, shape.getPosition().getX(), shape.getPosition().getY());
            CutTheEqualDesign.percentShapeVector.addElement(p);
        }
    }

    /**
     * Marks the advert as shown, stores this canvas in a static field of CutTheEqual, and asks the
     * MIDlet to display the advert.
     */
    public void showADD() {
        isShownAdd = true;
        CutTheEqual.vservDisplayable = this;
        mid.showAddVserv("YOUR_VSERV_ZONE_ID", "mid");
    }
}

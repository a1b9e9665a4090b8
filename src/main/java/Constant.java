/*
 * Shared game values kept as static fields: fixed ids for sounds, game states, power-ups and
 * colours, and titles for the menu, options and pause screens. Alongside them sit mutable fields,
 * such as the current state, button and key flags, level data arrays, layout positions and
 * tutorial counters. Other classes read and write these fields directly; CutTheEqual, for example,
 * sets f and TIMER. The sound table pairs each sound id with a resource path and MIME type and is
 * indexed by the id itself. Several fields are computed from WIDTH and HEIGHT during class
 * initialisation, so they keep the values derived from 240 and 320.
 */
import net.phys2d.math.Vector2f;

//GAME STATE
public class Constant {


    /**
     * Sound ids double as row indices into SOUND_FILE_NAME. They are declared out of numeric
     * order, so adding a sound needs both a new id and a table row at exactly that position.
     */
    public static final int MUSIC_TITLE = 0;
    
    public static final int SFX_SLICE_PARTICLE = 1;    
      
    public static final int SFX_BOUNCE = 5;
    
    public static final int SFX_PENDULUM = 6;
        
    public static final int SFX_FLASH = 7;
        
    public static final int SFX_WON = 2;
    
    public static final int SFX_LOSS = 3;
    
    public static final int SFX_INDICATION= 4;   
    
    /**
     * Must equal the number of rows in SOUND_FILE_NAME: GameSoundManager sizes its Player and data
     * arrays with it and loads rows 0 to TOTAL_SOUND - 1.
     */
    public static final int TOTAL_SOUND = 8;
            
    /**
     * Column indices within a SOUND_FILE_NAME row: column 0 is the resource path given to
     * getResourceAsStream, and column 1 is the MIME type given to Manager.createPlayer.
     */
    public static final int SOUND_FILE_PATH = 0;
    
    public static final int SOUND_MIME_TYPE = 1;
    
    /**
     * Rows follow the numeric ids, not the declaration order above: SFX_WON is 2 and is the third
     * row, while SFX_BOUNCE is 5 and is the sixth.
     */
    public static final String[][] SOUND_FILE_NAME = {{"/audio/CutTheEqualsMusic1(SPMIDI).mid", "audio/midi"}, //MUSIC_TITLE
                                                                    {"/audio/sfx_slice_withparticles.wav","audio/x-wav"}, //SFX_SLICE_PARTICLE
                                                                    {"/audio/sfx_popup_win.wav","audio/x-wav"}, //SFX_WON
                                                                    {"/audio/sfx_popup_lose.wav","audio/x-wav"},  //SFX_LOSS
                                                                    {"/audio/spiral_sfx_pu_purple.wav","audio/x-wav"},   //SFX_INDICATION     
                                                                    {"/audio/sfx_bounce.wav","audio/x-wav"},  //SFX_BOUNCE
                                                                    {"/audio/sfx_dualpendulumloop.wav","audio/x-wav"}, //SFX_PENDULUM
                                                                    {"/audio/sfx_flashNEW.wav","audio/x-wav"}  //SFX_FLASH
                                                                    };
                                                        
    /**
     * State ids need only be distinct and are not contiguous; for example, PAUSE_STATE is 11 and
     * TUTORIAL_STATE is 12, while msgState starts again at 14.
     */
    public static final int LOGO_STATE = 0;
    public static final int SPLASH_STATE = 1;
    public static final int PLAY_STATE = 2;
    public static final int LEVEL_WON_STATE = 3;
    public static final int LEVEL_LOSS_STATE = 4;
    public static final int MENU_STATE = 5;
    public static final int LEVEL_STATE = 6;
    public static final int OPTIONS_STATE = 7;
    public static final int HELP_STATE = 8;
    public static final int PAUSE_STATE = 11;
    public static final int EXIT_STATE = 9;
    public static final int CREDITS_STATE = 10;
    public static final int TUTORIAL_STATE = 12;
    public static final int msgState = 14;
    public static final int gameEndState = 15;
    public static final int VIBRATE_TIME=500;
    public static final int ADD_STATE = 16;
    public static final int STATE_BUY = 17;
    /**
     * The one non-final field of this group, holding the state the game is in; it starts at the
     * logo screen.
     */
    public static int STATE_CURRENT = LOGO_STATE;
    
    /**
     * Not final, so the per-frame wait can be changed while running; it is independent of MAX_FPS.
     */
    public static final int MAX_FPS = 60;

    //ROPE LINE COLOR
    public static final int LINE_COLOR = 0xffffff;

    //FOR POWER UP 
    public static final int ROTATE_CLOCK = 1;
    public static final int ROTATE_ANTICLOCK = -1;
    public static final int BOUNCE = 2;
    //POWER UP
    public static final int NON = 0;
    public static final int RED = 1;
    public static final int ORANGE = 2;
    public static final int YELLOW = 3;
    public static final int PINK = 4;
    public static final int BLUE = 5;
    public static final int GREEN = 6;
    public static final int P_BLUE = 7;
    public static final int BASE_COLOR = 8;

    //force constans
    public static final int A = 0;
    /**
     * The force values step by 12, from A (0) to E (48).
     */
    public static final int B = 12;
    public static final int C = 24;
    public static final int D = 36;
    public static final int E = 48;


          
    //TIME FOR 1 FRAME
    static long WAIT_TIME = 33;

    //HANDLE DOUBLE(FAKE) KEY INTERUPT
    static long timeUpDown = 0;  
    static long FAKE_INTERRUPT_THRESHOLD = 1500;

    //LIST OF BUTTON IMNAGES
    static int Left_Right_Btn[][];
    static int Arrow_Btn[][];
    
    
    // CONSTANT FOR BUTTON IMAGES
    static int LEFT_BTN_ID=0;
    /**
     * The left ids share 0 and the right ids share 1 across the button and arrow sets.
     */
    static int LEFT_ARROW_ID=0;
    static int RIGHT_BTN_ID=1;
    static int RIGHT_ARROW_ID=1;

    // FOR CHECK THREAD IS RUNNING OR NOT
    static boolean isRunning=false;

    // FOR PRESS BUTTON IMAGES
    static boolean btn_Left_Pressed=false;
    static boolean btn_Right_Pressed=false;
    static boolean arrow_Left_Pressed=false;
    static boolean arrow_Right_Pressed=false;

    //FOR GRAVITY
    static boolean gravityUpDown = false;
    
    //width of device
    public static int WIDTH = 240;
    //height of device
    public static int HEIGHT = 320;
    
    /**
     * Computed once at class initialisation from the starting WIDTH: (int)(240 * 2.5) is 600, and
     * 600 / 100 is 6. Assigning WIDTH later leaves GAP at 6.
     */
    public static int GAP = (int)(Constant.WIDTH *2.5)/100;
    
    //FOR RANDOMISATION
    public static int R_VARIABLE = 0;
    public static int TRACKER = 0;
    public static double viewPortX = 0.0;
    public static double ADD = 0.0;
    public static double DX = 0.0;


    // MENU INFO 
     public static int menuYPos = 0; //position of menu icon
     public static int menuPressed = -1;//for pressed event
     public static int wonPressed = -1;
     /**
      * Starts null, so it has to be assigned before any code indexes it.
      */
     public static int[][] MENU_POS = null;
    public static String[] menuTitle = {
    " PLAY", 
    " STORE",
    " INFO",
    " EXIT",
    
    };
    
    public static boolean menuFlag[] = {false,false,false,false,false};

    static boolean sound_btn = false;
    /**
     * CutTheEqual.resumeMainApp sets f to true and stores System.currentTimeMillis() in TIMER.
     */
    static boolean f = false;
    static long TIMER = 0;

    // LEVEL INFO 

    public static String zoneTitle[] =
    {
     "BEGINNER 1/2",
     "BEGINNER 2/2",
     "SKILLED 1/2",
     "SKILLED 2/2",
     "LEGEND 1/1",
    };
    
    
    // OPTION INFO 
    
    public static int optionYPos = 0; //position of menu icon
    public static int optionPressed = -1;//for pressed event
    public static int STARTADD = 3;
    
    public static String[] optionTitle = 
    {
    "TUTORIAL",
    "CREDITS",
    "HELP",
    };
    
    /**
     * One flag per entry of optionTitle, all false at start.
     */
    public static boolean optionFlag[] = {false,false,false};
    
     // PAUSE INFO 
    public static int pauseYPos = 0; //position of menu icon
    public static int pausePressed = -1;//for pressed event

    public static String[] pauseTitle = 
    {
    "RESUME",
    "SOUND",
    "LEVELS",
    "EXIT",
    };
    
    /**
     * Four flags, one per pauseTitle entry.
     */
    public static boolean pauseFlag[] = {false,false,false,false};
    
    
   // TUTORIAL WINDOW
   static boolean Flag_TUTO = true;
    static boolean drawTutoFont = false;
    
    static long TuToTime=0;
    
    static int[][] LEVEL_POS_BTN;
    
    // ZONE INFO 
    static int zoneNumber = 0;
    
    //LEVEL LOAD
    static boolean levelPressed = false;

    //LEVEL LOAD
    static boolean ONCE = false;

//////////////////////// load game leveln data

    static short[][][] level;
    /**
     * These level arrays stay null until assigned, so code reading them must run after the level
     * data is loaded.
     */
    static short[][]   worldGravity;
    static short[][][] rope;    // ROPE INFO
    static short[][][] powerUp; // POWERUP INFO
    static short[][][] pointOfLine;
    
    static int xUp = 0;
    static int yUp = 0;
    static int xDown = 0;
    static int yDown = 0;

    //////////// KEY COUNTER  ///////////
    
    static int KEYCOUNTER=0;
    static int TOTALKEYCOUNTER=0;

    //  BUTTON COMMON INFO

    static int MENU_COUNTER=4;
    static int LEVEL_COUNTER=11;
    static int OPTION_COUNTER=2;
    static int HELP_COUNTER=1;
    static int SOUND_COUNTER = 2;
    
    static int PAUSE_COUNTER = 3;
    static int PAUSE_FLAG = 0;

    //////////////////////////
    static boolean FIRE = false;

    ////// LEVEL UP ///////////
   static float percantage = 0;
    /**
     * Evaluated once at class initialisation while percantage is 0. Both distances therefore start
     * at 0 and do not follow later changes to percantage, WIDTH or HEIGHT.
     */
    static float xDistance = (WIDTH*(percantage/2))/100;
    static float yDistance = (HEIGHT *(percantage/2))/100 ;

    //FRAME POSITION AND SIZE
    public static double xfactor = 0.0;
    public static double yfactor = 0.0;

    public static double DRAW_X = 0.0;
    public static double DRAW_Y = 0.0;
    public static double DELAY = 0.0;
    public static double FRAME_SIZE_x = 1.0;
    public static double FRAME_SIZE_y = 1.0;

    static long levelTime =0;

    static boolean TOUCH_DEVICE = false;
    static boolean TYPE_DEVICE = false;//true for device with finger touch screen else false

    static boolean LEVEL_RESULT = false;

      ////// WORLD GRAVITY ///////////
    static boolean worldFlag = true;

    // mass with gravity
    public static double shapeMass ;
    public static double shapeUpArea ;
    public static double shapeDownArea ;

    /**
     * final fixes only these references, not the vectors' components. The two are equal and
     * opposite: 25 units along negative and positive x.
     */
    public static final Vector2f velocity1 = new Vector2f(-25.0f,0.0f);
    public static final Vector2f velocity2 = new Vector2f(25.0f,0.0f);

    //target difference
     public static short[] targetDifference;
    public static short noOfChane = 1;
    public static short worldTime = 500;

    /**
     * Starts as 2, the value of lineDownState declared below; lineUpState is 1.
     */
    public static int lineCurrentState = 2;

    public static final int lineUpState = 1;
    public static final int lineDownState = 2;

    /////////////////ABOUT/////////////////////////
   static int aboutY_pos = 0;
    static int scroll = 0;
    static boolean about_Flag = true;


    /**
     * Credit and legal lines, one string per row. Empty strings separate sections, and the letters
     * are pre-spaced inside each string.
     */
    static String[] about =    {

        "C u t    T h e    E q u a l",

        "I n f o    a n d    S u p p o r t  :",
        "V e r s i o n    1 . 0 . 0",
        "( c )    2 0 1 3    B r i g h t l e a f    G a m e s",
        "W W W . B R I G H T L E A F G A M E S . E X A M P L E",
        "s u p p o r t @ b r i g h t l e a f g a m e s . e x a m p l e ",
        "D e v e l o p e d    a n d    p u b l i s h e d    b y",
        "B r i g h t l e a f    G a m e s ,    I n c .",

        "",
        "D i r e c t o r    :",
        "A l e x    M o r g a n",

        "",
        "E x e c u t i v e    P r o d u c e r    :",
        "S a m    R i v e r s",

        "",
        "D e s i g n e r    :",
        "J o r d a n    L e e",

        "", "L e a d    P r o g r a m m e r    :",
        "C h r i s    P a r k e r",

        "", "P r o g r a m m e r    :",
        "T a y l o r    R e e d",

        "", "A r t    M a n a g e r    :",
        "J a m i e    S t o n e",

        "", "A r t    :",
        "R o b i n   H a l e",

        "", "Q A    :",
        "D a n a    W e s t",
        "C a s e y    N o r t h",
        "Q u i n n   B l a k e",

        "", "T h i s    s o f t w a r e    i s    p r o v i d e d",

        "w i t h o u t    w a r r a n t y    o f    a n y    k i n d .",
        "B r i g h t l e a f    G a m e s ,    I n c .    w i l l    n o t",

        "b e    l i a b l e    f o r    a n y ",

        "c o n s e q u e n t i a l    o r    i n c i d e n t a l ",

        "d a m a g e s    r e l a t i n g    y o u r    u s e",

        "o f    t h i s    s o f t w a r e . ",

        "A l l    u s e    o f    t h i s    s o f t w a r e    i s    s u b j e c t ",

        "t o    t h e    t e r m s    a n d    c o n d i t i o n s ",

        "a t    b r i g h t l e a f g a m e s . e x a m p l e"

    };

    /**
     * Seven help lines written with the same letter spacing as the about text.
     */
    static String[] helpText = {

        "S l i c e     t h e     o b j e c t s",

        "i n t o     e q u a l     h a l v e s .",
        " M i n i m u m     d i f f e r e n c e     a m o  n g",

        "t h e     s h a p e s     w i l l     p r o v i d e",

        "f u l l     s t a r     r a t i n g .",
        "T h e     f a s t e r     t h e     b e t t e r,",

        "a s     t h e     g a m e     p r o g r e s s e s ."
    };

    public static  double tutoCounter = 0;
    public static  double currentStar = 0;

    //TUTORIAL INFO
    static float lineMidx; // MID POINT OF ROPE
    static float lineMidy;
    static int handState = 0;//hand on screen
    static int UpDown = 0;
    static int xPos = 0;
     static int TUTO_FLAG = 0;
     static int type_Degree = 178;
     
     final static int yPosUp = 0;
    final static int yPosDown = 1;
    static double ythis = 0.0;
    
    static String[] tutoText = null;
    static String[] setStar = null;
    
    //STAR INFO
    public static short aStar = 35;
    /**
     * The five star values rise strictly: 35, 60, 90, 120, 150.
     */
    public static short bStar = 60;
    public static short cStar = 90;
    public static short dStar = 120;
    public static short eStar = 150;
    
    final static short StarStart = 0;
    /**
     * StarStart and StarEnd bound 0 to 4 inclusive, which is five positions, the same count as the
     * aStar to eStar values above.
     */
    final static short StarEnd = 4;

    static boolean startFlag = true;
    static boolean endFlag = false;
    
    
    static int[][] shapePos;
    
    /**
     * Y_DOWN and Y_UP add up to 100.
     */
    final static  double Y_DOWN = 55.0;
    final static  double Y_UP = 45.0 ;
     
    /**
     * Unlike the rest of the class, this array is an instance field, so reading it needs a
     * Constant object. It lists six x, y pairs.
     */
    public final short aniPoint[][] =
    {
        {20,30},
        {130,120},
        {20,190},
        {120,40},
        {30,80},
        {130,180},
    };
    
    /**
     * Derived once from the starting WIDTH, so start and end share x = 120. endY = 80 + 160 = 240
     * puts the end 160 below the start.
     */
    static int startX = WIDTH/2;
    static int startY = 80;
    static int endX = WIDTH/2;
    static int endY = 80 + 160;
    
    static int speed = 2;
    static int circleSize = 8;
    
   static double LINE_WIDTH = 0.5;
   static double ROPE_WIDTH = 1.0;

public static int lvlPosX = 48;//LEVEL MENU START
public static int minPosX = 130;// left pointer 
public static int maxPosX = 210;// right pointer
public static int txtCounter = 0;
/**
 * These level-menu positions are fixed numbers rather than derived from WIDTH. The three pointers
 * sit at x = 70, 120 and 170, 50 apart, all at y = 85.
 */
public static int xPtrLeft = 70;
public static int yPtrLeft = 85;
public static int xPtrRight = 170;
public static int yPtrRight = 85;
public static int xPtrMid = 120;
public static int yPtrMid = 85;

public static short lvlTextX = 68;
public static short lvlStarX = 188;


public static short popUp_Counter = 11;
public static short Yup = 12;

}

package com.elmerio.promotion;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

class Promotion extends Canvas {

    Canvas canvas;//Canvas
    private int width;//width of device
    private int height;//height of device
    private int count;// for row counting
    private int popupX;//x position of popup
    private int popupY;//y position of popup
    private int type = 1;//to decide which string to parse
    private int rows = 1;// number of rows
    private int coloumns = 1;//number of coloumns
    public String url = null;//for url
    public String serverstring = null;//the string type data recieved from server
    private int listlength;//for list of item from server
    private Image img;//default white images
    private Image[] img1;// images downloaded
    private Image ring;// for ring animation progress
    private Image ball;//for ball to represent the progression of ring
    private Image load;//for loading screen
    private Image focus;// for focus on item
    private static final int STATE1 = 1;// for item list screen
    private static final int STATE2 = 2;//for description
    private static final int STATE3 = 3;//for comming soon
    private static final int STATE0 = 0;//for please wait
    private int currentstate = STATE0;// for current state
    private int backX;//x position for back command
    private int backY;//y position for back command
    private int nextX;//x position for next command
    private int nextY;//y position for next command
    private int addpop = 0;//for adding popup distance in case of description
    private int[] pos_X;// x position of items
    private int[] pos_Y;// y position of items
    private int imageindex = 0;//index for images
    private int firstpos;// for first position of item
    private int firstpopupy;// for first position of popup
    private String[] des;// for description
    private String[] imageurl;// for image urls on server
    private String[] title;//for titles of the items
    private String[] appurl;//for application urls
    private RecordStore Save = null;// for recordstore object
    private int index = 0;//for counting index of the item selected
    private String times = "3";//number of times to check on server
    private boolean inclass = false;//for checking in classes
    private boolean imageappend = false;// for checking image to be append
    private WrapFont wf;// wrap font object to wrap the strings
    private ImageStore im;// image storing class object
    private boolean largephone = false;
    private ConnectionClass cc;//for connection class
    private String CategoryId;//for individual id 
    private boolean error = false;//for error messages
    private String errorString = "Connection Error";//for message to be displayed
    private int setbgcolor;//for setting background color
    private int fontcolor;// for font default color
    private int buttoncolor;//for button color of pannel
    private int popupcolor;// for color of popup
     private int buttonfontcolor;//for font color of buttons
    MIDlet mid;// for midlet class
    int[] midX; // for mid point of image of x-axis
    int[] midY;// for mid point of image of y-axis
    int sx;// for storing current start x of pointer
    int sy;//for storing current start y of pointer

    //constructor

    public Promotion(String url, Canvas c, MIDlet m, String times) {
        this.setFullScreenMode(true);// for full screen mode
        canvas = c;
        // KeyEvent.init must run before PLATFORM_NAME is read and before the softkey codes are
        // used.
        KeyEvent.init(canvas);//initialize the KeyEvent class
        String platform = "ovi";//by default
        platform = KeyEvent.PLATFORM_NAME;// find platrform name
        // Only the exact name "nokia" maps to "ovi"; any other name, however spelled, gets
        // "getjar".
        if (platform.compareTo("nokia") == 0) {// if nokia then platform is ovi
            platform = "ovi";
        } else {//otherwise getjar
            platform = "getjar";
        }
        this.times = times;
        mid = m;// intialize it
        // The platform name is appended directly to the given URL with no separator.
        this.url = url + platform;// append the url from the platform name to use the url according to platform
        System.out.println(this.url);//for debugging
        inclass = true;// for debugging

        type = 1;// for first time parsing
        wf = new WrapFont();// for wrapping font
        im = new ImageStore();// for ImageStore class
        cc = new ConnectionClass(this);// for connections
        // Sizes come from the passed canvas, not from this one. getWidth and getHeight return 0
        // until these run, so they must come before the positions below.
        setHeight();//for canvas height
        setWidth();//for canvas width

        //loading image information

        try {
            ring = Image.createImage("/ring.png");
            ball = Image.createImage("/circle.png");
            img = Image.createImage("/loading.png");
            focus = Image.createImage("/focus.png");
           
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        //intializing of variables

        popupX = 10 * width / 100;
        popupY = 12 * height / 100;
        nextX = (3 * width / 100);
        nextY = height - Font.getDefaultFont().getHeight();
        //for next command
        backX = width - wf.stringWidth("Back");// for back command
        backY = height - Font.getDefaultFont().getHeight();// for back command
        // Large screens show the details popup in the list screen below the grid rather than
        // switching to STATE2.
        if (width > 300 && height > 600) {//for checking large phone
            largephone = true;
            popupY = 50 * height / 100;
        }
        // firstpopupy is the upper limit the description scroll returns to.
        firstpopupy = popupY;// for first position of popup
        //Connecting to server or getting values from recordstore

        try {
            // Save stays open for the check below and for getRecord.
            Save = RecordStore.openRecordStore("Save", true);
            //for opening recrdstore
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The record holds a count of opens since the last server fetch. The server is asked
            // only when the store is empty or the count equals times, compared as text. With times
            // "3" and a fresh count of "0", the next three opens go 1, 2, 3 and read the record
            // store, and the open after that fetches again.
            if (Save.getNumRecords() == 0 || (getRecord().compareTo(times) == 0)) {//checking if datas are in recordstore
                cc.createConnection(this.url, type);//if not data then open the connections
            } else {
                // to increase number of times to check on server 
                String str = Integer.toString(Integer.parseInt(getRecord()) + 1);// after times interval get the uptadtes
                writeRecord(str);//writing this value to recordstore

                getfromRecordstore();// get value from records
            }
        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        }
    }
    //for button font color

      public void setButtonfontcolor(int buttonfontcolor) {
        this.buttonfontcolor = buttonfontcolor;
    }

      public int getButtonfontcolor() {
        return buttonfontcolor;
    }
    //for font color

    public void setFontcolor(int fontcolor) {
        this.fontcolor = fontcolor;
    }

    public int getFontcolor() {
        return fontcolor;
    }
    //for popup color

    public void setPopupcolor(int popupcolor) {
        this.popupcolor = popupcolor;
    }

    public int getPopupcolor() {
        return popupcolor;
    }
    //for button color

    public void setButtoncolor(int buttoncolor) {
        this.buttoncolor = buttoncolor;
    }

    public int getButtoncolor() {
        return buttoncolor;
    }

    public int getbgcolor() {
        return setbgcolor;
    }

    public void setbgcolor(int setbgcolor) {
        this.setbgcolor = setbgcolor;

    }
    //for writing the values to recordstore

    private void writeRecord(String record) {


        try {
            byte[] bytes = record.getBytes();
            Save = RecordStore.openRecordStore("Save", true);
            if (Save.getNumRecords() == 0) {

                Save.addRecord(bytes, 0, bytes.length);

            } else {
                // Record ID 1 is the first ID RMS gives in a new store. Only this one record is
                // ever written, and it holds the counter.
                Save.setRecord(1, bytes, 0, bytes.length);

            }
            // RMS counts opens and closes. The store opened in the constructor stays open after
            // this close, so Save can still be read by getRecord.
            Save.closeRecordStore();
        } catch (javax.microedition.rms.RecordStoreException ex) {
            System.out.println("Excp");
            ex.printStackTrace();
        }
    }

    //for fetching all data from the recordstore
    public String getRecord() {
        String str = "";
        try {
            // Record 1 is read each pass, so the result is its content. A store with no records
            // returns the empty string, and a RecordStoreException returns what was read so far.
            for (int i = 0; i < Save.getNumRecords(); ++i) {
                if (Save.getNumRecords() == 0) {
                    return null;
                }
                byte[] b = Save.getRecord(1);

                str = new String(b, 0, b.length);

            }
            return str;
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
            return str;
        }

    }
    //for getting height

    public int getHeight() {
        return height;

    }
    //for setting the height

    public void setHeight() {
        height = canvas.getHeight();
    }
    //for getting width

    public int getWidth() {
        return width;
    }

    //for settting width
    public void setWidth() {
        width = canvas.getWidth();
    }

    //calcuating the row and coloumn from widht of image
    private void setRowColoumn() {
        count = 0;
        int w = width;//getting width of screen
        int m = 0;
        //initialising arrays
        midX = new int[listlength];
        midY = new int[listlength];
        img1 = new Image[listlength];
        pos_X = new int[listlength];
        pos_Y = new int[listlength];
        //calculating the number of coloumns
        coloumns = (width) / img.getWidth();
        if (coloumns > 1) {//if more than one coloumn 
            coloumns = coloumns - 1;
            if (coloumns > 3) {
                coloumns = 3;//at most three coloumns
            }
            // Rows round up: 7 items in 3 columns give 3 rows. rows*5 is also the scroll step in
            // keyPressed.
            rows = listlength / coloumns;
            //calculating number of vertical rows
            if (listlength % coloumns != 0) {
                rows++;
            }
            for (int i = 0; i < listlength; i++) {
                if (m > (coloumns - 1)) {
                    m = 0;
                    count++;// row counting
                }
                switch (m) {//parsing
                    case 0:
                        w = width / coloumns;
                        break;
                    case 1:
                        // Column 1 reuses w from column 0 of the same row, so these cases rely on
                        // m restarting at 0 every row. Column centres come out at width/(2c),
                        // 3*width/(2c) and 5*width/(2c).
                        w = w * 3;
                        break;
                    case 2:
                        w = (width / coloumns) * 5;
                        break;
                }

                //setting x and y position of images

                pos_X[i] = ((w - img.getWidth()) >> 1);// center for x position
                // Rows are the image height plus 20 apart. A 60 px image gives y of 15 for row 0
                // and 95 for row 1.
                pos_Y[i] = (count * (img.getHeight() + 20)) + (img.getHeight() >> 1) - 15;//center for y position+extra space
                //mid point for x position
                midX[i] = pos_X[i] + (img.getWidth() / 2); //center of x position
                midY[i] = pos_Y[i] + (img.getHeight() / 2); // center of y position
                m++;//for next coloumn
            }

        } else {// if only one coloumn then to fill all vertical space left in the screen
            //only one coloumn
            coloumns = 1;//for one coloum
            rows = listlength;//number of rows
            for (int i = 0; i < listlength; i++) { // if only one coloumn
                pos_X[i] = ((w - img.getWidth()) >> 1); //center of x position of image
                pos_Y[i] = (count * (img.getHeight() + 20)) + (img.getHeight() >> 1); //center of y position of image+extra space
                count++;
                //mid point for x position
                midX[i] = pos_X[i] + (img.getWidth() / 2);
                midY[i] = pos_Y[i] + (img.getHeight() / 2);
            }
        }

        //check again for recordstore if number of times passed increse the value
        try {
            // Images are downloaded only in a fetch cycle. On cached opens getfromRecordstore
            // loads them from RMS after this returns.
            if (Save.getNumRecords() == 0 || (getRecord().compareTo(times) == 0)) {//for end time if already parsed
                callImage();// open the url to get images
            }

        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        }
        currentstate = STATE1;// for changing the state to item screen state 1
        imageappend = true;// assigning it in case if first item does not have text then pannel wont shown 
        // This needs at least one item. firstpos is the lowest scroll position that UP and LEFT
        // return to.
        firstpos = pos_Y[0];
    }
    // <editor-fold defaultstate="collapsed" desc="PointerPressed ">

    @Override
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="PointerReleased">

    @Override
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        //depending on current state perfecming pointer
        switch (currentstate) {
            case STATE0://for time counting
                //checking the back command
                if (x > (width >> 1) && x < width && y > backY - 5) {
                    // Resetting the count to "0" means the following opens read the record store
                    // rather than the server.
                    writeRecord("0");//write in recordstore for defaulting the times 
                    //getiing the canvas to main screen
                    Display.getDisplay(mid).setCurrent(canvas);
                }
                break;
            case STATE1:// for display the image list
                //for selection the values 
                for (int i = 0; i < listlength; i++) {
                    // Hits use the image size at the item's current scrolled position.
                    if (x > pos_X[i] && x < pos_X[i] + img.getWidth() && y > pos_Y[i] && y < pos_Y[i] + img.getHeight()) {//checking the pointer on a particlur value of the array place
                        index = i;// get this index
                        if (des != null) {// if any description
                            if (imageappend) {//if image to be appended
                                if (largephone) {//if large phone

                                } else {

                                    currentstate = STATE2;// for changing is description
                                }
                            }
                        } else {
                            //if in demo version
                            sx = x;
                            sy = y;
                            //for scrolling calculation
                        }
                    }
                }
                //next command checking for small screen
                if (!largephone) {
                    // Since + binds before >> and >> before <, the bound is (nextX+width)/2. With
                    // width 240 and nextX 7 that is 123, which matches the left half of the menu
                    // bar.
                    if (x > nextX && x < (nextX + width) >> 1 && y > nextY - 5) {
                        //for popup animation
                        popupY = firstpopupy;
                        // On small screens this opens the description for the item last tapped or
                        // selected with keys.
                        currentstate = STATE2;// for descrition
                    }
                }
                //for back command
                if (x > (width >> 1) && x < width && y > backY - 5) {
                    //getiing the canvas to main screen
                    Display.getDisplay(mid).setCurrent(canvas);
                }
                //next command for large scrreen
                if (largephone) {
                    if (x > nextX && x < (nextX + width) >> 1 && y > nextY - 5) {
                        try {
                            mid.platformRequest(appurl[index]);
                        } catch (ConnectionNotFoundException ex) {
                            ex.printStackTrace();
                        }//for opening the appurl in browser

                    }
                }

                break;
            case STATE2://for description
                //for nextcommand
                if (x > nextX && x < (nextX + width) >> 1 && y > nextY - 5) {
                    try {
                        mid.platformRequest(appurl[index]);
                    } catch (ConnectionNotFoundException ex) {
                        ex.printStackTrace();
                    }//for opening the appurl in browser
                    // The break keeps the same tap from also falling into the back check.
                    break;
                }
                //for back command
                if (x > (width >> 1) && x < width && y > backY - 5) {
                    currentstate = STATE1;
                }
                break;
            case STATE3:// coming soon
                //if back command is pressed
                if (x > (width >> 1) && x < width && y > backY - 5) {
                    writeRecord("0");//changing the loadtime of the positions
                    //getiing the canvas to main screen
                    Display.getDisplay(mid).setCurrent(canvas);
                }
                break;
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="PointerDragged">

    @Override
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="KeyPressed">

    @Override
    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        //getting action of keys according to class
        int gameAction = canvas.getGameAction(keyCode);
        //for different state
        switch (currentstate) {
            case STATE1:// for item list
                //for displaying description if their is description
                if (canvas.getGameAction(keyCode) == canvas.FIRE || keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    if (des != null) {
                        if (imageappend) {// if any iamage then will come
                            popupY = firstpopupy;
                        }
                        currentstate = STATE2;//for changing the current state to STATE2
                    }

                    //back command
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                } else if (canvas.getGameAction(keyCode) == Canvas.RIGHT) {//for selecting the next item
                    if (index < (listlength - 1)) {
                        index++;

                    }
                    //scrolling of item respect to selection
                    if ((pos_Y[listlength - 1] + img.getHeight()) > height) {

                        for (int i = 0; i < listlength; i++) {

                            // Both scroll directions move by the same rows*5. pos_Y[0] therefore
                            // stays firstpos minus a multiple of that step, and scrolling back
                            // lands exactly on firstpos. The scroll happens even when index did
                            // not change.
                            pos_Y[i] = pos_Y[i] - (rows * 5);

                        }
                    }
                //for selecting the previous item
                } else if (canvas.getGameAction(keyCode) == Canvas.UP) {
                    if (index > 0) {
                        index--;
                    }
                    if (pos_Y[0] < (firstpos)) {

                        for (int i = 0; i < listlength; i++) {

                            pos_Y[i] = pos_Y[i] + (rows * 5);

                        }
                    }

                } else if (canvas.getGameAction(keyCode) == Canvas.DOWN) {
                    if (index < (listlength - 1)) {
                        index++;

                    }

                    if ((pos_Y[listlength - 1] + img.getHeight()) > height) {

                        for (int i = 0; i < listlength; i++) {

                            pos_Y[i] = pos_Y[i] - (rows * 5);

                        }
                    }

                } else if (canvas.getGameAction(keyCode) == Canvas.LEFT) {
                    if (index > 0) {
                        index--;
                    }
                    if (pos_Y[0] < (firstpos)) {

                        for (int i = 0; i < listlength; i++) {

                            pos_Y[i] = pos_Y[i] + (rows * 5);

                        }
                    }

                }
                break;

            case STATE2:// for description
                //accepting right softkey is for description
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                } else if (keyCode != KeyEvent.getLeftSoftkeyCode(this) && canvas.getGameAction(keyCode) != Canvas.FIRE) {
                    //setting the maximum limit for scrolleing
                    if (canvas.getGameAction(keyCode) == Canvas.DOWN) {
                        if (scrolldes) {//scroll only if the description is too long
                            // scrolldes comes from the last paint of showDescription. Steps of 5
                            // both ways bring popupY back exactly to firstpopupy.
                            popupY = popupY - 5;
                        }
                    } else if (canvas.getGameAction(keyCode) == Canvas.UP) {
                        if (popupY < firstpopupy) {
                            popupY = popupY + 5;
                        }
                    }

                } else {
                    try {
                        mid.platformRequest(appurl[index]);
                    } catch (ConnectionNotFoundException ex) {
                        ex.printStackTrace();
                    }//for opening the appurl in browser
                }
                break;
            case STATE3:// for coming soon
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                }
                break;
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="keyReleased">

    @Override
    protected void keyReleased(int keyCode) {
        super.keyReleased(keyCode);
        //getting action of keys according to class

        int gameAction = canvas.getGameAction(keyCode);
        //for different states
        switch (currentstate) {
            case STATE0:// for please wait
                //back command
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    writeRecord("0");
                    //getiing the canvas to main screen
                    Display.getDisplay(mid).setCurrent(canvas);
                }
                break;
            case STATE1:// for item list
                //for emulator keyReleased
                if (canvas.getGameAction(keyCode) == canvas.FIRE||keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

                    // Leaving the list with the right softkey does not change the open count.
                    Display.getDisplay(mid).setCurrent(canvas);
                } else if (canvas.getGameAction(keyCode) == Canvas.RIGHT) {
                } else if (canvas.getGameAction(keyCode) == Canvas.UP) {
                } else if (canvas.getGameAction(keyCode) == Canvas.DOWN) {
                } else if (canvas.getGameAction(keyCode) == Canvas.LEFT) {
                }
                break;
            case STATE2://for description
                //for emulator keyRelease
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    // The right softkey returns to the list on release; keyPressed ignores it in
                    // this state.
                    currentstate = STATE1;
                } else if (keyCode != KeyEvent.getLeftSoftkeyCode(this) && canvas.getGameAction(keyCode) != Canvas.FIRE) {
                }
                break;
            case STATE3:// for coming soon
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

                    writeRecord("0");//not to wait for number of times
                    //getiing the canvas to main screen
                    Display.getDisplay(mid).setCurrent(canvas);
                }
                break;
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="keyRepeated">

    @Override
    protected void keyRepeated(int keyCode) {
        super.keyPressed(keyCode);
        //for action of keys
        int gameAction = canvas.getGameAction(keyCode);
        //for different states repeated performence
        switch (currentstate) {
            case STATE2://for scrolling of descprition
                //for setting the limits for scrolling
                if (canvas.getGameAction(keyCode) == Canvas.DOWN) {
                    if (scrolldes) {
                        popupY = popupY - 5;
                    }

                } else if (canvas.getGameAction(keyCode) == Canvas.UP) {
                    if (popupY < firstpopupy) {
                        popupY = popupY + 5;
                    }
                }
                break;

        }
    }
    // </editor-fold>

    //for getting index 
    private int getIndex() {
        return index;
    }
    int d = 0;
    // <editor-fold defaultstate="collapsed" desc="Paint">

    @Override
    protected void paint(Graphics g) {
        // Asking for a repaint on every paint keeps frames coming, and each frame moves the wait
        // dots and the orbiting balls one step.
        repaint();
        //switching the state and painting respectily
        switch (currentstate) {
            case STATE0://for please wait
                //setting the background
                g.setColor(getbgcolor());
                g.fillRect(0, 0, width, height);
                g.setColor(getFontcolor());
                if (error) {//if error is true print that screen
                    wf.write(g, errorString, (width - wf.stringWidth(errorString)) / 2, (height - Font.getDefaultFont().getHeight()) / 2, width, Font.getDefaultFont(), Graphics.LEFT);
                } else {
                    wf.write(g, "Please Wait...", (width - wf.stringWidth("Please Wait...")) / 2, (height - Font.getDefaultFont().getHeight()) / 2, width, Font.getDefaultFont(), Graphics.LEFT);
                    pleaseWait(g);
                }
                //drawing menu bar for back and next comand

                drawMenubar(g);

                
                if (error) {//if therr is cnnection error
                    rightButton(g, "Back");//display back command
                } else {
                    rightButton(g, "Stop");//other wise may wait
                }
                break;
            case STATE1:// for item selection
                //for backgroung
                g.setColor(getbgcolor());
                g.fillRect(0, 0, width, height);
                if (imageappend) {//after appending of all the image draw each images one by one
                    changeFocus(g);//for focus of selected image
                    imageAppend(g);// for imageAppending

                    //draw menubar for back and next command
                    drawMenubar(g);

                    if (largephone) {
                        popup(g);//for popups values

                        leftButton(g, "Download");//for left button

                    } else {
                        leftButton(g, "Next");
                    }
                    rightButton(g, "Back");//for right button

                }
                break;
            case STATE2:// for description
                //display the descritption of selected image
                showDescription(g);
                //display image of application with center merge
                if (height>400) {
                    // addpop is set after showDescription has drawn, so the offset shows from the
                    // next frame. At 400 px or less it keeps its last value, which starts at 0.
                    addpop = popupY + (img.getHeight()/3);
                    displayIcon(g);
                }
                
                drawMenubar(g);
                leftButton(g, "Download");
                rightButton(g, "Back");
                break;
            case STATE3://for comming soon
                g.setColor(getbgcolor());
                g.fillRect(0, 0, width, height);
                g.setColor(getFontcolor());
                wf.write(g, "Coming soon...", (width - wf.stringWidth("Coming soon...")) / 2, (height - Font.getDefaultFont().getHeight()) / 2, width, Font.getDefaultFont(), Graphics.LEFT);
                drawMenubar(g);
                rightButton(g, "Back");
                break;
        }

    }

    // </editor-fold>

    //for respondinng server response
    public void processString(String serverstring, int type) {
        switch (type) {
            case 1://for displaying item as image fully

                //parsing
                int items = Integer.parseInt(parseString(serverstring, "listofitem"));//getting list of item on the form of integer
                //every item has its own entries in the server string, so the count cannot exceed its length
                listlength = (items <= serverstring.length()) ? items : 0;
                //checking if in case any item is available 
                if (listlength > 0) {
                    title = new String[listlength];//intializing title
                    imageurl = new String[listlength];//intializing  imageurl
                    appurl = new String[listlength];//intializing appurl
                    des = new String[listlength];//intializing des
                    im.stringStore(Integer.toString(listlength), "listlength");
                    //parsing different string
                    for (int i = 0; i < listlength; i++) {
                        title[i] = parseString(serverstring, "title" + i);//for title parsing
                        imageurl[i] = parseString(serverstring, "imageurl" + i);//for imageurl parsing
                        appurl[i] = parseString(serverstring, "appurl" + i);// for appurl parsing
                        des[i] = parseString(serverstring, "description" + i);// for des parsing
                        //for storing string in recordstore
                        im.stringStore(title[i], "title" + i);
                        im.stringStore(appurl[i], "appurl" + i);
                        im.stringStore(imageurl[i], "imageurl" + i);
                        im.stringStore(des[i], "description" + i);

                    }
                    // The type must change to 2 before setRowColoumn, because setRowColoumn calls
                    // callImage, which passes type to createConnection so the replies are parsed
                    // as images.
                    this.type = 2;// for changing the current type for parsing next string
                    setRowColoumn();
                } else {
                    // Storing times makes the check in the constructor true on the next open, so
                    // the server is asked again.
                    writeRecord(times);
                }
                break;

            case 2:// for parsing string image
                try {
                    Image im = null;//intializing variable

                    im = Image.createImage(serverstring.getBytes(), 0, serverstring.length());//getting image bytes from the server string
                    img1[imageindex] = im;//for storing that image in images array
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The index advances even when decoding failed, so the chain of requests goes on
                // and that slot stays null and is drawn as a placeholder.
                imageindex++;//for image index
                //for checking the list of item available
                if (imageindex < listlength) {
                    // Each image reply asks for the next URL, so images are fetched one at a time,
                    // in list order.
                    callImage();
                } else {
                    for (int i = 0; i < listlength; i++) {
                        // Here im is the ImageStore field; the Image local declared in the try
                        // above is out of scope. Images are saved only after the last reply.
                        im.saveRMSImage("myimagestore" + i, img1[i]);
                    }
                }
                // This runs after every image reply and resets the open count, so the next opens
                // read the record store.
                writeRecord("0");
                break;

        }

    }

    //for parsing the serverstring

    public String parseString(String serverString, String str) {

        // Values are read as key, one separator character, then text up to the next '#'. For
        // "listofitem" at the start, the value begins at 0 + 10 + 1 = 11.
        serverString = serverString.trim();//getting triming of the sercerstring
        str = str.trim();//getting triming of the str
        // Only the first match of the key in the reply is used.
        int initialLocation = serverString.indexOf(str);//getting integer
        initialLocation = initialLocation + str.length() + 1;// going forward for length to start-with
        int endLocation = serverString.indexOf("#", initialLocation);//intializing the end string having #

        return serverString.substring(initialLocation, endLocation);//return string between the 2 integer


    }
    //for appending the images to entire panel

    private void imageAppend(Graphics g) {
        g.setColor(getFontcolor());
        //drawing each image one by one
        for (int i = 0; i < listlength; i++) {
            if (img1[i] != null) {//if image isn't null
                g.drawImage(img1[i], pos_X[i], pos_Y[i], 0);
            } else {
                g.drawImage(img, pos_X[i], pos_Y[i], 0);//drawing the default image white doodles
                // The ring is centred on the slot only if it is 2*radius, 40 px, across.
                g.drawImage(ring, midX[i] - radius, midY[i] - radius, 0);
                //image according to position of canvas
                moveBall(i, flg);
                //transformation move of ball to draw ring
                g.drawImage(ball, bx, by, 0);

            }
        }

    }
    int posx = 0;
    int prposx = 0;

    private void pleaseWait(Graphics g) {
        // posx moves in steps of 2, so the trailing dot at prposx-20 is drawn every third frame,
        // at 0, 6, 12 and so on.
        if (posx % 3 == 0) {
            g.drawImage(ball, prposx - 20, (55) * height / 100, 0);
        }
        g.drawImage(ball, prposx - 10, (55) * height / 100, 0);
        g.drawImage(ball, posx, (55) * height / 100, 0);
        // After the dots pass the right edge they start again from x 0.
        if (posx < width) {
            prposx = posx;
            posx = posx + 2;
        } else {
            posx = 0;
        }
    }

    //for changing the focus of the image selected
    private void changeFocus(Graphics g) {
        // The 2 px offset frames the item when the focus image is 4 px larger than it.
        g.drawImage(focus, pos_X[index] - 2, pos_Y[index] - 2, 0);
    }

    //for drawing the menubar and next command

    private void drawMenubar(Graphics g) {
        g.setColor(getButtoncolor());
        // The bar starts at nextY-5, the same line the touch checks use, and the divider at
        // width/2 matches their left and right split.
        g.fillRect(0, nextY - 5, width, height);
        g.setColor(getbgcolor());
        //drawing line in the center of next and back
        g.drawLine(width >> 1, nextY - 5, width >> 1, height);
    }
    //for  animation of popup

    private void popup(Graphics g) {
        //drawing the popup
        g.setColor(getPopupcolor());
        // The popup spans 90% of width and 40% of height, starting 2% of height above popupY. On
        // large phones that is about 48% to 88%.
        g.fillRoundRect(5 * width / 100, popupY - (2 * height / 100), 90 * width / 100, 40 * height / 100, 20, 30);
        //drawing title
        g.setColor(getFontcolor());
        wf.write(g, title[index], (width - wf.stringWidth(title[index])) >> 1, popupY, width, Font.getDefaultFont(), Graphics.LEFT);
        //drawing below line
        g.drawLine(10 * width / 100, (popupY) + (2 * height / 100) + Font.getDefaultFont().getHeight(), 90 * width / 100, (popupY) + (2 * height / 100) + Font.getDefaultFont().getHeight());
        //drawing des
        wf.write(g, des[index], 10 * width / 100, (popupY) + (10 * height / 100), width - ((20 * width) / 100), Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.LEFT);

    }
    //for calling new url on server to get images

    private void callImage() {
        //intializing rl
        url = imageurl[imageindex];
        cc.createConnection(url, type);// creating connections

    }

    //for displayingg icon for description 
    private void displayIcon(Graphics g) {
        // The placeholder image is drawn until the downloaded icon for this item is present.
        g.drawImage(img1[index] != null ? img1[index] : img, (3 * width / 100), img.getHeight() - popupY, 0);//drawing the icon, the default image until it has come
    }
    boolean scrolldes = false;

    //for description value
    private void showDescription(Graphics g) {
        g.setColor(getbgcolor());
        g.fillRect(0, 0, width, height);
        //displaying title
        g.setColor(getFontcolor());
        wf.write(g, title[index], (width - wf.stringWidth(title[index])) >> 1, popupY + addpop, width, Font.getDefaultFont(), Graphics.LEFT);
        //displaying a line
        g.drawLine(10 * width / 100, addpop + (popupY) + (2 * height / 100) + Font.getDefaultFont().getHeight(), 90 * width / 100, addpop + (popupY) + (2 * height / 100) + Font.getDefaultFont().getHeight());
        //displaying the description; write returns the y reached
        int y = wf.write(g, des[index], 10 * width / 100, addpop + (popupY) + (10 * height / 100), width - ((20 * width) / 100), Font.getDefaultFont(), Graphics.LEFT);

        // The flag allows DOWN scrolling only while the wrapped text ends below 90% of the height.
        if (y > (90 * height) / 100) {
            scrolldes = true;
        } else {
            scrolldes = false;
        }
    }
    //for transformation of drawing
    int direction = -1;
    boolean flg = false;
    int speed = 1;
    int angle = 0;
    int radius = 20;
    int r = 15;
    int bx;
    int by;
    int prbx;
    int prby;
    int Bx = 20;
    int By = 20;

    public void moveBall(int i, boolean flg) {
        // Angle wraps within 5..355: going down it jumps from below 5 to 355, going up from above
        // 350 to 5.
        if (direction == -1 && !flg) {

            angle = angle - speed;
            if (angle < 5) {
                angle = 360 - 5;

            }
        } else if (!flg) {

            angle = angle + speed;
            if (angle > 350) {

                angle = 5;
            }
        }
        // The division by 1000 takes cos and sin as scaled by 1000. Screen y grows downward, so
        // sin is subtracted. At angle 90 with r 15 the ball sits 15 px above the centre.
        bx = midX[i] + ((TwistMathLib.cos(angle) * r) / 1000);
        by = midY[i] - ((TwistMathLib.sin(angle) * r) / 1000);
    }

    //back and next commands

    private void leftButton(Graphics g, String text) {
        g.setColor(getButtonfontcolor());
        wf.write(g, text, nextX, nextY, width / 2, Font.getDefaultFont(), Graphics.LEFT);
    }

    private void rightButton(Graphics g, String text) {
        g.setColor(getButtonfontcolor());
        wf.write(g, text, backX, backY, width / 2, Font.getDefaultFont(), Graphics.LEFT);
    }

    //for getting from recordstore

    private void getfromRecordstore() {
        try {
            // The count is read first so the arrays can be sized. Any exception below is
            // swallowed, and a failure before setRowColoumn leaves the Please Wait screen showing.
            listlength = Integer.parseInt(im.getRecord("listlength", 0));
            title = new String[listlength];
            imageurl = new String[listlength];
            appurl = new String[listlength];
            des = new String[listlength];
            for (int i = 0; i < listlength; i++) {
                imageurl[i] = im.getRecord("imageurl" + i, i);// before setRowColoumn, which may fetch the images again
            }
            setRowColoumn();
            // This must come after setRowColoumn, which creates img1.
            for (int i = 0; i < listlength; i++) {
                title[i] = im.getRecord("title" + i, i);
                appurl[i] = im.getRecord("appurl" + i, i);
                des[i] = im.getRecord("description" + i, i);
                img1[i] = im.loadRMSImage("myimagestore" + i, 50, 50);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the flag is kept; the text drawn in STATE0 is errorString.
     */
    public void flashError(boolean error, String str) {
        this.error = error;
    }

    //for drawing the error panel background
    private void showError(Graphics g) {
        g.setColor(getbgcolor());
        g.fillRect(0, nextY - 10, width, height);
        g.setColor(getPopupcolor());

    }
}

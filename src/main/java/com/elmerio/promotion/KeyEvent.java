/*
 * Works out, once per run, which handset family is running and which key codes its left, right and
 * middle soft keys and its delete key send, storing them in public static fields for the rest of
 * the program. init reads the platform property, picks a family through getPlatform, then calls
 * each key code getter; every getter branches on the shared PLATFORM_NAME, so it must already be
 * set. The getters confirm candidate codes by searching upper-cased Canvas.getKeyName text for
 * SOFT, a digit or a side word, and fall back to fixed codes when a check fails or throws.
 * isNumericKeyPad separately tests key names and game actions of four codes to decide whether the
 * keypad counts as numeric.
 */
package com.elmerio.promotion;

import javax.microedition.lcdui.Canvas;

public class KeyEvent {

    //! Button key for Soft button Left
    public static int KEY_SOFT_LEFT;
    //! Button key for Soft button Right
    public static int KEY_SOFT_RIGHT;
    //! Button key for Soft button Middle
    public static int KEY_SOFT_CENTER;
    //! Button key for back button of the phone
    public static int BACK_KEY;
    //! Motorola
    public static final String PLATFORM_MOTOROLA = "motorola";
    //! Nokia
    public static final String PLATFORM_NOKIA = "nokia";
    //! Sony Ericsson
    public static final String PLATFORM_SONY_ERICSSON = "SE";
    //! Siemens
    public static final String PLATFORM_SIEMENS = "siemens";
    //! Samsung
    public static final String PLATFORM_SAMSUNG = "samsung";
    //! LG
    public static final String PLATFORM_LG = "LG";
    //! Platform unknown
    public static final String PLATFORM_NOT_DEFINED = "NA";

    /**
     * Substrings of the platform property that make isNumericKeyPad return false even when its
     * four-code game action test fails.
     */
    private static final String[] _SQwertyDevices = {"SonyEricssonP1i"};

    public static final String PLATFORM_BLACKBERRY = "blackberry";
    //! Current platform
    public static String PLATFORM_NAME;
    //! Softbutton Left key code
    private static final int SOFT_KEY_LEFT_SE = -6;
    //! Softbutton Right key code
    private static final int SOFT_KEY_RIGHT_SE = -7;
    //! DELETE key code
    private static final int DELETE_KEY_SE = -8;
    //! Internet key code
    private static final int INTERNET_KEY_SE = -5;
    //samsung
    private static final int SOFT_KEY_LEFT_SAMSUNG = -6;
    private static final int SOFT_KEY_RIGHT_SAMSUNG = -7;
    private static final int DELETE_KEY_SAMSUNG = -8;
    //siemens
    private static final int SOFT_KEY_LEFT_SIEMENS = -1;
    private static final int SOFT_KEY_RIGHT_SIEMENS = -4;
    //nokia
    private static final int SOFT_KEY_LEFT_NOKIA = -6;
    private static final int SOFT_KEY_RIGHT_NOKIA = -7;
    private static final int DELETE_KEY_NOKIA = -8;
    /**
     * Returned only when the key name of -5 contains SOFT; otherwise getMiddleSoftkeyCode reports
     * 8.
     */
    private static final int SOFT_KEY_MIDLE_NOKIA = -5;
    //motorola
    private static final int SOFT_KEY_LEFT_MOTOROLA = -21;
    private static final int SOFT_KEY_RIGHT_MOTOROLA = -22;
    private static final int SOFT_KEY_LEFT_MOTOROLA2 = -20;
    /**
     * Positive codes 21 and 22 are probed alongside the negative ones; getKeyName throws
     * IllegalArgumentException for codes a device does not know, and each probe catches that on
     * its own.
     */
    private static final int SOFT_KEY_LEFT_MOTOROLA1 = 21;
    private static final int SOFT_KEY_RIGHT_MOTOROLA1 = 22;
    private static final int SOFT_KEY_MIDLE_MOTOROLA = -23;
    /**
     * Key names are upper-cased before this substring is searched, so any letter case of the word
     * matches.
     */
    private static final String SOFT_WORD = "SOFT";

    /**
     * Besides the delete role its name suggests, 8 is what getMiddleSoftkeyCode returns when no
     * middle soft key is confirmed, so a KEY_SOFT_CENTER of 8 means none was found.
     */
    protected static final int DELETE_KEY_BLACKBERRY = 8;

    //! To store the buttons state
    static int _keysPressed;
    //! To store previous buttons state
    static int _keysCurrent;
    //! The ASCII of the key pressed.
    static int _keyCode;
    
    /**
     * Set only by init: true when microedition.platform contains "sony" or "motorola" in any
     * letter case; stays false when the property is null.
     */
    private static boolean isRTLDevice = false;

    /**
     * Before init runs this returns false.
     */
    public static boolean isIsRTLDevice() {
        return isRTLDevice;
    }

    /**
     * This init function will initialise device dependent variables.
     * @param c to initialise s40 devices where c required for getKeyName();
     */
    public static void init(Canvas c) {

        // System.getProperty can return null, hence the null check before lower-casing.
        String plat = System.getProperty("microedition.platform");
        if (plat != null && (plat.toLowerCase().indexOf("sony") != -1 || plat.toLowerCase().indexOf("motorola") != -1)) {
            isRTLDevice = true;
        }

        // Must come first: each getter below branches on PLATFORM_NAME, and while it is still null
        // the equals call throws, which every getter turns into its fallback code. The getters do
        // not depend on each other once it is set.
        PLATFORM_NAME = getPlatform(c);
        KEY_SOFT_LEFT = KeyEvent.getLeftSoftkeyCode(c);
        KEY_SOFT_RIGHT = KeyEvent.getRightSoftkeyCode(c);
        KEY_SOFT_CENTER = KeyEvent.getMiddleSoftkeyCode(c);
        BACK_KEY = getDeleteKeyCode(c);
    }

    /**
     * function to get number for the delete key for the respective platform
     * if not found then -8 will be returned
     * @returns number for delete key
     **/
    protected static int getDeleteKeyCode(final Canvas c) {
        // All branches and the catch return -8 (DELETE_KEY_SE, DELETE_KEY_NOKIA and
        // DELETE_KEY_SAMSUNG share that value), so BACK_KEY is -8 on every platform; an exception
        // from getKeyName also ends in -8.
        try {
            //Check for Delete Key
            if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
                return DELETE_KEY_SE;
            } else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)) {
                if (c.getKeyName(DELETE_KEY_NOKIA).toUpperCase().indexOf("CLEAR") >= 0) {
                    return DELETE_KEY_NOKIA;
                } else {
                    return DELETE_KEY_NOKIA;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)) {
                if (c.getKeyName(DELETE_KEY_SAMSUNG).toUpperCase().indexOf("CLEAR") >= 0) {
                    return DELETE_KEY_SAMSUNG;
                } else {
                    return DELETE_KEY_SAMSUNG;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)) {
                return DELETE_KEY_SE;
            } else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
                if (c.getKeyName(DELETE_KEY_SE).toUpperCase().indexOf("CLEAR") >= 0) {
                    return DELETE_KEY_SE;
                } else if (c.getKeyName(DELETE_KEY_SE).toUpperCase().indexOf("C") >= 0) {
                    return DELETE_KEY_SE;
                } else {
                    return DELETE_KEY_SE;
                }
            } else {
                return DELETE_KEY_SE;
            }
        } catch (Throwable e) {
            return DELETE_KEY_SE;
        }
    }

    /**
     * function to get number  for middle key if exists to for the respective platform
     * This can be used to detect if a platform have this key or not
     * if not found then 8 will be returned
     * @returns number  for middle key and 8 if not found
     **/
    protected static int getMiddleSoftkeyCode(final Canvas c) {
        // Motorola and Nokia confirm their middle code only if its key name contains SOFT; Sony
        // Ericsson gets -5 without a check; any other platform, a failed check, a null
        // PLATFORM_NAME or any exception gives 8.
        try {
            if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
                // Example: if getKeyName(-23) returns "Soft Center", upper-casing gives "SOFT
                // CENTER", which contains SOFT, so -23 is returned.
                String betweenSoftKeyName = c.getKeyName(SOFT_KEY_MIDLE_MOTOROLA).toUpperCase();
                if (betweenSoftKeyName.indexOf(SOFT_WORD) >= 0) {
                    return SOFT_KEY_MIDLE_MOTOROLA;
                } else {
                    return DELETE_KEY_BLACKBERRY;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)) {
                String betweenSoftKeyName = c.getKeyName(SOFT_KEY_MIDLE_NOKIA).toUpperCase();
                if (betweenSoftKeyName.indexOf(SOFT_WORD) >= 0) {
                    return SOFT_KEY_MIDLE_NOKIA;
                } else {
                    return DELETE_KEY_BLACKBERRY;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)) {
                return DELETE_KEY_BLACKBERRY;
            } else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)) {
                return DELETE_KEY_BLACKBERRY;
            } else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
                return INTERNET_KEY_SE;
            } else {
                return DELETE_KEY_BLACKBERRY;
            }
        } catch (Throwable ex) {
            return DELETE_KEY_BLACKBERRY;
        }
    }

    /**
     * function to get number  for Right Softkey if exists to for the respective platform
     * This can be used to detect if a platform have this key or not
     * if not found then -7 will be returned
     * @returns number  for Right Softkey and -7 if not found
     */
    public static int getRightSoftkeyCode(final Canvas c) {
        // Each branch either confirms a code by its key name or falls back to -7; a null
        // PLATFORM_NAME, a null key name or any other throwable lands in the outer catch and then
        // on the final return of -7.
        try {
            if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
                // Starting each name as an empty string means a code the device rejects simply
                // fails every indexOf test below instead of aborting the whole lookup.
                String rightSoftKeyName1 = "";
                try {
                    rightSoftKeyName1 = (c.getKeyName(SOFT_KEY_LEFT_MOTOROLA1)).toUpperCase();
                } catch (IllegalArgumentException ilae) {
                }

                String rightSoftKeyName = "";
                try {
                    rightSoftKeyName = (c.getKeyName(SOFT_KEY_RIGHT_MOTOROLA)).toUpperCase();
                } catch (IllegalArgumentException ilae) {
                }

                String rightSoftKeyName2 = "";
                try {
                    rightSoftKeyName2 = (c.getKeyName(SOFT_KEY_RIGHT_MOTOROLA1)).toUpperCase();
                } catch (IllegalArgumentException ilae) {
                }

                // Tests run in a fixed priority: first a name with SOFT and 2 on any of the three
                // probed codes, then a name with SOFT and RIGHT; the first match decides the code,
                // and no match gives -7.
                if (rightSoftKeyName.indexOf("SOFT") >= 0 && rightSoftKeyName.indexOf("2") >= 0) {
                    return SOFT_KEY_RIGHT_MOTOROLA;
                } else if (rightSoftKeyName1.indexOf("SOFT") >= 0 && rightSoftKeyName1.indexOf("2") >= 0) {
                    return SOFT_KEY_RIGHT_MOTOROLA;
                } else if (rightSoftKeyName2.indexOf("SOFT") >= 0 && rightSoftKeyName2.indexOf("2") >= 0) {
                    return SOFT_KEY_RIGHT_MOTOROLA1;
                } else if (rightSoftKeyName.indexOf("SOFT") >= 0 && rightSoftKeyName.indexOf("RIGHT") >= 0) {
                    return SOFT_KEY_LEFT_MOTOROLA;
                } else if (rightSoftKeyName1.indexOf("SOFT") >= 0 && rightSoftKeyName1.indexOf("RIGHT") >= 0) {
                    return SOFT_KEY_RIGHT_MOTOROLA1;
                } else if (rightSoftKeyName2.indexOf("SOFT") >= 0 && rightSoftKeyName2.indexOf("RIGHT") >= 0) {
                    return SOFT_KEY_RIGHT_MOTOROLA;
                } else {
                    return SOFT_KEY_RIGHT_SE;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)) {
                // Nokia, Samsung and Sony Ericsson use fixed codes with no name check.
                return SOFT_KEY_RIGHT_NOKIA;
            } else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)) {
                return SOFT_KEY_RIGHT_SAMSUNG;
            } else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)) {
                // Siemens accepts -4 only if its name has SOFT plus 4 or RIGHT; an
                // IllegalArgumentException here is not caught locally, so it reaches the outer
                // catch and yields -7.
                String rightSoftKeyName = (c.getKeyName(SOFT_KEY_RIGHT_SIEMENS)).toUpperCase();
                if (rightSoftKeyName.indexOf("SOFT") >= 0) {
                    if (rightSoftKeyName.indexOf("4") >= 0) {
                        return SOFT_KEY_RIGHT_SIEMENS;
                    } else if (rightSoftKeyName.indexOf("RIGHT") >= 0) {
                        return SOFT_KEY_RIGHT_SIEMENS;
                    } else {
                        return SOFT_KEY_RIGHT_SE;
                    }
                } else {
                    return SOFT_KEY_RIGHT_SE;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
                return SOFT_KEY_RIGHT_SE;
            } else if (PLATFORM_NAME.equals(PLATFORM_NOT_DEFINED)) {
                // Unknown platform: every code from -125 to 125 is probed and the first whose name
                // contains SOFT plus 2, 4 or RIGHT is returned at once.
                for (int i = -125; i <= 125; i++) {
                    // Skips code 0: when i reaches 0 it is bumped to 1, so the body probes 1 in
                    // its place and the loop header then moves on to 2.
                    if (i == 0) {
                        i = i + 1;
                    }
                    String rKeyName = "";
                    try {
                        rKeyName = (c.getKeyName(i)).toUpperCase();
                    } catch (IllegalArgumentException ilae) {
                    }
                    if (rKeyName.indexOf("SOFT") >= 0) {
                        if (rKeyName.indexOf("2") >= 0) {
                            return i;
                        } else if (rKeyName.indexOf("4") >= 0) {
                            return i;
                        } else if (rKeyName.indexOf("RIGHT") >= 0) {
                            return i;
                        }

                    }
                }
            }
        } catch (Throwable iaEx) {
        }
        // Reached when nothing matched, on platforms with no branch such as LG, and after any
        // caught throwable.
        return SOFT_KEY_RIGHT_SE;
    }

    /**
     *  function to get number  for Left Softkey if exists to for the respective platform
     *  This can be used to detect if a platform have this key or not
     *  if not found then -6 will be returned
     * @returns number  for Left Softkey and -6(default)  if not found
     */
    public static int getLeftSoftkeyCode(final Canvas c) {
        try {
            // 0 marks that no code is chosen yet; every path that leaves it at 0 ends in -6 at the
            // bottom. Example: a Siemens key name "SOFT" without 1 or LEFT sets nothing, so the
            // method returns -6.
            int defaultValue = 0;
            if (PLATFORM_NAME.equals(PLATFORM_MOTOROLA)) {
                String leftSoftKeyName = "";
                try {
                    leftSoftKeyName = (c.getKeyName(SOFT_KEY_LEFT_MOTOROLA)).toUpperCase();
                } catch (IllegalArgumentException ilae) {
                }

                String leftSoftKeyName1 = "";
                try {
                    leftSoftKeyName1 = (c.getKeyName(SOFT_KEY_LEFT_MOTOROLA1)).toUpperCase();
                } catch (IllegalArgumentException ilae) {
                }

                String leftSoftKeyName2 = "";
                try {
                    leftSoftKeyName2 = (c.getKeyName(SOFT_KEY_LEFT_MOTOROLA2)).toUpperCase();
                } catch (IllegalArgumentException ilae) {
                }

                // Priority: SOFT plus 1 on -21, 21 and -20 in that order, then SOFT plus LEFT in
                // the same order, else -6 through defaultValue.
                if (leftSoftKeyName.indexOf("SOFT") >= 0 && leftSoftKeyName.indexOf("1") >= 0) {
                    return SOFT_KEY_LEFT_MOTOROLA;
                } else if (leftSoftKeyName1.indexOf("SOFT") >= 0 && leftSoftKeyName1.indexOf("1") >= 0) {
                    return SOFT_KEY_LEFT_MOTOROLA1;
                } else if (leftSoftKeyName2.indexOf("SOFT") >= 0 && leftSoftKeyName2.indexOf("1") >= 0) {
                    return SOFT_KEY_LEFT_MOTOROLA2;
                } else if (leftSoftKeyName.indexOf("SOFT") >= 0 && leftSoftKeyName.indexOf("LEFT") >= 0) {
                    return SOFT_KEY_LEFT_MOTOROLA;
                } else if (leftSoftKeyName1.indexOf("SOFT") >= 0 && leftSoftKeyName1.indexOf("LEFT") >= 0) {
                    return SOFT_KEY_LEFT_MOTOROLA1;
                } else if (leftSoftKeyName2.indexOf("SOFT") >= 0 && leftSoftKeyName2.indexOf("LEFT") >= 0) {
                    return SOFT_KEY_LEFT_MOTOROLA2;
                } else {
                    defaultValue = SOFT_KEY_LEFT_SE;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_NOKIA)) {
                defaultValue = SOFT_KEY_LEFT_NOKIA;
            } else if (PLATFORM_NAME.equals(PLATFORM_SAMSUNG)) {
                defaultValue = SOFT_KEY_LEFT_SAMSUNG;
            } else if (PLATFORM_NAME.equals(PLATFORM_SIEMENS)) {
                // An unknown-code exception here is not caught locally and ends at the outer catch
                // with -6.
                String leftKeyName = (c.getKeyName(SOFT_KEY_LEFT_SIEMENS)).toUpperCase();
                if (leftKeyName.indexOf("SOFT") >= 0) {
                    if (leftKeyName.indexOf("1") >= 0) {
                        return SOFT_KEY_LEFT_SIEMENS;
                    } else if (leftKeyName.indexOf("LEFT") >= 0) {
                        return SOFT_KEY_LEFT_SIEMENS;
                    }
                } else {
                    defaultValue = SOFT_KEY_LEFT_SE;
                }
            } else if (PLATFORM_NAME.equals(PLATFORM_SONY_ERICSSON)) {
                defaultValue = SOFT_KEY_LEFT_SE;
            } else if (PLATFORM_NAME.equals(PLATFORM_NOT_DEFINED)) {
                // Unlike the right-key scan, a match is stored and the loop broken, so the result
                // still passes through the zero check below; only SOFT with 1 or LEFT counts, so a
                // name like "SOFT 4" is passed over.
                for (int i = -125; i <= 125; i++) {
                    if (i == 0) {
                        i = i + 1;
                    }
                    String lKeyName = "";
                    try {
                        lKeyName = (c.getKeyName(i)).toUpperCase();
                    } catch (IllegalArgumentException ilae) {
                    }
                    if (lKeyName.indexOf("SOFT") >= 0) {
                        if (lKeyName.indexOf("1") >= 0) {
                            defaultValue = i;
                            break;
                        } else if (lKeyName.indexOf("LEFT") >= 0) {
                            defaultValue = i;
                            break;
                        }
                    }
                }
            }
            // Nokia, Samsung and Sony Ericsson set -6 above anyway, so this mainly turns the zero
            // marker into -6.
            if (defaultValue != 0) {
                return defaultValue;
            } else {
                return SOFT_KEY_LEFT_SE;
            }
        } catch (Throwable iaEx) {
        }
        return SOFT_KEY_LEFT_SE;
    }

    /**
     * Will test a list of know implementations or vendor classes in order
     * to know the specific current mobile phone platform.
     * To know a new vendor classes search the documentation of the aimed platform.
     * @returns the platform identifier
     */
    private static String getPlatform(Canvas c) {
		// Checks run in a fixed order and the first hit wins: platform-property substrings for
		// Nokia and Sony Ericsson, then vendor class probes, Motorola key names, then Siemens and
		// LG classes, and "NA" if none succeed.
		try {
			// A null property makes indexOf throw; the catch moves on to the class probes instead
			// of failing.
			String p = System.getProperty("microedition.platform");
			if (p.indexOf("Nokia") != -1) {
				return PLATFORM_NOKIA;
			}
			if (p.indexOf("SonyEricsson") != -1) {
				return PLATFORM_SONY_ERICSSON;
			}
		} catch (Throwable throwable) {
		}
		try {
			// Class.forName throws when the class is absent, so reaching the return means that
			// vendor class exists on the device.
			Class.forName("com.samsung.util.Vibration");
			return PLATFORM_SAMSUNG;
		} catch (Throwable e11) { }
		try {
			Class.forName("com.motorola.multimedia.Vibrator");
			return PLATFORM_MOTOROLA;
		} catch (Throwable e13) { }
		try {
			Class.forName("com.motorola.graphics.j3d.Effect3D");
			return PLATFORM_MOTOROLA;
		} catch (Throwable e2) { }
		try {
			Class.forName("com.motorola.multimedia.Lighting");
			return PLATFORM_MOTOROLA;
		} catch (Throwable e12) { }
		try {
			Class.forName("com.motorola.multimedia.FunLight");
			return PLATFORM_MOTOROLA;
		} catch (Throwable e14) { }
		try {
			// Later codes are tried only when the previous getKeyName call throws; if -21 has a
			// name without SOFT, codes 21 and -20 are never checked and detection moves on to
			// Siemens.
			if (c.getKeyName(SOFT_KEY_LEFT_MOTOROLA).toUpperCase().indexOf(SOFT_WORD) > -1) {
				return PLATFORM_MOTOROLA;
			}
		} catch (Throwable e) {
			try {
				if (c.getKeyName(SOFT_KEY_LEFT_MOTOROLA1).toUpperCase().indexOf(SOFT_WORD) > -1) {
					return PLATFORM_MOTOROLA;
				}
			} catch (Throwable e1) {
				try {
					if (c.getKeyName(SOFT_KEY_LEFT_MOTOROLA2).toUpperCase().indexOf(SOFT_WORD) > -1) {
						return PLATFORM_MOTOROLA;
					}
				} catch (Throwable e2) { }
			}
		}
		try {
			Class.forName("com.siemens.mp.io.File");
			return PLATFORM_SIEMENS;
		} catch (Throwable e15) { }
		try {
			Class.forName("mmpp.media.MediaPlayer");
			return PLATFORM_LG;
		} catch (Throwable e16) { }
		try {
			Class.forName("mmpp.phone.Phone");
			return PLATFORM_LG;
		} catch (Throwable e17) { }
		try {
			Class.forName("mmpp.lang.MathFP");
			return PLATFORM_LG;
		} catch (Throwable e18) { }
		try {
			Class.forName("mmpp.media.BackLight");
			return PLATFORM_LG;
		} catch (Throwable e19) { }
		// Returned when no check matches; the key code getters then fall back to their full-range
		// name scans.
		return PLATFORM_NOT_DEFINED;
    }

    /**
     * Returns false when codes 65, 68, 87 and 90 map to the LEFT, RIGHT, UP and DOWN game actions,
     * or when the platform string contains a listed device name; true otherwise, including when
     * any probe or a null platform property throws.
     */
    protected static boolean isNumericKeyPad(Canvas canvas) {
        try {
            // Probing the names of codes 65 to 90 first makes a device that rejects any of them
            // throw IllegalArgumentException, which the catch turns into true.
            for (int i = 65; i < 91; i++) {
                canvas.getKeyName(i);
            }
            if (canvas.getGameAction(65) == Canvas.LEFT
                    && canvas.getGameAction(68) == Canvas.RIGHT
                    && canvas.getGameAction(87) == Canvas.UP
                    && canvas.getGameAction(90) == Canvas.DOWN) {
                return false;
            } else {
                String mobileModel = System.getProperty("microedition.platform");
                for (int devCnt = 0; devCnt < _SQwertyDevices.length; devCnt++) {
                    if (mobileModel.indexOf(_SQwertyDevices[devCnt]) != -1) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e1) {
        }
        return true;
    }
}

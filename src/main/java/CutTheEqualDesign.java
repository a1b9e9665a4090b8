/*
 * Draws the game's menu and status screens onto an MIDP Graphics: logo, splash, credits, help,
 * info, main menu, level select in portrait and landscape, loss, win, pause, exit, locked-zone
 * message, game-end celebration and loading. Each display method reads layout from static fields
 * of Constant and images from static fields of CutTheEqualCanvas. Most of them paint a shared
 * backdrop, then their content, then softkey buttons whose focus image follows the btn_*_Pressed
 * flags. Several methods also write shared static state on every frame: the credits scroll, the
 * star and burst animation counters, the zone offset Constant.ADD, and the menuPressed,
 * optionPressed and wonPressed resets to -1. The loss and win screens draw from smallShapeVector,
 * percentShapeVector and the canvas's intersection points and colour list, so those must be filled
 * before they run. aFont must be assigned before any method that draws text, because the
 * constructor leaves it null.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import net.phys2d.raw.Body;

/**
 * Holds per-instance drawing helpers and burst positions. The shape and percentage lists and the
 * two animation counters are static, so every instance shares them.
 */
public class CutTheEqualDesign {

	/**
	 * Helper for star totals, rounding, coordinate scaling and thick lines. The loss and win
	 * screens overwrite it with each shape they iterate, so afterwards it refers to the last
	 * element of smallShapeVector when that list is not empty.
	 */
	Shape sShape = new Shape();

	/**
	 * Bitmap font for all text, never assigned in this class. Calls pass a style index of 0, 1 or
	 * 2, and AFont.stringWidth takes the same index so that centring matches the style being
	 * drawn.
	 */
	AFont aFont;

	/**
	 * Shapes drawn by the loss and win screens; elements are cast to Shape without a check.
	 */
	static Vector smallShapeVector = new Vector();

	/**
	 * Entries labelled by drawPercentageForLossnWon; elements are cast to Percentage without a
	 * check.
	 */
	static Vector percentShapeVector = new Vector();

	/**
	 * Only its aniPoint table is read, to place the three bursts of the game-end animation.
	 */
	Constant constant = null;

	public CutTheEqualDesign() {
		constant = new Constant();
	}

	/**
	 * Four frames of the first game-end burst. frame1, frame2 and frame3 are loaded together by
	 * loadAnimation when first needed.
	 */
	Image frame1[] = null;

	/**
	 * Four frames of the second burst, which starts two animation steps after the first.
	 */
	Image frame2[] = null;

	/**
	 * Four frames of the third burst, which starts two steps after the second.
	 */
	Image frame3[] = null;

	/**
	 * Congratulations popup of the game-end screen, loaded with the frames and drawn centred with
	 * a small vertical bob.
	 */
	Image win_PopUp = null;

	/**
	 * Game-end animation clock. It grows by 0.2 per frame, its integer part picks the step in
	 * displayGameEnd_Portrait, and it goes back to 0 at step 9. Because it is static, it keeps its
	 * place across instances and across visits to the screen.
	 */
	static float frameCounter = 0;

	/**
	 * Upward offset of the game-end popup. It steps 0, 0.5 and so on up to 3.5, then wraps to 0,
	 * so the popup rises by up to 3 whole pixels over an eight-frame cycle.
	 */
	static float counterY = 0;

	/**
	 * Screen positions of the three bursts, refreshed only while frameCounter is 0, so they stay
	 * fixed for a whole animation cycle.
	 */
	short xOne = 0;

	short xTwo = 0;

	short xThree = 0;

	short yOne = 0;

	short yTwo = 0;

	short yThree = 0;

	/**
	 * Fills the screen white. On the first call it loads the logo; on later calls it draws the
	 * logo centred, so the logo first appears one frame after loading. A failed load is ignored
	 * and tried again on the next call.
	 */
	public void displayLogo_Portrait(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, Constant.WIDTH, Constant.HEIGHT);
		if (CutTheEqualCanvas.img_Logo == null) {
			try {
				CutTheEqualCanvas.img_Logo = Image.createImage("/twistlogo.png");
			} catch (Exception e) {
			}
		} else {
			g.drawImage(CutTheEqualCanvas.img_Logo, (Constant.WIDTH - CutTheEqualCanvas.img_Logo.getWidth()) / 2,
					(Constant.HEIGHT - CutTheEqualCanvas.img_Logo.getHeight()) / 2, 0);
		}

	}

	/**
	 * Draws the splash at the origin and the title art inset by GAP on both axes; nothing here
	 * checks either image for null.
	 */
	public void displaySplash_POTRAIT(Graphics g) {
		g.drawImage(CutTheEqualCanvas.img_Splash, 0, 0, 0);
		g.drawImage(CutTheEqualCanvas.img_Text, Constant.GAP, Constant.GAP, 0);
	}

	/**
	 * Credits screen: the title on the banner, the about lines scrolling upward, and a back button
	 * on the right softkey. The scroll offset lives in Constant, so it persists between frames.
	 */
	public void displayCredits_Portrait(Graphics g) {
		// The top is the background image as it is. The same image, turned 180 degrees, is then
		// drawn from mid-height, which gives the mirrored full-screen backdrop used by most
		// screens here.
		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		// The banner is centred horizontally at 2*GAP, and the title is centred vertically inside
		// it. With GAP 6, a 40-pixel banner and a 16-pixel font, the text top is 12 + 12 = 24.
		g.drawImage(CutTheEqualCanvas.img_WonHud, (Constant.WIDTH - CutTheEqualCanvas.img_WonHud.getWidth()) / 2,
				(2 * Constant.GAP), 0);
		aFont.drawString(g, "CREDITS", (Constant.WIDTH - AFont.stringWidth("CREDITS", 1)) / 2,
				(2 * Constant.GAP
						+ (CutTheEqualCanvas.img_WonHud.getHeight() - aFont.getHeight(1)) / 2),
				0, 1);

		// Vertical distance between credit lines, in pixels.
		int s = 20;

		for (int i = 0; i < Constant.about.length; i++) {
			Constant.aboutY_pos = Constant.HEIGHT + (i * s) - Constant.scroll;
			// only lines inside the visible scroll area are drawn
			if (Constant.aboutY_pos + aFont.getHeight(1) >= 4 * aFont.getHeight(1)
					&& Constant.aboutY_pos <= Constant.HEIGHT) {
				// Each line is centred on its own width in style 0.
				aFont.drawString(g, Constant.about[i], (Constant.WIDTH - AFont.stringWidth(Constant.about[i],
						0)) / 2, Constant.aboutY_pos, 0, 0);
			}
		}
		// With about_Flag set, the text auto-scrolls by speed on every frame. Otherwise a pending
		// manual step in UpDown is applied once and then cleared, so one input moves the text one
		// step.
		if (Constant.about_Flag) {
			Constant.scroll = Constant.scroll + Constant.speed;
		} else if (Constant.UpDown != 0) {
			Constant.scroll = Constant.scroll + Constant.UpDown;
			Constant.UpDown = 0;
		}
		// Scrolling back past -10 snaps to the start, so the first line cannot sink further below
		// the screen.
		if (Constant.scroll < -10) {
			Constant.scroll = 0;
		}
		// Once the last line has risen above the band of three font heights kept for the title,
		// scroll restarts at 0 and the credits loop.
		if (Constant.aboutY_pos + aFont.getHeight(1) <= 4 * aFont.getHeight(1)) {
			Constant.scroll = 0;
		}

		// Back button on the right softkey: the focus image while btn_Right_Pressed is set, the
		// normal image otherwise.
		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		// The back icon is centred on the button using the normal image's size, whichever state is
		// drawn.
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);
	}

	/**
	 * Help screen: the title banner, the helpText lines centred one under another, and a back
	 * button on the right softkey.
	 */
	public void displayHelp_Portrait(Graphics g) {
		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		// Same banner and title placement as the credits screen, at 2*GAP.
		g.drawImage(CutTheEqualCanvas.img_WonHud, (Constant.WIDTH - CutTheEqualCanvas.img_WonHud.getWidth()) / 2,
				(2 * Constant.GAP), 0);
		aFont.drawString(g, "HELP", (Constant.WIDTH - AFont.stringWidth("HELP", 1)) / 2,
				(2 * Constant.GAP
						+ (CutTheEqualCanvas.img_WonHud.getHeight() - aFont.getHeight(1)) / 2),
				0, 1);

		// The text block starts at 30% of the height, for example 96 on a 320-pixel screen.
		int Y = Constant.HEIGHT * 30 / 100;

		for (int i = 0; i < Constant.helpText.length; i++) {
			aFont.drawString(g, Constant.helpText[i], (Constant.WIDTH - AFont.stringWidth(Constant.helpText[i],
					0)) / 2, Y, 0, 0);
			// Each line advances by the style-0 font height plus GAP; with a 12-pixel font and GAP
			// 6 that is 18 pixels.
			Y += aFont.getHeight(0) + Constant.GAP;
		}
		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);
	}

	/**
	 * Level-select screen for portrait. It shows the zone title and star tally on the HUD, a row
	 * of zone bullets, arrows to change zone, one button per level slot with its number, stand and
	 * earned stars, and the softkeys. Buttons are offset by ADD and viewPortX, so the zones lie
	 * side by side one screen width apart and can slide horizontally.
	 */
	public void displayLevel_Portrait(Graphics g) {
		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		// KEYCOUNTER below 0 means no slot has key focus; in that case the select and level HUDs
		// are shown. A focused slot swaps them for the banner and the star-select HUD. In both
		// cases the second HUD sits directly under the first, at GAP plus the banner height.
		if (Constant.KEYCOUNTER < 0) {
			g.drawImage(CutTheEqualCanvas.img_SelectHud, (Constant.WIDTH - CutTheEqualCanvas.img_WonHud.getWidth()) / 2,
					Constant.GAP, 0);
			g.drawImage(CutTheEqualCanvas.img_LevelHud,
					(Constant.WIDTH - CutTheEqualCanvas.img_LevelHud.getWidth()) / 2, Constant.GAP
							+ CutTheEqualCanvas.img_WonHud.getHeight(), 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_WonHud, (Constant.WIDTH - CutTheEqualCanvas.img_WonHud.getWidth()) / 2,
					Constant.GAP, 0);
			g.drawImage(CutTheEqualCanvas.img_StarSelectHud,
					(Constant.WIDTH - CutTheEqualCanvas.img_LevelHud.getWidth()) / 2, Constant.GAP
							+ CutTheEqualCanvas.img_WonHud.getHeight(), 0);
		}

		// Slot 0 holds the normal button image and slot 1 the focused one. Both are set again on
		// every frame before use.
		CutTheEqualCanvas.LEVEL[0] = CutTheEqualCanvas.img_LevelBtnNormal;
		CutTheEqualCanvas.LEVEL[1] = CutTheEqualCanvas.img_LevelBtnFocus;

		int counter = 0;
		int totalStar = 36;
		int gainStar = 0;
		float xPtr = 0;
		float diff = 0;
		// The bullet row starts at 34.3% of the width, and diff moves the star tally 12 pixels
		// right of centre.
		xPtr = Constant.WIDTH * 34.3f / 100;
		diff = 12;

		// zoneNumber is the index of the zone's first level, a multiple of 12 from 0 to 48.
		// counter is the zone's ordinal, ADD shifts buttons by counter screen widths, totalStar
		// equals 3 × (zoneNumber + 12), and gainStar is sShape.totalStar over 0 to zoneNumber +
		// 12. Zone 24 gives counter 2, ADD 2*WIDTH and totalStar 108. Any other value keeps
		// counter 0, totalStar 36, gainStar 0 and the previous ADD.
		switch (Constant.zoneNumber) {
			case 0 :
				Constant.ADD = 0;
				counter = 0;
				totalStar = 6 * 6;
				gainStar = sShape.totalStar(0, 12);
				break;
			case 12 :
				Constant.ADD = Constant.WIDTH;
				counter = 1;
				totalStar = 6 * 12;
				gainStar = sShape.totalStar(0, 24);
				break;
			case 24 :
				Constant.ADD = 2 * Constant.WIDTH;
				counter = 2;
				totalStar = 6 * 18;
				gainStar = sShape.totalStar(0, 36);
				break;
			case 36 :
				Constant.ADD = 3 * Constant.WIDTH;
				counter = 3;
				totalStar = 6 * 24;
				gainStar = sShape.totalStar(0, 48);
				break;
			case 48 :
				Constant.ADD = 4 * Constant.WIDTH;
				counter = 4;
				totalStar = 6 * 30;
				gainStar = sShape.totalStar(0, 60);
				break;
		}

		// The tally is gainStar, a slash, then totalStar, for example "20/108".
		String s = new StringBuffer().append(gainStar).append("/").append(totalStar).toString();
		// The zone title is centred on the top banner in style 1.
		aFont.drawString(g, Constant.zoneTitle[counter], (Constant.WIDTH - AFont.stringWidth(Constant.zoneTitle[counter],
				1)) / 2, Constant.GAP
				+ (CutTheEqualCanvas.img_WonHud.getHeight() - aFont.getHeight(1)) / 2, 0,
				1);
		// The tally is centred on the second HUD, plus the diff shift.
		aFont.drawString(g, s, (int) (diff + ((Constant.WIDTH - AFont.stringWidth(s, 1)) / 2)),
				Constant.GAP + CutTheEqualCanvas.img_WonHud.getHeight()
						+ (CutTheEqualCanvas.img_LevelHud.getHeight() - aFont.getHeight(1)) / 2,
				0, 1);

		// Highlights the bullet of the current zone; counter runs from 0 to 4 across the five
		// zones.
		drawBullet(g, counter, xPtr);
		// Arrows are drawn only on touch or keypad devices. The left arrow is left out on the
		// first zone (0) and the right arrow on the last (48).
		if (Constant.TOUCH_DEVICE || Constant.TYPE_DEVICE) {
			if ((Constant.zoneNumber == 12) || (Constant.zoneNumber == 24) || (Constant.zoneNumber == 36)
					|| (Constant.zoneNumber == 48)) {
				g.drawImage(CutTheEqualCanvas.arrow_Normal, Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][0], Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1],
						0);
			}
			if ((Constant.zoneNumber == 0) || (Constant.zoneNumber == 12) || (Constant.zoneNumber == 24)
					|| (Constant.zoneNumber == 36)) {
				g.drawRegion(CutTheEqualCanvas.arrow_Normal, 0, 0, CutTheEqualCanvas.arrow_Normal.getWidth(),
						CutTheEqualCanvas.arrow_Normal.getHeight(), Sprite.TRANS_MIRROR, Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][0],
						Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1], 0);
			}
			// Pressed-state pass. On a touch device, an arrow's images are redrawn only while the
			// pointer Px, Py lies strictly inside that arrow's box. On a keypad device the hit
			// test is skipped and the pressed flags alone choose focus or normal. The same zone
			// limits as above still apply.
			for (int i = 0; i < Constant.Arrow_Btn.length; i++) {
				if (((CutTheEqualCanvas.Px > Constant.Arrow_Btn[i][0]) && (CutTheEqualCanvas.Px < Constant.Arrow_Btn[i][0]
						+ CutTheEqualCanvas.arrow_Normal.getWidth())) || Constant.TYPE_DEVICE) {
					if (((CutTheEqualCanvas.Py > Constant.Arrow_Btn[i][1]) && (CutTheEqualCanvas.Py < Constant.Arrow_Btn[i][1]
							+ CutTheEqualCanvas.arrow_Normal.getHeight())) || Constant.TYPE_DEVICE) {
						if ((Constant.zoneNumber == 12) || (Constant.zoneNumber == 24) || (Constant.zoneNumber == 36)
								|| (Constant.zoneNumber == 48)) {
							if (Constant.arrow_Left_Pressed) {
								g.drawImage(CutTheEqualCanvas.arrow_Focas, Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][0],
										Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1], 0);
							} else {
								g.drawImage(CutTheEqualCanvas.arrow_Normal, Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][0],
										Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1], 0);
							}
						}
						if ((Constant.zoneNumber == 0) || (Constant.zoneNumber == 12) || (Constant.zoneNumber == 24)
								|| (Constant.zoneNumber == 36)) {
							if (Constant.arrow_Right_Pressed) {
								g.drawRegion(CutTheEqualCanvas.arrow_Focas, 0, 0,
										CutTheEqualCanvas.arrow_Focas.getWidth(),
										CutTheEqualCanvas.arrow_Focas.getHeight(), Sprite.TRANS_MIRROR,
										Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][0], Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][1], 0);
							} else {
								g.drawRegion(CutTheEqualCanvas.arrow_Normal, 0, 0,
										CutTheEqualCanvas.arrow_Normal.getWidth(),
										CutTheEqualCanvas.arrow_Normal.getHeight(), Sprite.TRANS_MIRROR,
										Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][0], Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][1], 0);
							}
						}
					}
				}
			}
		}

		int index = 0;
		int Pix = 0;
		int Piy = 0;

		// One slot per entry of LEVEL_POS_BTN, with level index zoneNumber + i. A locked level
		// shows only the lock image. An unlocked one gets the normal button, a possible focus
		// overlay and the number label.
		for (int i = 0; i < Constant.LEVEL_POS_BTN.length; i++) {
			if (GameScore.getLevelLock(i + Constant.zoneNumber) == false) {
				// The drawn x subtracts the viewport scroll and adds the zone offset, so a slot of
				// zone 12 sits one screen width to the right until the view scrolls there.
				g.drawImage(CutTheEqualCanvas.img_Lock,
						(int) (Constant.LEVEL_POS_BTN[i][0] - (int) Constant.viewPortX + Constant.ADD),
						Constant.LEVEL_POS_BTN[i][1], 0);
			} else {
				g.drawImage(CutTheEqualCanvas.LEVEL[0],
						(int) (Constant.LEVEL_POS_BTN[i][0] - (int) Constant.viewPortX + Constant.ADD),
						Constant.LEVEL_POS_BTN[i][1], 0);

				// The hit test uses the unshifted slot position, without viewPortX or ADD, and is
				// bypassed on keypad devices.
				if (((CutTheEqualCanvas.Px > Constant.LEVEL_POS_BTN[i][0]) && (CutTheEqualCanvas.Px < Constant.LEVEL_POS_BTN[i][0]
						+ CutTheEqualCanvas.img_LevelBtnNormal.getWidth()))
						|| Constant.TYPE_DEVICE) {
					if (((CutTheEqualCanvas.Py > Constant.LEVEL_POS_BTN[i][1]) && (CutTheEqualCanvas.Py < Constant.LEVEL_POS_BTN[i][1]
							+ CutTheEqualCanvas.img_LevelBtnNormal.getHeight()))
							|| Constant.TYPE_DEVICE) {

						// A pointer hit selects slot i. On a keypad device with a focused slot,
						// KEYCOUNTER replaces it, so the focus follows the key cursor instead of
						// the slot being drawn.
						index = i;

						if (Constant.TYPE_DEVICE && Constant.KEYCOUNTER != -1) {
							index = Constant.KEYCOUNTER;
						}
						// A KEYCOUNTER of -1 always clears levelPressed. Otherwise a keypad device
						// forces it on, while a touch device keeps whatever value levelPressed
						// already holds.
						if (Constant.KEYCOUNTER == -1) {
							Constant.levelPressed = false;
						} else {
							if (Constant.TYPE_DEVICE) {
								Constant.levelPressed = true;
							}
						}
						// The focus image and its label are drawn at the slot chosen by index,
						// which can differ from slot i on keypad devices.
						if (Constant.levelPressed) {
							g.drawImage(CutTheEqualCanvas.LEVEL[1],
									(int) (Constant.LEVEL_POS_BTN[index][0] - (int) Constant.viewPortX
											+ Constant.ADD), Constant.LEVEL_POS_BTN[index][1], 0);

							// Level numbers are 1-based and padded to two digits: zone 0, slot 4
							// gives "05", and zone 12, slot 0 gives "13".
							int LEVEL = Constant.zoneNumber + 1 + index;
							String lvl = new StringBuffer().append("").append(LEVEL).toString();
							if ((LEVEL >= 0) && (LEVEL < 10)) {
								lvl = new StringBuffer().append("0").append(lvl).toString();
							}
							// The label is centred on the button: half the button width minus half
							// the text width, with the same viewport shift as the button.
							aFont.drawString(g, lvl, (int) (Constant.LEVEL_POS_BTN[index][0]
									+ (CutTheEqualCanvas.LEVEL[0].getWidth() / 2) - AFont.stringWidth(lvl,
									1)
									/ 2 - (int) Constant.viewPortX + Constant.ADD), Constant.LEVEL_POS_BTN[index][1]
									+ (CutTheEqualCanvas.LEVEL[0].getHeight() / 2 - aFont
											.getHeight(1)
											/ 2), 0, 1);
						} else {
							// With no press, the selected slot is redrawn with the normal image.
							g.drawImage(CutTheEqualCanvas.LEVEL[0],
									(int) (Constant.LEVEL_POS_BTN[index][0] - (int) Constant.viewPortX + Constant.ADD),
									Constant.LEVEL_POS_BTN[index][1], 0);
						}
					}
				}

				// The label of slot i is always drawn last, so it shows on top of whichever button
				// image this slot received.
				int LEVEL = Constant.zoneNumber + 1 + i;
				String lvl = new StringBuffer().append("").append(LEVEL).toString();
				if ((LEVEL >= 0) && (LEVEL < 10)) {
					lvl = new StringBuffer().append("0").append(lvl).toString();
				}
				aFont.drawString(g,
						lvl,
						(int) (Constant.LEVEL_POS_BTN[i][0] + (CutTheEqualCanvas.LEVEL[0].getWidth() / 2) - AFont
								.stringWidth(lvl, 1)
								/ 2 - (int) Constant.viewPortX + Constant.ADD), Constant.LEVEL_POS_BTN[i][1]
								+ (CutTheEqualCanvas.LEVEL[0].getHeight() / 2 - aFont.getHeight(1)
										/ 2), 0, 1);
			}
			// The stand is centred under the button and raised by its height divided by 3.8. A
			// 19-pixel stand therefore starts 5 pixels above the button's bottom edge.
			g.drawImage(CutTheEqualCanvas.img_LevelBtnStand, (int) (Constant.LEVEL_POS_BTN[i][0]
					+ (CutTheEqualCanvas.LEVEL[0].getWidth() - CutTheEqualCanvas.img_LevelBtnStand.getWidth()) / 2
					- (int) Constant.viewPortX + Constant.ADD), (int) (Constant.LEVEL_POS_BTN[i][1]
					+ CutTheEqualCanvas.LEVEL[0].getHeight() - CutTheEqualCanvas.img_LevelBtnStand.getHeight() / 3.8),
					0);

			// Earned stars start a fifth of a star width left of the button and sit side by side,
			// one per unit of GameScore.getHighScore for this level. Pix and Piy stay 0, so they
			// add no offset.
			int X = Constant.LEVEL_POS_BTN[i][0] - CutTheEqualCanvas.img_LevelStar.getWidth() / 5;
			X += Pix;

			for (int k = 0; k < GameScore.getHighScore(Constant.zoneNumber + i); k++) {
				g.drawImage(CutTheEqualCanvas.img_LevelStar, (int) (X - (int) Constant.viewPortX + Constant.ADD),
						Constant.LEVEL_POS_BTN[i][1] + CutTheEqualCanvas.img_LevelBtnNormal.getHeight() + Piy,
						0);
				X += CutTheEqualCanvas.img_LevelStar.getWidth();
			}

		}

		// Back button on the right softkey, focused while btn_Right_Pressed is set.
		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);

		// Only keypad devices also get the Yes icon on the left softkey.
		if (Constant.TYPE_DEVICE) {
			if (Constant.btn_Left_Pressed) {
				g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			} else {
				g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			}
			g.drawImage(CutTheEqualCanvas.icon_Yes, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0]
					+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Yes.getWidth()) / 2,
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
							+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Yes.getHeight()) / 2,
					0);
		}
	}

	/**
	 * Info screen: the title banner, a vertical list of optionTitle buttons whose focus follows
	 * optionFlag, then the softkeys.
	 */
	public void displayOption_Portrait(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		g.drawImage(CutTheEqualCanvas.img_WonHud, (Constant.WIDTH - CutTheEqualCanvas.img_WonHud.getWidth()) / 2,
				(2 * Constant.GAP), 0);
		aFont.drawString(g, "INFO", (Constant.WIDTH - AFont.stringWidth("INFO", 1)) / 2,
				(2 * Constant.GAP
						+ (CutTheEqualCanvas.img_WonHud.getHeight() - aFont.getHeight(1)) / 2),
				0, 1);

		// The list starts at 33% of the height, and that start is kept in optionYPos. Rows step by
		// (GAP/2)*h/2, worked in integer steps from left to right: GAP 6 and a 40-pixel button
		// give 3*40/2 = 60 pixels per row.
		int yPtr = (Constant.HEIGHT * 33 / 100);
		Constant.optionYPos = yPtr;

		for (int i = 0; i < Constant.optionTitle.length; i++) {
			if (Constant.optionFlag[i] == false) {
				g.drawImage(
						CutTheEqualCanvas.img_MenuBtnNormal,
						(Constant.WIDTH - CutTheEqualCanvas.img_MenuBtnNormal.getWidth()) / 2,
						Constant.optionYPos
								+ ((i) * ((Constant.GAP / 2) * CutTheEqualCanvas.img_MenuBtnNormal.getHeight() / 2)),
						0);
			} else {
				g.drawImage(CutTheEqualCanvas.img_MenuBtnFocas,
						(Constant.WIDTH - CutTheEqualCanvas.img_MenuBtnFocas.getWidth()) / 2, Constant.optionYPos
								+ ((i) * ((Constant.GAP / 2) * CutTheEqualCanvas.img_MenuBtnFocas.getHeight() / 2)),
						0);
			}

			// Each title is centred on its button: the row top plus half the button height, minus
			// half the style-1 font height.
			aFont.drawString(g, Constant.optionTitle[i], (Constant.WIDTH - AFont.stringWidth(Constant.optionTitle[i],
					1)) / 2, Constant.optionYPos
					+ ((i) * ((Constant.GAP / 2) * CutTheEqualCanvas.img_MenuBtnNormal.getHeight() / 2))
					+ (CutTheEqualCanvas.img_MenuBtnNormal.getHeight() / 2)
					- (aFont.getHeight(1) / 2), 0, 1);
		}
		// Reset after every draw, so a value set before this frame does not carry into the next
		// one.
		Constant.optionPressed = -1;
		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);

		if (Constant.TYPE_DEVICE) {
			if (Constant.btn_Left_Pressed) {
				g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			} else {
				g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			}
			g.drawImage(CutTheEqualCanvas.icon_Yes, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0]
					+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Yes.getWidth()) / 2,
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
							+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Yes.getHeight()) / 2,
					0);
		}
	}

	/**
	 * Main menu: the title art, the play button in the first MENU_POS slot, and icon buttons in
	 * the other slots, each drawn normal or selected according to menuFlag.
	 */
	public void displayMenu(Graphics g) {
		int Y1 = 4;
		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		g.drawImage(CutTheEqualCanvas.img_Text, Constant.GAP, Constant.GAP, 0);

		// The icon order depends on the device. On touch, slots 1 to 4 show store, exit, info and
		// sound; on keypad devices they show exit, sound, info and store. The sound icon follows
		// playSound, and ICONSELECT is filled in the same order, so a selected slot keeps its
		// icon.
		if (Constant.TOUCH_DEVICE) {
			CutTheEqualCanvas.ICONNORMAL[0] = CutTheEqualCanvas.icon_store;
			CutTheEqualCanvas.ICONNORMAL[1] = CutTheEqualCanvas.icon_Exit;
			CutTheEqualCanvas.ICONNORMAL[2] = CutTheEqualCanvas.icon_Info;
			if (CutTheEqualCanvas.playSound) {
				CutTheEqualCanvas.ICONNORMAL[3] = CutTheEqualCanvas.icon_SoundOnNormal;
			} else {
				CutTheEqualCanvas.ICONNORMAL[3] = CutTheEqualCanvas.icon_SoundOffNormal;
			}
			CutTheEqualCanvas.ICONSELECT[0] = CutTheEqualCanvas.icon_storeSelect;
			CutTheEqualCanvas.ICONSELECT[1] = CutTheEqualCanvas.icon_ExitSelect;
			CutTheEqualCanvas.ICONSELECT[2] = CutTheEqualCanvas.icon_InfoSelect;
			if (CutTheEqualCanvas.playSound) {
				CutTheEqualCanvas.ICONSELECT[3] = CutTheEqualCanvas.icon_SoundOnSelect;
			} else {
				CutTheEqualCanvas.ICONSELECT[3] = CutTheEqualCanvas.icon_SoundOffSelect;
			}
		} else {
			CutTheEqualCanvas.ICONNORMAL[3] = CutTheEqualCanvas.icon_store;
			CutTheEqualCanvas.ICONNORMAL[0] = CutTheEqualCanvas.icon_Exit;
			CutTheEqualCanvas.ICONNORMAL[2] = CutTheEqualCanvas.icon_Info;
			if (CutTheEqualCanvas.playSound) {
				CutTheEqualCanvas.ICONNORMAL[1] = CutTheEqualCanvas.icon_SoundOnNormal;
			} else {
				CutTheEqualCanvas.ICONNORMAL[1] = CutTheEqualCanvas.icon_SoundOffNormal;
			}
			CutTheEqualCanvas.ICONSELECT[3] = CutTheEqualCanvas.icon_storeSelect;
			CutTheEqualCanvas.ICONSELECT[0] = CutTheEqualCanvas.icon_ExitSelect;
			CutTheEqualCanvas.ICONSELECT[2] = CutTheEqualCanvas.icon_InfoSelect;
			if (CutTheEqualCanvas.playSound) {
				CutTheEqualCanvas.ICONSELECT[1] = CutTheEqualCanvas.icon_SoundOnSelect;
			} else {
				CutTheEqualCanvas.ICONSELECT[1] = CutTheEqualCanvas.icon_SoundOffSelect;
			}
		}

		// Slot 0 is the play button, with its own normal and selected images and no separate icon.
		if (Constant.menuFlag[0] == false) {
			g.drawImage(CutTheEqualCanvas.menuBtnPlay, Constant.MENU_POS[0][0], Constant.MENU_POS[0][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.menuBtnPlaySelect, Constant.MENU_POS[0][0], Constant.MENU_POS[0][1],
					0);

		}

		// Slot i takes icon i - 1 because slot 0 has no icon, so both icon arrays need at least
		// MENU_POS.length - 1 entries. In both states the icons are centred using the selected
		// button's size.
		for (int i = 1; i < Constant.MENU_POS.length; i++) {
			if (Constant.menuFlag[i] == false) {
				g.drawImage(CutTheEqualCanvas.menuBtnNormal, Constant.MENU_POS[i][0], Constant.MENU_POS[i][1],
						0);

				g.drawImage(CutTheEqualCanvas.ICONNORMAL[i - 1], Constant.MENU_POS[i][0]
						+ (CutTheEqualCanvas.menuBtnSelect.getWidth() - CutTheEqualCanvas.ICONNORMAL[i - 1].getWidth())
						/ 2, Constant.MENU_POS[i][1]
						+ (CutTheEqualCanvas.menuBtnSelect.getHeight() - CutTheEqualCanvas.ICONNORMAL[i - 1]
								.getHeight()) / 2, 0);
			} else {

				g.drawImage(CutTheEqualCanvas.menuBtnSelect, Constant.MENU_POS[i][0], Constant.MENU_POS[i][1],
						0);

				g.drawImage(CutTheEqualCanvas.ICONSELECT[i - 1], Constant.MENU_POS[i][0]
						+ (CutTheEqualCanvas.menuBtnSelect.getWidth() - CutTheEqualCanvas.ICONSELECT[i - 1].getWidth())
						/ 2, Constant.MENU_POS[i][1]
						+ (CutTheEqualCanvas.menuBtnSelect.getHeight() - CutTheEqualCanvas.ICONSELECT[i - 1]
								.getHeight()) / 2, 0);
			}
		}
		// menuPressed is cleared to -1 after every draw.
		Constant.menuPressed = -1;
	}

	/**
	 * Loss screen: the backdrop and a stretchable popup, the cut shapes with their cut lines and
	 * percentages, the loss caption with a try-again question, and Yes/No softkeys.
	 */
	public void displayLoss_Portrait(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);
		drawPopUp(g);

		int borderColor = 0x000000;

		// Each shape draws itself. Shapes whose getPerFlag is false also get a "100" label in
		// style 2, centred on their position plus the xDistance, yDistance offset.
		Enumeration enume = smallShapeVector.elements();
		while (enume.hasMoreElements()) {
			sShape = (Shape) enume.nextElement();
			sShape.drawShape(g);

			if (!sShape.shape.getPerFlag()) {
				int x = (int) (sShape.shape.getPosition().getX());
				int y = (int) (sShape.shape.getPosition().getY());
				aFont.drawString(g, "100", ((int) (x + Constant.xDistance)) - (AFont.stringWidth("100",
						2) / 2), ((int) (y + Constant.yDistance))
						- (aFont.getHeight(2) / 2), 0,
						2);
			}
		}

		// Intersection points come in pairs: segment j joins points 2j and 2j+1 and takes the
		// border colour (element 1 of getShapeColor) of the j-th entry in clrVector. For 6 points,
		// the segments join 0–1, 2–3 and 4–5 with colours 0, 1 and 2. The point list needs an even
		// size and clrVector at least half as many entries, or elementAt throws.
		for (int k = 0, j = 0; k < CutTheEqualCanvas.vIntersectionPoints.size(); k += 2, j++) {
			int x1 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k)).getX();
			int y1 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k)).getY();

			int x2 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k + 1)).getX();
			int y2 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k + 1)).getY();

			int ca[] = sShape.getShapeColor(((Color) CutTheEqualCanvas.clrVector.elementAt(j)).getColorId());
			borderColor = ca[1];
			g.setColor(borderColor);
			sShape.drawThikLine(g, x1, y1, x2, y2, Constant.LINE_WIDTH);
		}
		// Percentage labels are drawn after the shapes and lines, so they appear above them.
		drawPercentageForLossnWon(g);

		// The caption sits at a fixed y of 150 pixels and the question 60 pixels below it,
		// whatever the screen height.
		int Y = 150;
		int YY = Y + 60;
		g.drawImage(CutTheEqualCanvas.LOSS_TEXT, (Constant.WIDTH - CutTheEqualCanvas.LOSS_TEXT.getWidth()) / 2, Y,
				0);

		aFont.drawString(g, "TRY AGAIN . . ?", (Constant.WIDTH - AFont.stringWidth("TRY AGAIN . . ?",
				1)) / 2, YY, 0, 1);

		// Yes on the left softkey and No on the right, each focused while its pressed flag is set.
		if (Constant.btn_Left_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Yes, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Yes.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Yes.getHeight()) / 2,
				0);

		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_No, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_No.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_No.getHeight()) / 2,
				0);

	}

	/**
	 * Win screen: the same popup, shapes, lines and percentages as the loss screen but without the
	 * "100" labels, then a greeting, three star slots with an animated fill, and Next/Replay
	 * softkeys.
	 */
	public void displayWon_Portrait(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);
		drawPopUp(g);

		int borderColor = 0x000000;

		Enumeration enume = smallShapeVector.elements();
		while (enume.hasMoreElements()) {
			sShape = (Shape) enume.nextElement();
			sShape.drawShape(g);
		}

		for (int k = 0, j = 0; k < CutTheEqualCanvas.vIntersectionPoints.size(); k += 2, j++) {
			int x1 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k)).getX();
			int y1 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k)).getY();

			int x2 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k + 1)).getX();
			int y2 = (int) ((Point) CutTheEqualCanvas.vIntersectionPoints.elementAt(k + 1)).getY();

			int ca[] = sShape.getShapeColor(((Color) CutTheEqualCanvas.clrVector.elementAt(j)).getColorId());
			borderColor = ca[1];
			g.setColor(borderColor);
			sShape.drawThikLine(g, x1, y1, x2, y2, Constant.LINE_WIDTH);
		}
		drawPercentageForLossnWon(g);

		// Moves the star animation forward before drawing, so the frame index used below already
		// belongs to this frame.
		getStarIndex();
		// The star row is centred using three star widths plus 1.5*GAP, while stars step by one
		// width plus GAP/2. WIDTH 240, 40-pixel stars and GAP 6 give XX = (240 - 129)/2 = 55 after
		// truncation, with a step of 43.
		int XX = (int) ((Constant.WIDTH - ((3 * CutTheEqualCanvas.STAR[0].getWidth()) + 1.5 * Constant.GAP)) / 2);
		// The banner sits at 25*GAP and the stars at 27*GAP plus one star height, so both follow
		// GAP rather than the screen height.
		int YY = Constant.GAP * 27 + CutTheEqualCanvas.STAR[0].getHeight();
		int Y = Constant.GAP * 25;
		int ADDX = CutTheEqualCanvas.STAR[0].getWidth() + Constant.GAP / 2;

		int z = 0;
		// The canvas's index picks which GREET image is shown centred in the banner.
		z = CutTheEqualCanvas.index;

		g.drawImage(CutTheEqualCanvas.img_WonHud, (Constant.WIDTH - CutTheEqualCanvas.img_WonHud.getWidth()) / 2, Y,
				0);
		g.drawImage(CutTheEqualCanvas.GREET[z], (Constant.WIDTH - CutTheEqualCanvas.GREET[z].getWidth()) / 2, Y
				+ (CutTheEqualCanvas.img_WonHud.getHeight() - CutTheEqualCanvas.GREET[z].getHeight()) / 2,
				0);

		int XXX = XX;

		// All three empty slots are always drawn; the earned stars are then painted over the first
		// score of them.
		for (int i = 0; i < 3; i++) {
			g.drawImage(CutTheEqualCanvas.STAR_BLANK, XXX, YY, 0);
			XXX += ADDX;
		}

		// While startFlag is set, earned stars use STAR[(int) currentStar]; while endFlag is set,
		// the same frame is drawn mirrored. currentStar moves between 4.5 and -0.25, and (int)
		// truncates toward zero, so STAR needs indices 0 to 4. If neither flag is set, only the
		// blank slots show.
		if (Constant.startFlag) {
			for (int i = 0; i < CutTheEqualCanvas.score; i++) {
				g.drawImage(CutTheEqualCanvas.STAR[(int) (Constant.currentStar)], XX, YY, 0);
				XX += ADDX;
			}
		}
		if (Constant.endFlag) {
			for (int i = 0; i < CutTheEqualCanvas.score; i++) {
				g.drawRegion(CutTheEqualCanvas.STAR[(int) Constant.currentStar], 0, 0,
						CutTheEqualCanvas.STAR[(int) Constant.currentStar].getWidth(),
						CutTheEqualCanvas.STAR[(int) Constant.currentStar].getHeight(), Sprite.TRANS_MIRROR, XX, YY, 0);
				XX += ADDX;
			}
		}

		// Next on the left softkey and Replay on the right, each focused while its pressed flag is
		// set.
		if (Constant.btn_Left_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
		}

		g.drawImage(CutTheEqualCanvas.icon_Next, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Next.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Next.getHeight()) / 2,
				0);

		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Replay, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Replay.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Replay.getHeight()) / 2,
				0);
	}

	/**
	 * Pause screen: a column of pauseTitle buttons from 25% of the height, spaced 1.5 button
	 * heights apart, with the second entry relabelled by the sound state, then the softkeys.
	 */
	void displayPause_Portrait(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		Constant.pauseYPos = (Constant.HEIGHT * 25 / 100);

		for (int i = 0; i < Constant.pauseTitle.length; i++) {
			String title = Constant.pauseTitle[i];
			// Entry 1 shows SOUND ON or SOUND OFF from playSound instead of its stored title.
			if (i == 1) {
				if (CutTheEqualCanvas.playSound) {
					title = "SOUND ON";
				} else {
					title = "SOUND OFF";
				}
			}

			// optionFlag decides focus on the info screen; here pauseFlag decides it, per entry.
			if (Constant.pauseFlag[i] == false) {
				g.drawImage(
						CutTheEqualCanvas.img_MenuBtnNormal,
						(Constant.WIDTH - CutTheEqualCanvas.img_MenuBtnNormal.getWidth()) / 2,
						Constant.pauseYPos
								+ ((i) * (((3 * CutTheEqualCanvas.img_MenuBtnNormal.getHeight() / 2)))),
						0);
			} else {
				g.drawImage(
						CutTheEqualCanvas.img_MenuBtnFocas,
						(Constant.WIDTH - CutTheEqualCanvas.img_MenuBtnNormal.getWidth()) / 2,
						Constant.pauseYPos
								+ ((i) * (((3 * CutTheEqualCanvas.img_MenuBtnNormal.getHeight() / 2)))),
						0);
			}

			aFont.drawString(g, title, (Constant.WIDTH - AFont.stringWidth(title, 1)) / 2,
					Constant.pauseYPos
							+ ((i) * ((Constant.GAP / 2) * CutTheEqualCanvas.img_MenuBtnNormal.getHeight() / 2))
							+ (CutTheEqualCanvas.img_MenuBtnNormal.getHeight() / 2)
							- (aFont.getHeight(1) / 2), 0, 1);

		}
		// wonPressed is cleared to -1 on every draw of this screen.
		Constant.wonPressed = -1;

		// The Yes icon on the left appears only on keypad devices; the right softkey always shows
		// Back.
		if (Constant.TYPE_DEVICE) {
			if (Constant.btn_Left_Pressed) {
				g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			} else {
				g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			}
			g.drawImage(CutTheEqualCanvas.icon_Yes, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0]
					+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Yes.getWidth()) / 2,
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
							+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Yes.getHeight()) / 2,
					0);
		}

		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);
	}

	/**
	 * For each Percentage entry, the value is rounded to zero decimals and truncated to an int.
	 * The stored point is mapped through sShape.scaleDrawing, the xDistance, yDistance offset is
	 * added, and the number is centred there in style 2. An empty list draws nothing.
	 */
	public void drawPercentageForLossnWon(Graphics g) {
		Enumeration e = percentShapeVector.elements();
		while (e.hasMoreElements()) {
			Percentage per = (Percentage) e.nextElement();
			float x = per.getxPtr();
			float y = per.getyPter();
			double p = per.getPercentage();
			// sShape serves only as a helper here, so whichever shape it currently refers to does
			// not affect the result.
			int percentage = (int) sShape.round(p, 0);
			Point pnt = new Point((int) x, (int) y);
			pnt = sShape.scaleDrawing(pnt);

			aFont.drawString(g, new StringBuffer().append("").append(percentage).toString(),
					((int) (pnt.getX() + Constant.xDistance))
							- (AFont.stringWidth(new StringBuffer().append("").append(percentage).toString(),
									2) / 2), ((int) (pnt.getY() + Constant.yDistance))
							- (aFont.getHeight(2) / 2), 0,
					2);
		}
	}

	/**
	 * Loads the dark overlay when it is missing and tiles it four times: from the origin, and from
	 * the half-width and half-height points. It covers the whole screen only if the image is at
	 * least half the screen in each direction.
	 */
	private void drawTransParent(Graphics g) {
		try {
			if (CutTheEqualCanvas.img_Trans == null) {
				CutTheEqualCanvas.img_Trans = Image.createImage("/dark_bg_black.png");
			}
		} catch (Exception e) {
		}

		g.drawImage(CutTheEqualCanvas.img_Trans, 0, 0, 0);
		g.drawImage(CutTheEqualCanvas.img_Trans, 0, Constant.HEIGHT / 2, 0);
		g.drawImage(CutTheEqualCanvas.img_Trans, Constant.WIDTH / 2, 0, 0);
		g.drawImage(CutTheEqualCanvas.img_Trans, Constant.WIDTH / 2, Constant.HEIGHT / 2, 0);

	}

	/**
	 * Exit confirmation: the fixed-size popup, the question centred on the screen, and Yes/No
	 * softkeys.
	 */
	void displayExit_Portrait(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);
		// Uses the fixed-size popup rather than the stretchable one used by the loss and win
		// screens.
		displayPopUp(g);

		aFont.drawString(g, "EXIT . . ?", (Constant.WIDTH - AFont.stringWidth("EXIT . . ?", 1)) / 2,
				(Constant.HEIGHT - aFont.getHeight(1)) / 2, 0,
				1);
		if (Constant.btn_Left_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Yes, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Yes.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Yes.getHeight()) / 2,
				0);

		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_No, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_No.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_No.getHeight()) / 2,
				0);
	}

	/**
	 * This method is used to draw bullets that indicates level set
	 */
	private void drawBullet(Graphics g, int bulletNo, float xPtr) {
		// The bullet row sits 3*GAP above the bottom edge, measured with the focus bullet's
		// height.
		int y = Constant.HEIGHT - (CutTheEqualCanvas.bullet_Focus.getHeight() + (3 * Constant.GAP));
		// Always five bullets, one per zone. The one at bulletNo uses the focus image, lifted by a
		// quarter of the normal bullet's height. The x step is the focus width plus 2*GAP, so
		// 10-pixel bullets with GAP 6 sit 22 pixels apart.
		for (int count = 0; count < 5; count++) {
			if (count != bulletNo) {
				g.drawImage(CutTheEqualCanvas.bullet_Normal, (int) xPtr, y, 0);
			} else {
				g.drawImage(CutTheEqualCanvas.bullet_Focus, (int) xPtr, y
						- (CutTheEqualCanvas.bullet_Normal.getHeight() / 4), 0);
			}
			xPtr += (CutTheEqualCanvas.bullet_Focus.getWidth() + (2 * Constant.GAP));
		}
	}

	/**
	 * Locked-zone message: the fixed-size popup with three centred lines giving the star count
	 * required by the zone, and a back button.
	 */
	void displayMsg_Portrait(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);
		displayPopUp(g);
		int K = 0;
		int totalStar = 0;
		int count = 36;
		switch (Constant.zoneNumber) {
			case 0 :
				count = 6 * 6;
				totalStar = sShape.totalStar(0, 12);
				break;
			case 12 :
				count = 6 * 12;
				totalStar = sShape.totalStar(0, 24);
				break;
			case 24 :
				count = 6 * 18;
				totalStar = sShape.totalStar(0, 36);
				break;
			case 36 :
				count = 6 * 24;
				totalStar = sShape.totalStar(0, 48);
				break;
			case 48 :
				count = 6 * 30;
				totalStar = sShape.totalStar(0, 60);
				break;
		}

		// K picks the setStar entry. The five checks run in order and each match overwrites K, so
		// the last match wins: with current_level 12 and zoneNumber 24, K ends as 2, not 0. If
		// nothing matches, K stays 0.
		if ((Shape.current_level == 12) || (Constant.KEYCOUNTER == 1) || (Constant.zoneNumber == 0)) {
			K = 0;
		}

		if ((Shape.current_level == 24) || (Constant.KEYCOUNTER == 2) || (Constant.zoneNumber == 12)) {
			K = 1;
		}

		if ((Shape.current_level == 36) || (Constant.KEYCOUNTER == 3) || (Constant.zoneNumber == 24)) {
			K = 2;
		}

		if ((Shape.current_level == 48) || (Constant.KEYCOUNTER == 4) || (Constant.zoneNumber == 36)) {
			K = 3;
		}

		if ((Shape.current_level == 60) || (Constant.KEYCOUNTER == 5) || (Constant.zoneNumber == 48)) {
			K = 4;
		}

		// The three lines are GAP/2 plus one font height apart, with the middle line exactly at
		// the vertical centre.
		aFont.drawString(g, new StringBuffer().append("EARN ").append(Constant.setStar[K]).append(" STARS").toString(),
				(Constant.WIDTH - AFont.stringWidth(
						new StringBuffer().append("EARN ").append(Constant.setStar[K]).append(" STARS").toString(),
						1))
						/ 2, (Constant.HEIGHT - aFont.getHeight(1))
						/ 2
						- ((Constant.GAP / 2) + aFont.getHeight(1)), 0,
				1);

		aFont.drawString(g, "TO PLAY", (Constant.WIDTH - AFont.stringWidth("TO PLAY", 1)) / 2,
				(Constant.HEIGHT - aFont.getHeight(1)) / 2, 0,
				1);
		aFont.drawString(g, "THIS AREA", (Constant.WIDTH - AFont.stringWidth("THIS AREA", 1)) / 2,
				((Constant.HEIGHT - aFont.getHeight(1)) / 2)
						+ ((Constant.GAP / 2) + aFont.getHeight(1)), 0, 1);

		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);
	}

	/**
	 * Steps currentStar by 0.25 per call. While rising, it grows as long as it is at most 4, so it
	 * peaks at 4.25. The next call switches to falling, adds once more to 4.5, and the falling
	 * block takes it back to 4.25 in the same call. It then falls until it goes below 0 (from 0 to
	 * -0.25), and the following call restarts the rise at 1. With both flags false, nothing
	 * changes.
	 */
	void getStarIndex() {
		float f = .25f;
		if (Constant.startFlag) {
			if (Constant.currentStar <= 4) {
				Constant.currentStar += f;
			} else {
				Constant.startFlag = false;
				Constant.endFlag = true;
				Constant.currentStar += f;

			}

		}
		if (Constant.endFlag) {
			if (Constant.currentStar >= 0) {
				Constant.currentStar -= f;

			} else {
				Constant.startFlag = true;
				Constant.endFlag = false;
				Constant.currentStar = 1;
			}
		}

	}

	/**
	 * Game-end screen: a bobbing congratulations popup, three staggered four-frame bursts and a
	 * back button. loadAnimation runs at the start of every call, but it only loads while
	 * something is missing.
	 */
	void displayGameEnd_Portrait(Graphics g) {
		loadAnimation();
		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);
		// The popup is centred and lifted by the whole-pixel part of counterY.
		g.drawImage(win_PopUp, (Constant.WIDTH - win_PopUp.getWidth()) / 2, (Constant.HEIGHT - win_PopUp.getHeight())
				/ 2 - (int) counterY, 0);
		// The threshold check runs before the increment, so counterY reaches 3.5 before wrapping
		// to 0.
		if (counterY <= 3) {
			counterY += 0.5;
		} else {
			counterY = 0;
		}

		int indexOne = 0;
		int indexTwo = -1;
		int indexThree = -1;

		// Burst positions are picked at the start of each cycle, from one of two sets of three
		// aniPoint rows. The parity of the current time in milliseconds decides: even gives rows 0
		// to 2, odd gives rows 3 to 5.
		if (frameCounter == 0) {
			if (System.currentTimeMillis() % 2 == 0) {
				xOne = constant.aniPoint[0][0];
				yOne = constant.aniPoint[0][1];
				xTwo = constant.aniPoint[1][0];
				yTwo = constant.aniPoint[1][1];
				xThree = constant.aniPoint[2][0];
				yThree = constant.aniPoint[2][1];
			} else {
				xOne = constant.aniPoint[3][0];
				yOne = constant.aniPoint[3][1];
				xTwo = constant.aniPoint[4][0];
				yTwo = constant.aniPoint[4][1];
				xThree = constant.aniPoint[5][0];
				yThree = constant.aniPoint[5][1];
			}
		}
		// Incremented before the switch, so about five frames pass per step. Burst one shows its
		// frames 0–3 in steps 0–3, burst two in steps 2–5, and burst three in steps 4–7. Steps 8
		// and 9 are empty, and step 9 resets the clock so the next call picks fresh positions.
		frameCounter += 0.2;
		switch ((int) frameCounter) {
			case 0 :
				indexOne = 0;
				break;
			case 1 :
				indexOne = 1;
				break;
			case 2 :
				indexOne = 2;
				indexTwo = 0;
				break;
			case 3 :
				indexOne = 3;
				indexTwo = 1;
				break;
			case 4 :
				indexOne = -1;
				indexTwo = 2;
				indexThree = 0;
				break;
			case 5 :
				indexOne = -1;
				indexTwo = 3;
				indexThree = 1;
				break;
			case 6 :
				indexOne = -1;
				indexTwo = -1;
				indexThree = 2;
				break;
			case 7 :
				indexOne = -1;
				indexTwo = -1;
				indexThree = 3;
				break;
			case 8 :
				indexOne = -1;
				indexTwo = -1;
				indexThree = -1;
				break;
			case 9 :
				indexOne = -1;
				indexTwo = -1;
				indexThree = -1;
				frameCounter = 0;

				break;
		}

		// An index of -1 leaves that burst undrawn for this step.
		if (indexOne > -1) {
			g.drawImage(frame1[indexOne], xOne, yOne, 0);
		}
		if (indexTwo > -1) {
			g.drawImage(frame2[indexTwo], xTwo, yTwo, 0);
		}
		if (indexThree > -1) {
			g.drawImage(frame3[indexThree], xThree, yThree, 0);
		}

		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);
	}

	/**
	 * Loads the popup and all twelve frames together whenever any of the four references is null.
	 * Exceptions are caught and ignored, so a failed load leaves the remaining images unset. While
	 * any reference is still null, a later call tries again.
	 */
	private void loadAnimation() {
		try {
			// Checking all four references together makes a partial earlier load start over from
			// the popup.
			if ((frame1 == null) || (frame2 == null) || (frame3 == null) || (win_PopUp == null)) {
				win_PopUp = Image.createImage("/popup_congrats.png");

				frame1 = new Image[4];

				frame1[0] = Image.createImage("/animition_c_blue_01.png");
				frame1[1] = Image.createImage("/animition_c_blue_02.png");
				frame1[2] = Image.createImage("/animition_c_blue_03.png");
				frame1[3] = Image.createImage("/animition_c_blue_04.png");

				frame2 = new Image[4];

				frame2[0] = Image.createImage("/animition_red_01.png");
				frame2[1] = Image.createImage("/animition_red_02.png");
				frame2[2] = Image.createImage("/animition_red_03.png");
				frame2[3] = Image.createImage("/animition_red_04.png");

				frame3 = new Image[4];

				frame3[0] = Image.createImage("/animition_yellow_01.png");
				frame3[1] = Image.createImage("/animition_yellow_02.png");
				frame3[2] = Image.createImage("/animition_yellow_03.png");
				frame3[3] = Image.createImage("/animition_yellow_04.png");
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Landscape level select. It uses the same slot, arrow, star and softkey rules as the portrait
	 * version, but with a single HUD, the title and tally centred on the fixed x positions
	 * lvlTextX and lvlStarX, and the bullet row starting at 37.5% of the width.
	 */
	void displayLevel_LandScape(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		// The select HUD takes the place of the level HUD while no slot has key focus.
		if (Constant.KEYCOUNTER < 0) {
			g.drawImage(CutTheEqualCanvas.img_SelectHud,
					(Constant.WIDTH - CutTheEqualCanvas.img_LevelHud.getWidth()) / 2, Constant.GAP, 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LevelHud,
					(Constant.WIDTH - CutTheEqualCanvas.img_LevelHud.getWidth()) / 2, Constant.GAP, 0);
		}

		CutTheEqualCanvas.LEVEL[0] = CutTheEqualCanvas.img_LevelBtnNormal;
		CutTheEqualCanvas.LEVEL[1] = CutTheEqualCanvas.img_LevelBtnFocus;

		int counter = 0;
		int totalStar = 36;
		int gainStar = 0;
		float xPtr = 0;
		xPtr = Constant.WIDTH * 37.5f / 100;

		// Same zone table as in portrait: ADD of counter screen widths, the zone ordinal, 3 ×
		// (zoneNumber + 12) as the total, and sShape.totalStar up to the zone's end as the gained
		// count.
		switch (Constant.zoneNumber) {
			case 0 :
				Constant.ADD = 0;
				counter = 0;
				totalStar = 6 * 6;
				gainStar = sShape.totalStar(0, 12);
				break;
			case 12 :
				Constant.ADD = Constant.WIDTH;
				counter = 1;
				totalStar = 6 * 12;
				gainStar = sShape.totalStar(0, 24);
				break;
			case 24 :
				Constant.ADD = 2 * Constant.WIDTH;
				counter = 2;
				totalStar = 6 * 18;
				gainStar = sShape.totalStar(0, 36);
				break;
			case 36 :
				Constant.ADD = 3 * Constant.WIDTH;
				counter = 3;
				totalStar = 6 * 24;
				gainStar = sShape.totalStar(0, 48);
				break;
			case 48 :
				Constant.ADD = 4 * Constant.WIDTH;
				counter = 4;
				totalStar = 6 * 30;
				gainStar = sShape.totalStar(0, 60);
				break;
		}

		String s = new StringBuffer().append(gainStar).append("/").append(totalStar).toString();
		// The title is centred on lvlTextX and the tally on lvlStarX. Both are centred vertically
		// in the single HUD row at GAP.
		aFont.drawString(g, Constant.zoneTitle[counter], (Constant.lvlTextX - AFont.stringWidth(
				Constant.zoneTitle[counter], 1) / 2), Constant.GAP
				+ (CutTheEqualCanvas.img_WonHud.getHeight() - aFont.getHeight(1)) / 2, 0,
				1);
		aFont.drawString(g, s,
				(Constant.lvlStarX - AFont.stringWidth(s, 1) / 2),
				Constant.GAP
						+ ((CutTheEqualCanvas.img_LevelHud.getHeight() - aFont.getHeight(1)) / 2),
				0, 1);
		// The bullet row uses the same five-bullet layout as portrait, starting further right.
		drawBullet(g, counter, xPtr);
		if (Constant.TOUCH_DEVICE || Constant.TYPE_DEVICE) {
			if ((Constant.zoneNumber == 12) || (Constant.zoneNumber == 24) || (Constant.zoneNumber == 36)
					|| (Constant.zoneNumber == 48)) {
				g.drawImage(CutTheEqualCanvas.arrow_Normal, Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][0], Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1],
						0);
			}

			if ((Constant.zoneNumber == 0) || (Constant.zoneNumber == 12) || (Constant.zoneNumber == 24)
					|| (Constant.zoneNumber == 36)) {
				g.drawRegion(CutTheEqualCanvas.arrow_Normal, 0, 0, CutTheEqualCanvas.arrow_Normal.getWidth(),
						CutTheEqualCanvas.arrow_Normal.getHeight(), Sprite.TRANS_MIRROR, Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][0],
						Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1], 0);
			}

			// Arrow focus pass with the same rules as portrait: the pointer must be inside the box
			// on touch, and the hit test is skipped on keypad devices.
			for (int i = 0; i < Constant.Arrow_Btn.length; i++) {
				if (((CutTheEqualCanvas.Px > Constant.Arrow_Btn[i][0]) && (CutTheEqualCanvas.Px < Constant.Arrow_Btn[i][0]
						+ CutTheEqualCanvas.arrow_Normal.getWidth())) || Constant.TYPE_DEVICE) {
					if (((CutTheEqualCanvas.Py > Constant.Arrow_Btn[i][1]) && (CutTheEqualCanvas.Py < Constant.Arrow_Btn[i][1]
							+ CutTheEqualCanvas.arrow_Normal.getHeight())) || Constant.TYPE_DEVICE) {
						if ((Constant.zoneNumber == 12) || (Constant.zoneNumber == 24) || (Constant.zoneNumber == 36)
								|| (Constant.zoneNumber == 48)) {
							if (Constant.arrow_Left_Pressed) {
								g.drawImage(CutTheEqualCanvas.arrow_Focas, Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][0],
										Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1], 0);
							} else {
								g.drawImage(CutTheEqualCanvas.arrow_Normal, Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][0],
										Constant.Arrow_Btn[Constant.LEFT_ARROW_ID][1], 0);
							}
						}
						if ((Constant.zoneNumber == 0) || (Constant.zoneNumber == 12) || (Constant.zoneNumber == 24)
								|| (Constant.zoneNumber == 36)) {
							if (Constant.arrow_Right_Pressed) {
								g.drawRegion(CutTheEqualCanvas.arrow_Focas, 0, 0,
										CutTheEqualCanvas.arrow_Focas.getWidth(),
										CutTheEqualCanvas.arrow_Focas.getHeight(), Sprite.TRANS_MIRROR,
										Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][0], Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][1], 0);
							} else {
								g.drawRegion(CutTheEqualCanvas.arrow_Normal, 0, 0,
										CutTheEqualCanvas.arrow_Normal.getWidth(),
										CutTheEqualCanvas.arrow_Normal.getHeight(), Sprite.TRANS_MIRROR,
										Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][0], Constant.Arrow_Btn[Constant.RIGHT_ARROW_ID][1], 0);
							}
						}
					}
				}
			}
		}

		int index = 0;
		int Pix = 0;
		int Piy = 0;

		// Level slots are drawn as in portrait: the lock image for locked levels, then for
		// unlocked ones the keypad focus override and the padded 1-based labels.
		for (int i = 0; i < Constant.LEVEL_POS_BTN.length; i++) {
			if (GameScore.getLevelLock(i + Constant.zoneNumber) == false) {
				g.drawImage(CutTheEqualCanvas.img_Lock,
						(int) (Constant.LEVEL_POS_BTN[i][0] - (int) Constant.viewPortX + Constant.ADD),
						Constant.LEVEL_POS_BTN[i][1], 0);
			} else {
				g.drawImage(CutTheEqualCanvas.LEVEL[0],
						(int) (Constant.LEVEL_POS_BTN[i][0] - (int) Constant.viewPortX + Constant.ADD),
						Constant.LEVEL_POS_BTN[i][1], 0);

				if (((CutTheEqualCanvas.Px > Constant.LEVEL_POS_BTN[i][0]) && (CutTheEqualCanvas.Px < Constant.LEVEL_POS_BTN[i][0]
						+ CutTheEqualCanvas.img_LevelBtnNormal.getWidth()))
						|| Constant.TYPE_DEVICE) {
					if (((CutTheEqualCanvas.Py > Constant.LEVEL_POS_BTN[i][1]) && (CutTheEqualCanvas.Py < Constant.LEVEL_POS_BTN[i][1]
							+ CutTheEqualCanvas.img_LevelBtnNormal.getHeight()))
							|| Constant.TYPE_DEVICE) {

						// On keypad devices with a focused slot, index follows KEYCOUNTER instead
						// of the slot being drawn.
						index = i;

						if (Constant.TYPE_DEVICE && Constant.KEYCOUNTER != -1) {
							index = Constant.KEYCOUNTER;
						}
						if (Constant.KEYCOUNTER == -1) {
							Constant.levelPressed = false;
						} else {
							if (Constant.TYPE_DEVICE) {
								Constant.levelPressed = true;
							}
						}
						if (Constant.levelPressed) {
							g.drawImage(CutTheEqualCanvas.LEVEL[1],
									(int) (Constant.LEVEL_POS_BTN[index][0] - (int) Constant.viewPortX
											+ Constant.ADD), Constant.LEVEL_POS_BTN[index][1], 0);

							int LEVEL = Constant.zoneNumber + 1 + index;
							String lvl = new StringBuffer().append("").append(LEVEL).toString();
							if ((LEVEL >= 0) && (LEVEL < 10)) {
								lvl = new StringBuffer().append("0").append(lvl).toString();
							}
							aFont.drawString(g, lvl, (int) (Constant.LEVEL_POS_BTN[index][0]
									+ (CutTheEqualCanvas.LEVEL[0].getWidth() / 2) - AFont.stringWidth(lvl,
									1)
									/ 2 - (int) Constant.viewPortX + Constant.ADD), Constant.LEVEL_POS_BTN[index][1]
									+ (CutTheEqualCanvas.LEVEL[0].getHeight() / 2 - aFont
											.getHeight(1)
											/ 2), 0, 1);
						} else {
							g.drawImage(CutTheEqualCanvas.LEVEL[0],
									(int) (Constant.LEVEL_POS_BTN[index][0] - (int) Constant.viewPortX + Constant.ADD),
									Constant.LEVEL_POS_BTN[index][1], 0);
						}
					}
				}

				// The number label of slot i is drawn last, on top of the slot's button image.
				int LEVEL = Constant.zoneNumber + 1 + i;
				String lvl = new StringBuffer().append("").append(LEVEL).toString();
				if ((LEVEL >= 0) && (LEVEL < 10)) {
					lvl = new StringBuffer().append("0").append(lvl).toString();
				}
				aFont.drawString(g,
						lvl,
						(int) (Constant.LEVEL_POS_BTN[i][0] + (CutTheEqualCanvas.LEVEL[0].getWidth() / 2) - AFont
								.stringWidth(lvl, 1)
								/ 2 - (int) Constant.viewPortX + Constant.ADD), Constant.LEVEL_POS_BTN[i][1]
								+ (CutTheEqualCanvas.LEVEL[0].getHeight() / 2 - aFont.getHeight(1)
										/ 2), 0, 1);
			}
			// The stand is centred under the button and overlaps its bottom by the stand height
			// divided by 3.8.
			g.drawImage(CutTheEqualCanvas.img_LevelBtnStand, (int) (Constant.LEVEL_POS_BTN[i][0]
					+ (CutTheEqualCanvas.LEVEL[0].getWidth() - CutTheEqualCanvas.img_LevelBtnStand.getWidth()) / 2
					- (int) Constant.viewPortX + Constant.ADD), (int) (Constant.LEVEL_POS_BTN[i][1]
					+ CutTheEqualCanvas.LEVEL[0].getHeight() - CutTheEqualCanvas.img_LevelBtnStand.getHeight() / 3.8),
					0);

			// One star per unit of the level's high score, starting a fifth of a star width left
			// of the button.
			int X = (Constant.LEVEL_POS_BTN[i][0]) - (CutTheEqualCanvas.img_LevelStar.getWidth() / 5);
			X += Pix;

			for (int k = 0; k < GameScore.getHighScore(Constant.zoneNumber + i); k++) {
				g.drawImage(CutTheEqualCanvas.img_LevelStar, (int) (X - (int) Constant.viewPortX + Constant.ADD),
						Constant.LEVEL_POS_BTN[i][1] + CutTheEqualCanvas.img_LevelBtnNormal.getHeight() + Piy,
						0);
				X += CutTheEqualCanvas.img_LevelStar.getWidth();
			}

		}

		if (Constant.btn_Right_Pressed) {
			g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		} else {
			g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0],
					Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1], 0);
		}
		g.drawImage(CutTheEqualCanvas.icon_Back, Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][0]
				+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Back.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.RIGHT_BTN_ID][1]
						+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Back.getHeight()) / 2,
				0);

		// Only keypad devices also show the Yes icon on the left softkey.
		if (Constant.TYPE_DEVICE) {
			if (Constant.btn_Left_Pressed) {
				g.drawImage(CutTheEqualCanvas.img_LRFocus, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			} else {
				g.drawImage(CutTheEqualCanvas.img_LRNormal, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0],
						Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1], 0);
			}
			g.drawImage(CutTheEqualCanvas.icon_Yes, Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][0]
					+ (CutTheEqualCanvas.img_LRNormal.getWidth() - CutTheEqualCanvas.icon_Yes.getWidth()) / 2,
					Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
							+ (CutTheEqualCanvas.img_LRNormal.getHeight() - CutTheEqualCanvas.icon_Yes.getHeight()) / 2,
					0);
		}
	}

	/**
	 * Labels a physics body with its area share. The body's position is scaled the same way as the
	 * percentage entries, offset by xDistance, yDistance, and the text is centred there in style
	 * 2.
	 */
	void drawPercentage(Graphics g, Body s) {
		int per = (int) s.getAreaInPercentage();
		// The value is truncated first, so 1.9 shows as 0 and 2.4 shows as 2.
		if (per <= 1)
			per = 0;

		String string = new StringBuffer().append("").append(per).toString();
		double x = s.getPosition().getX();
		double y = s.getPosition().getY();
		Point pnt = new Point((int) x, (int) y);
		pnt = sShape.scaleDrawing(pnt);

		aFont.drawString(g, string, ((int) (pnt.getX() + Constant.xDistance))
				- (AFont.stringWidth(string, 2) / 2), ((int) (pnt.getY() + Constant.yDistance))
				- (aFont.getHeight(2) / 2), 0, 2);
	}

	/**
	 * Stretchable popup: the top piece at 2*GAP, the bottom piece ending 3*GAP above the left
	 * softkey, and popUp_Counter middle pieces stacked below the top.
	 */
	private void drawPopUp(Graphics g) {
		g.drawImage(CutTheEqualCanvas.popUp_Top,
				(Constant.WIDTH - CutTheEqualCanvas.popUp_Top.getWidth()) / 2,
				(2 * Constant.GAP), 0);
		g.drawImage(CutTheEqualCanvas.popUp_Down,
				(Constant.WIDTH - CutTheEqualCanvas.popUp_Down.getWidth()) / 2,
				Constant.Left_Right_Btn[Constant.LEFT_BTN_ID][1]
						- (3 * Constant.GAP + CutTheEqualCanvas.popUp_Down.getHeight()), 0);

		// Middle pieces step by the bottom piece's height and are drawn after both ends, so they
		// paint over the ends where they meet.
		for (int i = 0; i < Constant.popUp_Counter; i++) {
			g.drawImage(CutTheEqualCanvas.popUp_Mid,
					(Constant.WIDTH - CutTheEqualCanvas.popUp_Mid.getWidth()) / 2,
					(2 * Constant.GAP + CutTheEqualCanvas.popUp_Top.getHeight() + CutTheEqualCanvas.popUp_Down
							.getHeight()
							* i), 0);
		}
	}

	/**
	 * Fixed-size popup for the exit and message screens: the top at 14*GAP, the bottom ending
	 * 14*GAP above the screen's bottom edge, and six middle pieces, each stepped by the bottom
	 * piece's height. With GAP 6, the top piece starts at 84 pixels.
	 */
	private void displayPopUp(Graphics g) {
		short counter = 6;
		short no = 14;
		g.drawImage(CutTheEqualCanvas.popUp_Top,
				(Constant.WIDTH - CutTheEqualCanvas.popUp_Top.getWidth()) / 2,
				(no * Constant.GAP), 0);
		g.drawImage(CutTheEqualCanvas.popUp_Down,
				(Constant.WIDTH - CutTheEqualCanvas.popUp_Down.getWidth()) / 2,
				(Constant.HEIGHT - (no * Constant.GAP + CutTheEqualCanvas.popUp_Down.getHeight())),
				0);

		for (int i = 0; i < counter; i++) {
			g.drawImage(CutTheEqualCanvas.popUp_Mid,
					(Constant.WIDTH - CutTheEqualCanvas.popUp_Mid.getWidth()) / 2,
					(no * Constant.GAP + CutTheEqualCanvas.popUp_Top.getHeight() + CutTheEqualCanvas.popUp_Down
							.getHeight()
							* i), 0);
		}
	}

	/**
	 * Loading screen: the backdrop plus a spaced-out loading caption in style 0, centred on both
	 * axes.
	 */
	void displayLoading_Portrait(Graphics g) {

		g.drawImage(CutTheEqualCanvas.img_CommanBg, 0, 0, 0);
		g.drawRegion(CutTheEqualCanvas.img_CommanBg, 0, 0, CutTheEqualCanvas.img_CommanBg.getWidth(),
				CutTheEqualCanvas.img_CommanBg.getHeight(), Sprite.TRANS_ROT180, 0, Constant.HEIGHT / 2,
				0);

		aFont.drawString(g, "L o a d i n g . . .", (Constant.WIDTH - AFont.stringWidth("L o a d i n g . . .",
				0)) / 2, (Constant.HEIGHT - aFont.getHeight(0)) / 2,
				0, 0);
	}

}

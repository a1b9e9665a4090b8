/*
 * Shows a full-screen purchase offer: a centred image on white with a buy button in the
 * bottom-left corner and a skip button in the bottom-right. Each button draws a normal or selected
 * background with a centred label image. The images are static, so they are shared by all
 * instances; they are loaded in the constructor and dropped by skip(). pointerPressed turns a
 * touch inside a button into that button's pressed flag, which chooses its background on the next
 * draw.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BuyClass {
	static Image s_img = null, imgnormal = null, imgfocus = null;
	static Image imgbuytext = null, imgskiptext = null;
	boolean buyPressed = false, skipPressed = false;
	int buyX, buyY, skipX, skipY;
	int screenWidth, screenHeight;

	public BuyClass(int sw, int sh) {
		screenWidth = sw;
		screenHeight = sh;
		try {
			s_img = Image.createImage("/no_ad_screen.png");
			imgbuytext = Image.createImage("/buy_text.png");
			imgskiptext = Image.createImage("/skip_text.png");
			imgnormal = Image.createImage("/normal_button.png");
			imgfocus = Image.createImage("/selected_button.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Buttons sit 4 pixels from the screen edges. Example: a 240x320 screen with 100x40
		// buttons puts buy at (4, 276) and skip at (136, 276).
		int pix = 4;
		buyX = pix;
		buyY = screenHeight - imgnormal.getHeight() - pix;
		skipX = screenWidth - pix - imgnormal.getWidth();
		skipY = screenHeight - imgnormal.getHeight() - pix;
	}

	/**
	 * Clears the shared static images, so no instance can draw afterwards until a new one reloads
	 * them.
	 */
	public void skip() {
		s_img = null;
		imgbuytext = null;
		imgskiptext = null;
		imgnormal = null;
		imgfocus = null;
	}

	public void drawScreen(Graphics g) {

		g.setColor(0xffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);
		draw_s_Image(g);
		drawBuyButton(g);
		drawSkipButton(g);

	}

	public void drawBuyButton(Graphics g) {
		if (!buyPressed)
			g.drawImage(imgnormal, buyX, buyY, 0);
		else
			g.drawImage(imgfocus, buyX, buyY, 0);

		// Centres the label: button x plus half the button width minus half the label width, and
		// the same vertically.
		g.drawImage(imgbuytext, buyX + imgnormal.getWidth() / 2
				- imgbuytext.getWidth() / 2, buyY + imgnormal.getHeight() / 2
				- imgbuytext.getHeight() / 2, 0);

	}

	public void drawSkipButton(Graphics g) {
		if (skipPressed)
			g.drawImage(imgfocus, skipX, skipY, 0);
		else
			g.drawImage(imgnormal, skipX, skipY, 0);

		g.drawImage(imgskiptext, skipX + imgnormal.getWidth() / 2
				- imgskiptext.getWidth() / 2, skipY + imgnormal.getHeight() / 2
				- imgskiptext.getHeight() / 2, 0);
	}

	public void draw_s_Image(Graphics g) {
		g.drawImage(s_img, screenWidth >> 1, screenHeight >> 1, Graphics.HCENTER
				| Graphics.VCENTER);
	}

	public void pointerPressed(int x, int y) {
		// The comparisons are strict, so a touch exactly on a button edge is not counted; the
		// flags are set here and never cleared in this class.
		if (x > skipX && x < skipX + imgnormal.getWidth() && y > skipY
				&& y < skipY + imgnormal.getHeight()) {
			skipPressed = true;
		}

		if (x > buyX && x < buyX + imgnormal.getWidth() && y > buyY
				&& y < buyY + imgnormal.getHeight()) {
			buyPressed = true;
		}
	}
}

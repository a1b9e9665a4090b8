/*
 * Draws and measures text in three bitmap fonts (small, big and number), each cut from a
 * horizontal strip image. A character is looked up in its font's code table, and the index found
 * gives the glyph's x offset and width in the strip from parallel tables. drawString moves a pen
 * across the string and draws one glyph region per matched character. stringWidth and charWidth
 * measure with the same tables, and the wrap methods use those measurements to place characters or
 * words on successive rows. The strips are loaded in the constructor and must exist before any
 * drawing or getHeight call; wrapTextBIG1 also leaves its scrolling result in shared fields.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AFont {
	/**
	 * Character codes of the big font in strip order; the index j where a code matches selects
	 * entry j of BIG_FONT_WIDTH and BIG_FONT_POSITION, so those tables must keep the same order
	 * and have at least as many entries. A character not listed draws nothing and adds no width.
	 */
	static final int BIG_FONT_CHARACTER[] = { 65, 66, 67, 68, 69, 70, 71, 72,
			73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
			90, 33, 40, 41, 44, 46, 45, 39, 34, 124, 92, 47, 61, 37, 35, 36,
			126, 43, 60, 62, 63, 58, 59, 91, 93, 123, 125, 64, 94, 95, 48, 49,
			50, 51, 52, 53, 54, 55, 56, 57, 42, 38 };

	/**
	 * Width in pixels of each big glyph; it is both the width of the region copied from the strip
	 * and the pen advance after drawing it.
	 */
	static final int BIG_FONT_WIDTH[] = { 12, 13, 12, 13, 10, 11, 13, 14, 7, 9,
			14, 10, 15, 12, 13, 12, 13, 13, 10, 12, 13, 13, 19, 14, 13, 12, 7,
			7, 7, 5, 4, 7, 6, 8, 4, 8, 8, 8, 15, 10, 9, 10, 9, 7, 7, 9, 5, 6, 8,
			8, 8, 8, 14, 9, 10, 11, 8, 9, 10, 11, 9, 10, 10, 11, 10, 8, 12 };

	/**
	 * X offset of each glyph in the big strip; offsets step by more than the width (index 0 is at
	 * 0 with width 12, index 1 at 17), so pixels between glyphs are never copied.
	 */
	static final int BIG_FONT_POSITION[] = { 0, 17, 34, 51, 69, 84, 100, 118,
			137, 149, 163, 182, 197, 217, 234, 252, 269, 287, 305, 319, 336,
			354, 371, 395, 414, 432, 449, 463, 476, 489, 500, 511, 523, 534,
			547, 557, 570, 584, 598, 618, 633, 648, 665, 680, 693, 706, 721,
			732, 744, 757, 770, 784, 797, 817, 832, 847, 863, 876, 890, 905,
			921, 935, 950, 965, 981, 997, 1010 };

	/**
	 * Small font code table, read the same way as the big one but with its own width and position
	 * tables.
	 */
	static final int SMALL_FONT_CHARACTER[] = { 65, 66, 67, 68, 69, 70, 71, 72,
			73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
			90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
			110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122,
			33, 40, 41, 44, 46, 45, 39, 34, 124, 92, 47, 61, 37, 35, 36, 126,
			43, 60, 62, 63, 58, 59, 91, 93, 123, 125, 64, 94, 95, 48, 49, 50,
			51, 52, 53, 54, 55, 56, 57, 42, 38 };

	static final int SMALL_FONT_WIDTH[] = { 10, 8, 9, 9, 8, 8, 10, 9, 2, 6, 9,
			7, 10, 9, 10, 8, 10, 9, 8, 8, 9, 10, 14, 8, 10, 8, 7, 7, 6, 7, 7,
			5, 7, 7, 2, 4, 7, 2, 10, 7, 7, 7, 7, 5, 6, 5, 7, 8, 10, 6, 8, 6, 2,
			4, 4, 3, 2, 6, 2, 3, 2, 7, 6, 7, 11, 9, 8, 7, 8, 7, 7, 7, 2, 3, 4,
			4, 5, 5, 13, 6, 8, 7, 4, 7, 7, 7, 7, 7, 7, 7, 7, 6, 9 };

	/**
	 * Example: index 0 copies 10 pixels from x 0, and index 1 copies 8 pixels from x 10.
	 */
	static final int SMALL_FONT_POSITION[] = { 0, 10, 19, 29, 39, 48, 57, 68,
			78, 81, 88, 97, 105, 117, 127, 138, 147, 158, 168, 177, 186, 195,
			205, 219, 227, 237, 247, 255, 263, 270, 278, 285, 290, 298, 306,
			308, 313, 320, 323, 334, 342, 350, 358, 366, 371, 377, 382, 389,
			397, 408, 414, 422, 429, 432, 437, 442, 446, 450, 457, 461, 465,
			468, 476, 483, 492, 504, 514, 524, 533, 542, 550, 559, 568, 571,
			577, 584, 590, 596, 602, 617, 625, 634, 643, 650, 658, 666, 674,
			682, 690, 698, 706, 715, 723 };

	/**
	 * Number font codes; this font's loops also handle space and newline, but no other character
	 * draws or adds width.
	 */
	static final int NUMBER_FONT_CHARACTER[] = { 48, 49, 50, 51, 52, 53, 54,
			55, 56, 57 };

	/**
	 * Example: index 1 copies 4 pixels (NUMBER_FONT_WIDTH[1]) starting at x 10 of the number
	 * strip.
	 */
	static final int NUMBER_FONT_POSITION[] = { 0, 10, 19, 29, 39, 49, 60, 70,
			80, 90 };

	static final int NUMBER_FONT_WIDTH[] = { 7, 4, 7, 7, 7, 7, 7, 7, 7, 7 };

	/**
	 * Each strip's full height is used as the glyph height, so every glyph spans the whole image
	 * vertically.
	 */
	Image SMALL_FONT_STRIP, BIG_FONT_STRIP, NUMBER_STRIP;

	/**
	 * Loads the three strips from the root of the application resources; if a load throws, the
	 * message is printed and that strip and any after it stay null.
	 */
	public AFont() {
		try {
			BIG_FONT_STRIP = Image.createImage("/fontstrip.png");
			SMALL_FONT_STRIP = Image.createImage("/fontstrip1.png");
			NUMBER_STRIP = Image.createImage("/fontstrip2.png");
		} catch (Exception e) {
			System.out.println(e.getMessage().toString());
		}
	}

	// type 0 = small font, 1 = big font, 2 = number font
	public void drawString(Graphics g, String str, int x, int y, int loc,
			int type) {
		// X is the pen position, while x is kept so a newline in the big or number font can return
		// the pen to the left edge.
		int X = x;
		if (type == 0) {
			for (int i = 0; i < str.length(); i++) {
				// Space is not in any code table, so it only moves the pen: 1 pixel in the small
				// font, 8 in the others; tab (8 pixels) is handled only here.
				if (str.charAt(i) == ' ')
					X++;
				
				if(str.charAt(i)=='\t')
					X+=8;
				
				// Linear search over the code table; the first match is drawn and the search
				// stops.
				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
					if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
						// Transform 0 copies the glyph unrotated, and anchor 0 places its top-left
						// corner at (X, y).
						g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[j],
								0, SMALL_FONT_WIDTH[j],
								SMALL_FONT_STRIP.getHeight(), 0, X, y, 0);
						X += SMALL_FONT_WIDTH[j];
						break;
					}
				}
			}
		}

		if (type == 1) {
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) == ' ')
					X += 8;
				// A newline moves down a fixed 10 pixels whatever the strip height and restarts at
				// x. Example in the number font: for the digits one, two, newline, three, the
				// first two glyphs go at x and x+4, and the third goes at x on y+10.
				if (str.charAt(i) == '\n') {
					y += 10;
					X = x;
				}
				for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
					if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
						g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[j], 0,
								BIG_FONT_WIDTH[j], BIG_FONT_STRIP.getHeight(),
								0, X, y, 0);
						X += BIG_FONT_WIDTH[j];
						break;
					}
				}
			}
		}

		if (type == 2) {
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) == ' ')
					X += 8;
				if (str.charAt(i) == '\n') {
					y += 10;
					X = x;
				}
				for (int j = 0; j < NUMBER_FONT_CHARACTER.length; j++) {
					if (NUMBER_FONT_CHARACTER[j] == str.charAt(i)) {
						g.drawRegion(NUMBER_STRIP, NUMBER_FONT_POSITION[j], 0,
								NUMBER_FONT_WIDTH[j], NUMBER_STRIP.getHeight(),
								0, X, y, 0);
						X += NUMBER_FONT_WIDTH[j];
						break;
					}
				}
			}
		}
	}

	/**
	 * Sums the same advances drawString uses for each font, but treats newlines as zero width, so
	 * a multi-line string measures as one line. An unknown type returns 0. Example in the number
	 * font: a two-character string with entries 1 and 0 measures 4 + 7 = 11.
	 */
	public static int stringWidth(String str, int type) {
		int length = 0;
		
		if (type == 0) {
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) == ' ')
					length ++;
				
				if(str.charAt(i)=='\t')
					length+=8;
				
				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
					if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
						length += SMALL_FONT_WIDTH[j];
						break;
					}
				}
			}

			return length;
		}
		
		if (type == 1) {
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) == ' ')
					length += 8;
				for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
					if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
						length += BIG_FONT_WIDTH[j];
						break;
					}
				}
			}
		}
		if (type == 2) {
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) == ' ')
					length += 8;
				for (int j = 0; j < NUMBER_FONT_CHARACTER.length; j++) {
					if (NUMBER_FONT_CHARACTER[j] == str.charAt(i)) {
						length += NUMBER_FONT_WIDTH[j];
						break;
					}
				}
			}
		}

		return length;
	}

	/**
	 * Returns the strip height, so it needs the strip loaded; any other type returns -1.
	 */
	public int getHeight(int type) {
		switch (type) {
		case 0:
			return SMALL_FONT_STRIP.getHeight();
		case 1:
			return BIG_FONT_STRIP.getHeight();
		case 2:
			return NUMBER_STRIP.getHeight();
		default:
			break;
		}
		return -1;
	}

	/**
	 * Per-character width used by the wrap methods, with a 2-pixel gap added after each listed
	 * glyph in the small and big fonts, and 4 for a space. This differs from drawString's advances
	 * (a space is 1 pixel there in the small font). Example: big font index 0 gives 12 + 2 = 14.
	 * The number font delegates to stringWidth, so it gets no gap.
	 */
	public int charWidth(char c, int type) {
		int length = 0;
		
		if (type == 0) {
			if (c == ' ')
				length += 4;

			for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
				if (SMALL_FONT_CHARACTER[j] == c) {
					length += SMALL_FONT_WIDTH[j] + 2;
					break;
				}
			}
		}
		
		if (type == 1) {
			if (c == ' ')
				length += 4;

			for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
				if (BIG_FONT_CHARACTER[j] == c) {
					length += BIG_FONT_WIDTH[j] + 2;
					break;
				}
			}
		}
		if (type == 2)
			length = stringWidth(c + "", type);
		return length;
	}

	/**
	 * Character-by-character wrap, used only when the whole string is wider than width. Each
	 * character is drawn at x + col, and col advances by charWidth, so glyphs sit 2 pixels further
	 * apart than drawString places them. The row check runs after the advance, so the character
	 * that crosses width still stays on the current row. Example, big font with width 20: index-0
	 * glyphs go at col 0 and then 14, col reaches 28, and the third starts a new row.
	 */
	void wrapText(Graphics g, String str, int x, int y, int width, int height,
			int type) {
		if (stringWidth(str, type) > width) {
			int rows = stringWidth(str, type) / width;
			int tracker = 0;
			int col = 0;

			for (int i = 0; i < str.length(); i++) {
				drawString(g, str.charAt(i) + "", x + col, y + tracker, 0, type);
				col += charWidth(str.charAt(i), type);
				if (col > width) {
					col = 0;
					// Rows are 10 pixels apart in the number font and 15 in the others.
					if (type == 2)
						tracker += 10;
					else
						tracker += 15;

				}
			}
		} else {
			drawString(g, str, x, y, 0, type);
		}
	}

	/**
	 * Word wrap: the string is split at spaces and each word is drawn whole with drawString. col
	 * holds the right edge of the current row after the word and a trailing space. A word that
	 * pushes col past width starts a new row 15 pixels lower; this also applies to a first word
	 * that alone exceeds width.
	 */
	void wrapTextBIG(Graphics g, String str, int x, int y, int width,
			int height, int type) {
		if (stringWidth(str, type) > width) {
			int col = 0;
			int tracker = 0;
			String s;
			int last = 0;
			while (last < str.length()) {
				try {
					// For the last word indexOf returns -1, substring throws, and the catch takes
					// the rest of the string.
					s = str.substring(last, str.indexOf(" ", last));

				} catch (Exception e) {
					s = str.substring(last, str.length());

				}
				// Skips the word and its separating space; after the last word, last goes past the
				// end and the loop stops.
				last += s.length() + 1;

				col += stringWidth(s, type) + charWidth(' ', type);

				if (col > width) {
					col = stringWidth(s, type) + charWidth(' ', type);
					if (type == 2)
						tracker += 15;
					else
						tracker += 15;

					// The x expression is the word's left edge, which is x itself on a new row.
					// Example, big font, width 50: words measuring 30 and 25 give col 34 (drawn at
					// x), then 63 > 50, so col becomes 29 and the second word is drawn at x on
					// y+15.
					drawString(g, s, x + col - (stringWidth(s, type) + charWidth(' ', type)), y + tracker, 0, type);
				} else {
					drawString(g, s, x + col - (stringWidth(s, type) + charWidth(' ', type)), y + tracker, 0, type);

				}
			}
		} else {
			drawString(g, str, x, y, 0, type);
		}
	}

	/**
	 * Set by wrapTextBIG1: scroll says the text needs more lines than nol, and lastline is the
	 * line estimate minus nol plus 1.
	 */
	boolean scroll = false;
	int lastline = 0;
	int nol = 0;

	/**
	 * Same word wrap as wrapTextBIG with 20-pixel rows, plus a scrolling check after each word.
	 * scroll is cleared first, so it reflects only the latest call. Text that fits leaves scroll
	 * false and lastline unchanged.
	 */
	void wrapTextBIG1(Graphics g, String str, int x, int y, int width,
			int height, int type) {
		scroll = false;
		if (stringWidth(str, type) > width) {
			int col = 0;
			int tracker = 0;
			String s;
			int last = 0;
			while (last < str.length()) {
				try {
					s = str.substring(last, str.indexOf(" ", last));

				} catch (Exception e) {
					s = str.substring(last, str.length());

				}
				last += s.length() + 1;

				col += stringWidth(s, type) + charWidth(' ', type);

				if (col > width) {
					col = stringWidth(s, type) + charWidth(' ', type);
					if (type == 2)
						tracker += 20;
					else
						tracker += 20;

					drawString(g, s, x + col - (stringWidth(s, type) + charWidth(' ', type)), y + tracker, 0, type);
				} else {
					drawString(g, s, x + col - (stringWidth(s, type) + charWidth(' ', type)), y + tracker, 0, type);

				}
				// The line estimate divides total width by the row width rather than counting real
				// wrapped rows. Example: total 130 with width 50 gives 3; with nol 2, lastline
				// becomes 2 and scroll becomes true.
				int lines = stringWidth(str, type) / width + 1;

				// scrolling is needed when the text has more lines than fit
				lastline = (lines - nol) + 1;

				if (lines > nol) {

					scroll = true;
				}
			}
		} else {
			drawString(g, str, x, y, 0, type);
		}
	}

}

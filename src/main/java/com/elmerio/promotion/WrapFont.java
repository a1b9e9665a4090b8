package com.elmerio.promotion;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// draws a string word-wrapped to a width
class WrapFont {

    int stringWidth(String s) {
        return s == null ? 0 : Font.getDefaultFont().stringWidth(s);
    }

    // draws s from (x, y) in lines of at most maxWidth pixels; returns the y under the last line
    int write(Graphics g, String s, int x, int y, int maxWidth, Font f, int anchor) {
        if (s == null) {
            return y;
        }
        g.setFont(f);
        String line = "";
        int start = 0;
        while (start < s.length()) {
            int end = s.indexOf(' ', start);
            if (end < 0) {
                end = s.length();
            }
            String word = s.substring(start, end);
            String next = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && f.stringWidth(next) > maxWidth) {
                g.drawString(line, x, y, anchor | Graphics.TOP);
                y += f.getHeight();
                next = word;
            }
            line = next;
            start = end + 1;
        }
        g.drawString(line, x, y, anchor | Graphics.TOP);
        return y + f.getHeight();
    }
}

/*
 * Stand-in for the app's backend (see StandInServer): the image code's picture.
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Draws a code of digits as seven-segment figures (no fonts needed) into a JPEG data URI, the form
 * the app decodes.
 */
class Captcha {
    // segments a..g of each digit: top, top right, bottom right, bottom, bottom left, top left, middle
    private static final String[] SEGMENTS = {
            "abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};

    static String dataUri(String code) {
        int w = 20, h = 36;
        BufferedImage image = new BufferedImage(w * code.length() + 10, h + 10, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1E3A8A));
        for (int i = 0; i < code.length(); i++) {
            int x = 5 + i * w, y = 5, t = 3, s = w - 6, half = h / 2;
            for (char seg : SEGMENTS[code.charAt(i) - '0'].toCharArray()) {
                switch (seg) {
                    case 'a': g.fillRect(x, y, s, t); break;
                    case 'b': g.fillRect(x + s - t, y, t, half); break;
                    case 'c': g.fillRect(x + s - t, y + half, t, half); break;
                    case 'd': g.fillRect(x, y + h - t, s, t); break;
                    case 'e': g.fillRect(x, y + half, t, half); break;
                    case 'f': g.fillRect(x, y, t, half); break;
                    default: g.fillRect(x, y + half - t / 2, s, t); break;
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}

/*
 * Draws a PNG of the given size filled with one solid colour, in memory. It stores the image
 * Base64-encoded as a files row keyed by path in the server store and returns server.url()
 * followed by the path. The insert is made under the store's lock, as other store writes in the
 * tests are.
 */
package com.pelmevex.app173583;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/** PNG pictures on the stand-in server's image host. */
public class PictureFiles {
    /** Stores a picture of this size under the path; its address. */
    public static String put(String path, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E3A8A));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        JsonObject file = new JsonObject();
        file.addProperty("path", path);
        file.addProperty("data", Base64.getEncoder().encodeToString(out.toByteArray()));
        synchronized (AppTestBase.server.store()) {
            AppTestBase.server.store().insert("files", file);
        }
        return AppTestBase.server.url() + path;
    }
}

/*
 * Draws two kinds of level bodies with preloaded images. Path bodies get the static pathImage
 * centred on their position, so it must be assigned before draw; walls get a corner image placed
 * at their third vertex.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Path {

    private int radius;
    public static Image pathImage;
    private Image side_angleImage;

    Path() {
        try {
            side_angleImage = Image.createImage("/res/game/side_angle.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    public void draw(Graphics g, Body b) {

        radius = (b.shape().getBoundingRadiusSquare());
        radius = (int) Math.sqrt(radius);

        g.setColor(0x000000);
        g.drawImage(pathImage, b.positionFX().xAsInt(), b.positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);

    }

    public void drawWall(Graphics g, Body b) {
        FXVector[] pos = b.getVertices();

        // Needs at least three vertices. The image's top-left corner is anchored at vertex 2.
        g.drawImage(side_angleImage, pos[2].xAsInt(), pos[2].yAsInt(), 0);
    }
}

/*
 * Loads a sprite sheet of 10×10 frames and draws it at a physics body's position, advancing one
 * frame per draw through frames 0 to 7.
 */
package Class;

import at.emini.physics2D.Body;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coince {

	private int radius;
	public static int HomeId;
	public Sprite sprite;
	public Image conis;

	int index1 = 0;

	public Coince() {

		try {
			conis = Image.createImage("/res/game/coins.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		sprite = new Sprite(conis, 10, 10);

	}

	public void draw(Graphics g, Body b) {
		radius = b.shape().getBoundingRadiusSquare();
		// A squared radius of 25 becomes 5, so the sprite's top-left sits 5 pixels up and left of
		// the body centre.
		radius = (int) Math.sqrt(radius);
		sprite.setRefPixelPosition(b.positionFX().xAsInt() - radius,
				b.positionFX().yAsInt() - radius);
		if (index1 == 8) {
			index1 = 0;
		}
		sprite.setFrame(index1);
		sprite.paint(g);
		index1++;
	}
}

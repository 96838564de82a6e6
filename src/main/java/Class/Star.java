/*
 * Draws star pickups and the home door, and counts frames before the door opens. The constructor
 * must run after WorldInfo has loaded a world. It scans the bodies for shape id 14 and keeps the
 * last match as the home body. SetClass clears the shared static counters for a new level.
 * end_0f_star is called once per frame after the stars are done, and on the 30th call the home
 * body starts to interact.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Star {

	private int radius;
	public static int HomeId;
	public Image starImage;
	public Image HomeImage;
	int index1 = 0;
	public static boolean is_End_0f_Star;
	public static int lavelCapelet_StayConter;
	public static int HomeID;
	public static Body HomeBody;
	
	public Star()  {
		try {
			starImage = Image.createImage("/res/game/star.png");
			HomeImage = Image.createImage("/res/game/close-doof.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			// If several bodies use shape 14, the later one in the array overwrites the earlier
			// ones.
			if (WorldInfo.body[i].shape().getId() == 14) {
				HomeID = WorldInfo.body[i].getId();
				HomeBody = WorldInfo.body[i];
			}
		}
		SetClass();
	}
	
	public static void SetClass(){
		is_End_0f_Star = false;
		lavelCapelet_StayConter = 0;
	}
	
	public void draw(Graphics g, Body b) {
			drawStar(g, b);
		}

	private void drawStar(Graphics g, Body b) {
		radius = b.shape().getBoundingRadiusSquare();
		radius = (int) Math.sqrt(radius);

		// The image is centred on the body's position, not its outline.
		g.drawImage(starImage, b.positionFX().xAsInt(),
				b.positionFX().yAsInt(), Graphics.VCENTER | Graphics.HCENTER);

	}
	
	public void drawHome(Graphics g, Body b) {
		FXVector[] vertix = b.getVertices();
		// Vertices 0 and 2 are opposite corners, so their midpoint is the centre of the box.
		int x = (vertix[0].xAsInt()+vertix[2].xAsInt())/2;
		int y = (vertix[0].yAsInt()+vertix[2].yAsInt())/2;
		g.drawImage(HomeImage, x,y, Graphics.VCENTER | Graphics.HCENTER);
	}
	
	public static void end_0f_star(){
		System.out.println("end_0f_star()===============================");
		lavelCapelet_StayConter++;
		// An exact test, so interaction is switched on once, when the count reaches 30.
		if(lavelCapelet_StayConter==30)
			HomeBody.setInteracting(true);
	}
}

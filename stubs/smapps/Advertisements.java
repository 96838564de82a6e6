// Stand-in for the smapps ad SDK, which no registry serves: the ad service is not rebuilt.
// It shows no ad: banners take no room, and drawFullScreenAdd answers false so that the
// canvas takes its own skip path (advertisementsCallBack).
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    public static final int skipAddCode = 0;
    /** where the game asks whether to show ads: a server on this machine */
    public static String ReadisRFWPValue = "http://localhost:8086/isrfwp";

    public static Advertisements getInstanse(MIDlet midlet, int width, int height,
            AdvertisementsListner listner, Canvas canvas, String isRFWP) {
        return new Advertisements();
    }

    public static void setIsTouchSupport(boolean touch) {
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public int getTopAddHeight() {
        return 0;
    }

    public int getBottomAddHeight() {
        return 0;
    }

    public void keyPressed(int key) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void selectAdds(boolean up, boolean down) {
    }
}

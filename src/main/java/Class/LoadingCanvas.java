/*
 * Shows the startup splash screens. A timer task is scheduled every second with this canvas, and
 * each paint advances a counter that picks what is drawn: a centred logo on black at first, a
 * full-screen scaled image from the fifth paint, and a bottom prompt from the tenth. Once the
 * prompt is up, a key press or a touch anywhere on screen builds the menu world from its physics
 * file and hands over to the game menu canvas.
 */
package Class;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;

public class LoadingCanvas extends Canvas {

    private Image main;
    private Image splash;
    private Image tt;
    public GameMidlet midlet;
    private Timer t;
    private TimerClass timerClass;
    /**
     * Counts paint calls, not seconds, so repaints caused by key presses advance it too.
     */
    private int conter = 0;
    private int screenH;
    private int screenW;
    public boolean flag = false;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * flag for touch support
     */
    public static boolean isTouchSupport = false;

    public LoadingCanvas(final GameMidlet m, boolean flg) {

        this.setFullScreenMode(true);

        this.midlet = m;

        screenH = getHeight();
        screenW = getWidth();

        timerClass = new TimerClass(this);
        startTimer();
        loodimage();
    }

    private void loodimage() {

        try {
            tt = Image.createImage("/res/splash/tt.png");
            main = Image.createImage("/res/splash/main.png");
            splash = Image.createImage("/res/splash/splash.png");

            // Scaled to the full screen so that paint can centre it as a background.
            splash = CommanFunctions.scale(splash, screenW, screenH);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {

        g.setFont(font);

        if (conter < 5) {

            g.setColor(0x000000);
            g.fillRect(0, 0, screenW, screenH);
            g.drawImage(main, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

        }

        if (conter >= 5) {

            g.drawImage(splash, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

        }
        if (conter >= 10) {

            // Screens wider than 128 pixels get the prompt image in a bar of font height plus 20
            // pixels. Narrower screens get a text prompt in a bar of font height plus 5 pixels.
            if (screenW > 128) {
                g.setColor(0x000000);
                g.fillRect(0, screenH - (font.getHeight() + 20), screenW, font.getHeight() + 20);
                g.setColor(0xffffff);
                g.drawImage(tt, screenW / 2, screenH - (font.getHeight() + 20), Graphics.HCENTER | Graphics.TOP);
            } else {
                g.setColor(0x000000);
                g.fillRect(0, getHeight() - (font.getHeight() + 5), getWidth(), font.getHeight() + 5);
                g.setColor(0xffffff);                
                g.drawString("Press any key", getWidth() / 2, getHeight() - (font.getHeight() + 8), Graphics.HCENTER | Graphics.TOP);
            }
            // Cancels the timer task once the prompt is reached. This line runs again on every
            // later paint.
            timerClass.cancel();
        }

        conter++;
    }

    private void startTimer() {
        if (t == null) {
            t = new Timer();
            t.schedule(timerClass, 0, 1000);
        }
    }

    protected void keyPressed(int key) {

        t.cancel();
        // Input before the tenth paint only repaints and does not leave the splash.
        if (conter >= 10) {
            WorldInfo.createWorld("/Lavel/menu.phy");
            LoadLavel.DisplayGameMenuCanva();
        }

        repaint();

    }

    protected void pointerPressed(int x, int y) {
        // A touch marks the device as touch-capable for the whole program, including the
        // advertisements, before the hit test runs.
        isTouchSupport = true;
        Advertisements.setIsTouchSupport(true);
        if (x >= 0 && x <= this.screenW
                && y >= 0 && y <= this.getHeight()) {
            if(conter >= 10) 
                keyPressed(Constants.OK_KEY);
        }
    }
}

/*
 * Runs the main menu as a physics scene plus several overlay screens. The static screen value
 * picks the screen (1 menu, 2 text or high score, 3 full-screen ad, 4 About), and the
 * level-selection flag overrides it. A thread started from showNotify ticks the shared WorldInfo
 * world and repaints about every 10 ms while runmenu is true and a world is set, so setWorld must
 * be called first. Choosing an entry releases all menu bodies, and each paint on screen 1 checks
 * whether the first body has fallen to y 240; when it has, it freezes the bodies and acts on
 * selectedIndex. Entries that lead to another screen pass through screen 3 first, and the
 * advertisements callback then moves on to screen 2 or 4.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MenuCanvas extends Canvas implements Runnable, AdvertisementsListner, CommandListener {

    GraphicsWorld world;
    /**
     * Target frame period in milliseconds for the run loop.
     */
    public static int millis = 10;
    /**
     * purpose of screen=1 for Main Menu
     */
    public static int screen = 1;
    /**
     * purpose of screen=4 for About
     */
    public static int aboutScreen = 4;
    int screenW;
    int screenH;
    /**
     * Top of the privacy-policy image on the About screen. It is recomputed on each paint there.
     */
    int ppYcord = 0;
    public static Image menuImage[] = new Image[7];
    public static Image pPolicy;
    public static Image pPolicy_sel;
    public static Image splash;
    public static Image selected;
    public static Image unselected;
    public static Image backButton;
    private Thread thread;
    public static boolean runybal = true;
    /**
     * Current menu entry from 0 to 5. Keys and touches set it, and keypress, OK handling and
     * scrolling all act on it.
     */
    public static int selectedIndex = 0;
    public static Advertisements advertisements;
    private ScrollableTextFieldExt fieldExt;
    /**
     * Whether the privacy-policy image has focus on the About screen. Up and down both toggle it.
     */
    private boolean iPPolicySel = false;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Height reported by the advertisements object for its bottom ad. Panels and the text field
     * are offset by it.
     */
    public static int topaddHight;
    public static GameMidlet midlet;
    public static boolean lavelSectionScreen = false;
    public LevelSelection levelSelection;
    public static int unlockedLavel = 1;
    /**
     * this flag is for lavel game menu if flag=true canvas will be draw;
     */
    public static boolean runmenu = false;
    public static boolean isSaundActivate = false;

    public MenuCanvas(GameMidlet m) {

        midlet = m;

        this.setFullScreenMode(true);

        screenW = getWidth();
        screenH = getHeight();

        // The advertisements object gets this canvas as both display and listener, so its
        // callbacks arrive in advertisementsCallBack.
        advertisements = Advertisements.getInstanse(midlet, screenW, screenH, this, this, GameMidlet.isRFWP);

        topaddHight = advertisements.getBottomAddHeight();

        fieldExt = new ScrollableTextFieldExt();


        // The text field is 70% of the screen width wide, with screen width minus 50 as its second
        // size argument. It sits 10% of the width in from the left and 30 pixels below the ad
        // height.
        fieldExt.setWidthHeight(CommanFunctions.getPercentage(screenW, 70), screenW - 50);
        fieldExt.setXYCordinate(CommanFunctions.getPercentage(screenW, 10), topaddHight + 30);


        levelSelection = new LevelSelection(screenW, screenH, LoadLavel.Maxlavel, this);
        try {
            // If any load fails, the remaining loads are skipped and those images stay null. Paint
            // checks only pPolicy for null.
            pPolicy = Image.createImage("/res/menu/privacyPolicy.png");
            pPolicy_sel = Image.createImage("/res/menu/privacyPolicy_sel.png");

            splash = Image.createImage("/res/game/bg1.jpg");
            splash = CommanFunctions.scale(splash, getWidth(), getHeight());

            selected = Image.createImage("/res/menu/select.png");
            unselected = Image.createImage("/res/menu/unselect.png");
            backButton = Image.createImage("/res/menu/back.png");

            menuImage[0] = Image.createImage("/res/menu/play.png");
            menuImage[1] = Image.createImage("/res/menu/high_score.png");
            menuImage[2] = Image.createImage("/res/menu/about.png");
            menuImage[3] = Image.createImage("/res/menu/help.png");
            menuImage[4] = Image.createImage("/res/menu/exit.png");
            menuImage[5] = Image.createImage("/res/menu/M3.png");
            menuImage[6] = Image.createImage("/res/menu/soundOn.png");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // On devices matched by the midlet's device check, a BACK command is used instead of the
        // drawn back button.
        if (GameMidlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
            this.addCommand(backCommand);
            this.setCommandListener(this);
        }
    }
    /**
     * Curtain offsets for the opening animation on screen 1. Each grows 5 pixels per paint until
     * it reaches half the screen height.
     */
    int topOpened = 0;
    int bottomOpened = 0;
    /**
     * Translation last applied by traslet. Touch hit tests add it to body positions to get screen
     * coordinates.
     */
    int trans;
    int transx;
    /**
     * When true, screen 1 is drawn centred on the static menu body. OK clears it so the view stays
     * put while the bodies fall.
     */
    public static boolean is_need_traslete = true;

    /**
     * Shifts drawing so the static menu body lands at the clip centre. For example, with the body
     * at (120, 300) and a 240 by 320 clip, transx = 0 and trans = -140.
     */
    public void traslet(final Graphics g) {
        trans = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().yAsInt() + g.getClipHeight() / 2;
        transx = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().xAsInt() + g.getClipWidth() / 2;

        g.translate(transx, trans);

    }

    /**
     * Recomputes the same offsets and applies them negated. This undoes traslet only if the body
     * has not moved between the two calls.
     */
    public void trasletBack(final Graphics g) {
        trans = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().yAsInt() + g.getClipHeight() / 2;
        transx = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().xAsInt() + g.getClipWidth() / 2;
        g.translate(-transx, -trans);

    }

    protected void paint(Graphics g) {

        advertisements.setAdvertisementsListner(this);

        g.drawImage(splash, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

        // Screen 2 shows the stored high score when entry 1 led here, and the scrollable text
        // field otherwise.
        if (MenuCanvas.screen == 2) {
            g.setColor(0x808080);
            g.fillRect(15, topaddHight + 10, screenW - 30, screenH - (topaddHight + 10) * 2);
            if (selectedIndex != 1)
                fieldExt.paint(g);
            else {
                final String str = Configuration.Get("score");
                
                g.setColor(0xED0202);
                g.drawString("HighScore=" + str, getWidth() / 2, getHeight() / 2,
                        Graphics.HCENTER | Graphics.TOP);
            }
        }

        // Every screen except the full-screen ad also draws the bottom ad, with the clip first
        // reset to the whole screen.
        if (MenuCanvas.screen != 3) {
            g.setClip(0, 0, screenW, screenH);
            advertisements.setShowFullScreenAdd(false);
            advertisements.setShowBottomAdd(true);
            advertisements.drawAdds(g, 0, screenH);
        }

        // Level selection is drawn in place of whatever screen the screen value names.
        if (lavelSectionScreen) {

            levelSelection.paint(g);
            advertisements.drawAdds(g, 0, screenH);

        } else if (MenuCanvas.screen == 1) {

            // With screenH 320, the black top part shrinks from 160 pixels to nothing over 32
            // paints. Meanwhile the white lower band moves down at the same rate.
            if (topOpened < screenH / 2) {
                g.setColor(0x000000);
                g.fillRect(0, 0, screenW, screenH / 2 - topOpened);
                topOpened += 5;
            }
            if (bottomOpened < screenH / 2) {
                g.setColor(0xffffff);
                g.fillRect(0, screenH / 2 + bottomOpened, screenW, screenH - bottomOpened);
                bottomOpened += 5;
            }

            // This check runs on every paint before drawing, so a menu entry acts as soon as the
            // first body passes y 240.
            keypress();
            if (is_need_traslete) {
                traslet(g);
            }
            world.draw(g);

            if (is_need_traslete) {
                trasletBack(g);
            }

        } else if (MenuCanvas.screen == aboutScreen) {

            g.setColor(0x808080);
            g.fillRect(15, topaddHight + 10, screenW - 30, screenH - (topaddHight + 10) * 2);

            if (pPolicy != null) {
                // Centres the block of name, version and policy image. With screenH 320, font
                // height 14 and a 30-pixel image, abtYcord = 160 - 58 = 102, the version sits at
                // 121 and the image at ppYcord 140.
                final int abtYcord = screenH / 2 - (font.getHeight() * 2 + pPolicy.getHeight());

                g.setColor(0xED0202);
                g.drawString(ConfigValue.AppNAme, screenW / 2, abtYcord, Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
                ppYcord = abtYcord + (font.getHeight() + 5) * 2;
                g.drawImage(iPPolicySel ? pPolicy_sel : pPolicy, screenW / 2, ppYcord, Graphics.HCENTER | Graphics.TOP);

            } else {

                final int abtYcord = screenH / 2 - font.getHeight() * 2;

                g.drawString(ConfigValue.AppNAme, screenW / 2, abtYcord, Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);

            }

        } else if (MenuCanvas.screen == 3) {
            advertisements.setShowFullScreenAdd(true);

            // When no full-screen ad is drawn, the skip code goes straight to the callback, so the
            // menu still reaches screen 2 or 4.
            final boolean b = advertisements.drawFullScreenAdd(g);
            if (!b) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }

        // The back button is anchored at the bottom-right corner. pointerPressed tests the same
        // area.
        if ((MenuCanvas.screen == 2 || MenuCanvas.screen == aboutScreen || lavelSectionScreen)
                && !GameMidlet.isNokiaAsha501()) {
            g.drawImage(backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    public void setWorld(GraphicsWorld world) {
        this.world = world;
    }

    /**
     * Starts a new run thread only when none is alive, so returning to this canvas does not start
     * a second loop.
     */
    protected void showNotify() {
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    protected void hideNotify() {
    }

    public void run() {
        long sleep = 0;
        long start = 0;
        // The loop ends once runmenu is cleared or the world is dropped, and it restarts only from
        // showNotify.
        while (world != null && runmenu) {
            start = System.currentTimeMillis();
            if (runybal)
                tick();
            // Sleeps for whatever remains of the millis budget. A 4 ms tick leaves 6 ms; a 15 ms
            // tick gives -5, which is clamped to 0.
            sleep = millis - (System.currentTimeMillis() - start);
            sleep = Math.max(sleep, 0);
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void tick() {
        if (world != null) {
            // Ticks the shared WorldInfo world. The world field only guards the call.
            WorldInfo.world.tick();
        }
        repaint();
    }

    private void keypress() {
        // Acts only on screen 1 after body 0 reaches y 240. All bodies are frozen first so the
        // scene stays still behind the next screen.
        if (MenuCanvas.screen == 1 && WorldInfo.body[0].positionFX().yAsInt() >= 240) {

            for (int i = 0; i < WorldInfo.BodyCount; i++) {

                WorldInfo.body[i].setDynamic(false);
            }

            // Entry 0 opens level selection. Entries 1 to 3 go to the full-screen ad screen, whose
            // callback then picks screen 2 or About. Entry 4 flips sound, and entry 5 stops the
            // midlet.
            if (selectedIndex == 0) {

                lavelSectionScreen = true;

            } else if (selectedIndex == 1) {
                MenuCanvas.screen = 3;
            } else if (selectedIndex == 2) {
                MenuCanvas.screen = 3;
            } else if (selectedIndex == 3) {
                MenuCanvas.screen = 3;
                // Loads the help text so that screen 2 shows it after the ad.
                fieldExt.setText(Constants.help);
            } else if (selectedIndex == 4) {

                if (MenuCanvas.isSaundActivate) {
                    MenuCanvas.isSaundActivate = false;
                } else if (!MenuCanvas.isSaundActivate) {
                    MenuCanvas.isSaundActivate = true;
                }

            } else if (selectedIndex == 5) {
                midlet.midpStop();
            }
        }

    }

    public void keyPressed(int key) {
        // Level selection gets every key first, and the switch below still runs for the same key.
        if (MenuCanvas.lavelSectionScreen) {
            LevelSelection.keyPressed(key);

        }

        switch (key) {
            case Constants.RIGHT_SOFT_KEY:

                // Back from any overlay rebuilds the menu world from its file and shows the menu
                // canvas again. It also resets to screen 1 and restores view following.
                if (MenuCanvas.screen == 2 || MenuCanvas.screen == aboutScreen) {
                    WorldInfo.createWorld("/Lavel/menu.phy");
                    LoadLavel.DisplayGameMenuCanva();

                    is_need_traslete = true;

                    MenuCanvas.screen = 1;
                    advertisements.selectAdds(false, false);
                } else if (MenuCanvas.lavelSectionScreen) {
                    WorldInfo.createWorld("/Lavel/menu.phy");
                    LoadLavel.DisplayGameMenuCanva();

                    MenuCanvas.lavelSectionScreen = false;
                    is_need_traslete = true;

                    MenuCanvas.screen = 1;
                    advertisements.selectAdds(false, false);
                }
                break;

            case Constants.OK_KEY:

                // On About with the policy focused, OK opens the policy address and returns early.
                // This skips ad key forwarding and the repaint.
                if (MenuCanvas.screen == aboutScreen && iPPolicySel) {
                    midlet.iOpenUrl(Constants.privacy_Policy_URL);
                    return;
                }
                // Entry 4 flips sound at once, without releasing the bodies.
                if (selectedIndex == 4) {
                    if (MenuCanvas.isSaundActivate) {
                        MenuCanvas.isSaundActivate = false;
                    } else if (!MenuCanvas.isSaundActivate) {
                        MenuCanvas.isSaundActivate = true;
                    }
                    return;
                }
                // Unless a level is loading or the game is running, OK releases all menu bodies
                // and stops view following. The chosen action happens later in keypress, once the
                // bodies have fallen.
                if (!LoadLavel.IsRunning() && !GameCanvas.rungame) {
                    for (int i = 0; i < WorldInfo.BodyCount; i++) {
                        WorldInfo.body[i].setDynamic(true);
                    }
                    is_need_traslete = false;
                }
                if (MenuCanvas.screen == 1 && selectedIndex == 0 || selectedIndex == 1|| selectedIndex == 2 || selectedIndex == 3) {
                } else if (selectedIndex == 4) {
                    if (MenuCanvas.isSaundActivate || !MenuCanvas.isSaundActivate) {
                    }
                } else if (selectedIndex == 5) {
                }
                break;
            case Constants.DOWN_KEY:

                // On screen 1, down moves the menu entry forward up to 5. Otherwise, or past the
                // last entry, the ads get a selectAdds call with its second flag set.
                if (MenuCanvas.lavelSectionScreen) {
                    advertisements.selectAdds(false, true);

                } else if (selectedIndex < 5 && MenuCanvas.screen == 1) {
                    selectedIndex++;
                    advertisements.selectAdds(false, false);
                } else
                    advertisements.selectAdds(false, true);

                if (MenuCanvas.screen == 2) {
                    // On screen 2 only the help text (entry 3) scrolls.
                    if (selectedIndex == 3)
                        fieldExt.scrollDown();
                    advertisements.selectAdds(false, true);

                } else if (MenuCanvas.screen == aboutScreen) {
                    // On About, down toggles focus between the policy image and the ads.
                    if (iPPolicySel) {
                        iPPolicySel = false;
                        advertisements.selectAdds(false, true);
                    } else {
                        iPPolicySel = true;
                        advertisements.selectAdds(false, false);
                    }

                }

                break;

            case Constants.UP_KEY:

                // Mirrors the down key: the entry moves back down to 0, and otherwise the first
                // selectAdds flag is set.
                if (MenuCanvas.lavelSectionScreen) {
                    advertisements.selectAdds(true, false);

                } else if (selectedIndex > 0 && MenuCanvas.screen == 1) {
                    selectedIndex--;
                    advertisements.selectAdds(false, false);
                } else
                    advertisements.selectAdds(true, false);

                if (MenuCanvas.screen == 2) {
                    if (selectedIndex == 3)
                        fieldExt.scrollUp();
                    advertisements.selectAdds(true, false);

                } else if (MenuCanvas.screen == aboutScreen) {
                    if (iPPolicySel) {
                        iPPolicySel = false;
                        advertisements.selectAdds(true, false);
                    } else {
                        iPPolicySel = true;
                        advertisements.selectAdds(false, false);
                    }

                }

                break;
            default:
                break;
        }
        // Every key is also forwarded to the advertisements, then the canvas repaints.
        advertisements.keyPressed(key);
        doRepaint();

    }

    /**
     * it takes lavelData and diplay next lavel
     *
     * @param lavel
     */
    public void startGame(final String lavel) {

        // Loads the level data, shows the game canvas and records that it is displayed.
        LoadLavel.loadLevel(lavel);
        LoadLavel.DisplayGame();
        LoadLavel.Displayed = true;

    }
    private int touchYcord = 0;
    private int touchCounter = 0;

    protected void pointerPressed(int x, int y) {
        // The press position is kept as the reference for later drags, and the drag counter
        // restarts.
        touchYcord = y;
        touchCounter = 0;
        if (MenuCanvas.lavelSectionScreen) {
            LevelSelection.pointerPressed(x, y);
        } else if (MenuCanvas.screen == 1) {

            // The hit area is a square of side 2 * GraphicsWorld.radius around each body, shifted
            // by the last paint's translation. Shape ids 0 to 5 map straight to selectedIndex and
            // act as OK.
            for (int i = 0; i < WorldInfo.BodyCount; i++) {
                if (x > WorldInfo.body[i].positionFX().xAsInt() - GraphicsWorld.radius + transx
                        && x < (WorldInfo.body[i].positionFX().xAsInt() + GraphicsWorld.radius + transx)) {
                    if (y > WorldInfo.body[i].positionFX().yAsInt() - GraphicsWorld.radius + trans
                            && y < WorldInfo.body[i].positionFX().yAsInt() + GraphicsWorld.radius + trans) {
                        if (WorldInfo.body[i].shape().getId() == 0) {

                            selectedIndex = 0;
                            keyPressed(Constants.OK_KEY);

                        } else if (WorldInfo.body[i].shape().getId() == 1) {
                            selectedIndex = 1;
                            keyPressed(Constants.OK_KEY);
                        } else if (WorldInfo.body[i].shape().getId() == 2) {
                            selectedIndex = 2;
                            keyPressed(Constants.OK_KEY);
                        } else if (WorldInfo.body[i].shape().getId() == 3) {
                            selectedIndex = 3;
                            keyPressed(Constants.OK_KEY);
                        } else if (WorldInfo.body[i].shape().getId() == 4) {
                            selectedIndex = 4;
                            keyPressed(Constants.OK_KEY);
                        } else if (WorldInfo.body[i].shape().getId() == 5) {
                            selectedIndex = 5;
                            keyPressed(Constants.OK_KEY);
                        }
                    }
                }
            }
        }

        // The bottom-right back-button area acts as the back soft key. Touches elsewhere go to the
        // advertisements.
        if ((MenuCanvas.screen == 2 || MenuCanvas.screen == aboutScreen || MenuCanvas.lavelSectionScreen) && !GameMidlet.isNokiaAsha501()
                && x > screenW - backButton.getWidth() && y > screenH - backButton.getHeight()
                && y < screenH) {

            keyPressed(Constants.RIGHT_SOFT_KEY);
        } else {
            advertisements.pointerPressed(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        touchCounter++;
        // Only every fourth drag event scrolls, and only for the help text (entry 3). The
        // direction is measured against the press position, not the previous drag point.
        if (touchCounter % 4 == 0) {
            if (touchYcord > y) {

                if (selectedIndex == 3) {
                    fieldExt.scrollUp();
                    repaint();
                }
            } else {

                if (selectedIndex == 3) {
                    fieldExt.scrollDown();
                    repaint();
                }
            }
        }
    }

    public void advertisementsCallBack(int i) {

        // Called after the full-screen ad. The About entry leads to screen 4, and any other entry
        // to screen 2.
        if (selectedIndex != 2) {
            MenuCanvas.screen = 2;
        } else {
            MenuCanvas.screen = aboutScreen;
        }
        repaint();
    }

    public void doRepaint() {
        repaint();
    }
    private Command backCommand;

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            // BACK leaves an overlay or level selection the same way the back soft key does. On
            // the plain menu it stops the midlet.
            if (MenuCanvas.screen != 1 || lavelSectionScreen)
                keyPressed(Constants.RIGHT_SOFT_KEY);
            else
                midlet.midpStop();
        }
    }
}

/*
 * Runs a game session on a full-screen canvas. A thread started by showNotify steps the physics
 * world about every 35 ms while LoadLavel.IsRunning() is true, and each step decrements the time
 * limit and requests a repaint. paint checks collisions, draws the world centred on a tracked
 * body, then draws the HUD and an overlay chosen by the static screen value. Key, touch and
 * command input all go through keyPressed, which applies player forces or changes screens. A door
 * contact leads to the full-screen ad screen and then to advertisementsCallBack, which advances
 * lavelConter; the next left-soft press loads that level through GoNExtLavel.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements Runnable,
		AdvertisementsListner, CommandListener {

	public GraphicsWorld world;
	/**
	 * Target frame period in ms for run(); the time spent working is subtracted from it before
	 * sleeping.
	 */
	public static int millis = 35;
	public Collisi collisi;

	private Thread thread;
	private GameMidlet gameMidlet;

	public static int screenH, screenW;

	public static int score = 0;

	public static Advertisements advertisements;
	public static MIDlet Midlet;

	/**
	 * Selects what paint draws: 0 is the help screen over the world, then gameScreen 1,
	 * Full_Add_Screen 2, Game_OverScreen 3, lavelCapletScreen 4 and CongerulationScreen 5.
	 */
	public static int screen = 0;

	/**
	 * One-based level number. It names the level file, so 5 loads "/Lavel/5.phy", and it picks the
	 * background set in GoNExtLavel.
	 */
	public static int lavelConter = 1;
	public static Image bg;
	public static Image bg2;
	public static Image bg3;
	public static Image Game_Over;
	public static Image level_comp;
	public static Image Congrats;
	public static Image coin_1;
	public static Image pause;
	public static Image tryAgain;
	public static Image nextLevel;
	public static Image ok;

	public static Image TuchImage;
	public static Image left;
	public static Image Right;
	public static int life = 3;

	public static byte gameScreen = 1;
	public static boolean rungame = false;
	private ScrollableTextFieldExt fieldExt;

	public static int lavelCapletScreen = 4;
	public static int Game_OverScreen = 3;
	public static int CongerulationScreen = 5;
	public static int Full_Add_Screen = 2;

	/**
	 * Time limit counted in ticks, not milliseconds. At no more than one tick per 35 ms, 2000
	 * ticks last at least about 70 seconds.
	 */
	public static int MaxTime = 2000;
	public static int tochButtonConter = 0;

	/** game sound Handler */
	SoundHandler soundHandler;
	private Command backCommand;

	public GameCanvas() {
		/** make full screen */

		setFullScreenMode(true);

		advertisements = Advertisements.getInstanse(MenuCanvas.midlet,
				screenW, screenH, this, this, GameMidlet.isRFWP);
		screenH = getHeight();
		screenW = getWidth();
		collisi = new Collisi();

		soundHandler = new SoundHandler();
		soundHandler.loadSound("/sound/1up.mid");
		loodimage();

		// This device gets a BACK command instead of the drawn back button, which paint and
		// pointerPressed skip for it.
		if (GameMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

	}

	/**
	 * Resets the state for each attempt (hint counter, lives, timer and screen), then
	 * reinitialises GraphicsWorld.
	 */
	private void setGame() {
		GameCanvas.tochButtonConter = 0;
		GameCanvas.life = 3;
		GameCanvas.screen = gameScreen;
		GameCanvas.MaxTime = 2000;
		GraphicsWorld.SetClass();
	}

	private void GoNExtLavel() {

		// Picks images by level band: levels 1 to 3 use bg1 and path, 4 to 6 use bg2 and path1, 7
		// and above use bg3 and path2. For example, level 5 loads bg2.jpg.
		if (lavelConter <= 3) {
			try {
				bg = Image.createImage("/res/game/bg1.jpg");
				Path.pathImage = Image.createImage("/res/game/path.png");
			} catch (IOException ex) {
				ex.printStackTrace();
			}

		}

		if (lavelConter > 3 && lavelConter <= 6) {
			try {
				Path.pathImage = Image.createImage("/res/game/path1.png");
				bg = Image.createImage("/res/game/bg2.jpg");

			} catch (IOException ex) {
				ex.printStackTrace();
			}

		}

		if (lavelConter > 6) {

			try {
				Path.pathImage = Image.createImage("/res/game/path2.png");
				bg = Image.createImage("/res/game/bg3.jpg");
			} catch (IOException ex) {
				ex.printStackTrace();
			}

		}

		bg = CommanFunctions.scale(bg, getWidth(), getHeight());

		LoadLavel.loadLevel("/Lavel/" + lavelConter + ".phy");
		// Clears the door flag set by Collisi so it does not carry over from the finished level.
		Player.is_player_tuch_W_Door = false;
		LoadLavel.StartGame();
		LoadLavel.DisplayGame();
		soundHandler.playSound(-1);

		setGame();
		GraphicsWorld.SetClass();

		Player.setClass();
		Star.SetClass();

	}

	/**
	 * Returns to the menu. It pauses the level, sets rungame false so run() leaves its loop,
	 * resets score and per-level state, then loads and shows the menu level.
	 */
	private void Go_on_Menu() {

		LoadLavel.pauseGame();
		GameCanvas.rungame = false;
		Player.is_player_tuch_W_Door = false;
		MenuCanvas.runybal = true;
		LoadLavel.Displayed = false;
		LoadLavel.running = false;
		MenuCanvas.lavelSectionScreen = false;
		MenuCanvas.screen = 1;
		MenuCanvas.is_need_traslete = true;
		GameCanvas.score = 0;
		MenuCanvas.lavelSectionScreen = false;
		Player.setClass();
		Star.SetClass();
		setGame();

		MenuCanvas.screen = 1;
		LoadLavel.loadLevel("/Lavel/menu.phy");
		LoadLavel.DisplayGameMenuCanva();

	}

	private void loodimage() {
		try {

			bg = Image.createImage("/res/game/bg1.jpg");
			bg = CommanFunctions.scale(bg, getWidth(), getHeight());
			Game_Over = Image.createImage("/res/game/Game-Over.png");
			Congrats = Image.createImage("/res/game/Congrats.png");
			level_comp = Image.createImage("/res/game/level-comp.png");
			pause = Image.createImage("/res/menu/pause.png");
			nextLevel = Image.createImage("/res/game/nextLevel.png");
			tryAgain = Image.createImage("/res/game/tryAgain.png");
			ok = Image.createImage("/res/game/ok.png");

			TuchImage = Image.createImage("/res/game/TuchImage.png");
			left = Image.createImage("/res/game/left.png");
			Right = Image.createImage("/res/game/right.png");
			fieldExt = new ScrollableTextFieldExt();

			fieldExt.setWidthHeight(
					CommanFunctions.getPercentage(screenW, 70),
					(screenW - 50));
			fieldExt.setXYCordinate(CommanFunctions.getPercentage(screenW, 10),
					MenuCanvas.topaddHight);
			fieldExt.setText(Constants.help);

		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Shifts the origin so the body with id GraphicsWorld.StaticBobyID lands at the clip centre.
	 * For example, a body at (500, 300) in a 240×320 clip gives translate(-380, -140).
	 */
	public void traslet(Graphics g) {
		int trans = -WorldInfo.world
				.findBodyById(GraphicsWorld.StaticBobyID).positionFX()
				.yAsInt()
				+ g.getClipHeight() / 2;

		int transx = -WorldInfo.world
				.findBodyById(GraphicsWorld.StaticBobyID).positionFX()
				.xAsInt()
				+ g.getClipWidth() / 2;

		g.translate(transx, trans);
	}

	/**
	 * Recomputes the same offset from the body's current position and translates by its negative,
	 * so the origin is restored only if the body has not moved since traslet.
	 */
	public void trasletBack(Graphics g) {
		int trans = -WorldInfo.world
				.findBodyById(GraphicsWorld.StaticBobyID).positionFX()
				.yAsInt()
				+ g.getClipHeight() / 2;

		int transx = -WorldInfo.world
				.findBodyById(GraphicsWorld.StaticBobyID).positionFX()
				.xAsInt()
				+ g.getClipWidth() / 2;

		g.translate(-transx, -trans);
	}

	protected void paint(Graphics g) {

		advertisements.setAdvertisementsListner(this);

		g.drawImage(bg, screenW / 2, screenH / 2, Graphics.VCENTER
				| Graphics.HCENTER);

		if (screen == 0) {
			// traslet all the object
			traslet(g);

			world.draw(g);
			g.setColor(0xFFFFFF);
			// TRSLET BAK ALL THE OBJECT
			trasletBack(g);

			fieldExt.paint(g);

		}

		if (screen == gameScreen) {

			// Collision handling runs here, once per paint during play, so it follows each tick's
			// repaint and any extra repaints caused by input.
			collisi.Collision();
			// traslet all the object
			traslet(g);

			world.draw(g);

			// TRSLET BAK ALL THE OBJECT
			trasletBack(g);

			if (Star.is_End_0f_Star) {
				Star.end_0f_star();
			}

		}

		// touch Screen
		if (LoadingCanvas.isTouchSupport && tochButtonConter < 150) {

			// Touch hints are drawn only on touch devices, and only for the first 150 paints as
			// counted by tochButtonConter.
			g.drawImage(TuchImage, screenW / 2, screenH
					- (MenuCanvas.topaddHight + TuchImage.getHeight() / 2),
					Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(left, 0, screenH / 2, Graphics.LEFT | Graphics.TOP);
			g.drawImage(Right, screenW, screenH / 2, Graphics.RIGHT
					| Graphics.TOP);
			tochButtonConter++;
		}

		// time text
		if (screen == gameScreen) {
			// Score and time are drawn in black, except in white on levels 4 to 6, which use bg2.
			g.setColor(0x00000000);

			if (lavelConter > 3 && lavelConter <= 6) {

				g.setColor(0xFFFFFF);
			}
			g.drawString("score:" + score, screenW - 100,
					advertisements.getTopAddHeight(), 0);
			g.drawString("Time:" + MaxTime, screenW - 100,
					advertisements.getTopAddHeight() + 15, 0);

			// Switching here lets the game-over block further down draw in this same paint.
			if (MaxTime <= 0) {
				screen = Game_OverScreen;
			}

			// Keeps the best score in Configuration. An empty stored string counts as 0, and the
			// stored value is rewritten only when the current score is higher.
			String str = Configuration.Get("score");
			int savedScore = 0;
			if (str.length() > 0) {
				savedScore = Integer.parseInt(str);
			}
			if (savedScore < score) {
				Configuration.Set("score", "" + score);
			}

		}

		if (screen != Full_Add_Screen) {
			g.setClip(0, 0, screenW, screenH);
			advertisements.setShowFullScreenAdd(false);
			advertisements.setShowBottomAdd(true);
			advertisements.drawAdds(g, 0, screenH);

		}

		if (screen == 0) {
			g.drawImage(ok, 0, screenH, Graphics.LEFT | Graphics.BOTTOM);
		}
		if (screen == Game_OverScreen) {

			// Game over zeroes the score and sets LoadLavel.running false. lavelConter is left
			// unchanged, so try-again reloads the same level.
			score = 0;

			soundHandler.stopSound();
			LoadLavel.running = false;
			g.drawImage(Game_Over, screenW / 2, screenH / 2, Graphics.VCENTER
					| Graphics.HCENTER);
			g.drawImage(tryAgain, 0, screenH, Graphics.LEFT | Graphics.BOTTOM);

			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(MenuCanvas.backButton, screenW, screenH,
						Graphics.BOTTOM | Graphics.RIGHT);
			}

		}

		if (screen == gameScreen) {

			// The left soft button image follows the running state: tryAgain while stopped, pause
			// while running with rungame set.
			if (!LoadLavel.running) {

				g.drawImage(tryAgain, 0, screenH, Graphics.LEFT
						| Graphics.BOTTOM);

				if (!GameMidlet.isNokiaAsha501()) {
					g.drawImage(MenuCanvas.backButton, screenW, screenH,
							Graphics.BOTTOM | Graphics.RIGHT);
				}

			} else if (LoadLavel.running && GameCanvas.rungame) {
				g.drawImage(pause, 0, screenH, Graphics.LEFT | Graphics.BOTTOM);
				if (!GameMidlet.isNokiaAsha501()) {
					g.drawImage(MenuCanvas.backButton, screenW, screenH,
							Graphics.BOTTOM | Graphics.RIGHT);
				}
			}

		}

		if (screen == lavelCapletScreen) {

			soundHandler.stopSound();

			LoadLavel.running = false;
			g.drawImage(level_comp, screenW / 2, screenH / 2, Graphics.VCENTER
					| Graphics.HCENTER);

			g.drawImage(nextLevel, 0, screenH, Graphics.LEFT | Graphics.BOTTOM);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(MenuCanvas.backButton, screenW, screenH,
						Graphics.BOTTOM | Graphics.RIGHT);
			}

		}

		if (screen == CongerulationScreen) {
			soundHandler.stopSound();
			g.drawImage(Congrats, screenW / 2, screenH / 2, Graphics.VCENTER
					| Graphics.HCENTER);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(MenuCanvas.backButton, screenW, screenH,
						Graphics.BOTTOM | Graphics.RIGHT);
			}

			LoadLavel.running = false;
		} else if (screen == Full_Add_Screen) {
			soundHandler.stopSound();
			advertisements.setShowFullScreenAdd(true);
			boolean drawn = advertisements.drawFullScreenAdd(g);
			if (!drawn) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}

		}

	}

	public void setWorld(GraphicsWorld world) {
		this.world = world;
	}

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
		// The loop ends once rungame is false or world is unset. The thread then dies, and
		// showNotify can start a new one.
		while (world != null && rungame) {
			start = System.currentTimeMillis();

			if (LoadLavel.IsRunning()) {
				tick();
			}

			// Sleeps for the rest of the frame period: 10 ms of work leads to a 25 ms sleep, and
			// work over 35 ms leads to a 0 ms sleep.
			sleep = millis - (System.currentTimeMillis() - start);

			sleep = Math.max(sleep, 0);

			try {
				Thread.sleep(sleep);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Advances physics one step, counts the time limit down by one and requests a repaint, which
	 * also runs the collision checks.
	 */
	public void tick() {
		if (world != null) {
			WorldInfo.world.tick();
		}
		MaxTime--;
		repaint();

	}

	// --------------------------------------------------------------------------------------------------------------------------------------
	// to steer with key
	// --------------------------------------------------------------------------------------------------------------------------------------

	protected void keyPressed(int keyCode) {
		// The ads see every key first, then the canvas acts on it according to the current screen.
		advertisements.keyPressed(keyCode);
		switch (keyCode) {

		case Constants.RIGHT_SOFT_KEY:
			// Returns to the menu from any screen except the full-screen ad and help screen 0.
			if (screen != Full_Add_Screen) {

				if (screen == 0) {
					return;
				}
				soundHandler.stopSound();
				advertisements.selectAdds(false, false);
				Go_on_Menu();

			}
			break;
		case Constants.LEFT_SOFT_KEY:
			if (screen == Game_OverScreen || screen == lavelCapletScreen) {

				// On game over or level complete, lavelConter already names the level to load.
				// After finishing level 2 the callback set it to 3, so level 3 is unlocked and
				// loaded.
				if (LevelSelection.getUnlockedLevel() < lavelConter) {
					LevelSelection.setUnlockedLevel(lavelConter);
				}

				GoNExtLavel();
				break;

			} else if (screen == 0) {
				// The help screen starts the level chosen in LevelSelection, so selectIndex 0
				// loads "/Lavel/1.phy".
				int lavel = LevelSelection.selectIndex + 1;
				GameMidlet.menuCanvas.startGame("/Lavel/" + lavel + ".phy");
				soundHandler.playSound(-1);
				screen = gameScreen;
				LoadLavel.StartGame();
				break;
			} else if (screen == gameScreen && LoadLavel.running) {
				// Left soft toggles pause: while running it pauses and stops the sound, and while
				// stopped it restarts and plays.
				soundHandler.stopSound();
				LoadLavel.pauseGame();
				break;
			} else if (screen == gameScreen && !LoadLavel.running) {
				LoadLavel.StartGame();
				soundHandler.playSound(-1);
			}
			break;

		case Constants.DOWN_KEY:
			if (LoadLavel.running && screen == gameScreen) {

				Player.applyForceDown();

			}

			else if (screen == 0) {
				fieldExt.scrollDown();

			}
			advertisements.selectAdds(false, true);

			break;

		case Constants.UP_KEY:
			if (LoadLavel.running && screen == gameScreen) {

				Player.applyForceUp();

			}

			else if (screen == 0) {
				fieldExt.scrollUp();

			}

			advertisements.selectAdds(true, false);
			break;

		case Constants.LEFT_KEY:
			// Side forces apply whenever the level is running, without checking the screen.
			if (LoadLavel.running) {

				Player.applyForceLfet(keyCode);
				repaint();
			}

			advertisements.selectAdds(false, false);
			break;

		case Constants.RIGHT_KEY:
			if (LoadLavel.running) {
				Player.applyForceRight(keyCode);
				repaint();
			}

			advertisements.selectAdds(false, false);

			break;
		}
		repaint();

	}

	protected void keyRepeated(int key) {

		switch (key) {

		case Constants.LEFT_KEY:
			if (LoadLavel.running) {

				Player.applyForceLfet(key);

				repaint();

			}

			break;

		case Constants.RIGHT_KEY:
			if (LoadLavel.running) {
				Player.applyForceRight(key);
				repaint();
			}

			break;

		case Constants.UP_KEY:
			if (LoadLavel.running && screen == gameScreen) {

				Player.applyForceUp();

			}

			else if (screen == 0) {
				fieldExt.scrollUp();

			}
			advertisements.selectAdds(true, false);
			break;
		}
		repaint();
	}

	/**
	 * Ignores the code. On the last level (LoadLavel.Maxlavel) it shows congratulations; otherwise
	 * it shows level complete and moves lavelConter to the next level.
	 */
	public void advertisementsCallBack(int code) {

		if (GameCanvas.lavelConter == LoadLavel.Maxlavel) {
			screen = GameCanvas.CongerulationScreen;
		} else {
			screen = lavelCapletScreen;
			lavelConter++;
		}
		repaint();
	}

	public void doRepaint() {

	}

	private int touchYcord = 0;
	private int touchCounter = 0;

	protected void pointerPressed(int x, int y) {
		touchYcord = y;
		touchCounter = 0;
		if (screen != Full_Add_Screen) {

			if (!GameMidlet.isNokiaAsha501()) {
				// Touch regions become key presses: the back button area at the bottom right acts
				// as right soft, and an area of the same size at the bottom left acts as left
				// soft.
				if (x > screenW - MenuCanvas.backButton.getWidth()
						&& x < screenW
						&& y > screenH - MenuCanvas.backButton.getHeight()
						&& y < screenH) {

					keyPressed(Constants.RIGHT_SOFT_KEY);
					return;
				}

			}
		}

		if (x < MenuCanvas.backButton.getWidth()
				&& y > screenH - MenuCanvas.backButton.getHeight()
				&& y < screenH) {

			keyPressed(Constants.LEFT_SOFT_KEY);

			return;

		}

		if (screen == gameScreen) {

			// During play, the left quarter acts as left and the right quarter as right. A middle
			// strip the height of TuchImage, above the bottom margin, acts as up. With width 240,
			// the split falls at x 60 and 180.
			if (x > 0 && x < screenW / 4
					&& y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.LEFT_KEY);

				return;

			} else if (x > screenW - screenW / 4 && x < screenW
					&& y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.RIGHT_KEY);
				return;

			} else if (x > screenW / 4
					&& x < screenW - screenW / 4
					&& y > screenH
							- (MenuCanvas.topaddHight + TuchImage.getHeight())
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.UP_KEY);
				return;

			}

		}
		advertisements.pointerPressed(x, y);

		repaint();
	}

	protected void pointerReleased(int x, int y) {

		// Mirrors the pointerPressed play regions, sending keyReleased for the same keys.
		if (screen == gameScreen) {

			if (x > 0 && x < screenW / 4
					&& y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyReleased(Constants.LEFT_KEY);
			} else if (x > screenW - screenW / 4 && x < screenW
					&& y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyReleased(Constants.RIGHT_KEY);

			} else if (x > screenW / 4
					&& x < screenW - screenW / 4
					&& y > screenH
							- (MenuCanvas.topaddHight + TuchImage.getHeight())
					&& y < screenH - MenuCanvas.topaddHight) {
				keyReleased(Constants.UP_KEY);

			}

		}
	}

	protected void pointerDragged(int x, int y) {
		touchCounter++;
		// Scrolls on every fourth drag event, choosing the direction by comparing with the press
		// y, not the previous drag. A press at 200 followed by a drag to 180 scrolls up.
		if (touchCounter % 4 == 0) {
			if (touchYcord > y) {
				// scroll up
				if (screen == 0) {
					fieldExt.scrollUp();
				}
			}

			else {
				if (screen == 0) {
					fieldExt.scrollDown();
				}
			}

			repaint();
		}
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {

			keyPressed(Constants.RIGHT_SOFT_KEY);

		}
	}

}

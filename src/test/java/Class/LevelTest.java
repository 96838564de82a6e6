/*
 * Plays levels on one emulated phone started once for the class, so each test begins from wherever
 * the last one stopped. play() walks back through the menu and level grid to running play. body()
 * finds a body by shape id, with 4 used for the coin and 5 for stars. movePlayer() shifts the
 * player directly so tests skip the route. Tests cover movement, scoring, the door, game over,
 * pausing, music and the last level.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

public class LevelTest {

    @BeforeClass
    public static void toMenu() {
        EmulatedPhone.toMenu(EmulatedPhone.JAD);
    }

    /** from the menu or a level: the grid, the level chosen with the arrows, and play started */
    private static void play(int level) {
        // From a level, the right soft key goes back to the menu first; from the menu, this step
        // is skipped.
        if (EmulatedPhone.current() instanceof GameCanvas) {
            EmulatedPhone.key(Constants.RIGHT_SOFT_KEY);
        }
        EmulatedPhone.await("the menu", () -> EmulatedPhone.current() instanceof MenuCanvas && MenuCanvas.screen == 1);
        EmulatedPhone.select(0);
        EmulatedPhone.key(Constants.OK_KEY);
        EmulatedPhone.await("the level grid", () -> MenuCanvas.lavelSectionScreen);
        // Steps one cell at a time until the zero-based index equals level minus one. For level 3,
        // that means Right until index 2.
        while (LevelSelection.selectIndex != level - 1) {
            EmulatedPhone.key(LevelSelection.selectIndex < level - 1 ? Constants.RIGHT_KEY : Constants.LEFT_KEY);
        }
        EmulatedPhone.key(Constants.OK_KEY);
        EmulatedPhone.await("level " + level, () -> EmulatedPhone.current() instanceof GameCanvas);
        // A freshly loaded level shows its help first; the left soft key starts play.
        EmulatedPhone.key(Constants.LEFT_SOFT_KEY);
        EmulatedPhone.await("play", () -> GameCanvas.screen == 1 && LoadLavel.IsRunning());
        assertEquals(level, GameCanvas.lavelConter);
    }

    private static Body body(int shapeId) {
        // Returns the first body in world order with that shape id, or null once none is left.
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == shapeId) {
                return WorldInfo.body[i];
            }
        }
        return null;
    }

    /** puts the player at x, y, as a test's shortcut through the level */
    private static void movePlayer(int x, int y) {
        FXVector at = Player.playerBody.positionFX();
        // Builds the offset in fixed point as target minus current position, and moves it by the
        // world's timestep.
        Player.playerBody.translate(FXVector.newVector(FXUtil.toFX(x) - at.xFX, FXUtil.toFX(y) - at.yFX),
                WorldInfo.world.getTimestepFX());
    }

    private static void takeTheStars() {
        // Repeats until no star is left. After each move it waits until the first star found is
        // another body, meaning the touched star was taken.
        while (body(5) != null) {
            Body star = body(5);
            movePlayer(star.positionFX().xAsInt(), star.positionFX().yAsInt());
            EmulatedPhone.await("the star taken", () -> body(5) != star);
        }
        // Afterwards the player goes back to 60,270, the resting height these tests use.
        movePlayer(60, 270);
    }

    @Test
    public void leftAndRightPushThePlayerAndUpJumpsOnlyFromATray() {
        play(1);
        // Lets the player settle before the starting x is read.
        EmulatedPhone.pause(300);
        int x = Player.playerBody.positionFX().xAsInt();
        EmulatedPhone.key(Constants.RIGHT_KEY);
        EmulatedPhone.await("a push right", () -> Player.playerBody.positionFX().xAsInt() > x + 5);
        // Up away from a tray gives no jump: after 1.5 s the player is still at y 270, within 2
        // pixels.
        EmulatedPhone.key(Constants.UP_KEY);
        EmulatedPhone.pause(1500);
        assertEquals(270, Player.playerBody.positionFX().yAsInt(), 2);
        int pushed = Player.playerBody.positionFX().xAsInt();
        // A press and release at the screen's left edge acts as a push to the left.
        EmulatedPhone.display().pointerPressed(10, 160);
        EmulatedPhone.display().pointerReleased(10, 160);
        EmulatedPhone.await("a tap pushing left", () -> Player.playerBody.positionFX().xAsInt() < pushed - 5);
        EmulatedPhone.pause(1500);
        // The tap's leftward travel must match the key's rightward push within 4 pixels.
        assertEquals("a tap pushes as far as a key", pushed - x, pushed - Player.playerBody.positionFX().xAsInt(), 4);

        // At x 165 the player stands on a tray, which sets the jump flag, and Up then lifts the
        // player above y 240.
        movePlayer(165, 270);
        EmulatedPhone.await("the player on the tray", () -> Player.isPlayer_Need_jump);
        EmulatedPhone.key(Constants.UP_KEY);
        EmulatedPhone.await("a jump", () -> Player.playerBody.positionFX().yAsInt() < 240);
    }

    @Test
    public void coinsAndStarsScoreAndVanishAndTheDoorLeadsToTheNextLevel() {
        play(3);
        // Zeroes both the running and the saved score so the sums are exact: the coin adds 50 and
        // the stars 100 more.
        GameCanvas.score = 0;
        Configuration.Set("score", "0");
        Body coin = body(4);
        movePlayer(coin.positionFX().xAsInt(), 270);
        EmulatedPhone.await("the coin taken", () -> body(4) != coin);
        assertEquals(50, GameCanvas.score);
        takeTheStars();
        assertEquals(150, GameCanvas.score);
        assertTrue(Star.is_End_0f_Star);
        // Waits until the door counter reaches 30, then walks to the door at x 40.
        EmulatedPhone.await("the door solid", () -> Star.lavelCapelet_StayConter >= 30);
        movePlayer(40, 270);
        EmulatedPhone.await("level complete", () -> GameCanvas.screen == GameCanvas.lavelCapletScreen);
        // Completing the level saves the score as text.
        assertEquals("150", Configuration.Get("score"));
        // Down, then the left soft key on the complete screen, goes on to level 4, which must now
        // be unlocked.
        EmulatedPhone.key(Constants.DOWN_KEY);
        EmulatedPhone.key(Constants.LEFT_SOFT_KEY);
        EmulatedPhone.await("level 4", () -> GameCanvas.screen == 1 && LoadLavel.IsRunning());
        assertEquals(4, GameCanvas.lavelConter);
        assertTrue(LevelSelection.getUnlockedLevel() >= 4);
    }

    @Test
    public void aFallIntoTheWaterGivesGameOverAndTheLeftSoftKeyPlaysTheLevelAgain() {
        play(1);
        // At x 215 the player drops into the water and falls below the 320-pixel screen.
        movePlayer(215, 270);
        EmulatedPhone.await("game over", () -> GameCanvas.screen == GameCanvas.Game_OverScreen);
        assertTrue(Player.playerBody.positionFX().yAsInt() > 320);
        EmulatedPhone.key(Constants.LEFT_SOFT_KEY);
        EmulatedPhone.await("the level again", () -> GameCanvas.screen == 1 && LoadLavel.IsRunning());
        assertEquals(1, GameCanvas.lavelConter);
        // Replaying must leave exactly one GameCanvas loop thread and clear the in-water flag.
        assertEquals(1, EmulatedPhone.loops(GameCanvas.class));
        assertFalse(Player.iS_Player_Fall_in_Water);
    }

    @Test
    public void theClockRunningOutGivesGameOver() {
        play(1);
        // Cutting MaxTime to 10 lets the clock run out quickly.
        GameCanvas.MaxTime = 10;
        EmulatedPhone.await("game over", () -> GameCanvas.screen == GameCanvas.Game_OverScreen);
    }

    @Test
    public void theLeftSoftKeyPausesAndResumesAndTheRightSoftKeyGoesToTheMenu() {
        play(1);
        EmulatedPhone.key(Constants.LEFT_SOFT_KEY);
        assertFalse(LoadLavel.IsRunning());
        int time = GameCanvas.MaxTime;
        // Keys pressed while paused must leave the clock where it stood.
        EmulatedPhone.key(Constants.UP_KEY);
        EmulatedPhone.key(Constants.UP_KEY);
        assertEquals("the clock stands while paused", time, GameCanvas.MaxTime);
        EmulatedPhone.key(Constants.LEFT_SOFT_KEY);
        assertTrue(LoadLavel.IsRunning());
        EmulatedPhone.key(Constants.RIGHT_SOFT_KEY);
        EmulatedPhone.await("the menu", () -> EmulatedPhone.current() instanceof MenuCanvas && MenuCanvas.screen == 1);
    }

    @Test
    public void theMusicPlaysOnlyWhileSoundIsOn() {
        play(1);
        // Keeps the level's music player so its state can be compared before and after menu item 4
        // turns sound on.
        javax.microedition.media.Player music = ((GameCanvas) EmulatedPhone.current()).soundHandler.music;
        assertFalse(MenuCanvas.isSaundActivate);
        assertFalse(music.getState() == javax.microedition.media.Player.STARTED);
        EmulatedPhone.key(Constants.RIGHT_SOFT_KEY);
        EmulatedPhone.await("the menu", () -> EmulatedPhone.current() instanceof MenuCanvas);
        EmulatedPhone.select(4);
        EmulatedPhone.key(Constants.OK_KEY);
        play(1);
        assertTrue(MenuCanvas.isSaundActivate);
        assertEquals(javax.microedition.media.Player.STARTED, music.getState());
    }

    @Test
    public void finishingLevelTenShowsCongratulations() {
        // Level 10 is the last: finishing it shows congratulations instead of the complete screen,
        // and the level stays at 10.
        play(10);
        takeTheStars();
        EmulatedPhone.await("the door solid", () -> Star.lavelCapelet_StayConter >= 30);
        movePlayer(40, 270);
        EmulatedPhone.await("congratulations", () -> GameCanvas.screen == GameCanvas.CongerulationScreen);
        assertEquals(10, GameCanvas.lavelConter);
    }
}

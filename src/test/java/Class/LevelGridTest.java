/*
 * Drives the level grid from the menu. Down moves from index 0 to 5, one row of five, and a second
 * Down stays at 5. Up returns to 0, then a tap opens level 2.
 */
package Class;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelGridTest {

    @Test
    public void theArrowsMoveTheFrameInRowsOfFiveAndATapLoadsALevelWhoseHelpShowsFirst() {
        EmulatedPhone.toMenu(EmulatedPhone.JAD);
        EmulatedPhone.key(Constants.OK_KEY);
        EmulatedPhone.await("the level grid", () -> MenuCanvas.lavelSectionScreen);
        EmulatedPhone.key(Constants.DOWN_KEY);
        assertEquals(5, LevelSelection.selectIndex);
        EmulatedPhone.key(Constants.DOWN_KEY);
        assertEquals(5, LevelSelection.selectIndex);
        EmulatedPhone.key(Constants.UP_KEY);
        assertEquals(0, LevelSelection.selectIndex);
        // A tap at 73,70 lands on the second cell. It loads level 2 at screen 0, its help, before
        // play.
        EmulatedPhone.display().pointerPressed(73, 70);
        EmulatedPhone.await("level 2", () -> EmulatedPhone.current() instanceof GameCanvas);
        assertEquals(2, GameCanvas.lavelConter);
        assertEquals(0, GameCanvas.screen);
        // The left soft key leaves the help. Play means screen 1 with the level loop running.
        EmulatedPhone.key(Constants.LEFT_SOFT_KEY);
        EmulatedPhone.await("play", () -> GameCanvas.screen == 1 && LoadLavel.IsRunning());
    }
}

/*
 * Checks the main menu's six items on one phone shared by all tests. freshMenu returns to screen
 * 1, outside the level grid, before each test. It then waits until body 0 rests above y 240, the
 * same position the sound toggle must leave untouched.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuTest {

    @BeforeClass
    public static void toMenu() {
        EmulatedPhone.toMenu(EmulatedPhone.JAD);
    }

    @Before
    public void freshMenu() {
        // The right soft key backs out of a subscreen or the level grid.
        if (MenuCanvas.screen != 1 || MenuCanvas.lavelSectionScreen) {
            EmulatedPhone.key(Constants.RIGHT_SOFT_KEY);
        }
        EmulatedPhone.await("a fresh menu", () -> MenuCanvas.screen == 1 && !MenuCanvas.lavelSectionScreen
                && WorldInfo.body[0].positionFX().yAsInt() < 240);
    }

    private static void choose(int item) {
        EmulatedPhone.select(item);
        EmulatedPhone.key(Constants.OK_KEY);
    }

    @Test
    public void upAndDownMoveTheSelectionWithinTheSixItems() {
        EmulatedPhone.select(0);
        // Up at the top and Down six times both stop at the ends, index 0 and index 5.
        EmulatedPhone.key(Constants.UP_KEY);
        assertEquals(0, MenuCanvas.selectedIndex);
        for (int i = 0; i < 6; i++) {
            EmulatedPhone.key(Constants.DOWN_KEY);
        }
        assertEquals(5, MenuCanvas.selectedIndex);
    }

    @Test
    public void playOpensTheLevelGrid() {
        choose(0);
        EmulatedPhone.await("the level grid", () -> MenuCanvas.lavelSectionScreen);
    }

    @Test
    public void highScoreShowsTheSavedScore() {
        // Saves a score first so the screen has one to show; screen 2 with index 1 is the high
        // score.
        Configuration.Set("score", "250");
        choose(1);
        EmulatedPhone.await("the high score", () -> MenuCanvas.screen == 2 && MenuCanvas.selectedIndex == 1);
    }

    @Test
    public void aboutShowsTheVersionAndOkOnThePrivacyPolicyOpensIt() {
        final String[] request = {""};
        // Collects the text of every emulator message, so opening the privacy policy can be seen
        // as a message carrying its URL.
        Message.addListener((level, title, text, e) -> request[0] += text);
        choose(2);
        EmulatedPhone.await("the about screen", () -> MenuCanvas.screen == MenuCanvas.aboutScreen);
        assertEquals("Version 1.0.0", ConfigValue.AppVer);
        // On the about screen, Down then OK opens the privacy policy.
        EmulatedPhone.key(Constants.DOWN_KEY);
        EmulatedPhone.key(Constants.OK_KEY);
        EmulatedPhone.await("the privacy policy", () -> request[0].contains(Constants.privacy_Policy_URL));
    }

    @Test
    public void aTapOnHelpShowsTheHelpText() {
        // A tap at 120,180 hits Help, which shows screen 2 with index 3.
        EmulatedPhone.display().pointerPressed(120, 180);
        EmulatedPhone.await("the help text", () -> MenuCanvas.screen == 2 && MenuCanvas.selectedIndex == 3);
    }

    @Test
    public void soundTogglesAtOnceWithoutAFall() {
        boolean before = MenuCanvas.isSaundActivate;
        choose(4);
        assertEquals(!before, MenuCanvas.isSaundActivate);
        EmulatedPhone.pause(500);
        // After the toggle, body 0 must still be above y 240 and the menu still on screen 1.
        assertTrue(WorldInfo.body[0].positionFX().yAsInt() < 240);
        assertEquals(1, MenuCanvas.screen);
    }

    @Test
    public void aTapOnBackLeavesTheLevelGridForAFreshMenu() {
        choose(0);
        EmulatedPhone.await("the level grid", () -> MenuCanvas.lavelSectionScreen);
        // A tap near the bottom right corner acts as Back on the level grid.
        EmulatedPhone.display().pointerPressed(230, 310);
        EmulatedPhone.await("the menu", () -> !MenuCanvas.lavelSectionScreen && MenuCanvas.screen == 1);
        EmulatedPhone.pause(300);
        // Coming back must leave exactly one MenuCanvas loop thread running.
        assertEquals(1, EmulatedPhone.loops(MenuCanvas.class));
    }
}

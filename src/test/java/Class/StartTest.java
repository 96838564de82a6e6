/*
 * Boots the game, lets the splash pass its tenth second, then opens the menu with OK. It then
 * checks the menu's world: the sorted shape ids of its bodies, body 0 above y 240, item 0 selected
 * and screen 1.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StartTest {

    @Test
    public void theSplashThenAKeyAfterItsTenthSecondShowsTheMenu() {
        EmulatedPhone.start(EmulatedPhone.JAD);
        EmulatedPhone.await("the splash", () -> EmulatedPhone.current() instanceof LoadingCanvas);
        // Waiting 10.5 s takes the splash past its tenth second before OK is pressed.
        EmulatedPhone.pause(10500);
        EmulatedPhone.key(Constants.OK_KEY);
        EmulatedPhone.await("the menu", () -> EmulatedPhone.current() instanceof MenuCanvas);

        int[] shapes = new int[WorldInfo.BodyCount];
        for (int i = 0; i < shapes.length; i++) {
            shapes[i] = WorldInfo.body[i].shape().getId();
        }
        Arrays.sort(shapes);
        assertEquals("[0, 1, 2, 3, 4, 5, 8]", Arrays.toString(shapes));
        assertTrue(WorldInfo.body[0].positionFX().yAsInt() < 240);
        assertEquals(0, MenuCanvas.selectedIndex);
        assertEquals(1, MenuCanvas.screen);
    }
}

/*
 * With the platform property set to Nokia Asha 501 before start, fires the menu's back command
 * twice. From the level grid it returns to the menu; from the menu it stops the game.
 */
package Class;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.app.util.MIDletSystemProperties;

public class NokiaAsha501Test {

    @Test
    public void theBackCommandLeavesTheLevelGridAndOnTheMenuExits() throws Exception {
        MIDletSystemProperties.setProperty("microedition.platform", "Nokia Asha 501");
        MenuCanvas menu = EmulatedPhone.toMenu(EmulatedPhone.JAD);
        // Reads the private backCommand by reflection so it can be fired the way the device's
        // command button would.
        Field field = MenuCanvas.class.getDeclaredField("backCommand");
        field.setAccessible(true);
        Command back = (Command) field.get(menu);

        EmulatedPhone.key(Constants.OK_KEY);
        EmulatedPhone.await("the level grid", () -> MenuCanvas.lavelSectionScreen);
        EmulatedPhone.display().commandAction(back, menu);
        EmulatedPhone.await("the menu", () -> !MenuCanvas.lavelSectionScreen && MenuCanvas.screen == 1);
        EmulatedPhone.display().commandAction(back, menu);
        EmulatedPhone.await("the game to stop", () -> !(EmulatedPhone.current() instanceof MenuCanvas));
    }
}

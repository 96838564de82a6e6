package Class;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The game on MicroEmulator's Headless phone, inside this JVM, as the README starts it in a window. */
class EmulatedPhone {

    static final String JAD = "src/main/jad/game.jad";

    /** more: further MicroEmulator arguments, such as "--rms", "file" */
    static void start(String jad, String... more) {
        // The screen is 240 by 320, which the tests' tap coordinates assume.
        String[] args = {"--usesystemclassloader", "--resizableDevice", "240", "320", "--propertiesjad", jad};
        List<String> all = new ArrayList<>(Arrays.asList(args));
        all.addAll(Arrays.asList(more));
        // The MIDlet class must come last, after all the options.
        all.add("Class.GameMidlet");
        // Callers then await the screen they want before they act.
        Headless.main(all.toArray(new String[0]));
    }

    /** starts the game and presses OK on the splash until the menu shows: each press moves the splash on */
    static MenuCanvas toMenu(String jad, String... more) {
        start(jad, more);
        await("the splash", () -> current() instanceof LoadingCanvas);
        // Pressing stops after 30 presses, and the await that follows then fails, naming what the
        // phone shows.
        for (int i = 0; i < 30 && !(current() instanceof MenuCanvas); i++) {
            key(Constants.OK_KEY);
        }
        await("the menu", () -> current() instanceof MenuCanvas);
        return (MenuCanvas) current();
    }

    /** moves the menu's selection to item with Up and Down */
    static void select(int item) {
        // item must be a menu index the selection can reach, or this loop never ends.
        while (MenuCanvas.selectedIndex < item) {
            key(Constants.DOWN_KEY);
        }
        while (MenuCanvas.selectedIndex > item) {
            key(Constants.UP_KEY);
        }
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** what the game shows, or null once it has stopped */
    static Displayable current() {
        // A stopped game has no display access, so this gives null.
        return display() == null ? null : display().getCurrent();
    }

    /** presses a key as the phone's keypad does, and lets the game handle it */
    static void key(int code) {
        display().keyPressed(code);
        display().keyReleased(code);
        // The 150 ms pause lets the game handle the key before the next call.
        pause(150);
    }

    /** how many threads run canvas's game loop */
    static int loops(Class<?> canvas) {
        int loops = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // Each thread with a run frame of canvas counts, so two would mean the loop was
                // started twice.
                if (frame.getClassName().equals(canvas.getName()) && frame.getMethodName().equals("run")) {
                    loops++;
                }
            }
        }
        return loops;
    }

    static void await(String what, BooleanSupplier condition) {
        // The wait lasts up to 200 times 50 ms, about 10 s, with one last check after it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            pause(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("waited in vain for " + what + "; the phone shows " + current());
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so callers need not declare it.
            throw new RuntimeException(e);
        }
    }
}

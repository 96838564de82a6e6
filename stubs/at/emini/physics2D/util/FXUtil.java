// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D.util;

public class FXUtil {

    /** fixed point values keep this many bits of fraction */
    public static final int DECIMAL = 8;
    public static final int ONE = 1 << DECIMAL;

    public static int toFX(int value) {
        return value << DECIMAL;
    }
}

// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D.util;

public class FXVector {

    public int xFX;
    public int yFX;

    public FXVector(int xFX, int yFX) {
        this.xFX = xFX;
        this.yFX = yFX;
    }

    public static FXVector newVector(int xFX, int yFX) {
        return new FXVector(xFX, yFX);
    }

    public int xAsInt() {
        return xFX >> FXUtil.DECIMAL;
    }

    public int yAsInt() {
        return yFX >> FXUtil.DECIMAL;
    }
}

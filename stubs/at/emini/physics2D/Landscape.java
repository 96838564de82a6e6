// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

/** The world files hold no landscape, so it has no segments. */
public class Landscape {

    private FXVector[] start = new FXVector[0];
    private FXVector[] end = new FXVector[0];

    public int segmentCount() {
        return start.length;
    }

    public FXVector startPoint(int i) {
        return start[i];
    }

    public FXVector endPoint(int i) {
        return end[i];
    }
}

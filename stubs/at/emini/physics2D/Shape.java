// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D;

/** A circle of radius, or (radius 0) a box of width by height; sizes in pixels. */
public class Shape {

    private int id;
    int radius;
    int width;
    int height;

    Shape(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** in pixels squared */
    public int getBoundingRadiusSquare() {
        return radius > 0 ? radius * radius : (width * width + height * height) / 4;
    }
}

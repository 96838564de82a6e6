// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D;

import java.util.Vector;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

/** Position and velocity are fixed point (FXUtil): velocity in pixels a tick. */
public class Body {

    private static int nextId = 1;
    private Shape shape;
    private int id = nextId++;
    int xFX;
    int yFX;
    int vxFX;
    int vyFX;
    int rotationDeg;
    boolean dynamic;
    boolean interacting;
    Vector contacts = new Vector();

    Body(Shape shape, int x, int y) {
        this.shape = shape;
        xFX = FXUtil.toFX(x);
        yFX = FXUtil.toFX(y);
    }

    public Shape shape() {
        return shape;
    }

    public int getId() {
        return id;
    }

    public FXVector positionFX() {
        return new FXVector(xFX, yFX);
    }

    /** a box's corners, rotated: bottom right, bottom left, top left, top right */
    public FXVector[] getVertices() {
        double angle = Math.toRadians(rotationDeg);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        int[] sideX = {1, -1, -1, 1};
        int[] sideY = {1, 1, -1, -1};
        FXVector[] vertices = new FXVector[4];
        for (int i = 0; i < 4; i++) {
            double x = sideX[i] * shape.width * FXUtil.ONE / 2.0;
            double y = sideY[i] * shape.height * FXUtil.ONE / 2.0;
            vertices[i] = new FXVector(xFX + (int) (x * cos - y * sin), yFX + (int) (x * sin + y * cos));
        }
        return vertices;
    }

    /** the bodies this one pushed against, or was pushed by, in the last tick */
    public Contact[] getContacts() {
        synchronized (contacts) {
            Contact[] result = new Contact[contacts.size()];
            contacts.copyInto(result);
            return result;
        }
    }

    /** only dynamic bodies fall and move by their velocity */
    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    /** only interacting bodies push each other apart */
    public void setInteracting(boolean interacting) {
        this.interacting = interacting;
    }

    public void applyAcceleration(FXVector acceleration, int timestepFX) {
        vxFX += acceleration.xFX * timestepFX >> FXUtil.DECIMAL;
        vyFX += acceleration.yFX * timestepFX >> FXUtil.DECIMAL;
    }

    public void translate(FXVector velocity, int timestepFX) {
        xFX += velocity.xFX * timestepFX >> FXUtil.DECIMAL;
        yFX += velocity.yFX * timestepFX >> FXUtil.DECIMAL;
    }

    public void setRotationDeg(int degrees) {
        rotationDeg = degrees;
    }
}

// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D;

import java.util.Vector;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.PhysicsFileReader;

public class World {

    /** pull on dynamic bodies, in fixed point pixels a tick a tick */
    private static final int GRAVITY = FXUtil.ONE / 2;
    private Vector bodies = new Vector();
    private Landscape landscape = new Landscape();

    public World() {
    }

    /** a world over the same bodies */
    public World(World world) {
        bodies = world.bodies;
        landscape = world.landscape;
    }

    /**
     * Reads a world file: one body a line, as
     * "shapeId box width height x y dynamic interacting" or "shapeId circle radius x y dynamic interacting",
     * sizes and positions in pixels, dynamic and interacting 1 or 0.
     */
    public static World loadWorld(PhysicsFileReader reader) {
        World world = new World();
        String id;
        while ((id = reader.next()) != null) {
            Shape shape = new Shape(Integer.parseInt(id));
            if (reader.next().equals("box")) {
                shape.width = Integer.parseInt(reader.next());
                shape.height = Integer.parseInt(reader.next());
            } else {
                shape.radius = Integer.parseInt(reader.next());
            }
            Body body = new Body(shape, Integer.parseInt(reader.next()), Integer.parseInt(reader.next()));
            body.setDynamic(reader.next().equals("1"));
            body.setInteracting(reader.next().equals("1"));
            world.bodies.addElement(body);
        }
        return world;
    }

    /** Dynamic bodies fall and move; an interacting one is pushed out of the other interacting bodies. */
    public void tick() {
        Body[] all = getBodies();
        for (int i = 0; i < all.length; i++) {
            all[i].contacts.removeAllElements();
        }
        for (int i = 0; i < all.length; i++) {
            Body body = all[i];
            if (!body.dynamic) {
                continue;
            }
            body.vyFX += GRAVITY;
            body.xFX += body.vxFX;
            body.yFX += body.vyFX;
            for (int j = 0; j < all.length && body.interacting; j++) {
                double[] p = all[j] == body || !all[j].interacting ? null : Collision.penetration(body, all[j]);
                if (p == null) {
                    continue;
                }
                body.xFX += (int) (p[0] * p[2] * FXUtil.ONE);
                body.yFX += (int) (p[1] * p[2] * FXUtil.ONE);
                double into = body.vxFX * p[0] + body.vyFX * p[1];
                if (into < 0) {
                    body.vxFX -= (int) (into * p[0]);
                    body.vyFX -= (int) (into * p[1]);
                }
                // friction
                body.vxFX -= body.vxFX / 8;
                Contact contact = new Contact(body, all[j]);
                body.contacts.addElement(contact);
                all[j].contacts.addElement(contact);
            }
        }
    }

    /** sized and copied under the list's lock, as the game removes bodies from its paint thread */
    public Body[] getBodies() {
        synchronized (bodies) {
            Body[] result = new Body[bodies.size()];
            bodies.copyInto(result);
            return result;
        }
    }

    public int getBodyCount() {
        return bodies.size();
    }

    public void removeBody(Body body) {
        bodies.removeElement(body);
    }

    public Body findBodyById(int id) {
        for (int i = 0; i < bodies.size(); i++) {
            Body body = (Body) bodies.elementAt(i);
            if (body.getId() == id) {
                return body;
            }
        }
        return null;
    }

    /** a tick is one step of time */
    public int getTimestepFX() {
        return FXUtil.ONE;
    }

    /** the stand-in slows bodies by its own friction on contact */
    public void setDampingLateralFX(int dampingFX) {
    }

    public Landscape getLandscape() {
        return landscape;
    }
}

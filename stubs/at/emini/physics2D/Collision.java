// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D;

import at.emini.physics2D.util.FXUtil;

public class Collision {

    /** a Contact when the two bodies' shapes overlap, whatever their interacting flag, else null */
    public static Contact detectCollision(Body a, Body b) {
        return penetration(a, b) == null ? null : new Contact(a, b);
    }

    /** how far a must move to leave b: {direction x, direction y, depth in pixels}, or null when apart */
    static double[] penetration(Body a, Body b) {
        double dx = (a.xFX - b.xFX) / (double) FXUtil.ONE;
        double dy = (a.yFX - b.yFX) / (double) FXUtil.ONE;
        Shape sa = a.shape();
        Shape sb = b.shape();
        if (sa.radius > 0 && sb.radius > 0) {
            double distance = Math.sqrt(dx * dx + dy * dy);
            double depth = sa.radius + sb.radius - distance;
            if (depth <= 0) {
                return null;
            }
            return distance == 0 ? new double[] {0, -1, depth} : new double[] {dx / distance, dy / distance, depth};
        }
        if (sa.radius > 0) {
            return circleInBox(dx, dy, sa.radius, b);
        }
        if (sb.radius > 0) {
            double[] p = circleInBox(-dx, -dy, sb.radius, a);
            if (p != null) {
                p[0] = -p[0];
                p[1] = -p[1];
            }
            return p;
        }
        // two boxes: by the rectangles that hold them upright
        double overlapX = extent(a, true) + extent(b, true) - Math.abs(dx);
        double overlapY = extent(a, false) + extent(b, false) - Math.abs(dy);
        if (overlapX <= 0 || overlapY <= 0) {
            return null;
        }
        return overlapX < overlapY ? new double[] {dx < 0 ? -1 : 1, 0, overlapX}
                : new double[] {0, dy < 0 ? -1 : 1, overlapY};
    }

    private static double extent(Body box, boolean alongX) {
        double angle = Math.toRadians(box.rotationDeg);
        double cos = Math.abs(Math.cos(angle));
        double sin = Math.abs(Math.sin(angle));
        Shape s = box.shape();
        return alongX ? (s.width * cos + s.height * sin) / 2 : (s.width * sin + s.height * cos) / 2;
    }

    /** dx, dy: from the box's centre to the circle's, in pixels */
    private static double[] circleInBox(double dx, double dy, int radius, Body box) {
        double angle = Math.toRadians(box.rotationDeg);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double x = dx * cos + dy * sin;
        double y = -dx * sin + dy * cos;
        double halfW = box.shape().width / 2.0;
        double halfH = box.shape().height / 2.0;
        double nx;
        double ny;
        double depth;
        if (Math.abs(x) < halfW && Math.abs(y) < halfH) {
            // the centre is inside: out through the nearer side
            if (halfW - Math.abs(x) < halfH - Math.abs(y)) {
                nx = x < 0 ? -1 : 1;
                ny = 0;
                depth = halfW - Math.abs(x) + radius;
            } else {
                nx = 0;
                ny = y < 0 ? -1 : 1;
                depth = halfH - Math.abs(y) + radius;
            }
        } else {
            double ex = x - Math.max(-halfW, Math.min(halfW, x));
            double ey = y - Math.max(-halfH, Math.min(halfH, y));
            double distance = Math.sqrt(ex * ex + ey * ey);
            if (distance >= radius) {
                return null;
            }
            nx = ex / distance;
            ny = ey / distance;
            depth = radius - distance;
        }
        return new double[] {nx * cos - ny * sin, nx * sin + ny * cos, depth};
    }
}

// Stand-in for the Emini 2D physics engine (at.emini.physics2D), which no registry serves:
// a plain engine written from this game's calls, not the engine's own code.
package at.emini.physics2D.util;

import java.io.IOException;
import java.io.InputStream;

/** Reads a world file of the stand-in's own plain text format (see World.loadWorld) from the jar. */
public class PhysicsFileReader {

    private InputStream in;

    public PhysicsFileReader(String resource) {
        in = getClass().getResourceAsStream(resource);
    }

    /** the file's next word, or null at its end; '#' starts a comment that runs to the end of the line */
    public String next() {
        StringBuffer word = new StringBuffer();
        try {
            int c;
            while ((c = in.read()) != -1) {
                if (c == '#') {
                    while (c != -1 && c != '\n') {
                        c = in.read();
                    }
                }
                if (c > ' ') {
                    word.append((char) c);
                } else if (word.length() > 0) {
                    break;
                }
            }
        } catch (IOException e) {
        }
        return word.length() > 0 ? word.toString() : null;
    }
}

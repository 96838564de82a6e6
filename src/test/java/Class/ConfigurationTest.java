/*
 * Checks Configuration on the emulated phone: a second Set for a key replaces the first value, and
 * a key never set reads as the empty string.
 */
package Class;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigurationTest {

    @BeforeClass
    public static void startPhone() {
        EmulatedPhone.start(EmulatedPhone.JAD);
    }

    @Test
    public void aValueSetIsReadBackAndAKeyNeverSetReadsEmpty() {
        Configuration.Set("score", "150");
        Configuration.Set("score", "300");
        assertEquals("300", Configuration.Get("score"));
        assertEquals("", Configuration.Get("neverSet"));
    }
}

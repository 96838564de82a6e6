/*
 * Checks the start's ad switch: how the JAD's IOF, the ad server's answer and the saved CheckADD
 * setting decide the splash flag. jad() writes a JAD copy and aims Advertisements at the local
 * server, or at a port with no server. start() boots with file record stores so settings persist
 * between starts. requests counts every hit, so tests can tell when the server was asked.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import smapps.Advertisements;

/** The start's ad switch, with the ad server on this machine and the settings kept on disk between starts. */
public class AdSwitchTest {

    private static HttpServer server;
    private static String answer;
    private static final AtomicInteger requests = new AtomicInteger();

    @BeforeClass
    public static void startTheAdServer() throws IOException {
        // Gives the file-backed record stores a new temporary home before any phone starts.
        System.setProperty("user.home", Files.createTempDirectory("phone").toString());
        // Port 0 lets the system pick a free port, which jad() reads back with
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/isrfwp", exchange -> {
            requests.incrementAndGet();
            // answer.length() serves as the byte count, which holds for plain ASCII answers such
            // as Yes and No.
            exchange.sendResponseHeaders(200, answer.length());
            OutputStream out = exchange.getResponseBody();
            out.write(answer.getBytes());
            out.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopTheAdServer() {
        server.stop(0);
    }

    /** a JAD whose IOF is iof; answer: what the ad server says, or null for no server there */
    private static String jad(String iof, String answer) throws IOException {
        AdSwitchTest.answer = answer;
        // A null answer points at port 9 on this machine, where nothing is expected to listen, so
        // the request fails.
        Advertisements.ReadisRFWPValue = answer == null ? "http://localhost:9/isrfwp"
                : "http://localhost:" + server.getAddress().getPort() + "/isrfwp";
        File jad = File.createTempFile("game", ".jad");
        String text = new String(Files.readAllBytes(new File(EmulatedPhone.JAD).toPath()));
        // Needs the base JAD to contain exactly "IOF: No"; otherwise IOF stays as written there.
        Files.write(jad.toPath(), text.replace("IOF: No", "IOF: " + iof).getBytes());
        return jad.getPath();
    }

    private static LoadingCanvas start(String jad) {
        EmulatedPhone.start(jad, "--rms", "file");
        EmulatedPhone.await("the splash", () -> EmulatedPhone.current() instanceof LoadingCanvas);
        return (LoadingCanvas) EmulatedPhone.current();
    }

    private static void exit(String jad) {
        EmulatedPhone.toMenu(jad, "--rms", "file");
        // Clears CheckADD so the exit takes the path set by the JAD's IOF, not by an answer saved
        // earlier.
        Configuration.Set("CheckADD", "");
        // Item 5 is the last of the menu's six items, the one that ends the game.
        EmulatedPhone.select(5);
        EmulatedPhone.key(Constants.OK_KEY);
        EmulatedPhone.await("the game to stop", () -> !(EmulatedPhone.current() instanceof MenuCanvas));
    }

    @Test
    public void iofNoSavesYesAndTakesTheStartAdPath() throws IOException {
        int before = requests.get();
        // With IOF No, the server is never asked, the flag is false, and Yes is saved. The reset
        // at the end clears it for later tests.
        assertFalse(start(jad("No", "No")).flag);
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertEquals(before, requests.get());
        Configuration.Set("CheckADD", "");
    }

    @Test
    public void anAnswerOtherThanYesOrNoServerGoesOnThroughTheSplashWithNoStartAd() throws IOException {
        int before = requests.get();
        // A No answer costs one request, leaves the flag true and saves nothing. With no server,
        // the flag is still true and isRFWP stays empty.
        assertTrue(start(jad("Yes", "No")).flag);
        assertEquals(before + 1, requests.get());
        assertEquals("", Configuration.Get("CheckADD"));
        assertTrue(start(jad("Yes", null)).flag);
        assertEquals("", GameMidlet.isRFWP);
    }

    @Test
    public void theAnswerYesIsSavedAndSkipsTheRequestAtTheNextStart() throws IOException {
        int before = requests.get();
        // The first start fetches Yes and saves it. The second start reads the saved value, so the
        // count rises by one only.
        assertFalse(start(jad("Yes", "Yes")).flag);
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertFalse(start(jad("Yes", "Yes")).flag);
        assertEquals(before + 1, requests.get());
        Configuration.Set("CheckADD", "");
    }

    @Test
    public void exitStopsTheGameWithTheEndAdOrWithout() throws IOException {
        // Both IOF values must let the exit item stop the game.
        exit(jad("Yes", "No"));
        exit(jad("No", "No"));
    }
}

/*
 * Tests HTTPPost against a JDK HTTP server on this machine. One test confirms the request goes out
 * as POST and the body comes back intact; the other confirms that a URL with nothing listening
 * throws IOException.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HTTPPostTest {

    @Test
    public void postsToTheUrlAndAnswersTheBody() throws IOException {
        // A one-element array lets the handler, which runs on the server's thread, record the
        // method for the test to check afterwards.
        final String[] method = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/isrfwp", exchange -> {
            method[0] = exchange.getRequestMethod();
            byte[] body = "Yes".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/isrfwp";
            assertEquals("Yes", HTTPPost.instanse().HttpByPost(url));
            assertEquals("POST", method[0]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noServerThrows() {
        try {
            // Port 9 on this machine is expected to have no listener, so opening the connection
            // fails.
            HTTPPost.instanse().HttpByPost("http://localhost:9/isrfwp");
            fail("answered with no server there");
        } catch (IOException expected) {
        }
    }
}

/*
 * Sends a POST with no body and returns the whole response as a string in the platform's default
 * charset. Connect and read failures surface as IOException.
 */
package Class;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {

    private static HTTPPost httpPost;

    /**
     * Creates the single instance on first call and returns that same one on every later call.
     */
    public static HTTPPost instanse() {
        if (httpPost == null) {
            httpPost = new HTTPPost();
        }
        return httpPost;
    }

    /** sends a POST to url and answers the response's body */
    public String HttpByPost(String url) throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(url);
        try {
            connection.setRequestMethod(HttpConnection.POST);
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int c;
            // Reads one byte at a time to the end of the stream, so the full body is held in
            // memory before decoding.
            while ((c = in.read()) != -1) {
                body.write(c);
            }
            in.close();
            return new String(body.toByteArray());
        } finally {
            // Closes the connection whether the read returned or threw.
            connection.close();
        }
    }
}

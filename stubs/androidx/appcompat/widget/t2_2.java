// Stand-in for the HTTP request helper: a GET over HttpURLConnection.
package androidx.appcompat.widget;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class t2_2 {
    private final HttpURLConnection connection;

    public t2_2(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public void n() throws IOException {
        connection.setRequestMethod("GET");
    }

    public void q(Map<String, String> headers) {
        headers.forEach(connection::setRequestProperty);
    }

    public String p() throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

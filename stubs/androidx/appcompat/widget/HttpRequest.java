// Stand-in for the HTTP request helper: a GET over HttpURLConnection.
package androidx.appcompat.widget;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpRequest {
    private final HttpURLConnection connection;

    public HttpRequest(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public void get() throws IOException {
        connection.setRequestMethod("GET");
    }

    public void headers(Map<String, String> headers) {
        headers.forEach(connection::setRequestProperty);
    }

    public String body() throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

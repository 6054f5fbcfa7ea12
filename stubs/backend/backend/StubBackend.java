package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's backend: an HTTP server on loopback that answers GET lessons, questions,
 * playlist and videos by filtering the records of that name in a JSON data file on the request's
 * parameters. playlist answers {"playlistId"} of its first match, "" without one; the others
 * answer the list of matches.
 */
public class StubBackend {

    private final JSONObject data;
    private final HttpServer server;

    public StubBackend(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        JSONArray records = data.optJSONArray(name);
        if (records == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String[] params = query == null ? new String[0] : query.split("&");
        JSONArray matches = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            boolean match = true;
            for (String param : params) {
                String[] pair = param.split("=", 2);
                match &= record.optString(pair[0]).equals(
                        URLDecoder.decode(pair.length > 1 ? pair[1] : "", StandardCharsets.UTF_8));
            }
            if (match) {
                matches.put(record);
            }
        }
        String body = matches.toString();
        if (name.equals("playlist")) {
            JSONObject first = matches.optJSONObject(0);
            body = "{\"playlistId\":" + JSONObject.quote(first == null ? "" : first.optString("playlistId")) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

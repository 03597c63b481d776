// Stand-in for the app's API server at https://api.example/TaxiProApi.svc, which can't be had here:
// HTTPS on 127.0.0.1:443 with the key in stubs/api.example.p12 (stubs/hosts points api.example here).
package example.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;

import javax.net.ssl.*;

public final class ApiServer {
    public static final String DIRECTIONS_KEY = "local-directions-key";
    // place id, name, area, latitude, longitude
    private static final Object[][] PLACES = {
            {"heathrow", "Heathrow Airport", "Hounslow TW6, UK", 51.4700, -0.4543},
            {"gatwick", "Gatwick Airport", "Horley RH6, UK", 51.1537, -0.1821},
    };
    public static volatile String sLastQuery;

    public static void start() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream("stubs/api.example.p12"), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables before Robolectric installs Conscrypt, whose EC parameters they can't use.
        ssl.createSSLEngine();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/TaxiProApi.svc/", ApiServer::handle);
        server.start();
    }

    // Paths: /TaxiProApi.svc/<method>/<client application id>/<agent id>
    private static void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, Object> answer = new HashMap<>();
        if (path[2].equals("CabXOperatorCoverage")) {
            boolean known = path[4].equals("31322");
            answer.put("status", known ? "OK" : "UNKNOWN_AGENT");
            answer.put("settings", known ? Map.of("AndroidDirectionsAPIKey", DIRECTIONS_KEY) : null);
        } else if (path[2].equals("Autocomplete")) {
            sLastQuery = exchange.getRequestURI().getRawQuery();
            List<Object> predictions = autocomplete(sLastQuery);
            answer.put("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
            answer.put("predictions", predictions);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.isEmpty() ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The places whose name holds the input, within the radius (metres) of the location. */
    private static List<Object> autocomplete(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            params.put(pair.split("=")[0], URLDecoder.decode(pair.split("=")[1], StandardCharsets.UTF_8).toLowerCase());
        }
        String[] location = params.get("location").split(",");
        double latitude = Double.parseDouble(location[0]);
        List<Object> predictions = new ArrayList<>();
        for (Object[] place : PLACES) {
            double north = Math.toRadians((Double) place[3] - latitude);
            double east = Math.toRadians((Double) place[4] - Double.parseDouble(location[1])) * Math.cos(Math.toRadians(latitude));
            if (((String) place[1]).toLowerCase().contains(params.get("input"))
                    && 6371000 * Math.hypot(north, east) <= Double.parseDouble(params.get("radius"))) {
                predictions.add(Map.of("place_id", place[0], "structured_formatting",
                        Map.of("main_text", place[1], "secondary_text", place[2])));
            }
        }
        return predictions;
    }
}

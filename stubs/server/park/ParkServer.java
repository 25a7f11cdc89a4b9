/*
 * Stand-in for the park's servers that the app calls: AppAdmin (login, registration with push id),
 * DAServer (latest weather reading), PushService (message history), the forecast service
 * (weather_mini) and the map server's feature layers (MapServer/N/query), plus message images
 * under /files/. One small HTTP server on loopback; its state is loaded from park-data.json at
 * every start and kept in memory while it runs.
 * Run alone from the project root: java -cp <classes>:<gson jar> park.ParkServer [port] (default 7070).
 */
package park;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParkServer {

    private static final String DIR = "stubs/server/park/";
    private static final Pattern LAYER = Pattern.compile("/arcgis/rest/services/park/MapServer/(\\d+)/query");
    private static final Pattern WHERE = Pattern.compile("(\\w+)\\s*=\\s*'([^']*)'");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final HttpServer http;
    private final JsonObject data;

    private ParkServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    public static ParkServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(DIR + "park-data.json").toPath()),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ParkServer server = new ParkServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7070;
        start(port);
        System.out.println("park server on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            Matcher layer = LAYER.matcher(path);
            if (layer.matches()) {
                query(ex, layer.group(1), p);
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (path.equals("/AppAdmin/getUserServlet")) {
                login(ex, p);
            } else if (path.equals("/AppAdmin/userAppRegiterID")) {
                if (empty(p.get("phone")) || empty(p.get("appid"))) {
                    send(ex, 400, "text/plain", "phone and appid are required");
                } else {
                    data.getAsJsonObject("appIds").addProperty(p.get("phone"), p.get("appid"));
                    if (!empty(p.get("password"))) {
                        JsonObject user = new JsonObject();
                        user.addProperty("phone", p.get("phone"));
                        user.addProperty("password", p.get("password"));
                        user.addProperty("name", p.get("userName"));
                        data.getAsJsonArray("users").add(user);
                    }
                    send(ex, 200, "text/plain", "true");
                }
            } else if (path.equals("/DAServer/APPServlet")) {
                weather(ex, p);
            } else if (path.equals("/weather_mini")) {
                forecast(ex, p);
            } else if (path.equals("/PushService/APPHistoryServletForPhone")) {
                history(ex, p);
            } else if (path.equals("/PushService/AppDelStateServlet.servlet")) {
                send(ex, 200, "text/plain", String.valueOf(message(p.get("id"), true) != null));
            } else if (path.equals("/PushService/ChangStateServlet.servlet")) {
                JsonObject m = message(p.get("apphistoryid"), false);
                if (m != null) {
                    m.addProperty("state", "1");
                }
                send(ex, 200, "text/plain", String.valueOf(m != null));
            } else {
                send(ex, 404, "text/plain", "no such path: " + path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", e.toString());
        } finally {
            ex.close();
        }
    }

    private void login(HttpExchange ex, Map<String, String> p) throws IOException {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("phone").getAsString().equals(p.get("userName"))
                    && user.get("password").getAsString().equals(p.get("password"))) {
                JsonObject out = user.deepCopy();
                out.remove("password");
                send(ex, 200, "application/json", out.toString());
                return;
            }
        }
        send(ex, 401, "text/plain", "unknown phone or wrong password");
    }

    private void weather(HttpExchange ex, Map<String, String> p) throws IOException {
        if (!"weather".equals(p.get("method"))) {
            send(ex, 400, "text/plain", "unknown method");
            return;
        }
        JsonObject latest = null;
        for (JsonElement e : data.getAsJsonArray("weather")) {
            JsonObject r = e.getAsJsonObject();
            if (latest == null || r.get("TIME").getAsString().compareTo(latest.get("TIME").getAsString()) > 0) {
                latest = r;
            }
        }
        JsonArray out = new JsonArray();
        out.add(latest);
        send(ex, 200, "application/json", out.toString());
    }

    // The days are dated from today on, in the form "16日星期三".
    private void forecast(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject out = new JsonObject();
        String key = p.get("citykey");
        JsonObject city = key == null ? null : data.getAsJsonObject("forecasts").getAsJsonObject(key);
        if (city == null) {
            out.addProperty("desc", "invalid-citykey");
            out.addProperty("status", 1002);
        } else {
            JsonObject body = city.deepCopy();
            LocalDate day = LocalDate.now();
            for (JsonElement e : body.getAsJsonArray("forecast")) {
                e.getAsJsonObject().addProperty("date", day.getDayOfMonth() + "日" + WEEK[day.getDayOfWeek().ordinal()]);
                day = day.plusDays(1);
            }
            out.add("data", body);
            out.addProperty("status", 1000);
            out.addProperty("desc", "OK");
        }
        send(ex, 200, "application/json", out.toString());
    }

    private void history(HttpExchange ex, Map<String, String> p) throws IOException {
        String method = String.valueOf(p.get("method"));
        JsonArray all = data.getAsJsonObject("messages").getAsJsonArray(String.valueOf(p.get("mobilephone")));
        List<JsonObject> common = new ArrayList<>();
        List<JsonObject> task = new ArrayList<>();
        for (JsonElement e : all == null ? new JsonArray() : all) {
            JsonObject m = e.getAsJsonObject();
            (m.get("kind").getAsString().equals("task") ? task : common).add(m);
        }
        if (method.equals("commoncount")) {
            send(ex, 200, "text/plain", String.valueOf(common.stream().filter(m -> m.get("state").getAsString().equals("0")).count()));
        } else if (method.equals("taskcount")) {
            send(ex, 200, "text/plain", String.valueOf(task.size()));
        } else if (method.equals("common") || method.equals("task")) {
            JsonArray out = new JsonArray();
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            for (JsonObject m : method.equals("task") ? task : common) {
                JsonObject o = m.deepCopy();
                o.remove("kind");
                if (o.get("image").getAsString().startsWith("/")) {
                    o.addProperty("image", host + o.get("image").getAsString());
                }
                out.add(o);
            }
            send(ex, 200, "application/json", out.toString());
        } else {
            send(ex, 400, "text/plain", "unknown method");
        }
    }

    /** Finds a message by id in any phone's list, removing it when asked; null when there is none. */
    private JsonObject message(String id, boolean remove) {
        for (Map.Entry<String, JsonElement> phone : data.getAsJsonObject("messages").entrySet()) {
            JsonArray list = phone.getValue().getAsJsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject m = list.get(i).getAsJsonObject();
                if (m.get("id").getAsString().equals(id)) {
                    return remove ? list.remove(i).getAsJsonObject() : m;
                }
            }
        }
        return null;
    }

    private void query(HttpExchange ex, String n, Map<String, String> p) throws IOException {
        JsonObject layer = data.getAsJsonObject("layers").getAsJsonObject(n);
        if (layer == null) {
            send(ex, 404, "application/json", error(404, "no layer " + n));
            return;
        }
        String where = p.getOrDefault("where", "").trim();
        Matcher eq = WHERE.matcher(where);
        // Only an empty where, 1=1, or a single field='value' equality is understood here, and
        // anything else gets a 400. An ArcGIS map service layer query accepts a full SQL where
        // clause, with AND, OR, LIKE and other operators.
        if (!where.isEmpty() && !where.replace(" ", "").equals("1=1") && !eq.matches()) {
            send(ex, 400, "application/json", error(400, "unsupported where: " + where));
            return;
        }
        List<String> ids = empty(p.get("objectIds")) ? null : Arrays.asList(p.get("objectIds").replace(" ", "").split(","));
        String text = p.get("text");
        // The geometry must be JSON here, or parsing throws and the request ends in a 500. The
        // geometryType, inSR and spatialRel parameters are ignored. ArcGIS also accepts an
        // envelope as plain comma-separated xmin,ymin,xmax,ymax and honours those parameters.
        JsonObject area = empty(p.get("geometry")) ? null : new Gson().fromJson(p.get("geometry"), JsonObject.class);
        String fields = p.getOrDefault("outFields", "*");
        List<String> out = fields.isEmpty() || fields.equals("*") ? null : Arrays.asList(fields.replace(" ", "").split(","));
        JsonArray features = new JsonArray();
        for (JsonElement e : layer.getAsJsonArray("features")) {
            JsonObject attrs = e.getAsJsonObject().getAsJsonObject("attributes");
            JsonObject geometry = e.getAsJsonObject().getAsJsonObject("geometry");
            if ((eq.matches() && !new JsonPrimitive(eq.group(2)).equals(attrs.get(eq.group(1))))
                    || (ids != null && !ids.contains(attrs.get("OBJECTID").getAsString()))
                    || (!empty(text) && !attrs.get(layer.get("nameField").getAsString()).getAsString().contains(text))
                    || (area != null && !inside(area, geometry))) {
                continue;
            }
            JsonObject a = new JsonObject();
            for (Map.Entry<String, JsonElement> f : attrs.entrySet()) {
                if (out == null || out.contains(f.getKey())) {
                    a.add(f.getKey(), f.getValue());
                }
            }
            JsonObject feature = new JsonObject();
            feature.add("attributes", a);
            if (!"false".equals(p.get("returnGeometry"))) {
                feature.add("geometry", geometry);
            }
            features.add(feature);
        }
        // The answer is always JSON, and the f parameter is ignored, whereas ArcGIS answers with
        // an HTML page when f is absent.
        JsonObject result = new JsonObject();
        result.addProperty("displayFieldName", layer.get("nameField").getAsString());
        result.addProperty("geometryType", layer.get("geometryType").getAsString());
        JsonObject sr = new JsonObject();
        // The reference is always wkid 4326 and outSR is ignored, whereas ArcGIS projects the
        // returned geometry into outSR when it is given.
        sr.addProperty("wkid", 4326);
        result.add("spatialReference", sr);
        result.add("features", features);
        send(ex, 200, "application/json", result.toString());
    }

    private static String error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", error);
        return out.toString();
    }

    /** Whether the feature's point, or any vertex of its paths or rings, lies in the search area. */
    private static boolean inside(JsonObject area, JsonObject geometry) {
        List<double[]> vertices = new ArrayList<>();
        if (geometry.has("x")) {
            vertices.add(new double[]{geometry.get("x").getAsDouble(), geometry.get("y").getAsDouble()});
        }
        for (String part : new String[]{"paths", "rings"}) {
            if (geometry.has(part)) {
                for (JsonElement path : geometry.getAsJsonArray(part)) {
                    for (JsonElement v : path.getAsJsonArray()) {
                        vertices.add(new double[]{v.getAsJsonArray().get(0).getAsDouble(), v.getAsJsonArray().get(1).getAsDouble()});
                    }
                }
            }
        }
        // Only vertices are tested, so a line or polygon that crosses or covers the area with no
        // vertex inside it is left out. ArcGIS's default intersects relation would include it.
        for (double[] v : vertices) {
            if (area.has("xmin") ? v[0] >= area.get("xmin").getAsDouble() && v[0] <= area.get("xmax").getAsDouble()
                    && v[1] >= area.get("ymin").getAsDouble() && v[1] <= area.get("ymax").getAsDouble()
                    : inRings(area.getAsJsonArray("rings"), v[0], v[1])) {
                return true;
            }
        }
        return false;
    }

    /** Even-odd test over all rings; a ring need not repeat its first vertex at the end. */
    private static boolean inRings(JsonArray rings, double x, double y) {
        boolean in = false;
        for (JsonElement ring : rings) {
            JsonArray r = ring.getAsJsonArray();
            for (int i = 0, j = r.size() - 1; i < r.size(); j = i++) {
                double xi = r.get(i).getAsJsonArray().get(0).getAsDouble(), yi = r.get(i).getAsJsonArray().get(1).getAsDouble();
                double xj = r.get(j).getAsJsonArray().get(0).getAsDouble(), yj = r.get(j).getAsJsonArray().get(1).getAsDouble();
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                    in = !in;
                }
            }
        }
        return in;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        File f = new File(DIR + "files", name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", "no such file");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The query string's and the form body's parameters together. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int r; (r = in.read(buf)) > 0; ) {
                body.write(buf, 0, r);
            }
        }
        for (String s : new String[]{ex.getRequestURI().getRawQuery(), body.toString("UTF-8")}) {
            if (s == null || s.isEmpty()) {
                continue;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + ";charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

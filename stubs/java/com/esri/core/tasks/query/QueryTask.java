package com.esri.core.tasks.query;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.map.Feature;
import com.esri.core.map.FeatureResult;
import com.esri.core.map.Graphic;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map engine's QueryTask: sends the query to the layer's REST endpoint
 * (GET layerUrl/query, f=json) and turns the JSON features into a FeatureResult. An HTTP error or
 * an error answer throws.
 */
public class QueryTask {
    private final String url;

    public QueryTask(String url) {
        this.url = url;
    }

    public FeatureResult execute(QueryParameters params) throws Exception {
        StringBuilder query = new StringBuilder("f=json");
        add(query, "where", params.getWhere());
        if (params.getObjectIds() != null) {
            StringBuilder ids = new StringBuilder();
            for (long id : params.getObjectIds()) {
                ids.append(ids.length() == 0 ? "" : ",").append(id);
            }
            add(query, "objectIds", ids.toString());
        }
        add(query, "text", params.getText());
        add(query, "outFields", params.getOutFields() == null ? "*" : String.join(",", params.getOutFields()));
        if (params.getGeometry() != null) {
            // Only the coordinates are sent, with no inSR, so the service reads them in the
            // layer's own spatial reference.
            add(query, "geometry", toJson(params.getGeometry()).toString());
            add(query, "geometryType", params.getGeometry() instanceof Polygon ? "esriGeometryPolygon"
                    : params.getGeometry() instanceof Polyline ? "esriGeometryPolyline" : "esriGeometryPoint");
            // The relation is always intersects here, while the library's query parameters let the
            // caller choose it.
            add(query, "spatialRel", "esriSpatialRelIntersects");
        }
        add(query, "returnGeometry", String.valueOf(params.isReturnGeometry()));
        if (params.getOutSpatialReference() != null) {
            add(query, "outSR", String.valueOf(params.getOutSpatialReference().getID()));
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/query?" + query).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            JSONObject answer = new JSONObject(read(connection.getInputStream()));
            if (answer.has("error")) {
                throw new Exception(answer.getJSONObject("error").optString("message"));
            }
            JSONArray features = answer.getJSONArray("features");
            List<Feature> result = new ArrayList<>();
            for (int i = 0; i < features.length(); i++) {
                JSONObject feature = features.getJSONObject(i);
                Map<String, Object> attributes = new HashMap<>();
                JSONObject attrs = feature.optJSONObject("attributes");
                if (attrs != null) {
                    for (Iterator<String> keys = attrs.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        attributes.put(key, attrs.isNull(key) ? null : attrs.get(key));
                    }
                }
                JSONObject geometry = feature.optJSONObject("geometry");
                result.add(new Graphic(geometry == null ? null : fromJson(geometry), null, attributes));
            }
            return new FeatureResult(result);
        } finally {
            connection.disconnect();
        }
    }

    private static void add(StringBuilder query, String name, String value) throws IOException {
        if (value != null) {
            query.append('&').append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static JSONObject toJson(Geometry geometry) throws Exception {
        JSONObject json = new JSONObject();
        if (geometry instanceof Point) {
            json.put("x", ((Point) geometry).getX());
            json.put("y", ((Point) geometry).getY());
            return json;
        }
        MultiPath multiPath = (MultiPath) geometry;
        JSONArray paths = new JSONArray();
        for (int p = 0; p < multiPath.getPathCount(); p++) {
            JSONArray path = new JSONArray();
            for (int i = multiPath.getPathStart(p); i < multiPath.getPathEnd(p); i++) {
                path.put(new JSONArray().put(multiPath.getPoint(i).getX()).put(multiPath.getPoint(i).getY()));
            }
            if (geometry instanceof Polygon) {
                // A ring is written closed: it ends on its first point.
                Point first = multiPath.getPoint(multiPath.getPathStart(p));
                path.put(new JSONArray().put(first.getX()).put(first.getY()));
            }
            paths.put(path);
        }
        json.put(geometry instanceof Polygon ? "rings" : "paths", paths);
        return json;
    }

    private static Geometry fromJson(JSONObject json) throws Exception {
        if (json.has("x")) {
            return new Point(json.getDouble("x"), json.getDouble("y"));
        }
        // Ring points are kept as read, so the closing point that repeats the first stays as a
        // vertex, whereas the library's Polygon drops it.
        MultiPath multiPath = json.has("rings") ? new Polygon() : new Polyline();
        JSONArray paths = json.has("rings") ? json.getJSONArray("rings") : json.getJSONArray("paths");
        for (int p = 0; p < paths.length(); p++) {
            JSONArray path = paths.getJSONArray(p);
            for (int i = 0; i < path.length(); i++) {
                Point point = new Point(path.getJSONArray(i).getDouble(0), path.getJSONArray(i).getDouble(1));
                if (i == 0) {
                    multiPath.startPath(point);
                } else {
                    multiPath.lineTo(point);
                }
            }
        }
        return multiPath;
    }
}

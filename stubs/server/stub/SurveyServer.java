/*
 * Stand-in for the survey REST server, which can't be had here. It serves, on 127.0.0.1 inside
 * the same JVM, only the endpoints that ApiClient and ApiUpload call, and keeps everything in
 * memory: what is posted is stored, and what is asked is computed from what is stored.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SurveyServer {
    /** Names of status_progress 0 to 3, as FilterActivity lists them; sent as status_revisi. */
    private static final String[] PROGRESS = {"Review", "Revisi", "Comprehensive", "Total Loss"};
    private static final int PAGE_SIZE = 10;
    private static final String[] SURVEY_STATUSES = {"status", "status_owner", "status_progress", "video_status"};

    private static String base;

    private final List<JsonObject> surveys = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Set<String> pins = new HashSet<>();
    private final Random random = new Random();
    private int lastId;

    /**
     * Starts the server once for the JVM and points ApiClient and ApiUpload at it through the
     * rico.api.url and rico.upload.url properties; answers its base URL.
     */
    public static synchronized String start() throws IOException {
        if (base == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            final SurveyServer server = new SurveyServer();
            http.createContext("/", exchange -> server.handle(exchange));
            http.start();
            base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            System.setProperty("rico.api.url", base);
            System.setProperty("rico.upload.url", base);
        }
        return base;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        int page = 1;
        if (query != null) {
            Matcher m = Pattern.compile("page=(-?\\d+)").matcher(query);
            if (m.find()) {
                page = Math.max(1, Integer.parseInt(m.group(1)));
            }
        }
        Object answer;
        try {
            if (path.startsWith("files/")) {
                byte[] file = files.get(path);
                if (file == null) {
                    throw new Refused(404, "File tidak ditemukan");
                }
                exchange.getResponseHeaders().set("Content-Type", fileTypes.get(path));
                send(exchange, 200, file);
                return;
            }
            answer = route(exchange.getRequestMethod(), path, body, exchange.getRequestHeaders().getFirst("Content-Type"), page);
        } catch (Refused refused) {
            JsonObject error = new JsonObject();
            error.addProperty("status", refused.status);
            error.addProperty("message", refused.getMessage());
            error.addProperty("path", "/" + path);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            send(exchange, refused.status, error.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String method, String path, byte[] body, String contentType, int page) throws Refused {
        String[] p = path.split("/");
        if (method.equals("POST") && (path.equals("upload") || path.equals("upload_video"))) {
            return upload(path.equals("upload"), body, contentType);
        }
        if (path.equals("survey/get_pin")) {
            String pin;
            do {
                pin = String.valueOf(100000 + random.nextInt(900000));
            } while (!pins.add(pin));
            JsonObject data = new JsonObject();
            data.addProperty("pin", pin);
            return envelope("PIN baru", data);
        }
        if (p[0].equals("product") && p.length == 2) {
            JsonArray all = new Gson().fromJson(new InputStreamReader(
                    SurveyServer.class.getResourceAsStream("/products.json"), StandardCharsets.UTF_8), JsonArray.class);
            JsonArray data = new JsonArray();
            for (JsonElement product : all) {
                if (p[1].equals("0") || product.getAsJsonObject().get("brand_id").getAsString().equals(p[1])) {
                    data.add(product);
                }
            }
            return envelope("Produk", data);
        }
        if (path.equals("survey/save")) {
            return envelope("Survey tersimpan", save(json(body)));
        }
        if (p[0].equals("survey") && p[1].equals("search") && p.length == 4) {
            JsonObject filter = json(body);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject survey : surveys) {
                if (survey.get("status").getAsString().equals(p[2])
                        && (!has(filter, "pin") || filter.get("pin").getAsString().equals(survey.get("pin").getAsString()))
                        && (!has(filter, "owner_name") || (has(survey, "owner_name") && survey.get("owner_name").getAsString().toLowerCase()
                                .contains(filter.get("owner_name").getAsString().toLowerCase())))
                        && (!has(filter, "status_progress") || filter.get("status_progress").getAsInt() == survey.get("status_progress").getAsInt())) {
                    found.add(survey);
                }
            }
            JsonObject answer = page(found, page);
            answer.addProperty("total", found.size());
            answer.addProperty("per_page", PAGE_SIZE);
            answer.addProperty("to", Math.min(found.size(), page * PAGE_SIZE));
            return answer;
        }
        if (p[0].equals("survey") && p[1].equals("show") && p.length == 3) {
            for (JsonObject survey : surveys) {
                if (survey.get("pin").getAsString().equals(p[2])) {
                    return envelope("Survey", survey);
                }
            }
            throw new Refused(404, "Survey dengan PIN " + p[2] + " tidak ditemukan");
        }
        if (path.equals("survey/set_owner") || path.equals("survey/set_video")) {
            JsonObject sent = json(body);
            for (JsonObject survey : surveys) {
                if (has(sent, "id") && survey.get("id").getAsString().equals(sent.get("id").getAsString())) {
                    merge(survey, sent);
                    survey.addProperty("status_revisi", PROGRESS[survey.get("status_progress").getAsInt()]);
                    return envelope("Survey diperbarui", survey);
                }
            }
            throw new Refused(404, "Survey tidak ditemukan");
        }
        String part = path.equals("survey/set_owner_photo") ? "owner_photo" : path.equals("survey/set_exterior") ? "exterior"
                : path.equals("survey/set_interior") ? "interior" : path.equals("survey/set_accesory") ? "galleries"
                : path.equals("survey/set_defect") ? "defects" : null;
        if (part != null) {
            JsonObject sent = json(body);
            for (JsonObject survey : surveys) {
                List<JsonElement> parts = part.endsWith("s") ? toList(survey.getAsJsonArray(part)) : Arrays.asList(survey.get(part));
                for (JsonElement stored : parts) {
                    if (has(sent, "id") && stored.getAsJsonObject().get("id").getAsInt() == sent.get("id").getAsInt()) {
                        merge(stored.getAsJsonObject(), sent);
                        if (part.equals("galleries")) {
                            assignImageIds(stored.getAsJsonObject());
                        }
                        return envelope("Data diperbarui", stored);
                    }
                }
            }
            throw new Refused(404, "Data dengan id " + (has(sent, "id") ? sent.get("id").getAsString() : "kosong") + " tidak ditemukan");
        }
        if (path.equals("notification")) {
            List<JsonObject> newestFirst = new ArrayList<>(notifications);
            java.util.Collections.reverse(newestFirst);
            return page(newestFirst, page);
        }
        if (p[0].equals("notification") && p[1].equals("update") && p.length == 3) {
            for (JsonObject notification : notifications) {
                if (notification.get("id").getAsString().equals(p[2])) {
                    notification.addProperty("status", 1);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("status", "success");
                    return answer;
                }
            }
            throw new Refused(404, "Notifikasi tidak ditemukan");
        }
        throw new Refused(404, "Tidak ada " + method + " /" + path);
    }

    /** Stores a new survey with ids for it and its parts; a status that is not sent starts at 0. */
    private JsonObject save(JsonObject survey) throws Refused {
        if (!has(survey, "pin")) {
            throw new Refused(422, "PIN wajib diisi");
        }
        survey.addProperty("id", String.valueOf(++lastId));
        for (String status : SURVEY_STATUSES) {
            if (!has(survey, status)) {
                survey.addProperty(status, 0);
            }
        }
        survey.addProperty("status_revisi", PROGRESS[survey.get("status_progress").getAsInt()]);
        for (String part : new String[]{"owner_photo", "exterior", "interior"}) {
            if (!has(survey, part)) {
                survey.add(part, new JsonObject());
            }
            newPart(survey.getAsJsonObject(part));
        }
        for (String list : new String[]{"galleries", "defects"}) {
            if (!has(survey, list)) {
                survey.add(list, new JsonArray());
            }
            for (JsonElement item : survey.getAsJsonArray(list)) {
                newPart(item.getAsJsonObject());
                item.getAsJsonObject().addProperty("survey_id", survey.get("id").getAsString());
                if (list.equals("galleries")) {
                    assignImageIds(item.getAsJsonObject());
                }
            }
        }
        pins.add(survey.get("pin").getAsString());
        surveys.add(survey);
        JsonObject notification = new JsonObject();
        notification.addProperty("id", ++lastId);
        notification.addProperty("content", survey.get("pin").getAsString() + " survey baru"
                + (has(survey, "owner_name") ? " dari " + survey.get("owner_name").getAsString() : ""));
        notification.addProperty("status", 0);
        notifications.add(notification);
        return survey;
    }

    private void newPart(JsonObject part) {
        part.addProperty("id", ++lastId);
        if (!has(part, "status")) {
            part.addProperty("status", 0);
        }
    }

    private void assignImageIds(JsonObject gallery) {
        if (has(gallery, "images")) {
            for (JsonElement image : gallery.getAsJsonArray("images")) {
                if (!has(image.getAsJsonObject(), "id")) {
                    image.getAsJsonObject().addProperty("id", ++lastId);
                }
            }
        }
    }

    private JsonObject upload(boolean withType, byte[] body, String contentType) throws Refused {
        Matcher boundary = Pattern.compile("boundary=(.+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            throw new Refused(400, "Bukan multipart");
        }
        Map<String, String> fields = new HashMap<>();
        String stored = null;
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && body[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type: *(\\S+)").matcher(headers);
            if (fileName.find()) {
                stored = "files/" + (++lastId) + "-" + fileName.group(1);
                files.put(stored, content);
                fileTypes.put(stored, type.find() ? type.group(1) : "application/octet-stream");
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        if (stored == null || !fields.containsKey("nama_file")) {
            throw new Refused(422, "File dan nama_file wajib dikirim");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("filename", fields.get("nama_file"));
        answer.addProperty("lokasifile", base + stored);
        if (withType) {
            answer.addProperty("type_file", fields.get("type_file"));
        }
        return answer;
    }

    private static JsonObject page(List<JsonObject> items, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            data.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("current_page", page);
        answer.addProperty("last_page", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return answer;
    }

    private static JsonObject envelope(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    /** Copies every sent field over the stored one, so fields not sent stay as they were. */
    private static void merge(JsonObject stored, JsonObject sent) {
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            stored.add(field.getKey(), field.getValue());
        }
    }

    private static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    private static List<JsonElement> toList(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static JsonObject json(byte[] body) throws Refused {
        try {
            return new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            throw new Refused(400, "JSON tidak valid");
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}

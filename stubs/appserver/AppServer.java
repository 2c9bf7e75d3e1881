/*
 * Stand-in for the app's server (not in this code), on the JDK's own HTTP server. It answers
 * POST /app/api whose form field "content" is the JSON that HttpTools.getRequestJson makes, in
 * the envelope Response reads: {"header":{"succflag":1 or 0,"errorcode":...},"data":...}.
 * Its data is data.json beside this file; HYXK00034 submissions are stored in the upload folder.
 * Start: mvn -q compile exec:java -Dexec.mainClass=appserver.AppServer [-Dexec.arguments=PORT,FOLDER]
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppServer implements HttpHandler {
    private final JSONObject data;
    private final File uploadDir;
    private final HttpServer server;

    public AppServer(int port, File dataFile, File uploadDir) throws IOException {
        this.data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        this.uploadDir = uploadDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/api", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 9101,
                new File("stubs/appserver/data.json"), new File(args.length > 1 ? args[1] : "target/uploads"));
        System.out.println("app server stand-in on http://127.0.0.1:" + appServer.getPort() + "/app/api");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), fields, files);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || fields.get("content") == null) {
            send(exchange, 400, "a POST with the form field content is expected");
            return;
        }
        JSONObject request = JSON.parseObject(fields.get("content"));
        JSONObject req = request.getJSONObject("data");
        String code = request.getJSONObject("header").getString("code");
        JSONObject reply = new JSONObject();
        if ("HYXK00003".equals(code)) {
            JSONArray news = data.getJSONArray("news");
            int size = req.getIntValue("page_size");
            int from = Math.min((req.getIntValue("page_number") - 1) * size, news.size());
            reply.put("list", news.subList(from, Math.min(from + size, news.size())));
        } else if ("HYXK00056".equals(code)) {
            JSONArray lines = data.getJSONObject("shipments").getJSONArray(req.getString("fydh"));
            reply.put("list", lines == null ? new JSONArray() : lines);
        } else if ("HYXK00034".equals(code)) {
            if (isEmpty(req.getString("zddh")) || isEmpty(req.getString("hydm"))) {
                sendResponse(exchange, "E002", null);
                return;
            }
            File dir = new File(uploadDir, req.getString("zddh"));
            dir.mkdirs();
            Files.write(new File(dir, "content.txt").toPath(), String.valueOf(req.getString("content")).getBytes(StandardCharsets.UTF_8));
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                Files.write(new File(dir, file.getKey()).toPath(), file.getValue());
            }
            reply.put("files", files.size());
        } else {
            sendResponse(exchange, "E001", null);
            return;
        }
        sendResponse(exchange, null, reply);
    }

    /** Parts of a multipart body read as ISO-8859-1, so that a file's bytes stay as sent. */
    private static void parseMultipart(String body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void sendResponse(HttpExchange exchange, String errorcode, JSONObject reply) throws IOException {
        JSONObject header = new JSONObject();
        header.put("succflag", errorcode == null ? 1 : 0);
        header.put("errorcode", errorcode);
        JSONObject response = new JSONObject();
        response.put("header", header);
        response.put("data", reply);
        send(exchange, 200, response.toJSONString());
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}

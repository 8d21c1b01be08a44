/*
 * Stand-in for the app's own backend (not available here): one small HTTP server on localhost
 * that answers every host the app talks to (the translation host, the "xdplt" account/document
 * host, the phone-login host, the static web host and the flag CDN), all by path.
 *
 * It serves:
 *   GET  /user/visitor                      visitor open id, the MD5 of the device headers the app sends
 *   GET  /contact_us/info                   service phone and hours (Chinese hours when the "lang" header is zh)
 *   GET  /google/translate/languages?target= the language table, named in the target language where known
 *   POST /google/translate/v2, /keys         word-by-word glossary translation of each text (StandInTranslator)
 *   POST /file_trans/upload                 multipart "file": stored, digest = MD5 hex, page count read from the file
 *   POST /file_trans/translate              form digest, filename, openId, langFrom, langTo: translates the stored
 *                                           file's text (StandInDocuments) and answers a flow number
 *   GET  /file_trans/query?flowNumber=      first "in progress" (status 0), then done (status 1, or -1 when the file
 *                                           had no readable text) with preview and download URLs on this server
 *   GET  /file_trans/preview/<flow>/source.html, target.html, /file_trans/download/<flow>/<name>
 *   POST /api/v1/user/send/login/sms        makes a random 6-digit code and keeps it for the phone number
 *   POST /api/v1/user/login                 type 8: phone + the code sent to it; type 7: an access token this
 *                                           server issued (issueOneKeyToken); each code or token works once. A
 *                                           login's "result" is the account signed in: an open id, the MD5 hex of
 *                                           the phone (or token), and a nickname made from it
 *   GET  /h5/<page>.html, /fe/translator/prod/do_fan_yi.js, /translate/national_flag/v1/<code>.jpg (StandInAssets)
 *
 * Envelopes follow the app's wrapper semantics: the translation host answers
 * {"result", "message": {"code", "messageInfo", "serverTime"}} with code 200 on success; the xdplt host answers
 * {"ret", "result"} with ret 200 on success; login answers {"message": {...}} with code 200 on success. A bad
 * request body is answered with HTTP 200 and a failing envelope (code/ret 400), an unknown path with HTTP 404.
 * Tests can read what the server saw: the last SMS code per phone, the uploaded files, the request lines.
 * failNext(path, status) makes the next request to a path fail with that HTTP status (a server fault).
 */
package com.ralvolio.translator.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** Headers of the app's CommonHeaderInterceptor that identify the device. */
    private static final String[] DEVICE_HEADERS = {"pkg", "adid", "imei", "imeimd5", "encodeData", "model", "brand", "vendor"};
    private static final String CONTACT_PHONE = "400-123-4567";
    private static final String CONTACT_HOURS_EN = "Mon to Fri, 9:00 to 18:00";
    private static final String CONTACT_HOURS_ZH = "周一至周五 9:00-18:00";
    private static final int LOGIN_BY_ONE_KEY = 7;
    private static final int LOGIN_BY_SMS = 8;
    private static final int OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int NOT_FOUND = 404;

    private static final Pattern PREVIEW = Pattern.compile("/file_trans/preview/([^/]+)/(source|target)\\.html");
    private static final Pattern DOWNLOAD = Pattern.compile("/file_trans/download/([^/]+)/([^/]+)");
    private static final Pattern PAGE = Pattern.compile("/h5/([A-Za-z0-9_\\-]+)\\.html");
    private static final Pattern FLAG = Pattern.compile("/translate/national_flag/v1/([A-Za-z0-9\\-]+)\\.jpg");

    /** A file the app uploaded. */
    public static final class ReceivedFile {
        public final String filename;
        public final String digest;
        public final byte[] bytes;
        public final int pageCount;
        final List<String> paragraphs;

        ReceivedFile(String filename, String digest, byte[] bytes, int pageCount, List<String> paragraphs) {
            this.filename = filename;
            this.digest = digest;
            this.bytes = bytes;
            this.pageCount = pageCount;
            this.paragraphs = paragraphs;
        }
    }

    private static final class DocumentJob {
        final String flowNumber;
        final ReceivedFile source;
        final List<String> translatedParagraphs;
        final String translatedName;
        final byte[] translatedBytes;
        final AtomicInteger queries = new AtomicInteger();

        DocumentJob(String flowNumber, ReceivedFile source, List<String> translatedParagraphs,
                    String translatedName, byte[] translatedBytes) {
            this.flowNumber = flowNumber;
            this.source = source;
            this.translatedParagraphs = translatedParagraphs;
            this.translatedName = translatedName;
            this.translatedBytes = translatedBytes;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final StandInTranslator translator = new StandInTranslator();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, ReceivedFile> filesByDigest = new ConcurrentHashMap<>();
    private final List<ReceivedFile> uploads = new CopyOnWriteArrayList<>();
    private final Map<String, DocumentJob> jobs = new ConcurrentHashMap<>();
    private final AtomicLong flowSequence = new AtomicLong();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on a free localhost port. */
    public static StandInServer start() {
        try {
            StandInServer standIn = new StandInServer();
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://localhost:<port>/". */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The code last sent by SMS to this phone number and not yet used, or null. */
    public String lastSmsCode(String phoneNumber) {
        return smsCodes.get(phoneNumber);
    }

    /**
     * Issues a one-key login access token for a phone number, as the carrier gateway would; the
     * login endpoint (type 7) accepts it once.
     */
    public String issueOneKeyToken(String phoneNumber) {
        String token = sha1Hex(phoneNumber + ":" + UUID.randomUUID());
        issuedTokens.add(token);
        return token;
    }

    /** The files uploaded so far, in order. */
    public List<ReceivedFile> receivedUploads() {
        return new ArrayList<>(uploads);
    }

    /** The next request to this path is answered with this HTTP status and no envelope. */
    public void failNext(String path, int status) {
        failures.put(path, status);
    }

    /** "METHOD /path?query" of every request so far, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            requests.add(method + " " + exchange.getRequestURI());
            Integer failure = failures.remove(path);
            if (failure != null) {
                send(exchange, failure, "text/plain; charset=utf-8", "stand-in server fault".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The page-translation script posts from the page's origin.
            exchange.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
            if (method.equals("OPTIONS")) {
                exchange.getResponseHeaders().add("Access-Control-Allow-Methods", "GET, POST, OPTIONS");
                exchange.getResponseHeaders().add("Access-Control-Allow-Headers", "Content-Type");
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            route(exchange, method, path);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path) throws IOException {
        switch (path) {
            case "/user/visitor":
                if (expect(exchange, method, "GET")) visitor(exchange);
                return;
            case "/contact_us/info":
                if (expect(exchange, method, "GET")) contactUs(exchange);
                return;
            case "/google/translate/languages":
                if (expect(exchange, method, "GET")) languages(exchange);
                return;
            case "/google/translate/v2":
            case "/google/translate/keys":
                if (expect(exchange, method, "POST")) translate(exchange);
                return;
            case "/file_trans/upload":
                if (expect(exchange, method, "POST")) upload(exchange);
                return;
            case "/file_trans/translate":
                if (expect(exchange, method, "POST")) translateDocument(exchange);
                return;
            case "/file_trans/query":
                if (expect(exchange, method, "GET")) queryDocument(exchange);
                return;
            case "/api/v1/user/send/login/sms":
                if (expect(exchange, method, "POST")) sendLoginSms(exchange);
                return;
            case "/api/v1/user/login":
                if (expect(exchange, method, "POST")) login(exchange);
                return;
            case "/fe/translator/prod/do_fan_yi.js":
                if (expect(exchange, method, "GET")) {
                    send(exchange, OK, "application/javascript; charset=utf-8",
                            StandInAssets.TRANSLATE_SCRIPT.getBytes(StandardCharsets.UTF_8));
                }
                return;
            default:
                break;
        }
        Matcher m;
        if ((m = PREVIEW.matcher(path)).matches()) {
            if (expect(exchange, method, "GET")) preview(exchange, m.group(1), m.group(2).equals("source"));
        } else if ((m = DOWNLOAD.matcher(path)).matches()) {
            if (expect(exchange, method, "GET")) download(exchange, m.group(1), m.group(2));
        } else if ((m = PAGE.matcher(path)).matches()) {
            if (expect(exchange, method, "GET")) {
                send(exchange, OK, "text/html; charset=utf-8", StandInAssets.page(m.group(1)).getBytes(StandardCharsets.UTF_8));
            }
        } else if ((m = FLAG.matcher(path)).matches()) {
            if (expect(exchange, method, "GET")) send(exchange, OK, "image/png", StandInAssets.flag(m.group(1)));
        } else {
            notFound(exchange);
        }
    }

    /** Answers 405 and returns false when the method is not the expected one. */
    private boolean expect(HttpExchange exchange, String method, String expected) throws IOException {
        if (method.equals(expected)) return true;
        exchange.getResponseHeaders().add("Allow", expected);
        send(exchange, 405, "text/plain; charset=utf-8", ("Method not allowed: " + method).getBytes(StandardCharsets.UTF_8));
        return false;
    }

    // ---- account host (xdplt) ----

    private void visitor(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        StringBuilder device = new StringBuilder();
        for (String name : DEVICE_HEADERS) {
            String value = headers.getFirst(name);
            if (value != null) device.append(name).append('=').append(value).append(';');
        }
        sendVip(exchange, OK, new JsonPrimitive(md5Hex(device.toString().getBytes(StandardCharsets.UTF_8))));
    }

    private void contactUs(HttpExchange exchange) throws IOException {
        String lang = exchange.getRequestHeaders().getFirst("lang");
        boolean chinese = lang != null && lang.toLowerCase(Locale.ROOT).startsWith("zh");
        JsonObject info = new JsonObject();
        info.addProperty("phone", CONTACT_PHONE);
        info.addProperty("remark", chinese ? CONTACT_HOURS_ZH : CONTACT_HOURS_EN);
        sendVip(exchange, OK, info);
    }

    // ---- translation host ----

    private void languages(HttpExchange exchange) throws IOException {
        String target = query(exchange).get("target");
        JsonObject result = new JsonObject();
        result.add("languages", gson.toJsonTree(translator.languages(target, baseUrl + "translate/national_flag/v1/")));
        sendTranslator(exchange, OK, "success", result);
    }

    private void translate(HttpExchange exchange) throws IOException {
        JsonObject body = jsonBody(exchange);
        List<String> texts = body == null ? null : stringList(body.get("textList"));
        String target = body == null ? null : string(body, "target");
        if (texts == null || target == null) {
            sendTranslator(exchange, BAD_REQUEST, "malformed request body", null);
            return;
        }
        String from = StandInTranslator.normalize(string(body, "source"));
        String to = StandInTranslator.normalize(target);
        if (from == null) {
            sendTranslator(exchange, BAD_REQUEST, "unsupported source language: " + string(body, "source"), null);
            return;
        }
        if (to == null || to.equals("auto")) {
            sendTranslator(exchange, BAD_REQUEST, "unsupported target language: " + target, null);
            return;
        }
        JsonArray translations = new JsonArray();
        for (String text : texts) {
            JsonObject translation = new JsonObject();
            translation.addProperty("translatedText", translator.translate(text, from, to));
            translations.add(translation);
        }
        JsonObject result = new JsonObject();
        result.add("translations", translations);
        sendTranslator(exchange, OK, "success", result);
    }

    // ---- document translation (xdplt) ----

    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        StandInDocuments.Part file = null;
        for (StandInDocuments.Part part : StandInDocuments.parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), body)) {
            if ("file".equals(part.name)) file = part;
        }
        if (file == null || file.body.length == 0) {
            sendVip(exchange, BAD_REQUEST, null);
            return;
        }
        String digest = md5Hex(file.body);
        String filename = file.filename == null || file.filename.isBlank() ? digest : file.filename;
        List<String> paragraphs = StandInDocuments.paragraphs(file.body);
        ReceivedFile received = new ReceivedFile(filename, digest, file.body,
                StandInDocuments.pageCount(file.body, paragraphs), paragraphs);
        filesByDigest.put(digest, received);
        uploads.add(received);

        JsonObject info = new JsonObject();
        info.addProperty("digest", digest);
        info.addProperty("filename", filename);
        info.addProperty("pageCount", received.pageCount);
        sendVip(exchange, OK, info);
    }

    private void translateDocument(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        for (String field : new String[]{"digest", "filename", "openId", "langFrom", "langTo"}) {
            if (form.getOrDefault(field, "").isBlank()) {
                sendVip(exchange, BAD_REQUEST, null);
                return;
            }
        }
        ReceivedFile file = filesByDigest.get(form.get("digest"));
        if (file == null) {
            sendVip(exchange, NOT_FOUND, null);
            return;
        }
        String from = StandInTranslator.normalize(form.get("langFrom"));
        String to = StandInTranslator.normalize(form.get("langTo"));
        if (from == null || to == null || to.equals("auto")) {
            sendVip(exchange, BAD_REQUEST, null);
            return;
        }
        List<String> translated = new ArrayList<>();
        for (String paragraph : file.paragraphs) translated.add(translator.translate(paragraph, from, to));
        String flowNumber = String.format(Locale.ROOT, "FT%06d-%s", flowSequence.incrementAndGet(), file.digest.substring(0, 8));
        String translatedName = StandInDocuments.translatedName(form.get("filename"), file.bytes, form.get("langTo"));
        byte[] translatedBytes = StandInDocuments.translatedFile(file.bytes, translated, run -> translator.translate(run, from, to));
        jobs.put(flowNumber, new DocumentJob(flowNumber, file, translated, translatedName, translatedBytes));

        JsonObject result = new JsonObject();
        result.addProperty("flowNumber", flowNumber);
        sendVip(exchange, OK, result);
    }

    private void queryDocument(HttpExchange exchange) throws IOException {
        String flowNumber = query(exchange).get("flowNumber");
        if (flowNumber == null || flowNumber.isBlank()) {
            sendVip(exchange, BAD_REQUEST, null);
            return;
        }
        DocumentJob job = jobs.get(flowNumber);
        if (job == null) {
            sendVip(exchange, NOT_FOUND, null);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("filename", job.translatedName);
        if (job.queries.getAndIncrement() == 0) {
            result.addProperty("status", 0);
        } else if (job.source.paragraphs.isEmpty()) {
            result.addProperty("status", -1);
        } else {
            String flow = baseUrl + "file_trans/";
            result.addProperty("status", 1);
            result.addProperty("originalPreUrl", flow + "preview/" + job.flowNumber + "/source.html");
            result.addProperty("translatedPreUrl", flow + "preview/" + job.flowNumber + "/target.html");
            result.addProperty("translatedFile", flow + "download/" + job.flowNumber + "/"
                    + URLEncoder.encode(job.translatedName, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        sendVip(exchange, OK, result);
    }

    private void preview(HttpExchange exchange, String flowNumber, boolean source) throws IOException {
        DocumentJob job = jobs.get(flowNumber);
        if (job == null) {
            notFound(exchange);
            return;
        }
        String html = source
                ? StandInAssets.paragraphsPage(job.source.filename, job.source.paragraphs)
                : StandInAssets.paragraphsPage(job.translatedName, job.translatedParagraphs);
        send(exchange, OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange, String flowNumber, String name) throws IOException {
        DocumentJob job = jobs.get(flowNumber);
        if (job == null || !job.translatedName.equals(name)) {
            notFound(exchange);
            return;
        }
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename*=UTF-8''"
                + URLEncoder.encode(job.translatedName, StandardCharsets.UTF_8).replace("+", "%20"));
        send(exchange, OK, StandInDocuments.contentType(job.translatedName), job.translatedBytes);
    }

    // ---- phone login host ----

    private void sendLoginSms(HttpExchange exchange) throws IOException {
        JsonObject body = jsonBody(exchange);
        String phone = body == null ? null : string(body, "phoneNumber");
        if (phone == null || phone.isBlank()) {
            sendLogin(exchange, BAD_REQUEST, body == null ? "malformed request body" : "phoneNumber is required");
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        sendLogin(exchange, OK, "verification code sent");
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject body = jsonBody(exchange);
        if (body == null) {
            sendLogin(exchange, BAD_REQUEST, "malformed request body");
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("type");
        if (type == null) type = query(exchange).get("type");
        if (String.valueOf(LOGIN_BY_SMS).equals(type)) {
            String phone = string(body, "phoneNumber");
            String code = string(body, "verifyCode");
            if (phone == null || code == null) {
                sendLogin(exchange, BAD_REQUEST, "phoneNumber and verifyCode are required");
            } else if (smsCodes.remove(phone, code)) {
                sendLogin(exchange, OK, "login success", account(phone));
            } else {
                sendLogin(exchange, UNAUTHORIZED, "verification code is wrong or used");
            }
        } else if (String.valueOf(LOGIN_BY_ONE_KEY).equals(type)) {
            String token = string(body, "accessToken");
            if (token == null) {
                sendLogin(exchange, BAD_REQUEST, "accessToken is required");
            } else if (issuedTokens.remove(token)) {
                sendLogin(exchange, OK, "login success", account(token));
            } else {
                sendLogin(exchange, UNAUTHORIZED, "access token was not issued or is used");
            }
        } else {
            sendLogin(exchange, BAD_REQUEST, "unsupported login type: " + type);
        }
    }

    // ---- envelopes ----

    private JsonObject message(int code, String info) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.addProperty("messageInfo", info);
        message.addProperty("serverTime", System.currentTimeMillis());
        return message;
    }

    private void sendTranslator(HttpExchange exchange, int code, String info, JsonElement result) throws IOException {
        JsonObject wrapper = new JsonObject();
        if (result != null) wrapper.add("result", result);
        wrapper.add("message", message(code, info));
        sendJson(exchange, wrapper);
    }

    private void sendVip(HttpExchange exchange, int ret, JsonElement result) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("ret", ret);
        if (result != null) wrapper.add("result", result);
        sendJson(exchange, wrapper);
    }

    private void sendLogin(HttpExchange exchange, int code, String info) throws IOException {
        sendLogin(exchange, code, info, null);
    }

    private void sendLogin(HttpExchange exchange, int code, String info, JsonObject account) throws IOException {
        JsonObject result = new JsonObject();
        result.add("message", message(code, info));
        if (account != null) result.add("result", account);
        sendJson(exchange, result);
    }

    /** The account a phone number (or carrier token) signs in to: the same open id for the same key. */
    private static JsonObject account(String key) {
        JsonObject account = new JsonObject();
        String openId = md5Hex(key.getBytes(StandardCharsets.UTF_8));
        account.addProperty("openId", openId);
        account.addProperty("nickName", "User " + openId.substring(0, 6));
        return account;
    }

    private void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, OK, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(HttpExchange exchange) throws IOException {
        send(exchange, NOT_FOUND, "text/plain; charset=utf-8",
                ("Not found: " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
    }

    // ---- request parsing ----

    /** The body as a JSON object, or null when it is not one. */
    private static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** A JSON string or array of strings as a list; null for anything else. */
    private static List<String> stringList(JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        List<String> list = new ArrayList<>();
        if (value.isJsonPrimitive()) {
            list.add(value.getAsString());
            return list;
        }
        if (!value.isJsonArray()) return null;
        for (JsonElement item : value.getAsJsonArray()) {
            if (!item.isJsonPrimitive()) return null;
            list.add(item.getAsString());
        }
        return list;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return parseForm(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.putIfAbsent(name, value);
        }
        return values;
    }

    private static String md5Hex(byte[] data) {
        return hex("MD5", data);
    }

    private static String sha1Hex(String text) {
        return hex("SHA-1", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

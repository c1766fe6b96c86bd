/*
 * Every request goes through exchange into the synchronized dispatch, which takes the first route
 * (in addRoutes order) whose method and path match. It fills a Call with the path match, the
 * decoded query, the JSON body and, where the route's access asks for it, the Account behind a
 * "Token " header. A Failure is answered with its status and a code, message and translatedMessage
 * body; any other RuntimeException gets an empty 500. A byte[] answer goes out raw, anything else
 * as Gson JSON. Because dispatch holds the lock, handlers change the maps without further locking,
 * and rows are rebuilt from the seed objects on each call.
 */
package com.belnoro.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app talks to and that can't be had here: the REST API (ApiClient's
 * base URL, setting belnoro.api.url), the token refresh (TokenAuthenticator, belnoro.refresh.url)
 * and the update check (MainActivity, belnoro.update.url). All three live under baseUrl() + "api/";
 * the update check is updateUrl(). Data comes from stubs/server/seed.json; accounts, codes,
 * tokens, comments, bookmarks and purchases change as calls arrive and are kept in memory.
 * Operator billing by SMS can't happen here: nothing is purchased unless a test records it with
 * recordPurchase / recordPackage. Start: StandInServer.start(port) or main(port).
 */
public final class StandInServer {
    public static final String SMS_SENDER = "5550100";
    /** Route access: no token read, token checked when sent, token required. */
    private static final int NONE = 0, OPTIONAL = 1, LOGIN = 2;
    private static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000L;

    /** An SMS the server "sent" from 5550100; its text holds the 4-digit code. */
    public static final class Sms {
        public final String from = SMS_SENDER;
        public final String to;
        public final String text;
        public final String code;

        Sms(String to, String text, String code) {
            this.to = to;
            this.text = text;
            this.code = code;
        }
    }

    /** Wrong input: answered with its HTTP status and an ApiError body. */
    private static final class Failure extends RuntimeException {
        final int status;
        final int code;
        final String translatedMessage;

        Failure(int status, int code, String message, String translatedMessage) {
            super(message);
            this.status = status;
            this.code = code;
            this.translatedMessage = translatedMessage;
        }
    }

    private static final class Account {
        final String msisdn;
        String password;
        String nickName;
        boolean activated;
        String code;
        long codeExpiry;
        final Set<Integer> bookmarks = new LinkedHashSet<>();
        /** "content:id", "serie:id" or "package:id", in the order recorded, to its purchase id. */
        final Map<String, Integer> purchases = new LinkedHashMap<>();

        Account(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    private static final class Call {
        Matcher path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        Account account;

        int id(int group) {
            return Integer.parseInt(path.group(group));
        }

        int page() {
            return Math.max(1, intQuery("page", 1));
        }

        int pageSize() {
            return Math.max(1, intQuery("pageSize", 10));
        }

        int intQuery(String name, int missing) {
            String value = query.get(name);
            try {
                return value == null ? missing : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Failure(400, 40, "bad query " + name, "درخواست نادرست است.");
            }
        }

        String text(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    private interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final int access;
        final Handler handler;

        Route(String method, String pattern, int access, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.access = access;
            this.handler = handler;
        }
    }

    /** Every SMS sent, oldest first. */
    public final List<Sms> outbox = new CopyOnWriteArrayList<>();
    /** The bodies that apk/serialNumber received, oldest first. */
    public final List<JsonObject> serialNumbers = new CopyOnWriteArrayList<>();
    /** Lifetime of access tokens issued from now on; tests shorten it to make refresh run. */
    public volatile long accessTokenLifetimeMillis = 60 * 60 * 1000L;
    /** The version number the update check answers; tests raise it. */
    public volatile int updateVersion;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<Integer, JsonObject> series = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> contents = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> packages = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Object[]> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** Purchase ids, one per purchase, unique across contents, series and packages. */
    private int lastPurchaseId = 1000;
    private HttpServer http;
    private String baseUrl;
    private String api;

    private StandInServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement s : seed.getAsJsonArray("series")) {
            JsonObject serie = s.getAsJsonObject();
            series.put(serie.get("id").getAsInt(), serie);
            for (JsonElement c : serie.getAsJsonArray("contents")) {
                c.getAsJsonObject().addProperty("serieId", serie.get("id").getAsInt());
                contents.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
            }
        }
        for (JsonElement p : seed.getAsJsonArray("packages")) {
            packages.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
        }
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject seeded = a.getAsJsonObject();
            Account account = new Account(seeded.get("msisdn").getAsString());
            account.password = seeded.get("password").getAsString();
            account.nickName = seeded.get("nickName").getAsString();
            account.activated = true;
            accounts.put(account.msisdn, account);
        }
        updateVersion = seed.getAsJsonObject("update").get("versionNumber").getAsInt();
        addRoutes();
    }

    /** Starts the stand-in on 127.0.0.1 at port (0: a free port) with the data of seed.json. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(readSeed());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::exchange);
        server.http.start();
        server.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        server.api = server.baseUrl + "api/";
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The stand-in's root; the REST API and the token refresh are at baseUrl() + "api/" (settings
     * belnoro.api.url, belnoro.refresh.url).
     */
    public String baseUrl() {
        return baseUrl;
    }

    /** The update check address (setting belnoro.update.url). */
    public String updateUrl() {
        return api + "app/client/102/newer";
    }

    /** The code last sent to msisdn, or null. */
    public String lastCode(String msisdn) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equals(normalize(msisdn))) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    /**
     * Records a paid purchase, as the operator would: contentType 1 a content, 2 a content serie.
     * Returns its purchase id.
     */
    public synchronized int recordPurchase(String msisdn, int contentType, int id) {
        return record(msisdn, (contentType == 1 ? "content:" : "serie:") + id);
    }

    /** Records a paid package subscription, as the operator would. Returns its purchase id. */
    public synchronized int recordPackage(String msisdn, int packageId) {
        return record(msisdn, "package:" + packageId);
    }

    private int record(String msisdn, String purchase) {
        Map<String, Integer> purchases = account(normalize(msisdn)).purchases;
        purchases.putIfAbsent(purchase, ++lastPurchaseId);
        return purchases.get(purchase);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private static JsonObject readSeed() throws IOException {
        File file = new File("stubs/server/seed.json");
        InputStream in = file.isFile() ? Files.newInputStream(file.toPath()) : StandInServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json not found");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private void addRoutes() {
        // Accounts and tokens
        route("POST", "auth/Register", NONE, c -> {
            String msisdn = validMsisdn(c.text("msisdn"));
            Account account = accounts.get(msisdn);
            if (account != null && account.activated) {
                throw new Failure(409, 11, "already registered", "این شماره قبلاً ثبت‌نام کرده است.");
            }
            if (account == null) {
                accounts.put(msisdn, account = new Account(msisdn));
            }
            sendCode(account);
            return null;
        });
        route("POST", "auth/login/msisdn", NONE, c -> {
            Account account = checkCode(registered(c.text("msisdn")), c.text("code"));
            account.activated = true;
            return login(account);
        });
        route("POST", "auth/login/password", NONE, c -> {
            Account account = registered(c.text("msisdn"));
            if (!account.activated) {
                throw new Failure(403, 13, "not activated", "این شماره هنوز فعال نشده است.");
            }
            if (account.password == null || !account.password.equals(c.text("password"))) {
                throw new Failure(400, 15, "wrong password", "شماره یا رمز عبور نادرست است.");
            }
            return login(account);
        });
        route("POST", "auth/login/password/set", LOGIN, c -> {
            c.account.password = newPassword(c.text("password"), c.text("password"));
            return null;
        });
        route("POST", "auth/login/password/change", LOGIN, c -> {
            if (c.account.password != null && !c.account.password.equals(c.text("oldPassword"))) {
                throw new Failure(400, 15, "wrong password", "رمز عبور فعلی نادرست است.");
            }
            c.account.password = newPassword(c.text("newPassword"), c.text("confirmPassword"));
            return null;
        });
        route("POST", "auth/login/password/forgot", NONE, c -> {
            sendCode(registered(c.text("msisdn")));
            return null;
        });
        route("POST", "auth/login/password/reset", NONE, c -> {
            Account account = checkCode(registered(c.text("msisdn")), c.text("code"));
            account.password = newPassword(c.text("password"), c.text("repeatPassword"));
            account.code = null;
            return null;
        });
        route("POST", "auth/login/refresh", NONE, c -> {
            Account account = refreshTokens.get(String.valueOf(c.text("refreshToken")));
            if (account == null) {
                throw new Failure(401, 21, "invalid refresh token", "لطفاً دوباره وارد شوید.");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", accessToken(account));
            return answer;
        });
        // Profile
        route("GET", "profile", LOGIN, c -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("msisdn", c.account.msisdn);
            profile.addProperty("nickName", c.account.nickName);
            profile.addProperty("avatarUrl", api + "images/avatar.png");
            profile.addProperty("passwordSet", c.account.password != null);
            return profile;
        });
        route("POST", "profile/nickname/set", LOGIN, c -> {
            String nickName = c.text("nickName");
            if (nickName == null || nickName.trim().isEmpty() || nickName.trim().length() > 30) {
                throw new Failure(400, 18, "bad nickname", "نام مستعار باید ۱ تا ۳۰ نویسه باشد.");
            }
            c.account.nickName = nickName.trim();
            return null;
        });
        route("GET", "profile/purchases", LOGIN, c -> {
            int type = c.intQuery("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> purchase : c.account.purchases.entrySet()) {
                int id = Integer.parseInt(purchase.getKey().substring(purchase.getKey().indexOf(':') + 1));
                if (purchase.getKey().startsWith("serie:") && type != 1 && series.containsKey(id)) {
                    // The row's id is the purchase's, which cancelling takes; serieId opens it.
                    JsonObject row = serie(series.get(id), c.account);
                    row.addProperty("id", purchase.getValue());
                    rows.add(row);
                } else if (purchase.getKey().startsWith("content:") && type != 2 && contents.containsKey(id)) {
                    rows.add(content(contents.get(id), c.account));
                }
            }
            return mixedPageOf(rows, c);
        });
        route("GET", "profile/bookmarks", LOGIN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int id : c.account.bookmarks) {
                rows.add(content(contents.get(id), c.account));
            }
            return pageOf(rows, c);
        });
        // Catalogue
        route("GET", "category/all", OPTIONAL, c -> {
            JsonArray answer = new JsonArray();
            for (JsonElement category : seed.getAsJsonArray("categories")) {
                answer.add(category(category.getAsJsonObject()));
            }
            return answer;
        });
        route("GET", "home/app", OPTIONAL, c -> {
            JsonObject home = seed.getAsJsonObject("home");
            JsonObject answer = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonElement b : home.getAsJsonArray("banners")) {
                JsonObject serie = known(series, b.getAsJsonObject().get("serieId").getAsInt());
                JsonObject banner = new JsonObject();
                banner.addProperty("title", serie.get("title").getAsString());
                banner.addProperty("imageUrl", api + "images/banner-" + serie.get("id") + ".png");
                banner.addProperty("url", "belnoro://contentSerie?contentSerieId=" + serie.get("id"));
                banners.add(banner);
            }
            JsonArray sections = new JsonArray();
            for (JsonElement s : home.getAsJsonArray("sections")) {
                JsonObject section = new JsonObject();
                section.add("key", s.getAsJsonObject().get("key"));
                section.add("title", s.getAsJsonObject().get("title"));
                sections.add(section);
            }
            answer.add("banners", banners);
            answer.add("sections", sections);
            return answer;
        });
        route("GET", "home/ContentSerie/([^/]+)", OPTIONAL, c -> {
            for (JsonElement s : seed.getAsJsonObject("home").getAsJsonArray("sections")) {
                if (s.getAsJsonObject().get("key").getAsString().equals(c.path.group(1))) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonElement id : s.getAsJsonObject().getAsJsonArray("series")) {
                        rows.add(serie(known(series, id.getAsInt()), c.account));
                    }
                    return pageOf(rows, c);
                }
            }
            throw notFound();
        });
        route("GET", "contentSerie/(\\d+)", OPTIONAL, c -> {
            // A sub-category's series; a top category gives those of all its sub-categories.
            Set<Integer> subIds = new LinkedHashSet<>(Collections.singleton(c.id(1)));
            for (JsonElement category : seed.getAsJsonArray("categories")) {
                if (category.getAsJsonObject().get("id").getAsInt() == c.id(1)) {
                    for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subCategories")) {
                        subIds.add(sub.getAsInt());
                    }
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject serie : series.values()) {
                if (subIds.contains(serie.get("subCategoryId").getAsInt())) {
                    rows.add(serie(serie, c.account));
                }
            }
            return pageOf(rows, c);
        });
        route("GET", "content/(\\d+)/all", OPTIONAL, c -> {
            JsonObject serie = known(series, c.id(1));
            JsonObject answer = serie(serie, c.account);
            answer.add("content", content(shownContent(serie, c), c.account));
            return answer;
        });
        route("GET", "contentSerie/(\\d+)/parts", OPTIONAL, c -> {
            int excluded = c.intQuery("excludedContentId", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement part : known(series, c.id(1)).getAsJsonArray("contents")) {
                if (part.getAsJsonObject().get("id").getAsInt() != excluded) {
                    rows.add(content(part.getAsJsonObject(), c.account));
                }
            }
            return pageOf(rows, c);
        });
        route("GET", "contentSerie/(\\d+)/related", OPTIONAL, c -> {
            // Same sub-category first, then same producer.
            JsonObject serie = known(series, c.id(1));
            List<JsonObject> rows = new ArrayList<>();
            for (String key : new String[] {"subCategoryId", "producerId"}) {
                for (JsonObject other : series.values()) {
                    JsonObject row = serie(other, c.account);
                    if (other != serie && other.get(key).equals(serie.get(key)) && !rows.contains(row)) {
                        rows.add(row);
                    }
                }
            }
            return pageOf(rows, c);
        });
        route("GET", "contentSerie/(\\d+)/comments", OPTIONAL, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement comment : known(series, c.id(1)).getAsJsonArray("comments")) {
                rows.add(0, comment.getAsJsonObject());
            }
            return pageOf(rows, c);
        });
        route("POST", "contentSerie/(\\d+)/comment/post", LOGIN, c -> {
            String text = c.text("text");
            if (text == null || text.trim().isEmpty()) {
                throw new Failure(400, 19, "empty comment", "متن نظر خالی است.");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("nickName", c.account.nickName != null ? c.account.nickName : c.account.msisdn);
            comment.addProperty("body", text.trim());
            comment.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            known(series, c.id(1)).getAsJsonArray("comments").add(comment);
            return null;
        });
        route("POST", "content/(\\d+)/bookmark", LOGIN, c -> {
            c.account.bookmarks.add(known(contents, c.id(1)).get("id").getAsInt());
            return null;
        });
        route("DELETE", "content/(\\d+)/bookmark/remove", LOGIN, c -> {
            c.account.bookmarks.remove(known(contents, c.id(1)).get("id").getAsInt());
            return null;
        });
        route("GET", "search", OPTIONAL, c -> {
            String query = c.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            if (!query.isEmpty()) {
                for (JsonObject serie : series.values()) {
                    if (matches(serie, query)) {
                        rows.add(serie(serie, c.account));
                    }
                }
                for (JsonObject content : contents.values()) {
                    if (matches(content, query)) {
                        rows.add(content(content, c.account));
                    }
                }
            }
            return mixedPageOf(rows, c);
        });
        // Packages and billing
        route("GET", "package/actives", OPTIONAL, c -> {
            JsonArray answer = new JsonArray();
            for (JsonObject p : packages.values()) {
                answer.add(pack(p, c.account));
            }
            return answer;
        });
        route("GET", "package/userPackages", LOGIN, c -> {
            JsonArray answer = new JsonArray();
            for (JsonObject p : packages.values()) {
                if (c.account.purchases.containsKey("package:" + p.get("id").getAsInt())) {
                    answer.add(pack(p, c.account));
                }
            }
            return answer;
        });
        route("POST", "purchase/cancelPackage/(\\d+)", LOGIN, c -> {
            // The package subscription or content serie purchase with this purchase id.
            for (Map.Entry<String, Integer> purchase : c.account.purchases.entrySet()) {
                String kind = purchase.getKey();
                if (purchase.getValue() == c.id(1)) {
                    int id = Integer.parseInt(kind.substring(kind.indexOf(':') + 1));
                    c.account.purchases.remove(kind);
                    return kind.startsWith("package:") ? pack(packages.get(id), c.account) : serie(series.get(id), c.account);
                }
            }
            throw new Failure(404, 31, "no such purchase", "این خرید فعال نیست.");
        });
        // Device, update, files
        route("POST", "apk/serialNumber", NONE, c -> {
            if (c.text("serialNumber") == null || c.text("msisdn") == null) {
                throw new Failure(400, 40, "missing serial number", "درخواست نادرست است.");
            }
            serialNumbers.add(c.body);
            return null;
        });
        route("GET", "app/client/102/newer", NONE, c -> {
            JsonObject update = seed.getAsJsonObject("update");
            String fileName = update.get("fileName").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("downloadUrl", api + "files/" + fileName);
            answer.addProperty("fileName", fileName);
            answer.addProperty("versionNumber", updateVersion);
            answer.add("isForced", update.get("isForced"));
            return answer;
        });
        route("GET", "files/([^/]+)", NONE, c -> {
            if (!c.path.group(1).equals(seed.getAsJsonObject("update").get("fileName").getAsString())) {
                throw notFound();
            }
            return ("BelnoRo update, version " + updateVersion + "\n").getBytes(StandardCharsets.UTF_8);
        });
        route("GET", "images/([\\w-]+)\\.png", NONE, c -> placeholderPng(c.path.group(1)));
    }

    private void route(String method, String path, int access, Handler handler) {
        routes.add(new Route(method, "/api/" + path, access, handler));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(exchange);
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("message", failure.getMessage());
            error.addProperty("translatedMessage", failure.translatedMessage);
            answer = error;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = null;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        String type = !(answer instanceof byte[]) ? "application/json; charset=utf-8"
                : exchange.getRequestURI().getPath().endsWith(".png") ? "image/png" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches()) {
                continue;
            }
            Call call = new Call();
            call.path = matcher;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement body = new JsonParser().parse(reader);
                if (body.isJsonObject()) {
                    call.body = body.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                throw new Failure(400, 40, "bad body", "درخواست نادرست است.");
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (route.access != NONE && (authorization != null || route.access == LOGIN)) {
                Object[] token = authorization == null || !authorization.startsWith("Token ") ? null
                        : accessTokens.get(authorization.substring(6));
                if (token == null || (Long) token[1] < System.currentTimeMillis()) {
                    throw new Failure(401, 20, "not logged in", "لطفاً وارد حساب خود شوید.");
                }
                call.account = (Account) token[0];
            }
            return route.handler.handle(call);
        }
        throw notFound();
    }

    // Accounts, codes and tokens

    private static String normalize(String msisdn) {
        String digits = msisdn == null ? "" : msisdn.replaceAll("[\\s-]", "");
        Matcher matcher = Pattern.compile("(?:\\+?98|0)?(9\\d{9})").matcher(digits);
        return matcher.matches() ? "0" + matcher.group(1) : digits;
    }

    private static String validMsisdn(String msisdn) {
        String normalized = normalize(msisdn);
        if (!normalized.matches("09\\d{9}")) {
            throw new Failure(400, 10, "invalid msisdn", "شماره موبایل نادرست است.");
        }
        return normalized;
    }

    private Account account(String msisdn) {
        Account account = accounts.get(msisdn);
        if (account == null) {
            throw new IllegalArgumentException("no account " + msisdn);
        }
        return account;
    }

    private Account registered(String msisdn) {
        Account account = accounts.get(validMsisdn(msisdn));
        if (account == null) {
            throw new Failure(404, 12, "not registered", "این شماره ثبت‌نام نکرده است.");
        }
        return account;
    }

    private void sendCode(Account account) {
        account.code = String.format(Locale.US, "%04d", random.nextInt(10000));
        account.codeExpiry = System.currentTimeMillis() + CODE_LIFETIME_MILLIS;
        outbox.add(new Sms(account.msisdn, "کد تأیید بلنورو: " + account.code, account.code));
    }

    private static Account checkCode(Account account, String code) {
        if (account.code == null || !account.code.equals(code) || account.codeExpiry < System.currentTimeMillis()) {
            throw new Failure(400, 14, "wrong code", "کد تأیید نادرست یا منقضی است.");
        }
        return account;
    }

    private static String newPassword(String password, String repeat) {
        if (password == null || password.length() < 4) {
            throw new Failure(400, 17, "password too short", "رمز عبور باید دست‌کم ۴ نویسه باشد.");
        }
        if (!password.equals(repeat)) {
            throw new Failure(400, 16, "passwords differ", "رمز عبور و تکرار آن یکسان نیستند.");
        }
        return password;
    }

    private String accessToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(token, new Object[] {account, System.currentTimeMillis() + accessTokenLifetimeMillis});
        return token;
    }

    private JsonObject login(Account account) {
        String refreshToken = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refreshToken, account);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", accessToken(account));
        answer.addProperty("refreshToken", refreshToken);
        answer.addProperty("passwordSet", account.password != null);
        answer.addProperty("msisdn", account.msisdn);
        return answer;
    }

    // Catalogue rows in the shapes of the app's models

    private static Failure notFound() {
        return new Failure(404, 30, "not found", "موردی یافت نشد.");
    }

    private static JsonObject known(Map<Integer, JsonObject> items, int id) {
        JsonObject item = items.get(id);
        if (item == null) {
            throw notFound();
        }
        return item;
    }

    /** The asked content of a serie, else its first part. */
    private static JsonObject shownContent(JsonObject serie, Call call) {
        int asked = call.intQuery("contentId", -1);
        JsonArray parts = serie.getAsJsonArray("contents");
        for (JsonElement part : parts) {
            if (part.getAsJsonObject().get("id").getAsInt() == asked) {
                return part.getAsJsonObject();
            }
        }
        return parts.get(0).getAsJsonObject();
    }

    private static boolean matches(JsonObject item, String query) {
        return (item.get("title").getAsString() + "\n" + item.get("description").getAsString()).toLowerCase(Locale.ROOT).contains(query);
    }

    private JsonObject category(JsonObject seeded) {
        JsonObject row = new JsonObject();
        row.add("id", seeded.get("id"));
        row.add("title", seeded.get("title"));
        row.addProperty("imageUrl", api + "images/category-" + seeded.get("id") + ".png");
        return row;
    }

    private boolean seriePurchased(int serieId, Account account) {
        if (account == null) {
            return false;
        }
        for (JsonObject p : packages.values()) {
            if (account.purchases.containsKey("package:" + p.get("id").getAsInt()) && p.getAsJsonArray("series").contains(new JsonPrimitive(serieId))) {
                return true;
            }
        }
        return account.purchases.containsKey("serie:" + serieId);
    }

    /** The purchase notice: what is bought, by SMS, for how much. */
    private static String notice(String what, JsonObject item, JsonObject priced) {
        return what + " «" + item.get("title").getAsString() + "» با ارسال پیامک، " + priced.get("price").getAsString() + " تومان";
    }

    /** A serie: ItemModel, StatusModel and ContentSerieDetailResponse read from it. */
    private JsonObject serie(JsonObject seeded, Account account) {
        int id = seeded.get("id").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("serieId", id);
        row.add("title", seeded.get("title"));
        row.add("description", seeded.get("description"));
        row.addProperty("imageUrl", api + "images/serie-" + id + ".png");
        row.addProperty("purchased", seriePurchased(id, account));
        row.addProperty("noticeTitle", notice("اشتراک", seeded, seeded));
        row.addProperty("noticeMessage", "BUY S" + id);
        return row;
    }

    /** A content: DetailModel and ContentDetailResponse read from it; the video address only once bought. */
    private JsonObject content(JsonObject seeded, Account account) {
        int id = seeded.get("id").getAsInt();
        int serieId = seeded.get("serieId").getAsInt();
        boolean purchased = seeded.has("free") && seeded.get("free").getAsBoolean() || seriePurchased(serieId, account)
                || account != null && account.purchases.containsKey("content:" + id);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("serieId", serieId);
        row.add("title", seeded.get("title"));
        row.add("description", seeded.get("description"));
        row.addProperty("imageUrl", api + "images/content-" + id + ".png");
        row.addProperty("url", purchased ? api + "videos/" + id + ".mp4" : null);
        row.addProperty("videoUrl", purchased ? api + "videos/" + id + ".mp4" : null);
        row.addProperty("purchased", purchased);
        row.addProperty("bookmarked", account != null && account.bookmarks.contains(id));
        row.addProperty("noticeTitle", notice("خرید", seeded, series.get(serieId)));
        row.addProperty("noticeMessage", "BUY C" + id);
        return row;
    }

    /** A package: PackageResponse reads it. */
    private JsonObject pack(JsonObject seeded, Account account) {
        int id = seeded.get("id").getAsInt();
        JsonObject row = new JsonObject();
        Integer purchaseId = account == null ? null : account.purchases.get("package:" + id);
        // A held package's row carries its purchase id, which cancelling takes.
        row.addProperty("id", purchaseId != null ? purchaseId : id);
        row.add("title", seeded.get("title"));
        row.add("description", seeded.get("description"));
        row.addProperty("imageUrl", api + "images/package-" + id + ".png");
        row.add("price", seeded.get("price"));
        row.addProperty("purchased", purchaseId != null);
        row.addProperty("noticeTitle", notice("اشتراک", seeded, seeded));
        row.addProperty("noticeMessage", "BUY P" + id);
        return row;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Call call) {
        int from = Math.min(rows.size(), (call.page() - 1) * call.pageSize());
        return rows.subList(from, Math.min(rows.size(), from + call.pageSize()));
    }

    /** A page of rows as the *PageResponse and CommentListResponse models read it. */
    private static JsonObject pageOf(List<JsonObject> rows, Call call) {
        JsonArray items = new JsonArray();
        for (JsonObject row : page(rows, call)) {
            items.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        answer.addProperty("totalCount", rows.size());
        return answer;
    }

    /** A page of series and contents as PurchaseListResponse and SearchResponse read it. */
    private static JsonObject mixedPageOf(List<JsonObject> rows, Call call) {
        JsonObject answer = new JsonObject();
        JsonArray seriesPart = new JsonArray();
        JsonArray contentsPart = new JsonArray();
        for (JsonObject row : page(rows, call)) {
            (row.has("url") ? contentsPart : seriesPart).add(row);
        }
        answer.add("contentSeries", seriesPart);
        answer.add("contents", contentsPart);
        answer.addProperty("totalCount", rows.size());
        return answer;
    }

    /** A plain 64x64 PNG, its colour taken from the name, so each image looks alike but not the same. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

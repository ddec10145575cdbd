/*
 * Stand-in for the app's backend server, which can't be had. It answers the form-encoded POSTs of
 * the app's http/api interfaces under /firefly/ with JSON shaped as the http/response models read
 * it, keeps its state in memory while it runs, writes SMS codes to stdout (the stand-in SMS
 * gateway), serves a generated sound per word and a generated APK file. Word books come from
 * wordbooks.json on the class path.
 */
package com.mivelor.glowworm.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    static final String OK = "0000", BAD_PARAM = "0001", NO_USER = "0002", BAD_PWD = "0003",
            BAD_CODE = "0004", PHONE_TAKEN = "0005", REFUSED = "0006";
    static final String DEFAULT_SORT = "1,1;2,1;3,1;4,1;6,1;5,1";
    static final String PREFIX = "/firefly/";

    static class User {
        String id, phone, pwd, nickName = "", sex = "", birthday = "", city = "", school = "";
        String dailyWords = "20", voice = "美音", memoryModel = "1", memorySort = DEFAULT_SORT, bookId = "0";
        int points;
        final Set<String> signDates = new TreeSet<>();
        final Set<Integer> learned = new HashSet<>(), dropped = new HashSet<>(), stubborn = new HashSet<>();
    }

    static class Book {
        String id, name;
        final List<JsonObject> words = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<Book>> groups = new LinkedHashMap<>();
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final List<JsonObject> allWords = new ArrayList<>();
    private final Map<String, User> byPhone = new HashMap<>(), byId = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> advice = new ArrayList<>();
    private int nextId = 10001;
    private String versionCode = System.getProperty("stub.version.code", "100");
    private String versionName = System.getProperty("stub.version.name", "1.0.0");
    private String versionContent = System.getProperty("stub.version.content", "修复已知问题");
    private String versionForce = System.getProperty("stub.version.force", "0");
    private HttpServer http;
    private ExecutorService pool;

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.loadBooks();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        s.http.setExecutor(s.pool);
        s.http.createContext(PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.http.start();
        System.out.println("stub server on " + s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** What getVersion answers: version code, version name, update notes, force "1" or "0". */
    public synchronized void setVersion(String code, String name, String content, String force) {
        versionCode = code;
        versionName = name;
        versionContent = content;
        versionForce = force;
    }

    /** The last SMS code sent to a phone and not yet used (what the SMS gateway delivered), or null. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> advice() {
        return new ArrayList<>(advice);
    }

    private void loadBooks() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/wordbooks.json");
        if (in == null) {
            throw new IOException("wordbooks.json not on the class path");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement g : JsonParser.parseReader(r).getAsJsonArray()) {
                List<Book> list = new ArrayList<>();
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("books")) {
                    JsonObject b = e.getAsJsonObject();
                    Book book = new Book();
                    book.id = b.get("bookId").getAsString();
                    book.name = b.get("bookName").getAsString();
                    for (JsonElement w : b.getAsJsonArray("words")) {
                        JsonObject word = w.getAsJsonObject();
                        word.addProperty("word_id", allWords.size() + 1);
                        book.words.add(word);
                        allWords.add(word);
                    }
                    list.add(book);
                    books.put(book.id, book);
                }
                groups.put(g.getAsJsonObject().get("typeName").getAsString(), list);
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("voice/") && path.endsWith(".wav")) {
                send(ex, 200, "audio/wav", wav(path.substring(6, path.length() - 4)));
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("apk/") && path.endsWith(".apk")) {
                byte[] apk = apk(path.substring(4));
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.matches("bytes=\\d+-\\d*")) {
                    // A byte range, as file servers answer it (the app's downloader asks for one first).
                    int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                    String end = range.substring(range.indexOf('-') + 1);
                    int to = end.isEmpty() ? apk.length - 1 : Math.min(Integer.parseInt(end), apk.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
                    send(ex, 206, "application/vnd.android.package-archive", java.util.Arrays.copyOfRange(apk, from, to + 1));
                } else {
                    send(ex, 200, "application/vnd.android.package-archive", apk);
                }
            } else if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = parseForm(ex.getRequestBody());
                Object answer;
                synchronized (this) {
                    answer = answer(path, form);
                }
                if (answer == null) {
                    send(ex, 404, "text/plain", ("no such API: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply(OK, msg, data);
    }

    private static Map<String, Object> fail(String code, String msg) {
        return reply(code, msg, null);
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True and the code used up if it is the one last sent to the phone. */
    private boolean useCode(String phone, String code) {
        if (empty(code) || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private Object answer(String api, Map<String, String> f) {
        String phone = f.get("phone");
        switch (api) {
            case "sendCode": {
                if (empty(phone) || !phone.matches("1\\d{10}")) {
                    return fail(BAD_PARAM, "手机号格式错误");
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "register": {
                if (empty(phone) || empty(f.get("password"))) {
                    return fail(BAD_PARAM, "请填写手机号和密码");
                }
                if (byPhone.containsKey(phone)) {
                    return fail(PHONE_TAKEN, "手机号已注册");
                }
                if (!useCode(phone, f.get("code"))) {
                    return fail(BAD_CODE, "验证码错误");
                }
                User u = new User();
                u.id = String.valueOf(nextId++);
                u.phone = phone;
                u.pwd = f.get("password");
                byPhone.put(phone, u);
                byId.put(u.id, u);
                return ok("注册成功", map("userId", u.id));
            }
            case "login": {
                User u = byPhone.get(phone);
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                if (!u.pwd.equals(f.get("password"))) {
                    return fail(BAD_PWD, "密码错误");
                }
                return ok("登录成功", map("userId", u.id));
            }
            case "resetPassword": {
                User u = byPhone.get(phone);
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                if (empty(f.get("password"))) {
                    return fail(BAD_PARAM, "请填写新密码");
                }
                if (!useCode(phone, f.get("code"))) {
                    return fail(BAD_CODE, "验证码错误");
                }
                u.pwd = f.get("password");
                return ok("密码已重置", map("userId", u.id));
            }
            case "updatePassword": {
                User u = byPhone.get(phone);
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                if (!u.pwd.equals(f.get("password"))) {
                    return fail(BAD_PWD, "原密码错误");
                }
                if (empty(f.get("n_password"))) {
                    return fail(BAD_PARAM, "请填写新密码");
                }
                u.pwd = f.get("n_password");
                return ok("密码修改成功", null);
            }
            case "checkPhone": {
                if (!byPhone.containsKey(phone)) {
                    return fail(NO_USER, "用户不存在");
                }
                return useCode(phone, f.get("code")) ? ok("验证成功", null) : fail(BAD_CODE, "验证码错误");
            }
            case "getVersion":
                return ok("获取成功", map("code", versionCode, "version", versionName, "content", versionContent,
                        "force", versionForce, "url", baseUrl() + "apk/glowworm-" + versionName + ".apk"));
            default:
                break;
        }
        User u = byId.get(f.get("userId"));
        switch (api) {
            case "changePhone": case "headPageInfo": case "toSelectWord": case "selectWord": case "getWords":
            case "sendWords": case "signInfo": case "userInfo": case "updateUserInfo": case "uploadHead":
            case "saveDailyWords": case "studySetting": case "saveAdvice":
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                return userAnswer(api, u, f);
            default:
                return null;
        }
    }

    private Object userAnswer(String api, User u, Map<String, String> f) {
        String today = LocalDate.now().toString();
        Book book = books.get(u.bookId);
        switch (api) {
            case "changePhone": {
                String phone = f.get("phone");
                if (empty(phone) || !phone.matches("1\\d{10}")) {
                    return fail(BAD_PARAM, "手机号格式错误");
                }
                if (byPhone.containsKey(phone)) {
                    return fail(PHONE_TAKEN, "手机号已注册");
                }
                if (!useCode(phone, f.get("code"))) {
                    return fail(BAD_CODE, "验证码错误");
                }
                byPhone.remove(u.phone);
                u.phone = phone;
                byPhone.put(phone, u);
                return ok("手机号更换成功", null);
            }
            case "headPageInfo": {
                Map<String, Object> d = new LinkedHashMap<>();
                int inBook = 0;
                if (book != null) {
                    for (JsonObject w : book.words) {
                        inBook += u.learned.contains(w.get("word_id").getAsInt()) ? 1 : 0;
                    }
                }
                d.put("name", u.nickName);
                d.put("wordAge", String.format(Locale.ROOT, "%.1f", u.learned.size() / 10.0));
                d.put("myWords", u.learned.size());
                d.put("signDays", u.signDates.size());
                d.put("currentBookId", u.bookId);
                d.put("currentBookMyWords", inBook);
                d.put("currentBookPercent", book == null ? 0 : inBook * 100 / book.words.size());
                d.put("words", book == null ? 0 : book.words.size());
                JsonObject s = allWords.get(LocalDate.now().getDayOfYear() % allWords.size())
                        .getAsJsonArray("collins").get(0).getAsJsonObject();
                d.put("dailySentenceEN", s.get("ex").getAsString());
                d.put("dailySentenceCN", s.get("tran").getAsString());
                return ok("获取成功", d);
            }
            case "toSelectWord": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, List<Book>> g : groups.entrySet()) {
                    List<Object> bs = new ArrayList<>();
                    for (Book b : g.getValue()) {
                        bs.add(map("bookId", b.id, "bookName", b.name, "isChecked", b.id.equals(u.bookId) ? "1" : "0"));
                    }
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("typeName", g.getKey());
                    group.put("wordBooks", bs);
                    list.add(group);
                }
                return ok("获取成功", list);
            }
            case "selectWord": {
                if (!books.containsKey(f.get("wordBookId"))) {
                    return fail(REFUSED, "单词本不存在");
                }
                u.bookId = f.get("wordBookId");
                return ok("选择成功", null);
            }
            case "getWords": {
                if (book == null) {
                    return fail(REFUSED, "请先选择单词本");
                }
                // Stubborn words first, then new ones, then learned ones; never the dropped ones.
                List<JsonObject> stub = new ArrayList<>(), fresh = new ArrayList<>(), old = new ArrayList<>();
                for (JsonObject w : book.words) {
                    int id = w.get("word_id").getAsInt();
                    if (!u.dropped.contains(id)) {
                        (u.stubborn.contains(id) ? stub : u.learned.contains(id) ? old : fresh).add(w);
                    }
                }
                stub.addAll(fresh);
                stub.addAll(old);
                int count = Math.min(Integer.parseInt(u.dailyWords), stub.size());
                JsonArray words = new JsonArray();
                int newWords = 0;
                for (JsonObject w : stub.subList(0, count)) {
                    JsonObject c = w.deepCopy();
                    c.addProperty("am", voiceUrl(w.get("word").getAsString()));
                    words.add(c);
                    newWords += u.learned.contains(w.get("word_id").getAsInt()) ? 0 : 1;
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("dailyNewWords", String.valueOf(newWords));
                d.put("dailyOldWords", String.valueOf(count - newWords));
                d.put("sum", book.words.size());
                d.put("learnSum", 0);
                d.put("memoryModel", u.memoryModel);
                d.put("memorySort", u.memorySort);
                d.put("words", words);
                return ok("获取成功", d);
            }
            case "sendWords": {
                JsonArray results;
                try {
                    results = JsonParser.parseString(f.get("data")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return fail(BAD_PARAM, "单词数据错误");
                }
                for (JsonElement e : results) {
                    JsonObject r = e.getAsJsonObject();
                    int id = r.has("word_id") ? r.get("word_id").getAsInt() : 0;
                    if (id < 1 || id > allWords.size()) {
                        continue;
                    }
                    String state = r.has("state") ? r.get("state").getAsString() : "0";
                    u.learned.add(id);
                    if ("1".equals(state)) {
                        u.dropped.add(id);
                    }
                    if ("2".equals(state)) {
                        u.stubborn.add(id);
                    } else {
                        u.stubborn.remove(id);
                    }
                }
                u.points += results.size();
                if ("1".equals(f.get("sign")) && u.signDates.add(today)) {
                    u.points += 10;
                }
                return ok("打卡成功", null);
            }
            case "signInfo": {
                List<Object> list = new ArrayList<>();
                for (String d : u.signDates) {
                    list.add(map("signDate", d));
                }
                return ok("获取成功", list);
            }
            case "userInfo":
                return ok("获取成功", map("days", String.valueOf(u.signDates.size()), "score", String.valueOf(u.points),
                        "dailyWords", u.dailyWords, "voice", u.voice, "memoryModel", u.memoryModel,
                        "memorySort", u.memorySort, "nickName", u.nickName, "sex", u.sex,
                        "birthday", u.birthday, "city", u.city, "school", u.school));
            case "updateUserInfo":
                u.nickName = f.containsKey("nickName") ? f.get("nickName") : u.nickName;
                u.birthday = f.containsKey("birthday") ? f.get("birthday") : u.birthday;
                u.school = f.containsKey("school") ? f.get("school") : u.school;
                u.city = f.containsKey("city") ? f.get("city") : u.city;
                u.sex = f.containsKey("sex") ? f.get("sex") : u.sex;
                return ok("保存成功", null);
            case "uploadHead":
                try {
                    if (Base64.getDecoder().decode(f.get("data")).length == 0) {
                        return fail(BAD_PARAM, "头像数据为空");
                    }
                } catch (RuntimeException e) {
                    return fail(BAD_PARAM, "头像数据错误");
                }
                return ok("上传成功", null);
            case "saveDailyWords":
                if (empty(f.get("dailyWords")) || !f.get("dailyWords").matches("[1-9]\\d{0,3}")) {
                    return fail(BAD_PARAM, "每日单词数错误");
                }
                u.dailyWords = f.get("dailyWords");
                return ok("设置成功", null);
            case "studySetting":
                if (empty(f.get("memoryModel")) || empty(f.get("memorySort"))
                        || !f.get("memorySort").matches("\\d,[01](;\\d,[01])*")) {
                    return fail(BAD_PARAM, "记忆模式错误");
                }
                u.memoryModel = f.get("memoryModel");
                u.memorySort = f.get("memorySort");
                return ok("保存成功", null);
            default: // saveAdvice
                if (empty(f.get("content"))) {
                    return fail(BAD_PARAM, "请填写内容");
                }
                advice.add(u.id + ": " + f.get("content"));
                return ok("感谢您的反馈", null);
        }
    }

    private String voiceUrl(String word) {
        try {
            return baseUrl() + "voice/" + URLEncoder.encode(word, "UTF-8").replace("+", "%20") + ".wav";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A short 8 kHz 8-bit mono WAV: one 70 ms tone per letter, pitched by the letter. */
    static byte[] wav(String word) {
        int rate = 8000, per = rate * 70 / 1000, n = Math.max(1, Math.min(word.length(), 12)) * per;
        byte[] b = new byte[44 + n];
        String[] tags = {"RIFF", "WAVE", "fmt ", "data"};
        int[] at = {0, 8, 12, 36};
        for (int i = 0; i < 4; i++) {
            System.arraycopy(tags[i].getBytes(StandardCharsets.US_ASCII), 0, b, at[i], 4);
        }
        le(b, 4, 36 + n, 4);
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, rate, 4);
        le(b, 28, rate, 4);
        le(b, 32, 1, 2);
        le(b, 34, 8, 2);
        le(b, 40, n, 4);
        for (int i = 0; i < n; i++) {
            char c = word.isEmpty() ? 'a' : Character.toLowerCase(word.charAt(i / per));
            double hz = 220 + 20 * (Math.abs(c - 'a') % 26);
            double fade = Math.min(1, Math.min(i % per, per - i % per) / 80.0);
            b[44 + i] = (byte) (128 + 90 * fade * Math.sin(2 * Math.PI * hz * i / rate));
        }
        return b;
    }

    private static void le(byte[] b, int at, int v, int len) {
        for (int i = 0; i < len; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    /** A small zip named like an APK; unsigned, so the app's signature check refuses it. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in update package " + name + " from the stub server; not an installable app.\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return buf.toByteArray();
    }
}

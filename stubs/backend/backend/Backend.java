package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stands in for the app's backend, which cannot be had here: a small HTTP server that tests start
 * in-process on 127.0.0.1 with a free port. It answers the paths the app's code calls (the app
 * rewrites the hosts to {@link #base()}), keeps everything requests create in one in-memory store
 * and reads only catalogues (tributes, music, scenes, articles, banners, festivals, ...) from
 * stubs/backend/backend/catalogue.json. Every answer is {"status":1,"msg":"OK","data":...};
 * 102 means "log in first", 0 a refused request with a message the app shows.
 */
public final class Backend {
    /** A refused request: its status and message go to the app. */
    static final class Fail extends RuntimeException {
        final int status;
        /** Data sent along with the refusal, when the app reads some. */
        Object data;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    interface H {
        Object go(Req r) throws Exception;
    }

    /** One request: its parameters (query and body), uploaded files and the session's user. */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final List<String> files = new ArrayList<>();
        Map<String, Object> user;
        String token;

        Req(HttpExchange ex) {
            this.ex = ex;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("p")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        Map<String, Object> need() {
            if (user == null) throw new Fail(102, "请先登录");
            return user;
        }

        String uid() {
            return user == null ? "" : s(user, "id");
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();
    final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> sent = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, H> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    Map<String, Object> cat;
    HttpServer server;
    java.util.concurrent.ExecutorService pool;
    Path upDir;
    Clock clock = Clock.systemDefaultZone();
    int seq = 100;

    /** Binds 127.0.0.1 on a free port, loads the catalogue and starts answering. */
    public static Backend start() {
        try {
            Backend b = new Backend();
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            b.upDir = Files.createTempDirectory("backend-uploads");
            String text = new String(Files.readAllBytes(Paths.get("stubs/backend/backend/catalogue.json")),
                    StandardCharsets.UTF_8).replace("{base}", b.base());
            b.cat = b.gson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
            b.routes();
            b.server.createContext("/", b::serve);
            b.pool = Executors.newFixedThreadPool(4, run -> {
                Thread th = new Thread(run, "backend");
                th.setDaemon(true);
                return th;
            });
            b.server.setExecutor(b.pool);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        try (java.util.stream.Stream<Path> files = Files.list(upDir)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.deleteIfExists(f);
            Files.deleteIfExists(upDir);
        } catch (IOException ignored) {
            // a temp folder left behind does no harm
        }
    }

    /** The last SMS code made for phone (what the SMS gateway would have sent; it stays readable after use), or null. */
    public synchronized String lastCode(String phone) {
        return sent.get(phone);
    }

    /** The coin balance of the user with this phone, or -1 if there is none. */
    public synchronized int coins(String phone) {
        Map<String, Object> u = one("users", "phone", phone);
        return u == null ? -1 : i(u, "fubi");
    }

    /** A copy of one table of the store (users, halls, worships, recollects, orders, ...). */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : t(name)) out.add(new LinkedHashMap<>(row));
        return out;
    }

    /** Sets the clock the server reads dates from (sign-in streaks, festivals, periods). */
    public synchronized void clock(Clock c) {
        clock = c;
    }

    // ---- store helpers ----

    List<Map<String, Object>> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> add(String table, Object... kv) {
        Map<String, Object> row = m(kv);
        row.put("id", String.valueOf(++seq));
        if (!row.containsKey("create_time")) row.put("create_time", now());
        t(table).add(row);
        return row;
    }

    Map<String, Object> one(String table, String k, Object v) {
        for (Map<String, Object> row : t(table)) if (String.valueOf(v).equals(s(row, k))) return row;
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : t(table)) if (f.test(row)) out.add(row);
        return out;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    static String s(Map<String, ?> row, String k) {
        Object v = row == null ? null : row.get(k);
        if (v instanceof Double && (Double) v == Math.floor((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v);
    }

    static int i(Map<String, ?> row, String k) {
        try {
            return Integer.parseInt(s(row, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    static <T> List<T> page(List<T> all, Req r, int size) {
        int from = (r.page() - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static void newestFirst(List<Map<String, Object>> rows) {
        Collections.sort(rows, (a, b) -> Integer.compare(i(b, "id"), i(a, "id")));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> catList(Object... path) {
        Object node = cat;
        for (Object k : path) node = node instanceof Map ? ((Map<String, Object>) node).get(String.valueOf(k)) : null;
        List<Map<String, Object>> out = new ArrayList<>();
        if (node instanceof List) for (Object o : (List<Object>) node) out.add(new LinkedHashMap<>((Map<String, Object>) o));
        return out;
    }

    // ---- users and coins ----

    Map<String, Object> userRow(Map<String, Object> u) {
        return m("id", s(u, "id"), "nickname", s(u, "nickname"), "phone", s(u, "phone"), "image", s(u, "image"),
                "headimageurl", s(u, "image"), "sex", s(u, "sex"), "openid", s(u, "openid"), "unionid",
                u.get("unionid"), "fubi", i(u, "fubi"), "create_time", s(u, "create_time"));
    }

    Map<String, Object> register(String phone) {
        return add("users", "phone", phone, "password", "", "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "image", "", "sex", "1", "openid", "", "unionid", null, "fubi", 0, "need_pay", "1");
    }

    /** Adds (or, negative, takes) coins and writes the coin log; type says why. */
    Map<String, Object> coinLog(Map<String, Object> u, int fubi, String type, String title) {
        u.put("fubi", i(u, "fubi") + fubi);
        return add("coinlogs", "user_id", s(u, "id"), "nickname", s(u, "nickname"), "fubi", fubi, "type", type,
                "title", title, "balance", i(u, "fubi"));
    }

    void pay(Map<String, Object> u, int fubi, String type, String title) {
        if (i(u, "fubi") < fubi) throw new Fail(20004, "福币不足，请先获取福币");
        if (fubi > 0) coinLog(u, -fubi, type, title);
    }

    void message(String userId, String title, String content) {
        if (!userId.isEmpty()) add("messages", "user_id", userId, "title", title, "content", content, "is_read", "0");
    }

    Map<String, Object> login(Req r, Map<String, Object> u) {
        String token = hex(16);
        sessions.put(token, s(u, "id"));
        r.ex.getResponseHeaders().add("Set-Cookie", "ci_session=" + token + "; path=/");
        return m("web_user", userRow(u), "need", s(u, "need_pay"), "is_first", s(u, "is_first"));
    }

    void bindWechat(Req r, Map<String, Object> u) {
        if (!r.p("openid").isEmpty()) u.put("openid", r.p("openid"));
        if (!r.p("unionid").isEmpty()) u.put("unionid", r.p("unionid"));
    }

    boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    // ---- routes ----

    void routes() {
        routes.put("/api/auth/sendPhoneCode", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(0, "请输入正确手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            sent.put(phone, code);
            // No SMS is sent. The code is only printed and kept in codes and sent, which is where
            // lastCode reads it.
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return m("phone", phone);
        });
        routes.put("/api/auth/checkPhoneExit", r -> {
            Map<String, Object> u = one("users", "phone", r.p("phone"));
            if (u == null) throw new Fail(0, "该手机号未注册，请用验证码登录");
            if (s(u, "password").isEmpty()) throw new Fail(0, "未设置密码，请用验证码登录");
            return m("phone", r.p("phone"));
        });
        routes.put("/api/auth/login", r -> {
            String phone = r.p("phone");
            Map<String, Object> u = one("users", "phone", phone);
            if (!r.p("code").isEmpty()) {
                if (!checkCode(phone, r.p("code"))) throw new Fail(0, "验证码错误");
                codes.remove(phone);
                if (u == null) {
                    u = register(phone);
                    u.put("is_first", "1");
                } else {
                    u.put("is_first", "0");
                }
            } else {
                if (u == null) throw new Fail(0, "该手机号未注册");
                if (s(u, "password").isEmpty() || !s(u, "password").equals(sha1(r.p("password")))) throw new Fail(0, "密码错误");
                u.put("is_first", "0");
            }
            bindWechat(r, u);
            return login(r, u);
        });
        routes.put("/api/wechat/appLogin", r -> {
            String openid = r.p("openid").isEmpty() ? r.p("code") : r.p("openid");
            Map<String, Object> u = openid.isEmpty() ? null : one("users", "openid", openid);
            if (u == null) {
                // The app binds a phone next and sends these ids with that login.
                Fail f = new Fail(0, "该微信未绑定手机号，请先绑定");
                f.data = m("openid", openid, "unionid", r.p("unionid"));
                throw f;
            }
            return login(r, u);
        });
        routes.put("/api/auth/checkLogin", r -> {
            Map<String, Object> u = r.need();
            if (!r.p("device_token").isEmpty()) u.put("device_token", r.p("device_token"));
            Map<String, Object> d = userRow(u);
            d.put("need_pay", s(u, "need_pay"));
            return d;
        });
        routes.put("/api/auth/logout", r -> {
            r.need();
            sessions.remove(r.token);
            return null;
        });
        routes.put("/api/auth/resetPasswordCheckCode", r -> {
            String phone = r.p("phone");
            Map<String, Object> u = one("users", "phone", phone);
            if (u == null) throw new Fail(0, "该手机号未注册");
            if (!checkCode(phone, r.p("code"))) throw new Fail(0, "验证码错误");
            codes.remove(phone);
            u.put("reset_ok", "1");
            return m("web_user", userRow(u), "need", s(u, "need_pay"));
        });
        routes.put("/api/auth/resetPassword", r -> {
            Map<String, Object> u = r.user != null ? r.user : one("users", "phone", r.p("phone"));
            if (u == null) throw new Fail(0, "该手机号未注册");
            boolean ok = "1".equals(s(u, "reset_ok")) || checkCode(s(u, "phone"), r.p("code"));
            if (!ok) throw new Fail(0, "请先验证手机号");
            String pw = r.p("password");
            if (pw.length() < 6) throw new Fail(0, "密码至少6位");
            if (!r.p("password2").isEmpty() && !r.p("password2").equals(pw)) throw new Fail(0, "两次密码不一致");
            u.put("password", sha1(pw));
            u.remove("reset_ok");
            return null;
        });
        routes.put("/api/user/profile", r -> userRow(r.need()));
        routes.put("/api/auth/resetProfile", r -> {
            Map<String, Object> u = r.need();
            for (String k : new String[]{"nickname", "image", "sex"}) if (!r.p(k).isEmpty()) u.put(k, r.p(k));
            return userRow(u);
        });
        routes.put("/api/appdevice/setDeviceToken", r -> {
            r.need().put("device_token", r.p("device_token"));
            return null;
        });
        routesTabs();
        routesHalls();
        routesTributes();
        routesMore();
    }

    // ---- halls, tasks and dates ----

    boolean visible(Map<String, Object> h, String uid) {
        String w = s(h, "who_can_see");
        return w.isEmpty() || w.equals("1") || s(h, "user_id").equals(uid);
    }

    Map<String, Object> hall(Req r, String id) {
        Map<String, Object> h = one("halls", "id", id);
        if (h == null) throw new Fail(0, "纪念馆不存在");
        if (!visible(h, r.uid())) throw new Fail(0, "该纪念馆仅创建者可见");
        return h;
    }

    Map<String, Object> ownHall(Req r, String id) {
        Map<String, Object> h = one("halls", "id", id);
        if (h == null || !s(h, "user_id").equals(r.need().get("id"))) throw new Fail(0, "只能修改自己创建的纪念馆");
        return h;
    }

    int worshippers(String hallId) {
        java.util.Set<String> users = new java.util.HashSet<>();
        for (Map<String, Object> w : where("worships", w -> s(w, "hall_id").equals(hallId))) users.add(s(w, "user_id"));
        return users.size();
    }

    Map<String, Object> hallRow(Map<String, Object> h) {
        Map<String, Object> row = new LinkedHashMap<>(h);
        String id = s(h, "id");
        row.put("nickname", s(one("users", "id", s(h, "user_id")), "nickname"));
        row.put("collection_number", String.valueOf(where("collections", c -> s(c, "hall_id").equals(id)).size()));
        row.put("worship_number", String.valueOf(worshippers(id)));
        row.put("share_number", s(h, "share_number").isEmpty() ? "0" : s(h, "share_number"));
        return row;
    }

    List<Map<String, Object>> hallRows(List<Map<String, Object>> halls) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : halls) out.add(hallRow(h));
        return out;
    }

    List<Map<String, Object>> publicHalls(Req r) {
        List<Map<String, Object>> out = where("halls", h -> visible(h, r.uid()));
        newestFirst(out);
        return out;
    }

    /** Pays the reward of a daily task ("1" life story, "2" album, "3" share, "4" recollection) once a day. */
    void task(Map<String, Object> u, String task) {
        if (u == null) return;
        String day = today().toString();
        String uid = s(u, "id");
        if (!where("tasks", x -> s(x, "user_id").equals(uid) && s(x, "task").equals(task) && s(x, "day").equals(day)).isEmpty()) return;
        add("tasks", "user_id", uid, "task", task, "day", day);
        @SuppressWarnings("unchecked")
        Map<String, Object> rewards = (Map<String, Object>) ((Map<String, Object>) cat.get("rewards")).get("tasks");
        coinLog(u, i(rewards, task), "task", "完成专属任务");
    }

    int tasksLeft(String uid) {
        String day = today().toString();
        return 4 - where("tasks", x -> s(x, "user_id").equals(uid) && s(x, "day").equals(day)).size();
    }

    String[] clockRule() {
        return String.valueOf(((Map<?, ?>) cat.get("rewards")).get("clock_reward_rule")).split(",");
    }

    /** {signed today, streak ending yesterday (0-6), streak shown today}. */
    int[] clock(String uid) {
        String day = today().toString();
        String yesterday = today().minusDays(1).toString();
        Map<String, Object> t = null, y = null;
        for (Map<String, Object> x : where("signins", x -> s(x, "user_id").equals(uid))) {
            if (s(x, "day").equals(day)) t = x;
            if (s(x, "day").equals(yesterday)) y = x;
        }
        int ys = y == null ? 0 : i(y, "streak") % 7;
        return new int[]{t == null ? 0 : 1, ys, t == null ? ys : i(t, "streak")};
    }

    /** The next date (from today) of a catalogue entry dated "MM-dd". */
    LocalDate next(Map<String, Object> entry) {
        LocalDate d = LocalDate.parse(today().getYear() + "-" + s(entry, "date"));
        return d.isBefore(today()) ? d.plusYears(1) : d;
    }

    Map<String, Object> nextOf(String kind) {
        Map<String, Object> best = null;
        for (Map<String, Object> e : catList("holidays", kind)) if (best == null || next(e).isBefore(next(best))) best = e;
        if (best != null) best.put("date", next(best).toString());
        return best;
    }

    Map<String, Object> recollectRow(Map<String, Object> x) {
        Map<String, Object> row = new LinkedHashMap<>(x);
        Map<String, Object> u = one("users", "id", s(x, "user_id"));
        boolean anon = s(x, "anonymous").equals("1");
        row.put("nickname", anon ? "匿名用户" : s(u, "nickname"));
        row.put("headimageurl", anon ? "" : s(u, "image"));
        row.put("wang_username", s(one("halls", "id", s(x, "hall_id")), "wang_username"));
        row.put("blessing_number", String.valueOf(where("blessings", b -> s(b, "recollect_id").equals(s(x, "id"))).size()));
        return row;
    }

    List<Map<String, Object>> recollects(Req r, String hallId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : t("recollects")) {
            Map<String, Object> h = one("halls", "id", s(x, "hall_id"));
            if (h != null && visible(h, r.uid()) && (hallId.isEmpty() || hallId.equals(s(h, "id")))) out.add(recollectRow(x));
        }
        newestFirst(out);
        return out;
    }

    Map<String, Object> articleRow(Map<String, Object> a) {
        String id = s(a, "id");
        for (Map<String, Object> c : catList("article_cates")) if (s(c, "id").equals(s(a, "cate_id"))) a.put("cate_name", s(c, "name"));
        Map<String, Object> st = one("article_reads", "article_id", id);
        a.put("reading_number", st == null ? "0" : s(st, "n"));
        a.put("zan_number", String.valueOf(where("zans", z -> s(z, "article_id").equals(id)).size()));
        return a;
    }

    List<Map<String, Object>> articles(String cateId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : catList("articles")) if (cateId.isEmpty() || cateId.equals(s(a, "cate_id"))) out.add(articleRow(a));
        return out;
    }

    Map<String, Object> userCard(Req r, Map<String, Object> u) {
        String id = s(u, "id");
        return m("id", id, "nickname", s(u, "nickname"), "image", s(u, "image"), "headimageurl", s(u, "image"),
                "hall_count", String.valueOf(where("halls", h -> s(h, "user_id").equals(id)).size()),
                "fans_number", String.valueOf(where("follows", f -> s(f, "follow_id").equals(id)).size()),
                "is_follow", where("follows", f -> s(f, "follow_id").equals(id) && s(f, "user_id").equals(r.uid())).isEmpty() ? 0 : 1);
    }

    void routesTabs() {
        H cate = r -> m("hall_tag", cat.get("hall_tag"), "article_cate", cat.get("article_cates"));
        routes.put("/api/apphome/getCate", cate);
        routes.put("/api/apphome/layout", cate);
        routes.put("/api/apphome/bannerList", r -> m("data", catList("banners", r.p("temple_id"))));
        routes.put("/api/apphome/home", r -> {
            Map<String, Object> holiday = nextOf("buddhist_holidays");
            List<Map<String, Object>> mine = r.user == null ? new ArrayList<Map<String, Object>>()
                    : where("halls", h -> s(h, "user_id").equals(r.uid()));
            newestFirst(mine);
            List<Map<String, Object>> news = articles("");
            return m("buddhist_holidays", holiday == null ? "" : s(holiday, "date") + " " + s(holiday, "name"),
                    "today", saying(),
                    "news", m("data", news),
                    "recollect", m("data", page(recollects(r, ""), r, 10)),
                    "article", m("data", news),
                    "my_memorial_hall", m("count", mine.size(), "data", hallRows(mine)));
        });
        routes.put("/api/apphome/broadcastNews", r -> {
            String hallId = r.p("hall_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : t("worships")) {
                Map<String, Object> h = one("halls", "id", s(w, "hall_id"));
                if (h == null || !visible(h, r.uid()) || !(hallId.isEmpty() || hallId.equals(s(h, "id")))) continue;
                Map<String, Object> u = one("users", "id", s(w, "user_id"));
                out.add(m("id", s(w, "id"), "type", "1", "hall_id", s(h, "id"), "wang_username", s(h, "wang_username"),
                        "nickname", s(u, "nickname"), "headimageurl", s(u, "image"), "tribute_name", s(w, "name"),
                        "image", s(w, "image"), "message", "敬献了" + s(w, "name"), "create_time", s(w, "create_time")));
            }
            if (!hallId.isEmpty()) for (Map<String, Object> x : recollects(r, hallId)) {
                Map<String, Object> row = m("type", "2", "tribute_name", "", "image", "");
                row.putAll(x);
                row.put("type", "2");
                out.add(row);
            }
            newestFirst(out);
            return m("data", page(out, r, 10));
        });
        routes.put("/api/apphome/recollectHome", r -> {
            List<Map<String, Object>> halls = hallRows(publicHalls(r));
            Collections.sort(halls, (a, b) -> i(b, "worship_number") - i(a, "worship_number"));
            List<Map<String, Object>> all = recollects(r, "");
            List<Map<String, Object>> heads = new ArrayList<>();
            java.util.Set<String> people = new java.util.LinkedHashSet<>();
            for (Map<String, Object> x : t("recollects")) people.add(s(x, "user_id"));
            for (String id : people) if (heads.size() < 5) heads.add(m("headimageurl", s(one("users", "id", id), "image")));
            return m("banner_1", m("data", catList("banners", "-1")),
                    "memorial_hall_1", m("data", halls.subList(0, Math.min(6, halls.size()))),
                    "recollectPeopleCountAndHeadimageurl", m("count", people.size(), "data", heads),
                    "recollect", m("data", page(all, r, 10)));
        });
        routes.put("/api/apphome/recollectList", r -> {
            List<Map<String, Object>> all = recollects(r, r.p("hall_id"));
            if (r.p("page_type").equals("1")) {
                r.need();
                all.removeIf(x -> !s(x, "user_id").equals(r.uid()));
            }
            return m("count", all.size(), "data", page(all, r, 10));
        });
        routes.put("/api/appaction/recollect", r -> {
            Map<String, Object> u = r.need();
            String action = r.p("action");
            if (action.equals("upd")) {
                Map<String, Object> x = one("recollects", "id", r.p("recollect_id"));
                if (x == null) throw new Fail(0, "思念不存在");
                if (!where("blessings", b -> s(b, "recollect_id").equals(s(x, "id")) && s(b, "user_id").equals(r.uid())).isEmpty())
                    throw new Fail(0, "您已祈福过了");
                add("blessings", "recollect_id", s(x, "id"), "user_id", r.uid());
                if (!s(x, "user_id").equals(r.uid())) message(s(x, "user_id"), "祈福", s(u, "nickname") + "为您的思念祈福");
                return recollectRow(x);
            }
            if (action.equals("del")) {
                Map<String, Object> x = one("recollects", "id", r.p("recollect_id").isEmpty() ? r.p("id") : r.p("recollect_id"));
                if (x == null || !s(x, "user_id").equals(r.uid())) throw new Fail(0, "只能删除自己的思念");
                t("recollects").remove(x);
                return null;
            }
            Map<String, Object> h = hall(r, r.p("hall_id"));
            if (r.p("message").isEmpty()) throw new Fail(0, "请输入思念内容");
            Map<String, Object> x = add("recollects", "hall_id", s(h, "id"), "user_id", r.uid(), "message", r.p("message"),
                    "anonymous", r.p("anonymous").equals("1") ? "1" : "0", "style_id", r.p("style_id"));
            if (!s(h, "user_id").equals(r.uid())) message(s(h, "user_id"), "新的思念", s(u, "nickname") + "在" + s(h, "wang_username") + "纪念馆写下思念");
            task(u, "4");
            return recollectRow(x);
        });
        routes.put("/api/apphome/styleList", r -> catList("recollect_styles"));
        routes.put("/api/apphome/mine", r -> {
            Map<String, Object> u = r.need();
            String uid = r.uid();
            int[] c = clock(uid);
            java.util.Set<String> worshipped = new java.util.HashSet<>();
            for (Map<String, Object> w : where("worships", w -> s(w, "user_id").equals(uid))) worshipped.add(s(w, "hall_id"));
            int invite = 0;
            for (Map<String, Object> l : where("coinlogs", l -> s(l, "user_id").equals(uid) && s(l, "type").equals("invite"))) invite += i(l, "fubi");
            return m("user", userRow(u), "fubi", i(u, "fubi"), "clock_reward_rule", ((Map<?, ?>) cat.get("rewards")).get("clock_reward_rule"),
                    "clock_reward", String.valueOf(c[2]), "clock_reward_yesterday", String.valueOf(c[1]),
                    "create", where("halls", h -> s(h, "user_id").equals(uid)).size(),
                    "collection", where("collections", x -> s(x, "user_id").equals(uid)).size(),
                    "worship", worshipped.size(), "invite_prize", invite, "my_task_is_complet", tasksLeft(uid));
        });
        routes.put("/api/appaction/clockReward", r -> {
            Map<String, Object> u = r.need();
            int[] c = clock(r.uid());
            if (c[0] == 1) throw new Fail(0, "今日已签到");
            int reward = Integer.parseInt(clockRule()[c[1]].trim());
            add("signins", "user_id", r.uid(), "day", today().toString(), "streak", c[1] + 1);
            coinLog(u, reward, "clock", "签到奖励");
            return m("fubi", reward, "clock_reward", c[1] + 1);
        });
        routes.put("/api/apphome/article", r -> {
            Map<String, Object> a = null;
            for (Map<String, Object> x : catList("articles")) if (s(x, "id").equals(r.p("id"))) a = x;
            if (a == null) throw new Fail(0, "文章不存在");
            Map<String, Object> st = one("article_reads", "article_id", r.p("id"));
            if (st == null) st = add("article_reads", "article_id", r.p("id"), "n", 0);
            st.put("n", i(st, "n") + 1);
            articleRow(a);
            boolean zan = !where("zans", z -> s(z, "article_id").equals(r.p("id")) && s(z, "user_id").equals(r.uid())).isEmpty();
            return m("article", a, "zan_number", s(a, "zan_number"), "is_zan", zan ? 1 : 0);
        });
        routes.put("/api/apphome/articleList", r -> m("cate", cat.get("article_cates"), "data", page(articles(r.p("cate_id")), r, 10)));
        routes.put("/api/appaction/articleZan", r -> {
            r.need();
            String id = r.p("article_id");
            List<Map<String, Object>> mine = where("zans", z -> s(z, "article_id").equals(id) && s(z, "user_id").equals(r.uid()));
            if (mine.isEmpty()) add("zans", "article_id", id, "user_id", r.uid());
            else t("zans").removeAll(mine);
            return m("is_zan", mine.isEmpty() ? 1 : 0, "zan_number", where("zans", z -> s(z, "article_id").equals(id)).size());
        });
        routes.put("/api/appaction/share", r -> {
            Map<String, Object> u = r.need();
            Map<String, Object> h = r.p("hall_id").isEmpty() ? null : hall(r, r.p("hall_id"));
            if (h != null) h.put("share_number", i(h, "share_number") + 1);
            add("shares", "user_id", r.uid(), "hall_id", r.p("hall_id"));
            task(u, "3");
            return m("share_number", h == null ? 0 : i(h, "share_number"), "fubi", i(u, "fubi"));
        });
        routes.put("/api/appaction/follow", r -> {
            Map<String, Object> u = r.need();
            String id = !r.p("user_id").isEmpty() ? r.p("user_id") : !r.p("creator_id").isEmpty() ? r.p("creator_id") : r.p("id");
            if (one("users", "id", id) == null) throw new Fail(0, "用户不存在");
            if (id.equals(r.uid())) throw new Fail(0, "不能关注自己");
            List<Map<String, Object>> f = where("follows", x -> s(x, "user_id").equals(r.uid()) && s(x, "follow_id").equals(id));
            if (f.isEmpty()) {
                add("follows", "user_id", r.uid(), "follow_id", id);
                message(id, "新的关注", s(u, "nickname") + "关注了您");
            } else {
                t("follows").removeAll(f);
            }
            return m("is_follow", f.isEmpty() ? 1 : 0);
        });
        routes.put("/api/apphome/creator", r -> {
            if (!r.p("id").isEmpty()) {
                Map<String, Object> u = one("users", "id", r.p("id"));
                if (u == null) throw new Fail(0, "用户不存在");
                Map<String, Object> card = userCard(r, u);
                card.put("halls", hallRows(where("halls", h -> s(h, "user_id").equals(r.p("id")) && visible(h, r.uid()))));
                return card;
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : t("users")) out.add(userCard(r, u));
            Collections.sort(out, (a, b) -> i(b, "hall_count") - i(a, "hall_count"));
            return m("data", page(out, r, 10));
        });
        routes.put("/api/apphome/search", r -> {
            String key = !r.p("keyword").isEmpty() ? r.p("keyword") : r.p("key");
            if (key.isEmpty()) throw new Fail(0, "请输入搜索内容");
            if (r.user != null) {
                t("history").removeAll(where("history", x -> s(x, "user_id").equals(r.uid()) && s(x, "keyword").equals(key)));
                add("history", "user_id", r.uid(), "keyword", key);
            }
            List<Map<String, Object>> found = where("halls", h -> visible(h, r.uid()) && s(h, "wang_username").contains(key));
            return m("data", page(hallRows(found), r, 10));
        });
        routes.put("/api/apphome/searchHistory", r -> {
            r.need();
            List<Map<String, Object>> mine = where("history", x -> s(x, "user_id").equals(r.uid()));
            newestFirst(mine);
            return m("data", mine.subList(0, Math.min(10, mine.size())));
        });
        routes.put("/api/appaction/delHistorySearchKey", r -> {
            r.need();
            t("history").removeAll(where("history", x -> s(x, "user_id").equals(r.uid()) && (r.p("id").isEmpty() || s(x, "id").equals(r.p("id")))));
            return null;
        });
    }

    static final String[] HALL_FIELDS = {"wang_username", "birthday", "death_time", "sex", "native_place", "wang_image",
            "scene_id", "music_id", "relationship", "who_can_see", "hall_tag", "description"};

    static String zh(String date) {
        return date.matches("\\d{4}-\\d{2}-\\d{2}.*") ? date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10) + "日" : date;
    }

    Map<String, Object> music(String id) {
        for (String c : new String[]{"1", "2", "3"})
            for (Map<String, Object> x : catList("music", c, "list")) if (s(x, "id").equals(id)) {
                x.put("cate_id", c);
                return x;
            }
        return null;
    }

    Map<String, Object> scene(String id) {
        for (Map<String, Object> x : catList("scenes")) if (s(x, "id").equals(id)) return x;
        return null;
    }

    /** What is on offer in a hall now: the latest worship per category and the running lamps and tablets. */
    List<Map<String, Object>> gongfeng(String hallId, boolean latestOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        List<Map<String, Object>> all = where("worships", w -> s(w, "hall_id").equals(hallId));
        for (Map<String, Object> sp : where("supplies", x -> s(x, "hall_id").equals(hallId) && s(x, "end_time").compareTo(now()) > 0)) all.add(sp);
        newestFirst(all);
        for (Map<String, Object> w : all) {
            if (latestOnly && !seen.add(s(w, "cate_id"))) continue;
            out.add(m("id", s(w, "id"), "cate_id", s(w, "cate_id"), "tribute_id", s(w, "tribute_id"), "name", s(w, "name"),
                    "image", s(w, "image"), "nickname", s(one("users", "id", s(w, "user_id")), "nickname"),
                    "create_time", s(w, "create_time"), "end_time", s(w, "end_time")));
        }
        return out;
    }

    List<Map<String, Object>> hallsOf(String table, String uid) {
        List<Map<String, Object>> rows = where(table, x -> s(x, "user_id").equals(uid));
        newestFirst(rows);
        List<Map<String, Object>> out = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Map<String, Object> x : rows) {
            Map<String, Object> h = one("halls", "id", s(x, "hall_id"));
            if (h != null && seen.add(s(h, "id"))) out.add(hallRow(h));
        }
        return out;
    }

    void routesHalls() {
        routes.put("/api/appaction/checkWangUsername", r -> {
            r.need();
            String name = r.p("wang_username");
            if (name.isEmpty()) throw new Fail(0, "请输入逝者姓名");
            if (!where("halls", h -> s(h, "user_id").equals(r.uid()) && s(h, "wang_username").equals(name)).isEmpty())
                throw new Fail(0, "您已为" + name + "建过纪念馆");
            return m("wang_username", name);
        });
        routes.put("/api/appaction/addHall", r -> {
            r.need();
            if (r.p("wang_username").isEmpty()) throw new Fail(0, "请输入逝者姓名");
            Map<String, Object> h = add("halls", "user_id", r.uid(), "share_number", 0);
            for (String k : HALL_FIELDS) h.put(k, r.p(k));
            if (r.p("who_can_see").isEmpty()) h.put("who_can_see", "1");
            if (r.p("hall_tag").isEmpty()) h.put("hall_tag", "亲人");
            if (!r.p("life_story").isEmpty()) add("stories", "hall_id", s(h, "id"), "life_story", r.p("life_story"), "read_number", 0);
            return hallRow(h);
        });
        routes.put("/api/appaction/setHall", r -> {
            Map<String, Object> h = ownHall(r, r.p("id"));
            for (String k : HALL_FIELDS) if (!r.p(k).isEmpty()) h.put(k, r.p(k));
            if (!r.p("life_story").isEmpty()) {
                add("stories", "hall_id", s(h, "id"), "life_story", r.p("life_story"), "read_number", 0);
                task(r.user, "1");
            }
            return hallRow(h);
        });
        routes.put("/api/appaction/whoCanSee", r -> {
            Map<String, Object> h = ownHall(r, r.p("id").isEmpty() ? r.p("hall_id") : r.p("id"));
            if (r.p("who_can_see").isEmpty()) throw new Fail(0, "请选择谁可以看");
            h.put("who_can_see", r.p("who_can_see"));
            return hallRow(h);
        });
        routes.put("/api/appaction/delHall", r -> {
            Map<String, Object> h = ownHall(r, r.p("id"));
            t("halls").remove(h);
            for (String table : new String[]{"collections", "recollects", "stories", "albums"})
                t(table).removeAll(where(table, x -> s(x, "hall_id").equals(s(h, "id"))));
            return null;
        });
        routes.put("/api/apphome/hallList", r -> {
            String type = r.p("page_type");
            List<Map<String, Object>> halls;
            if (type.equals("1")) {
                r.need();
                halls = where("halls", h -> s(h, "user_id").equals(r.uid()));
                newestFirst(halls);
            } else if (type.equals("3")) {
                halls = where("halls", h -> s(h, "user_id").equals(r.p("user_id")) && visible(h, r.uid()));
                newestFirst(halls);
            } else {
                String tag = !r.p("hall_tag").isEmpty() ? r.p("hall_tag") : r.p("text");
                halls = publicHalls(r);
                if (!tag.isEmpty() && !tag.equals("最新") && !tag.equals("推荐")) halls.removeIf(h -> !s(h, "hall_tag").equals(tag));
            }
            List<Map<String, Object>> rows = hallRows(halls);
            if (r.p("hall_tag").equals("推荐") || r.p("text").equals("推荐"))
                Collections.sort(rows, (a, b) -> i(b, "worship_number") - i(a, "worship_number"));
            return m("count", rows.size(), "data", page(rows, r, 10));
        });
        routes.put("/api/apphome/memorialHallDetaill", r -> {
            Map<String, Object> h = hall(r, r.p("id"));
            String id = s(h, "id");
            Map<String, Object> mh = hallRow(h);
            mh.put("birthday_zh", zh(s(h, "birthday")));
            mh.put("death_time_zh", zh(s(h, "death_time")));
            mh.put("is_self", s(h, "user_id").equals(r.uid()));
            mh.put("scene", scene(s(h, "scene_id")));
            mh.put("background_music", music(s(h, "music_id")));
            int fubi = 0;
            for (Map<String, Object> w : where("worships", w -> s(w, "hall_id").equals(id))) fubi += i(w, "fubi");
            Map<String, Object> c = one("users", "id", s(h, "user_id"));
            return m("memorial_hall", mh, "fubi", fubi, "detail_url", base() + "/detail",
                    "is_collect", where("collections", x -> s(x, "hall_id").equals(id) && s(x, "user_id").equals(r.uid())).isEmpty() ? 0 : 1,
                    "creator", c == null ? null : m("id", s(c, "id"), "image", s(c, "image"), "nickname", s(c, "nickname")),
                    "gongfeng_list", gongfeng(id, true));
        });
        routes.put("/api/apphome/gongfengList", r -> m("data", page(gongfeng(s(hall(r, r.p("hall_id")), "id"), false), r, 20)));
        routes.put("/api/appaction/collection", r -> {
            Map<String, Object> u = r.need();
            Map<String, Object> h = hall(r, r.p("hall_id"));
            List<Map<String, Object>> c = where("collections", x -> s(x, "hall_id").equals(s(h, "id")) && s(x, "user_id").equals(r.uid()));
            if (c.isEmpty()) {
                add("collections", "hall_id", s(h, "id"), "user_id", r.uid());
                if (!s(h, "user_id").equals(r.uid())) message(s(h, "user_id"), "新的收藏", s(u, "nickname") + "收藏了" + s(h, "wang_username") + "纪念馆");
            } else {
                t("collections").removeAll(c);
            }
            return m("is_collect", c.isEmpty() ? 1 : 0, "collection_number", hallRow(h).get("collection_number"));
        });
        routes.put("/api/apphome/collectionList", r -> m("data", page(hallsOf("collections", s(r.need(), "id")), r, 10)));
        routes.put("/api/apphome/worshipList", r -> m("data", page(hallsOf("worships", s(r.need(), "id")), r, 10)));
        routes.put("/api/appaction/complaint", r -> {
            r.need();
            String hallId = r.p("hall_id").isEmpty() ? r.p("id") : r.p("hall_id");
            hall(r, hallId);
            String content = r.p("content").isEmpty() ? r.p("type") : r.p("content");
            if (content.isEmpty()) throw new Fail(0, "请填写投诉内容");
            return add("complaints", "user_id", r.uid(), "hall_id", hallId, "type", r.p("type"), "content", r.p("content"),
                    "images", r.p("images"), "phone", r.p("phone"));
        });
        routes.put("/api/share/getSign", r -> {
            // The signature is a SHA-1 over a fixed ticket with the fixed app id "wx_standin".
            // WeChat's JS-SDK signs with a jsapi_ticket that WeChat issues for a registered app,
            // so a client that checks this against WeChat would reject it.
            String nonce = hex(8);
            String ts = String.valueOf(clock.millis() / 1000);
            String url = r.p("url");
            return m("appId", "wx_standin", "timestamp", ts, "nonceStr", nonce, "url", url,
                    "signature", sha1("jsapi_ticket=standin&noncestr=" + nonce + "&timestamp=" + ts + "&url=" + url));
        });
        routes.put("/api/apphome/sceneList", r -> catList("scenes"));
    }

    Map<String, Object> tribute(String cate, String id, String group) {
        for (Map<String, Object> x : catList(group, cate)) if (s(x, "id").equals(id)) return x;
        throw new Fail(0, "供品不存在");
    }

    void routesTributes() {
        routes.put("/api/apphome/tributeList", r -> {
            String cate = r.p("cate_id");
            List<Map<String, Object>> items = catList(cate.equals("6") || cate.equals("7") ? "supplies" : "tributes", cate);
            if (items.isEmpty()) throw new Fail(0, "该分类暂无供品");
            for (Map<String, Object> x : items) x.put("cate_id", cate);
            return items;
        });
        routes.put("/api/appaction/worship", r -> {
            Map<String, Object> u = r.need();
            Map<String, Object> h = hall(r, r.p("hall_id"));
            Map<String, Object> x = tribute(r.p("cate_id"), r.p("tribute_id"), "tributes");
            pay(u, i(x, "fubi"), "worship", "祭拜" + s(h, "wang_username") + "：" + s(x, "name"));
            add("worships", "hall_id", s(h, "id"), "user_id", r.uid(), "cate_id", r.p("cate_id"), "tribute_id", s(x, "id"),
                    "name", s(x, "name"), "image", s(x, "image"), "fubi", i(x, "fubi"));
            if (!s(h, "user_id").equals(r.uid()))
                message(s(h, "user_id"), "新的祭拜", s(u, "nickname") + "在" + s(h, "wang_username") + "纪念馆敬献了" + s(x, "name"));
            return m("fubi", i(u, "fubi"), "worship_number", worshippers(s(h, "id")));
        });
    }

    static final String[] REMINDS = {"create_birthday", "create_memorial", "creating", "collection_birthday",
            "collection_memorial", "traditional_holiday", "recollect_new_blessing", "collection_new_worship"};

    List<String> saved(Req r) {
        r.need();
        if (r.files.isEmpty()) throw new Fail(0, "请选择图片");
        List<String> urls = new ArrayList<>();
        for (String f : r.files) urls.add(url(f));
        return urls;
    }

    List<Map<String, Object>> invitees(String uid, boolean todayOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : where("invites", x -> s(x, "inviter_id").equals(uid))) {
            if (todayOnly && !s(x, "create_time").startsWith(today().toString())) continue;
            Map<String, Object> u = one("users", "id", s(x, "user_id"));
            out.add(m("id", s(u, "id"), "nickname", s(u, "nickname"), "image", s(u, "image"), "sex", s(u, "sex"),
                    "creatime", s(x, "create_time"), "fubi_log_id", s(x, "fubi_log_id")));
        }
        return out;
    }

    /** Pay parameters for an order, in the shape the pay channel's SDK takes; the billing stand-ins answer unpaid. */
    Map<String, Object> order(Req r, String type, String name, String price, Object... more) {
        String way = r.p("pay_way");
        if (!way.equals("alipay_app") && !way.equals("wechat_app")) throw new Fail(0, "请选择支付方式");
        Map<String, Object> o = add("orders", "user_id", r.uid(), "order_no", "JS" + hex(8), "type", type, "name", name,
                "price", price, "pay_way", way, "channel", r.p("channel"), "status", "unpaid");
        o.putAll(m(more));
        String no = s(o, "order_no");
        // The sign here is a SHA-1 of the order number and price, and app_id is a fixed value.
        // Alipay's app pay needs an RSA signature made with the merchant's key, so the Alipay SDK
        // would refuse these parameters. The order stays "unpaid" in the store.
        if (way.equals("alipay_app"))
            return m("order_no", no, "pay_params", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + no
                    + "&total_amount=" + price + "&subject=" + name + "&sign=" + sha1(no + price));
        String nonce = hex(8);
        long ts = clock.millis() / 1000;
        return m("order_no", no, "pay_params", m("extras", m("appid", "wx_standin", "partnerid", "standin", "prepayid", no,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sha1(no + nonce + ts))));
    }

    List<Map<String, Object>> upcoming(List<Map<String, Object>> halls, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : halls) {
            String d = s(h, key);
            if (!d.matches("\\d{4}-\\d{2}-\\d{2}.*")) continue;
            Map<String, Object> row = m("id", s(h, "id"), "wang_username", s(h, "wang_username"),
                    "birthday", s(h, "birthday").isEmpty() ? "" : s(h, "birthday").substring(0, Math.min(10, s(h, "birthday").length())) + " 00:00:00",
                    "death_time", s(h, "death_time").isEmpty() ? "" : s(h, "death_time").substring(0, Math.min(10, s(h, "death_time").length())) + " 00:00:00",
                    "date", d.substring(5, 10));
            row.put("date", next(row).toString());
            out.add(row);
        }
        Collections.sort(out, (a, b) -> s(a, "date").compareTo(s(b, "date")));
        return out.subList(0, Math.min(3, out.size()));
    }

    String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }

    void routesMore() {
        routes.put("/api/apphome/lifeStoryList", r -> {
            Map<String, Object> h = hall(r, r.p("hall_id"));
            List<Map<String, Object>> rows = where("stories", x -> s(x, "hall_id").equals(s(h, "id")));
            newestFirst(rows);
            return rows;
        });
        routes.put("/appaction/readLifeStory", r -> {
            for (String id : r.p("hall_id").split(","))
                for (Map<String, Object> x : where("stories", x -> !id.isEmpty() && (s(x, "id").equals(id) || s(x, "hall_id").equals(id))))
                    x.put("read_number", i(x, "read_number") + 1);
            return null;
        });
        routes.put("/api/appaction/delLifeStory", r -> {
            Map<String, Object> x = one("stories", "id", r.p("id"));
            if (x == null) throw new Fail(0, "事迹不存在");
            ownHall(r, s(x, "hall_id"));
            t("stories").remove(x);
            return m("id", s(x, "id"));
        });
        routes.put("/api/appaction/uploadImage", r -> {
            List<String> urls = saved(r);
            return m("image", urls.get(0), "url", urls.get(0), "images", urls);
        });
        routes.put("/api/appaction/uploadAlbum", r -> {
            List<String> urls = saved(r);
            if (!r.p("hall_id").isEmpty()) {
                Map<String, Object> h = ownHall(r, r.p("hall_id"));
                for (String u : urls) add("albums", "hall_id", s(h, "id"), "user_id", r.uid(), "image", u);
                task(r.user, "2");
            }
            return m("images", urls);
        });
        routes.put("/api/apphome/albumList", r -> {
            Map<String, Object> h = hall(r, r.p("hall_id").isEmpty() ? r.p("id") : r.p("hall_id"));
            List<Map<String, Object>> rows = where("albums", x -> s(x, "hall_id").equals(s(h, "id")));
            newestFirst(rows);
            return m("count", rows.size(), "data", page(rows, r, 20));
        });
        routes.put("/api/apphome/musicList", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String c : new String[]{"1", "2", "3"}) {
                List<Map<String, Object>> list = catList("music", c, "list");
                for (Map<String, Object> x : list) x.put("cate_id", c);
                out.put(c, m("title", ((Map<?, ?>) ((Map<?, ?>) cat.get("music")).get(c)).get("title"), "list", list));
            }
            return out;
        });
        routes.put("/api/apphome/exclusiveMission", r -> {
            Map<String, Object> u = r.need();
            int[] c = clock(r.uid());
            String day = today().toString();
            List<Map<String, Object>> tasks = new ArrayList<>();
            Map<?, ?> rewards = (Map<?, ?>) ((Map<?, ?>) cat.get("rewards")).get("tasks");
            for (String k : new String[]{"1", "2", "3", "4"}) tasks.add(m("task", k, "fubi", rewards.get(k), "is_complete",
                    where("tasks", x -> s(x, "user_id").equals(r.uid()) && s(x, "task").equals(k) && s(x, "day").equals(day)).isEmpty() ? 0 : 1));
            return m("fubi", i(u, "fubi"), "clock_reward_rule", ((Map<?, ?>) cat.get("rewards")).get("clock_reward_rule"),
                    "clock_reward", c[2], "clock_reward_yesterday", String.valueOf(c[1]),
                    "friend_list", invitees(r.uid(), true), "tasks", tasks);
        });
        routes.put("/api/apphome/fubiList", r -> {
            boolean invite = r.p("tribute_id").equals("-4");
            List<Map<String, Object>> rows = where("coinlogs", x -> i(x, "fubi") > 0 && (!invite || s(x, "type").equals("invite")));
            newestFirst(rows);
            return m("data", page(rows, r, 20));
        });
        routes.put("/api/apphome/recommendedFriendsList", r -> {
            r.need();
            if (r.p("page_type").equals("1")) return invitees(r.uid(), false);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : where("users", x -> !s(x, "id").equals(r.uid())))
                out.add(m("id", s(u, "id"), "nickname", s(u, "nickname"), "image", s(u, "image"), "sex", s(u, "sex"),
                        "creatime", s(u, "create_time"), "fubi_log_id", "0"));
            return out;
        });
        routes.put("/api/apphome/getInvitePrize", r -> {
            Map<String, Object> u = r.need();
            List<Map<String, Object>> open = where("invites", x -> s(x, "inviter_id").equals(r.uid()) && s(x, "fubi_log_id").equals("0"));
            if (open.isEmpty()) throw new Fail(0, "暂无可领取的邀请奖励");
            int total = open.size() * i((Map<String, ?>) cat.get("rewards"), "invite");
            Map<String, Object> log = coinLog(u, total, "invite", "邀请好友奖励");
            for (Map<String, Object> x : open) x.put("fubi_log_id", s(log, "id"));
            return m("total_fubi", String.valueOf(total));
        });
        routes.put("/api/apphome/getFubi", r -> m("fubi", i(r.need(), "fubi"), "list", catList("coin_packages")));
        routes.put("/api/apphome/getFubiData", r -> {
            Map<String, Object> u = r.need();
            List<Map<String, Object>> rows = where("coinlogs", x -> s(x, "user_id").equals(r.uid()));
            newestFirst(rows);
            return m("fubi", i(u, "fubi"), "data", page(rows, r, 20));
        });
        routes.put("/api/appaction/chongFubi", r -> {
            r.need();
            for (Map<String, Object> pk : catList("coin_packages"))
                if (r.p("price").matches("[0-9.]+") && Double.parseDouble(s(pk, "price")) == Double.parseDouble(r.p("price")))
                    return order(r, "4", s(pk, "fubi") + "福币", s(pk, "price"), "fubi", i(pk, "fubi"));
            throw new Fail(0, "充值金额有误");
        });
        routes.put("/api/appaction/memorialTabletOrLampSupply", r -> {
            Map<String, Object> u = r.need();
            String cate = r.p("cate_id");
            Map<String, Object> h = hall(r, r.p("hall_id"));
            Map<String, Object> x = tribute(cate, r.p("tribute_id"), "supplies");
            Map<String, Object> price = null;
            for (Object pr : (List<?>) x.get("price")) if (s((Map<String, ?>) pr, "service_period").equals(r.p("service_period"))) price = (Map<String, Object>) pr;
            if (price == null) throw new Fail(0, "请先选择时长");
            Object[] supply = {"hall_id", s(h, "id"), "user_id", r.uid(), "cate_id", cate, "tribute_id", s(x, "id"), "name", s(x, "name"),
                    "image", s(x, "image"), "service_period", s(price, "service_period"), "wish_json", r.p("wish_json")};
            if (r.p("pay_way").equals("fubi")) {
                pay(u, i(price, "fubi"), "supply", s(x, "name") + "供奉" + s(price, "service_period") + "天");
                Map<String, Object> sp = add("supplies", supply);
                sp.put("end_time", LocalDateTime.now(clock).plusDays(i(price, "service_period")).format(TIME));
                return m("paid", 1, "fubi", i(u, "fubi"), "end_time", s(sp, "end_time"));
            }
            return order(r, cate, s(x, "name"), s(price, "price"), supply);
        });
        routes.put("/api/apphome/sceneMemorialTabletList", r -> catList("supplies", r.p("cate_id").isEmpty() ? "7" : r.p("cate_id")));
        routes.put("/api/apphome/customer_service_contact_number", r -> cat.get("service"));
        routes.put("/api/apphome/dailySignature", r -> {
            LocalDate d = today();
            String[] week = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> great = where("halls", h -> visible(h, r.uid()) && s(h, "hall_tag").equals("伟人"));
            List<Map<String, Object>> mine = where("halls", h -> s(h, "user_id").equals(r.uid()));
            list.add(m("type", "weiren_birthday", "data", upcoming(great, "birthday")));
            list.add(m("type", "weiren_deathtime", "data", upcoming(great, "death_time")));
            list.add(m("type", "i_founded_memorial_birthday", "data", r.user == null ? null : upcoming(mine, "birthday")));
            list.add(m("type", "i_founded_memorial_deathtime", "data", r.user == null ? null : upcoming(mine, "death_time")));
            for (String kind : new String[]{"daily_festivals", "buddhist_holidays"}) {
                Map<String, Object> e = nextOf(kind);
                if (e != null) {
                    e.put("type", kind);
                    list.add(e);
                }
            }
            list.add(solarTerm(d));
            return m("images", m("data", catList("daily", "images")), "list", list,
                    "today", m("ying", ying(d), "xingqi", week[d.getDayOfWeek().getValue() - 1], "saying", saying()),
                    "fubi", r.user == null ? 0 : i(r.user, "fubi"), "qrcode", base() + "/files/qrcode.png");
        });
        routes.put("/api/apphome/remind", r -> {
            Map<String, Object> u = r.need();
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : REMINDS) out.put(k, s(u, "remind_" + k).isEmpty() ? "1" : s(u, "remind_" + k));
            return out;
        });
        routes.put("/api/appaction/setRemind", r -> {
            Map<String, Object> u = r.need();
            for (String k : REMINDS) if (r.p(k).equals("1") || r.p(k).equals("0")) u.put("remind_" + k, r.p(k));
            return null;
        });
        routes.put("/api/appaction/userFeedback", r -> {
            r.need();
            if (r.p("content").isEmpty()) throw new Fail(0, "请填写反馈内容");
            return add("feedback", "user_id", r.uid(), "content", r.p("content"), "images", r.p("images"), "phone", r.p("phone"),
                    "blessing_id", r.p("blessing_id"), "type", r.p("type"));
        });
        routes.put("/api/apphome/messageCenter", r -> {
            r.need();
            List<Map<String, Object>> rows = where("messages", x -> s(x, "user_id").equals(r.uid()));
            newestFirst(rows);
            int unread = where("messages", x -> s(x, "user_id").equals(r.uid()) && s(x, "is_read").equals("0")).size();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : page(rows, r, 20)) {
                out.add(new LinkedHashMap<>(x));
                x.put("is_read", "1");
            }
            return m("count", rows.size(), "unread", unread, "data", out);
        });
        for (String name : new String[]{"privacypolicy", "protocol", "platformdescription", "kefu", "detail"})
            routes.put("/" + name, r -> {
                String text = String.valueOf(((Map<?, ?>) cat.get("pages")).get(name));
                return page(text.substring(0, text.indexOf('：')), "<p>" + text.substring(text.indexOf('：') + 1) + "</p>");
            });
        routes.put("/jisitang", r -> {
            Map<String, Object> h = hallRow(hall(r, r.p("id")));
            return page(s(h, "wang_username") + "纪念馆", "<p>" + s(h, "birthday") + " - " + s(h, "death_time") + "</p><p>"
                    + s(h, "worship_number") + "人祭拜过</p>");
        });
        routes.put("/jisiarticle", r -> {
            for (Map<String, Object> a : catList("articles")) if (s(a, "id").equals(r.p("id"))) return page(s(a, "title"), s(a, "content"));
            throw new Fail(0, "文章不存在");
        });
        routes.put("/fudanlist", r -> {
            r.need();
            String tab = r.p("currentTab");
            StringBuilder b = new StringBuilder();
            if (tab.isEmpty() || tab.equals("unpayed"))
                for (Map<String, Object> o : where("orders", o -> s(o, "user_id").equals(r.uid()) && s(o, "status").equals("unpaid")))
                    b.append("<p>").append(s(o, "order_no")).append(" ").append(s(o, "name")).append(" ¥").append(s(o, "price")).append(" 待支付</p>");
            if (!tab.equals("unpayed"))
                for (Map<String, Object> sp : where("supplies", x -> s(x, "user_id").equals(r.uid())
                        && (tab.isEmpty() || (s(x, "end_time").compareTo(now()) > 0) == tab.equals("processing"))))
                    b.append("<p>").append(s(sp, "name")).append(" 至 ").append(s(sp, "end_time")).append("</p>");
            return page("福单列表", b.length() == 0 ? "<p>暂无福单</p>" : b.toString());
        });
        routes.put("/invitelogin", r -> {
            Map<String, Object> inviter = one("users", "id", r.p("id"));
            if (inviter == null) throw new Fail(0, "邀请人不存在");
            if (r.p("phone").isEmpty())
                return page("领福币", "<p>" + s(inviter, "nickname") + "邀请你来祭祀堂</p><form method=\"post\">"
                        + "<input type=\"hidden\" name=\"id\" value=\"" + s(inviter, "id") + "\"><input name=\"phone\">"
                        + "<a href=\"#\" onclick=\"fetch('/api/auth/sendPhoneCode?phone='+document.forms[0].phone.value)\">获取验证码</a>"
                        + "<input name=\"code\"><button>立即领取</button></form>");
            String phone = r.p("phone");
            if (!checkCode(phone, r.p("code"))) throw new Fail(0, "验证码错误");
            codes.remove(phone);
            if (one("users", "phone", phone) != null) throw new Fail(0, "该手机号已注册");
            Map<String, Object> u = register(phone);
            add("invites", "inviter_id", s(inviter, "id"), "user_id", s(u, "id"), "fubi_log_id", "0");
            message(s(inviter, "id"), "邀请成功", s(u, "nickname") + "接受了您的邀请");
            return page("注册成功", "<p>下载祭祀堂，用手机号" + phone + "登录</p>");
        });
    }

    static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
            "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};
    static final java.time.ZoneOffset CHINA = java.time.ZoneOffset.ofHours(8);

    /**
     * The day's items for the card: [year, lunar month, lunar day, stem-branch year, zodiac, day, "日", month], the
     * lunar ones from ICU4J's ChineseCalendar (e.g. 2026-02-17: "正月", "初一", "丙午年", "马").
     */
    static List<String> ying(LocalDate d) {
        com.ibm.icu.util.ChineseCalendar cc = new com.ibm.icu.util.ChineseCalendar(com.ibm.icu.util.TimeZone.getTimeZone("GMT+8"));
        cc.setTimeInMillis(d.atTime(12, 0).toInstant(CHINA).toEpochMilli());
        int month = cc.get(com.ibm.icu.util.Calendar.MONTH);
        int day = cc.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
        int year = cc.get(com.ibm.icu.util.Calendar.YEAR) - 1;
        String lunarMonth = (cc.get(com.ibm.icu.util.Calendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(month) + "月";
        String lunarDay = day == 20 ? "二十" : day == 30 ? "三十" : "初十廿".charAt((day - 1) / 10) + "" + "一二三四五六七八九十".charAt((day - 1) % 10);
        String mm = String.format("%02d", d.getMonthValue());
        return java.util.Arrays.asList(String.valueOf(d.getYear()), lunarMonth, lunarDay,
                "甲乙丙丁戊己庚辛壬癸".charAt(year % 10) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt(year % 12) + "年",
                String.valueOf("鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt(year % 12)), String.valueOf(d.getDayOfMonth()), "日", mm);
    }

    /** The first solar term from the start of day d (China time): when the sun next reaches a multiple of 15°. */
    Map<String, Object> solarTerm(LocalDate d) {
        com.ibm.icu.impl.CalendarAstronomer sky = new com.ibm.icu.impl.CalendarAstronomer(d.atStartOfDay().toInstant(CHINA).toEpochMilli());
        int n = (int) Math.floor(sky.getSunLongitude() / (Math.PI / 12)) + 1;
        long at = sky.getSunTime(n % 24 * Math.PI / 12, true);
        return m("type", "solar_term", "name", TERMS[n % 24], "image", url("jieqi" + n % 24 + ".png"),
                "date", java.time.Instant.ofEpochMilli(at).atOffset(CHINA).toLocalDate().toString());
    }

    String saying() {
        List<?> sayings = (List<?>) ((Map<?, ?>) cat.get("daily")).get("sayings");
        return String.valueOf(sayings.get(today().getDayOfYear() % sayings.size()));
    }

    // ---- HTTP ----

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/files/")) {
                out = file(path.substring(7));
                type = path.endsWith(".wav") ? "audio/wav" : path.endsWith(".png") ? "image/png" : "application/octet-stream";
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else {
                Req r = parse(ex);
                H h = routes.get(path);
                Map<String, Object> reply;
                synchronized (this) {
                    r.token = cookie(ex, r);
                    String uid = r.token == null ? null : sessions.get(r.token);
                    r.user = uid == null ? null : one("users", "id", uid);
                    try {
                        if (h == null) throw new Fail(0, "接口不存在: " + path);
                        Object data = h.go(r);
                        if (data instanceof String && ((String) data).startsWith("<")) {
                            type = "text/html; charset=utf-8";
                            reply = null;
                            out = ((String) data).getBytes(StandardCharsets.UTF_8);
                        } else {
                            reply = m("status", 1, "msg", "OK", "data", data == null ? m() : data);
                            out = null;
                        }
                    } catch (Fail f) {
                        reply = m("status", f.status, "msg", f.getMessage());
                        if (f.data != null) reply.put("data", f.data);
                        out = null;
                    }
                }
                if (out == null) out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = gson.toJson(m("status", 0, "msg", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String cookie(HttpExchange ex, Req r) {
        String all = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<String>()))
                + ";" + r.p("ci_session");
        for (String part : all.split(";")) {
            String c = part.trim();
            if (c.startsWith("ci_session=") && c.length() > 11) return c.substring(11);
        }
        return null;
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename == null) {
                    r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else if (bytes.length > 0) {
                    String ext = filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : ".jpg";
                    String saved = "up_" + hex(8) + ext.replaceAll("[^.A-Za-z0-9]", "");
                    Files.write(upDir.resolve(saved), bytes);
                    r.files.add(saved);
                }
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An uploaded file, or a generated one: a one-colour PNG for images, a short tone for .wav. */
    byte[] file(String name) throws IOException {
        if (name.contains("/") || name.contains("..")) return null;
        Path p = upDir.resolve(name);
        if (Files.exists(p)) return Files.readAllBytes(p);
        if (name.endsWith(".wav")) return Media.wav(name.hashCode());
        if (name.endsWith(".png") || name.endsWith(".jpg")) return Media.png(name.hashCode());
        return null;
    }

    String url(String file) {
        return base() + "/files/" + file;
    }
}

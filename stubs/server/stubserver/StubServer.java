/*
 * Stand-in for the friendship app's real server, which can't be had. The start command and the
 * tests start it in-process (StubServer.start()); it listens on 127.0.0.1 on a port chosen at
 * start, speaks the app's protocol (URL base + controller/action[/param], header "token", JSON
 * bodies named as the app's Java fields) and keeps everything in memory. Provinces, shop, texts,
 * offers and a few other users come from the classpath resource /stubserver/data.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    static final Gson GSON = new Gson();
    static final int PAGE = 20;
    static final long ONLINE_MS = 30 * 60_000L;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    /** Paths that work without an account (sign-up runs them before it has a token). */
    static final Set<String> OPEN = Set.of("log/install", "log/launch", "report/crashV2", "users/getState",
            "users/getCity", "users/newV2", "app/privacy", "app/rule", "upload", "forum/setProfileData", "users/setTokens");

    static class User {
        int id, age, golden, launches;
        String token, name = "", sex = "", birthday = "", state = "", city = "", bio = "", address = "", pic = "";
        long created, active;
        LocalDate premium;
        boolean tick, promoted, bannerShown;
        JsonElement pushIds;
        Map<Integer, Long> liked = new HashMap<>();
        Set<Integer> blocked = new LinkedHashSet<>();
        List<Map<String, Object>> notifs = new ArrayList<>(), support = new ArrayList<>();
        Set<Integer> dialogsShown = new HashSet<>();
    }

    static class Msg {
        int id, from;
        long time;
        String text;
    }

    static class Sess {
        int id, a, b;
        List<Msg> msgs = new ArrayList<>();
        Map<Integer, Integer> readUpTo = new HashMap<>();
    }

    static class Order {
        int id, user;
        JsonObject item;
        boolean paid;
    }

    static class Status extends RuntimeException {
        final int code;
        Status(int code) { super(null, null, false, false); this.code = code; }
        private static final long serialVersionUID = 1L;
    }

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final String base;
    final JsonObject data;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Sess> sessions = new LinkedHashMap<>();
    final List<long[]> views = new ArrayList<>(); // {viewer, viewed, time}
    final Map<Integer, byte[]> images = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Integer> counts = new HashMap<>();
    int nextId = 1;
    long lastStamp;

    StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        List<JsonElement> others = data.getAsJsonArray("users").asList();
        for (int i = 0; i < others.size(); i++) {
            JsonObject o = others.get(i).getAsJsonObject();
            User u = newUser(o);
            u.created = now - (others.size() - i) * 3_600_000L;
            u.active = now - o.get("minutesAgo").getAsLong() * 60_000L;
            u.golden = n(o, "golden");
            u.premium = o.has("premiumDays") ? LocalDate.now().plusDays(n(o, "premiumDays")) : null;
            u.tick = o.has("tick");
            u.promoted = o.has("promoted");
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---- API for the start command and the tests ----

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() { return base; }

    /** A test names a "controller/action" here to keep its answers back (10 s at most) until it clears it. */
    public volatile String held;

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** How many requests reached "controller/action" (or "upload", "gate", "img", "static"). */
    public synchronized int count(String controllerSlashAction) { return counts.getOrDefault(controllerSlashAction, 0); }

    /** Id of the newest order made by shop/buy (0 if none); its gate is url() + "gate/" + id. */
    public synchronized int lastOrderId() { return orders.isEmpty() ? 0 : Collections.max(orders.keySet()); }

    /** Makes an account directly (sex 1 = male, otherwise female) and returns its token. */
    public synchronized String newUserToken(String name, int sex) {
        JsonObject p = data.getAsJsonArray("provinces").get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("sex", sex == 1 ? "male" : "female");
        o.addProperty("birthday", "1375/01/01");
        o.addProperty("state", s(p, "title"));
        o.addProperty("city", s(p.getAsJsonArray("cities").get(0).getAsJsonObject(), "title"));
        return newUser(o).token;
    }

    /** The only way an order gets paid: grants what the order's item buys. */
    public synchronized void markPaid(int orderId) {
        Order o = orders.get(orderId);
        User u = users.get(o.user);
        o.paid = true;
        int q = n(o.item, "quantity");
        switch (s(o.item, "type")) {
            case "golden" -> u.golden += q;
            case "subs" -> u.premium = (premium(u).isEmpty() ? LocalDate.now() : u.premium).plusDays(q);
            case "goldenTick" -> u.tick = true;
            case "promote" -> u.promoted = true;
        }
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            for (int i = 0; i < 1000 && ex.getRequestURI().getPath().endsWith("/" + held); i++) LockSupport.parkNanos(10_000_000);
            synchronized (this) {
                String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
                String[] p = path.split("/", 3);
                boolean raw = Set.of("img", "gate", "static").contains(p[0]);
                String key = raw || p.length < 2 ? p[0] : p[0] + "/" + p[1];
                String param = raw ? path.substring(Math.min(path.length(), p[0].length() + 1)) : p.length > 2 ? p[2] : "";
                counts.merge(key, 1, Integer::sum);
                User me = byToken(ex.getRequestHeaders().getFirst("token"));
                if (me != null) me.active = System.currentTimeMillis();
                if (key.equals("img") || key.equals("static")) {
                    out = key.equals("img") ? images.get(Integer.parseInt(param.replace(".jpg", ""))) : png(param);
                    if (out == null) throw new Status(404);
                    type = key.equals("img") ? "image/jpeg" : "image/png";
                } else if (key.equals("gate")) {
                    Order o = orders.get(Integer.parseInt(param));
                    if (o == null) throw new Status(404);
                    String link = "friendship://payment?status=" + o.paid + "&type=" + s(o.item, "type") + "&quantity=" + n(o.item, "quantity");
                    ex.getResponseHeaders().set("Location", link);
                    code = 302;
                    type = "text/html; charset=utf-8";
                    out = ("<html><body><a href=\"" + link + "\">بازگشت به برنامه</a></body></html>").getBytes(StandardCharsets.UTF_8);
                } else {
                    if (me == null && !OPEN.contains(key)) throw new Status(401);
                    Object reply = key.equals("upload") ? upload(body, ex.getRequestHeaders().getFirst("Content-Type"))
                            : route(key, param, body.length == 0 ? new JsonObject()
                            : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(), me);
                    if (reply == null) throw new Status(404);
                    out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Status s) {
            code = s.code;
            out = new byte[0];
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    Object route(String key, String param, JsonObject b, User me) {
        switch (key) {
            case "log/install", "log/logViewDialogShop", "report/crashV2", "app/report", "dialog/logClick":
                return ok();
            case "log/launch":
                if (me != null) me.launches++;
                return ok();
            case "users/setTokens":
                if (me != null) me.pushIds = b;
                return ok();
            case "users/getState":
                return map("list", data.getAsJsonArray("provinces").asList().stream()
                        .map(e -> map("id", n(e.getAsJsonObject(), "id"), "title", s(e.getAsJsonObject(), "title"))).toList());
            case "users/getCity":
                return map("list", data.getAsJsonArray("provinces").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(o -> n(o, "id") == n(b, "stateID")).findFirst().map(o -> o.get("cities")).orElse(new JsonArray()));
            case "app/privacy":
                return map("text", s(data, "privacy"));
            case "app/rule":
                return map("list", data.get("rules"));
            case "users/newV2":
                return map("data", loginData(newUser(b)));
            case "users/data":
                return loginData(me);
            case "users/properties":
                return props(me, true);
            case "users/setProfile":
                apply(me, b);
                return map("success", true, "info", info(me, me), "loginData", loginData(me));
            case "forum/setProfileData":
                if (me != null && s(b, "type").equals("profilePic")) me.pic = s(b, "val").trim();
                return map("success", true, "message", "");
            case "chat/suggstionUser":
                return suggestions(me, s(b, "type"), n(b, "page"));
            case "chat/findUser":
                if (premium(me).isEmpty()) return map("list", List.of(), "shopID", shopId("subs"));
                return map("list", page(others(me, u -> (s(b, "state").isEmpty() || u.state.equals(s(b, "state")))
                        && (s(b, "city").isEmpty() || u.city.equals(s(b, "city"))) && (s(b, "sex").isEmpty() || u.sex.equals(s(b, "sex")))
                        && u.age >= n(b, "minAge") && (n(b, "maxAge") == 0 || u.age <= n(b, "maxAge")), byActivity()), n(b, "page"), me), "shopID", 0);
            case "chat/addEvent": {
                User u = user(n(b, "userID"));
                if (s(b, "type").equals("seen")) views.add(new long[]{me.id, u.id, System.currentTimeMillis()});
                if (s(b, "type").equals("like") && me.liked.putIfAbsent(u.id, System.currentTimeMillis()) == null)
                    notify(u, me, "پروفایلت رو لایک کرد", "#userProfile-" + me.id);
                return ok();
            }
            case "chat/whoLike":
                return list(users.values().stream().filter(u -> u.liked.containsKey(me.id))
                        .sorted(Comparator.comparingLong(u -> -u.liked.get(me.id))).toList(), b, me);
            case "chat/myLike":
                return list(me.liked.keySet().stream().map(users::get)
                        .sorted(Comparator.comparingLong(u -> -me.liked.get(u.id))).toList(), b, me);
            case "chat/getEvent":
                return list(viewers(me).stream().map(i -> users.get(i.intValue())).toList(), b, me);
            case "chat/whoBlock":
                return list(users.values().stream().filter(u -> u.blocked.contains(me.id)).toList(), b, me);
            case "chat/myBlock":
                return list(me.blocked.stream().map(users::get).toList(), b, me);
            case "chat/blockSession":
                me.blocked.add(user(n(b, "userID")).id);
                return ok();
            case "chat/unBlockSession":
                return map("success", me.blocked.remove(user(n(b, "userID")).id), "shopID", 0);
            case "chat/createSession": {
                User u = user(n(b, "userID"));
                Sess s = sessions.values().stream().filter(x -> x.a == me.id && x.b == u.id || x.a == u.id && x.b == me.id)
                        .findFirst().orElse(null);
                if (s == null) {
                    s = new Sess();
                    s.id = nextId++;
                    s.a = me.id;
                    s.b = u.id;
                    sessions.put(s.id, s);
                }
                return map("sessionID", s.id);
            }
            case "chat/getSession": {
                List<Sess> mine = sessions.values().stream().filter(s -> (s.a == me.id || s.b == me.id) && !s.msgs.isEmpty())
                        .sorted(Comparator.comparingLong(s -> -last(s).time)).toList();
                return map("list", slice(mine, n(b, "page")).stream().map(s -> {
                    int unread = unread(s, me);
                    return map("id", s.id, "lastActivity", fmt(last(s).time, TIME), "lastMessage", last(s).text, "count", unread,
                            "user", info(users.get(s.a == me.id ? s.b : s.a), me), "isTyping", false, "isNewMassege", unread > 0);
                }).toList(), "shopID", 0);
            }
            case "chat/getChat", "chat/getChatUpdate": {
                Sess s = session(n(b, "sessionID"), me);
                boolean older = key.equals("chat/getChat");
                String c = s(b, "timestamp");
                long cursor = c.isEmpty() ? (older ? Long.MAX_VALUE : Long.MIN_VALUE) : parseStamp(c);
                List<Msg> hit = s.msgs.stream().filter(m -> older ? m.time < cursor : m.time > cursor).toList();
                hit = hit.subList(older || c.isEmpty() ? Math.max(0, hit.size() - PAGE) : 0, hit.size());
                if (!s.msgs.isEmpty()) s.readUpTo.put(me.id, last(s).id);
                User other = users.get(s.a == me.id ? s.b : s.a);
                return map("list", hit.stream().map(m -> map("self", m.from == me.id, "id", m.id, "timestamp", fmt(m.time, STAMP),
                                "message", m.text, "sessionID", s.id, "date", fmt(m.time, DateTimeFormatter.ISO_LOCAL_DATE), "isEdit", 0, "isDelete", 0)).toList(),
                        "isBlock", me.blocked.contains(other.id) ? me.id : other.blocked.contains(me.id) ? other.id : 0, "shopID", 0);
            }
            case "chat/sendChat": {
                Sess s = session(n(b, "sessionID"), me);
                User other = users.get(s.a == me.id ? s.b : s.a);
                if (me.blocked.contains(other.id) || other.blocked.contains(me.id))
                    return map("success", false, "shopID", shopId("subs"));
                Msg m = new Msg();
                m.id = nextId++;
                m.from = me.id;
                m.time = lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
                m.text = s(b, "message");
                s.msgs.add(m);
                notify(other, me, m.text.contains("http") ? "عکس" : m.text, "#openChat-" + me.id);
                return map("success", true, "shopID", 0);
            }
            case "chat/chatDelete": {
                Sess s = session(n(b, "sessionID"), me);
                return map("success", s.msgs.removeIf(m -> m.id == n(b, "messageID") && m.from == me.id), "shopID", 0);
            }
            case "chat/getReadyMessage":
                return map("list", data.getAsJsonArray("readyMessages").asList().stream().map(e -> map("text", e.getAsString())).toList());
            case "chat/sendGift": {
                User u = user(n(b, "userId"));
                int value = n(b, "value");
                if (value <= 0 || me.golden < value) return map("success", false, "shopID", 0);
                me.golden -= value;
                u.golden += value;
                notify(u, me, "برات " + value + " الماس هدیه فرستاد", "#userProfile-" + me.id);
                return map("success", true, "shopID", 0);
            }
            case "chat/getProfile": {
                User u = user(n(b, "userID"));
                return map("userInfo", info(u, me), "name", u.name);
            }
            case "shop/get":
                return map("list", data.get("shop"));
            case "shop/getItem":
                return map("item", item(n(b, "shopID")));
            case "shop/buy": {
                JsonObject item = item(n(b, "id"));
                if (item == null) return null;
                Order o = new Order();
                o.id = nextId++;
                o.user = me.id;
                o.item = item;
                orders.put(o.id, o);
                return map("url", base + "gate/" + o.id);
            }
            case "freePage/get":
                return map("data", map("ads_v2", data.get("offers")));
            case "support/get": {
                List<Map<String, Object>> t = me.support;
                int lastSupport = t.stream().filter(m -> (int) m.get("answer") == 1).mapToInt(m -> (int) m.get("id")).max().orElse(0);
                return map("lastSupportID", lastSupport, "ban_text", false, "ban_image", false, "list", t);
            }
            case "support/add": {
                List<Map<String, Object>> t = me.support;
                t.add(map("id", nextId++, "text", s(b, "text"), "timestamp", shamsiStamp(), "url", s(b, "url"), "answer", 0));
                // First contact gets the desk's automatic acknowledgement, a reply with a button.
                if (t.stream().noneMatch(m -> (int) m.get("answer") == 1)) {
                    JsonObject a = data.getAsJsonObject("supportAck");
                    t.add(map("id", nextId++, "text", s(a, "text"), "timestamp", shamsiStamp(), "url", "", "answer", 1,
                            "btnText", s(a, "btnText"), "btnAction", s(a, "btnAction")));
                }
                return ok();
            }
            case "dialog/get": {
                String page = param.isEmpty() ? s(b, "target") : param;
                for (JsonElement e : data.getAsJsonArray("dialogs")) {
                    JsonObject d = e.getAsJsonObject();
                    if (s(d, "page").equals(page) && me.dialogsShown.add(n(d, "id"))) return map("dialog", d);
                }
                return map();
            }
            case "notif/get": {
                if (me.notifs.isEmpty()) return map();
                Map<String, Object> n = me.notifs.get(me.notifs.size() - 1);
                me.notifs.clear();
                return n;
            }
            default:
                return null;
        }
    }

    // ---- accounts and replies ----

    User newUser(JsonObject profile) {
        User u = new User();
        u.id = nextId++;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.created = u.active = System.currentTimeMillis();
        apply(u, profile);
        users.put(u.id, u);
        return u;
    }

    void apply(User u, JsonObject b) {
        u.name = s(b, "name");
        u.sex = s(b, "sex");
        u.birthday = s(b, "birthday");
        u.bio = s(b, "bio");
        u.state = s(b, "state");
        u.city = s(b, "city");
        u.address = s(b, "address");
        u.pic = s(b, "profilePic").trim();
        try {
            u.age = Integer.parseInt(s(b, "age"));
        } catch (NumberFormatException e) {
            int y = u.birthday.isEmpty() ? 0 : Integer.parseInt(u.birthday.split("[/-]")[0]);
            u.age = y == 0 ? 0 : (y > 1500 ? LocalDate.now().getYear() : jalali(LocalDate.now())[0]) - y;
        }
    }

    User byToken(String token) {
        return token == null || token.isEmpty() ? null : users.values().stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Status(404);
        return u;
    }

    Sess session(int id, User me) {
        Sess s = sessions.get(id);
        if (s == null || s.a != me.id && s.b != me.id) throw new Status(404);
        return s;
    }

    static String premium(User u) {
        return u.premium != null && !u.premium.isBefore(LocalDate.now()) ? u.premium.toString() : "";
    }

    Map<String, Object> info(User u, User me) {
        return map("id", u.id, "req_id", u.id, "name", u.name, "birthday", u.birthday, "address", u.address, "state", u.state,
                "city", u.city, "sex", u.sex, "bio", u.bio, "profilePic", u.pic, "age", u.age, "secondUser", 0,
                "lastActivity", fmt(u.active, TIME), "premiumEndDate", premium(u), "bz", u.id, "refCode", "F" + u.id,
                "tokens", u.pushIds != null, "activeGoldenTick", u.tick ? 1 : 0,
                "onLine", System.currentTimeMillis() - u.active < ONLINE_MS, "setLike", me.liked.containsKey(u.id));
    }

    Map<String, Object> loginData(User u) {
        return map("userInfo", info(u, u), "token", u.token, "name", u.name, "properties", props(u, false),
                "shopID_promote", shopId("promote"), "shopID_subs", shopId("subs"), "shopID_goldenTick", shopId("goldenTick"),
                "profileTotalVisit", views.stream().filter(v -> v[1] == u.id).count(), "isBuy_promote", u.promoted,
                "isBuy_subs", !premium(u).isEmpty(), "defaultSearch", "default");
    }

    /** The shop banner (shopItem_dialog) is offered once, to a returning (launched) non-premium user. */
    Map<String, Object> props(User u, boolean offerBanner) {
        JsonObject banner = null;
        if (offerBanner && !u.bannerShown && u.launches > 0 && premium(u).isEmpty()) {
            u.bannerShown = true;
            banner = item(n(data, "dialogShopItem"));
        }
        long likes = users.values().stream().filter(x -> x.liked.containsKey(u.id)).count();
        return map("cLike", likes, "golden", u.golden, "cView", views.stream().filter(v -> v[1] == u.id).count(),
                "premiumEndDate", premium(u), "eventBlock", users.values().stream().filter(x -> x.blocked.contains(u.id)).count(),
                "eventSeen", viewers(u).size(), "eventLike", likes, "stars", 0,
                "haveUnSeenMessages", sessions.values().stream().anyMatch(s -> (s.a == u.id || s.b == u.id) && unread(s, u) > 0),
                "shopItem_dialog", banner);
    }

    /** Distinct viewers of u, the latest viewer first. */
    List<Long> viewers(User u) {
        List<long[]> mine = new ArrayList<>(views.stream().filter(v -> v[1] == u.id).toList());
        Collections.reverse(mine);
        return mine.stream().map(v -> v[0]).distinct().toList();
    }

    Object suggestions(User me, String type, int page) {
        if (Set.of("best", "all").contains(type) && premium(me).isEmpty()) return map("list", List.of(), "shopID", shopId("subs"));
        long now = System.currentTimeMillis();
        List<User> list = switch (type) {
            case "header", "online" -> others(me, u -> now - u.active < ONLINE_MS, byActivity());
            case "state" -> others(me, u -> u.state.equals(me.state), byActivity());
            case "city" -> others(me, u -> u.city.equals(me.city), byActivity());
            case "best" -> others(me, u -> u.city.equals(me.city), Comparator.comparingLong(
                    u -> -users.values().stream().filter(x -> x.liked.containsKey(u.id)).count()));
            case "new" -> others(me, u -> true, Comparator.comparingLong(u -> -u.created));
            case "all" -> others(me, u -> true, Comparator.comparingInt(u -> u.id));
            default -> others(me, u -> true, byActivity());
        };
        return map("list", page(list, page, me), "shopID", 0);
    }

    static Comparator<User> byActivity() { return Comparator.comparingLong(u -> -u.active); }

    /** Other users (not blocked either way) matching the filter; promoted ones first, then by order. */
    List<User> others(User me, Predicate<User> filter, Comparator<User> order) {
        return users.values().stream().filter(u -> u.id != me.id && !me.blocked.contains(u.id) && !u.blocked.contains(me.id))
                .filter(filter).sorted(Comparator.comparing((User u) -> !u.promoted).thenComparing(order)).collect(Collectors.toList());
    }

    List<Map<String, Object>> page(List<User> list, int page, User me) {
        return slice(list, page).stream().map(u -> info(u, me)).toList();
    }

    Object list(List<User> list, JsonObject b, User me) { return map("list", page(list, n(b, "page"), me), "shopID", 0); }

    static <T> List<T> slice(List<T> list, int page) {
        return list.subList(Math.min(list.size(), page * PAGE), Math.min(list.size(), (page + 1) * PAGE));
    }

    static Msg last(Sess s) { return s.msgs.get(s.msgs.size() - 1); }

    static int unread(Sess s, User me) {
        int read = s.readUpTo.getOrDefault(me.id, 0);
        return (int) s.msgs.stream().filter(m -> m.from != me.id && m.id > read).count();
    }

    void notify(User to, User from, String text, String action) {
        to.notifs.add(map("icon", from.pic, "title", from.name, "text", text, "action", action, "disappearTime", 4000));
    }

    JsonObject item(int id) {
        return data.getAsJsonArray("shop").asList().stream().map(JsonElement::getAsJsonObject).filter(o -> n(o, "id") == id)
                .findFirst().orElse(null);
    }

    int shopId(String type) {
        return data.getAsJsonArray("shop").asList().stream().map(JsonElement::getAsJsonObject).filter(o -> s(o, "type").equals(type))
                .mapToInt(o -> n(o, "id")).findFirst().orElse(0);
    }

    Object upload(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("\r\n\r\n", s.indexOf("name=\"file\"")) + 4;
        int id = nextId++;
        images.put(id, Arrays.copyOfRange(body, start, s.indexOf("\r\n" + boundary, start)));
        return map("result", base + "img/" + id + ".jpg", "status", true);
    }

    // ---- small helpers ----

    static Map<String, Object> ok() { return map("success", true, "shopID", 0); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String fmt(long ms, DateTimeFormatter f) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(f);
    }

    /** "yyyy-MM-dd HH:mm:ss[.SSS]"; a cursor without milliseconds stands for the end of its second. */
    static long parseStamp(String c) {
        long ms = LocalDateTime.parse(c.trim().replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return c.contains(".") ? ms : ms + 999;
    }

    /** Support thread time as the app writes it: Shamsi "y/m/d H:m". */
    static String shamsiStamp() {
        LocalDateTime t = LocalDateTime.now();
        int[] j = jalali(t.toLocalDate());
        return j[0] + "/" + j[1] + "/" + j[2] + " " + t.getHour() + ":" + t.getMinute();
    }

    static int[] jalali(LocalDate d) {
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gm = d.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + gdm[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return new int[]{jy, days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, 1 + (days < 186 ? days % 31 : (days - 186) % 30)};
    }

    /** A plain solid placeholder picture for the data file's icons, banners and photos. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | name.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return o.toByteArray();
    }
}

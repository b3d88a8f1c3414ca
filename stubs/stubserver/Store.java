// In-memory state of the replacement backend (see Server.java): users and sessions, keys, content,
// orders and money, with the helpers the Api*.java handlers share. Fields are public so that tests
// can read and change the server's state.
package stubserver;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    public static class User {
        public String pid, phone, pswMd5, realName, sex = "1", company = "", position = "", address = "",
                jobState = "", portraitId = "", background = "", account = "", clientKey, signDay = "";
        public int userType, isChangeName, points, signDays;
        public double balance;
        public final Set<String> openIds = new HashSet<>();
        public final Set<Integer> received = new HashSet<>();      // VIP tasks whose points were taken
        public final Map<String, String> resume = new HashMap<>();
        public final List<Map<String, Object>> records = new ArrayList<>(), memberDes = new ArrayList<>();  // 704, 121
    }

    public static class Dyn {
        public String pid, userPid, content, pictrueid, address, lng, lat;
        public long time;
        public final Map<String, Integer> marks = new LinkedHashMap<>();  // user pid -> 1 good / 0 bad
        public final List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public String pid, userPid, content, reUserPid;
        public long time;
        public final List<Comment> replies = new ArrayList<>();
    }

    public static class Work {
        public String pid, userPid, title, content, address, salary, workPayment, sex, experience, education,
                age, skill, workHours, contactPhone, deadline, pictrueId, positionType;
        public int type, number, views, rewardCount;
        public long time;
        public double escrow, rewardMoney;
        public final int[] rive = new int[5];                        // 江湖令 left per tier
        public final List<Apply> applies = new ArrayList<>();
        public final List<Question> questions = new ArrayList<>();
        public final Set<String> sharers = new HashSet<>();
    }

    public static class Apply {
        public String userPid;
        public int state;                                            // 0 applied, 1 hired, 2 confirmed, 3 refunded
        public boolean pubEvaluated, empEvaluated;
    }

    public static class Question {
        public String pid, userPid, content, answerPid, answer;
    }

    public static class Service {
        public String pid, userPid, title, content, pictrueId, payment, state = "1";   // 1 open, 2 closed
        public int serviceType, sold;
        public double money;
        public long time;
    }

    public static class Deal {                                       // a bought service
        public String pid, serverPid, buyerPid, sellerPid, state = "1";       // 1 to confirm, 2 to evaluate, 3 refunded, 5 done
        public double money;
        public boolean buyerEvaluated, sellerEvaluated;
        public long time;
    }

    public static class Order {
        public String outTradeNo, prepayId, userPid, kind, ref, payment, title, body, state = "0";  // 0 unpaid, 1 paid, 2 cancelled
        public double amount;
        public long time;
        transient Runnable onPaid;
    }

    public static class Token {                                      // a claimed 悬赏令
        public String pid, userPid, workPid, position;
        public double money;
        public long time;
    }

    public static class Impression {
        public String pid, userPid, authorPid, content;
        public int type;
        public final Set<String> likers = new HashSet<>();
    }

    public static class Eval {
        public String criticPid, arguedPid, refPid, title, content;
        public int level;
        public long time;
    }

    public static class Notice {                                     // kind: comment, good, bad, notice
        public String userPid, kind, fromPid, dynamicPid, title, content;
        public boolean read;
        public long time;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>(), clientKeys = new HashMap<>(), smsCodes = new HashMap<>();
    public final List<Dyn> dynamics = new ArrayList<>();
    public final List<Work> works = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    public final List<Deal> deals = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Token> tokens = new ArrayList<>();
    public final List<Impression> impressions = new ArrayList<>();
    public final List<Eval> evals = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Map<String, Object>> crashes = new ArrayList<>(), shares = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> news = new HashMap<>();     // by type (20)
    public final Map<String, byte[]> images = new HashMap<>();
    public final Set<String> uploadTokens = new HashSet<>();
    /** Version name answered by 703/151, and the about text of 703. */
    public String version = "1.0", about = "本地服务端，数据保存在内存中。";
    /** How long a claimed 悬赏令 must be held before it can be cashed (314). */
    public long tokenHoldMs = 10L * 24 * 3600 * 1000;
    /** Money paid to a sharer for one 江湖令 of each of the five tiers (313); the prices BuyJobTokenView sells at. */
    public double[] tierPrice = {1, 2, 5, 10, 20};
    public final SecureRandom rnd = new SecureRandom();
    private final KeyPair keys;
    private int seq = 1000;

    public Store() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // the seeded news' picture, shown by the banners: a plain 64×24 PNG in the app's blue (#1E88A8)
        images.put("news.png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAYCAIAAADF1mwTAAAAMUlEQVR42u3PQQkAAAgEsEtiXqMY0w7+hMEKLNXzWgQEBAQEBAQEBAQEBAQEBAQELhbsZtRq2C5qrwAAAABJRU5ErkJggg=="));
        addNews("0", "平台公告", "欢迎使用，发布动态、找工作、赚外快都在这里。", "news.png");
        addNews("1", "招聘季", "企业招聘信息每日更新。", "news.png");
        addNews("2", "创意赚钱", "发布创意工作，找到合适的人。", "news.png");
    }

    public Map<String, Object> addNews(String type, String title, String content, String pictrueid) {
        Map<String, Object> n = m("pid", id("N"), "title", title, "content", content, "pictrueid", pictrueid);
        news.computeIfAbsent(type, k -> new ArrayList<>()).add(0, n);
        return n;
    }

    /** A friend recommended by userPid (reported by the share page, GET /share), listed by 123. */
    public void addShare(String userPid, String phone) {
        shares.add(m("userPid", userPid, "phoneNumber", phone, "createDate", now(), "done", false));
    }

    // ---- crypto (RSA 1024, X.509 Base64 keys, RSA/ECB/PKCS1Padding, Base64 ciphertext) ----

    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Server.Fail(1006, "解密失败");
        }
    }

    public static PublicKey clientKey(String b64) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(b64)));
        } catch (Exception e) {
            throw new Server.Fail(1005, "客户端公钥无效");
        }
    }

    public static String encrypt(String plain, String clientKeyB64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, clientKey(clientKeyB64));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Server.Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Server.Fail(1006, "加密失败");
        }
    }

    // ---- lookups ----

    public String id(String prefix) {
        return prefix + (++seq);
    }

    public User user(String pid) {
        User u = pid == null ? null : users.get(pid);
        if (u == null) throw new Server.Fail(1002, "用户不存在");
        return u;
    }

    public User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    public User byOpenId(String openId) {
        for (User u : users.values()) if (u.openIds.contains(openId)) return u;
        return null;
    }

    public User newUser(String phone, String md5, int userType) {
        User u = new User();
        u.pid = String.valueOf(100000 + users.size() + 1);
        u.phone = phone;
        u.pswMd5 = md5;
        u.userType = userType;
        u.realName = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        users.put(u.pid, u);
        return u;
    }

    public Work work(String pid) {
        for (Work w : works) if (w.pid.equals(pid)) return w;
        throw new Server.Fail(4001, "工作不存在");
    }

    public Service service(String pid) {
        for (Service s : services) if (s.pid.equals(pid)) return s;
        throw new Server.Fail(5001, "服务不存在");
    }

    public Deal deal(String pid) {
        for (Deal d : deals) if (d.pid.equals(pid)) return d;
        throw new Server.Fail(5002, "订单不存在");
    }

    // ---- money, points, notices ----

    public void money(User u, double delta, String desc) {
        u.balance = Math.round((u.balance + delta) * 100) / 100.0;
        u.records.add(0, m("description", desc, "amount", num(Math.abs(delta)),
                "type", delta >= 0 ? "0" : "1", "createDateDec", fmt(now())));
    }

    public Order order(User u, String kind, String ref, double amount, Server.Req r, Runnable onPaid) {
        Order o = new Order();
        o.outTradeNo = id("T") + now();
        o.userPid = u.pid;
        o.kind = kind;
        o.ref = ref;
        o.amount = Math.round(amount * 100) / 100.0;
        o.payment = r.opt("payment");
        o.title = r.has("orderTitle") ? r.get("orderTitle") : kind;
        o.body = r.opt("orderBody");
        o.time = now();
        o.onPaid = onPaid;
        orders.put(o.outTradeNo, o);
        return o;
    }

    public void paid(Order o) {
        o.state = "1";
        o.onPaid.run();
        notify(o.userPid, "支付成功", o.title + " 已支付 " + num(o.amount) + " 元");
    }

    public static final int[] LEVELS = {0, 100, 300, 600, 1000, 1500, 2100};

    public static int level(int points) {
        int l = 0;
        while (l < 5 && points >= LEVELS[l + 1]) l++;
        return l;
    }

    public void points(User u, int add, String desc) {
        u.points += add;
        u.memberDes.add(0, m("description", desc, "points", add, "createDate", now()));
    }

    public void notify(String userPid, String title, String content) {
        Notice n = new Notice();
        n.userPid = userPid;
        n.kind = "notice";
        n.title = title;
        n.content = content;
        n.time = now();
        notices.add(0, n);
    }

    public int unread(String userPid) {
        int c = 0;
        for (Notice n : notices) if (n.userPid.equals(userPid) && !n.read) c++;
        return c;
    }

    // ---- answer building ----

    /** UserInfoDTO fields common to every answer. */
    public Map<String, Object> info(User u) {
        return m("userId", u.pid, "portraitId", u.portraitId, "realName", u.realName, "company", u.company,
                "position", u.position, "address", u.address, "sexDec", "0".equals(u.sex) ? "女" : "男",
                "userSex", "0".equals(u.sex) ? 0 : 1, "level", level(u.points), "jobState", u.jobState,
                "background", u.background, "phoneNumber", u.phone);
    }

    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static Object num(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
    }

    public static double parseMoney(String s) {
        try {
            return Double.parseDouble(s.trim().replaceAll("[^0-9.]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    public static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** "今天", "昨天" or the date. */
    public static String dayDec(long t) {
        if (day(t).equals(day(now()))) return "今天";
        if (day(t).equals(day(now() - 24 * 3600 * 1000L))) return "昨天";
        return day(t);
    }

    /** True when addr lies in city; an empty city or the placeholder "点击定位" matches everything. */
    public static boolean inCity(String addr, String city) {
        if (city == null || city.trim().isEmpty() || city.contains("定位")) return true;
        String c = city.trim().endsWith("市") ? city.trim().substring(0, city.trim().length() - 1) : city.trim();
        return addr != null && addr.contains(c);
    }

    public static <T> List<T> page(List<T> l, Server.Req r) {
        int page = Math.max(1, r.num("page", 1)), rows = r.num("rows", 20);
        if (rows <= 0) rows = 20;
        long from = (long) (page - 1) * rows;
        if (from >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList((int) from, (int) Math.min(l.size(), from + rows)));
    }
}

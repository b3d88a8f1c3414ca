// Wallet and the rest of the replacement backend (see Server.java): payment of orders (Alipay /
// WeChat orders stay unpaid: no payment gateway reports here), pay state, re-pay, order list and
// cancel, job tokens, balance, records, withdraw, bound account, claimed 悬赏令, daily sign-in and
// VIP points, résumé, friend impressions, ratings, app sharing and crash reports.
package stubserver;

import stubserver.Server.Fail;
import stubserver.Server.H;
import stubserver.Server.Req;
import stubserver.Store.Eval;
import stubserver.Store.Impression;
import stubserver.Store.Order;
import stubserver.Store.Token;
import stubserver.Store.User;
import stubserver.Store.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Store.m;

final class ApiWallet {
    static final int[] SIGN_POINTS = {0, 20, 30, 35, 40, 45, 50, 55};
    static final int[] TASK_POINTS = {0, 10, 100, 50, 50, 60};      // what the VIP centre's task rows offer
    static final String[] TASKS = {"", "上传头像", "绑定支付宝", "绑定微信", "绑定QQ", "完善个人资料"};
    static final String[] RESUME = {"name", "sex", "height", "age", "address", "education", "major", "school",
            "educationExperience", "industryDirection", "experience", "skill", "personalEvaluation", "portraitId"};

    /**
     * Pays an order: a free one at once; otherwise the order data for Alipay (payment "1") or WeChat
     * is answered and the order stays unpaid, as no payment gateway reports to this backend.
     */
    static Map<String, Object> pay(Store s, Order o) {
        if (o.amount <= 0) {
            s.paid(o);
            return null;
        }
        if ("1".equals(o.payment)) {
            String biz = new com.google.gson.Gson().toJson(m("out_trade_no", o.outTradeNo, "total_amount",
                    String.valueOf(Store.num(o.amount)), "subject", o.title, "body", o.body));
            try {
                biz = java.net.URLEncoder.encode(biz, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            // The order string names app_id stub and carries as its sign only the hex
            // String.hashCode of the URL-encoded biz_content, with no sign_type. A real Alipay
            // app-pay order string is signed with the merchant's RSA key, so the Alipay SDK or
            // gateway would not accept this one.
            return m("apliPayDTO", m("alipaySign", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + biz + "&sign=" + Integer.toHexString(biz.hashCode())));
        }
        // The prepay id is made here from a random UUID with a "wx" prefix. On WeChat Pay, the
        // prepay id is issued by the WeChat unified-order API, so WeChat does not know this one.
        o.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // These fields have no package entry, and their sign is only the hex String.hashCode of
        // prepayId plus nonce. WeChat Pay's APP payment expects package "Sign=WXPay" and a sign
        // that is an MD5 or HMAC-SHA256 digest of the sorted parameters keyed with the merchant's
        // API key.
        return m("weChatPayDTO", m("appid", "wxstub", "partnerid", "stub", "prepayid", o.prepayId, "noncestr", nonce,
                "timeStamp", String.valueOf(Store.now() / 1000), "sign", Integer.toHexString((o.prepayId + nonce).hashCode())));
    }

    static Order order(Store s, Req r, String key, boolean prepay) {
        String v = r.need(key, "缺少订单号");
        for (Order o : s.orders.values()) if (v.equals(prepay ? o.prepayId : o.outTradeNo)) return o;
        throw new Fail(2003, "订单不存在");
    }

    static void eval(Store s, String critic, String argued, String ref, String title, Req r) {
        Eval e = new Eval();
        e.criticPid = critic;
        e.arguedPid = argued;
        e.refPid = ref;
        e.title = title;
        e.content = r.opt("content");
        e.level = r.num("level", 0);
        e.time = Store.now();
        s.evals.add(0, e);
        s.notify(argued, "收到新的评价", s.users.get(critic).realName + " 评价了您: " + e.content);
    }

    static void register(Map<String, H> h, Store s) {
        h.put("05", r -> state(s, order(s, r, "outTradeNo", false)));
        h.put("06", r -> state(s, order(s, r, "tradeNo", true)));
        h.put("143", r -> {
            Order o = order(s, r, "outTradeNo", false);
            if (!o.userPid.equals(r.me().pid)) throw new Fail(2003, "订单不存在");
            if (!o.state.equals("0")) throw new Fail(2004, o.state.equals("1") ? "订单已支付" : "订单已取消");
            o.payment = r.opt("payment");
            return pay(s, o);
        });
        h.put("129", r -> {                        // unpaid orders (orderDetail has no state)
            User u = r.me();
            List<Object> l = new ArrayList<>();
            for (Order o : s.orders.values())
                if (o.userPid.equals(u.pid) && o.state.equals("0"))
                    l.add(0, m("outTradeNo", o.outTradeNo, "orderTitle", o.title, "type", o.kind, "amount", Store.num(o.amount),
                            "createDateDec", Store.fmt(o.time)));
            return m("orderDetails", l);
        });
        h.put("148", r -> {
            Order o = order(s, r, "outTradeNo", false);
            if (!o.userPid.equals(r.me().pid)) throw new Fail(2003, "订单不存在");
            if (!o.state.equals("0")) throw new Fail(2004, "只能取消未支付的订单");
            o.state = "2";
            return null;
        });
        h.put("312", r -> {
            User u = r.me();
            Work w = s.work(r.get("workPid"));
            if (!w.userPid.equals(u.pid)) throw new Fail(2005, "只能为自己发布的工作购买令牌");
            String[] lv = {"levelOne", "levelTwo", "levelThree", "levelFive", "levelSix"};   // 江湖令 tiers; levelFour = 悬赏 money
            int[] n = new int[5];
            for (int i = 0; i < 5; i++) n[i] = Math.max(0, r.num(lv[i], 0));
            int count = Math.max(0, r.num("count", 0));
            double reward = Store.parseMoney(r.opt("levelFour")), amount = Store.parseMoney(r.opt("amount"));
            if (count > 0 && reward <= 0) throw new Fail(2006, "请输入悬赏金额");
            if (amount <= 0) throw new Fail(2007, "请选择要购买的令牌");
            return pay(s, s.order(u, "token", w.pid, amount, r, () -> {
                for (int i = 0; i < 5; i++) w.rive[i] += n[i];
                if (count > 0) {
                    w.rewardMoney = reward;
                    w.rewardCount += count;
                }
            }));
        });
        h.put("316", r -> {
            User u = r.me();
            int n = 0;
            for (Token t : s.tokens) if (t.userPid.equals(u.pid)) n++;
            return m("amount", u.balance, "tokenCount", n, "account", u.account);
        });
        h.put("704", r -> m("accountDTOs", Store.page(r.me().records, r)));
        h.put("147", r -> {
            User u = r.me();
            int money = r.num("money", 0);
            if (money < 1) throw new Fail(2008, "提现金额至少为1元");
            if (u.account.isEmpty()) throw new Fail(2009, "请先绑定支付宝账号");
            if (u.balance < money) throw new Fail(2001, "余额不足");
            s.money(u, -money, "提现到支付宝 " + u.account);
            return null;
        });
        h.put("150", r -> {
            User u = r.me();
            u.account = r.need("account", "请输入支付宝账号");
            r.need("name", "请输入真实姓名");
            return null;
        });
        h.put("317", r -> {
            User u = r.me();
            List<Object> l = new ArrayList<>();
            for (Token t : s.tokens)
                if (t.userPid.equals(u.pid)) {
                    boolean ok = Store.now() - t.time >= s.tokenHoldMs;
                    l.add(m("pid", t.pid, "money", Store.num(t.money), "position", t.position, "enoughDay", ok));
                }
            return m("userTokenList", l);
        });
        h.put("314", r -> {
            User u = r.me();
            for (Token t : s.tokens)
                if (t.pid.equals(r.get("workTokenPid")) && t.userPid.equals(u.pid)) {
                    if (Store.now() - t.time < s.tokenHoldMs) throw new Fail(2010, "持有天数不足，暂不能退现");
                    s.tokens.remove(t);
                    s.money(u, t.money, "悬赏令退现: " + t.position);
                    return null;
                }
            throw new Fail(2011, "令牌不存在");
        });
        h.put("18", r -> {
            User u = r.me();
            String today = Store.day(Store.now());
            if (today.equals(u.signDay)) return m("firstLogin", false);
            u.signDays = Store.day(Store.now() - 24 * 3600 * 1000L).equals(u.signDay) ? u.signDays + 1 : 1;
            u.signDay = today;
            int old = Store.level(u.points), add = SIGN_POINTS[Math.min(7, u.signDays)];
            s.points(u, add, "每日签到");
            Map<String, Object> i = vip(s, u);
            i.put("days", u.signDays);
            i.put("addPoints", add);
            i.put("levelUp", Store.level(u.points) > old);
            return m("firstLogin", true, "userInfoDTO", i);
        });
        h.put("19", r -> {
            User u = r.me();
            return m("memberInfoDTO", m("userInfoDTO", vip(s, u), "isSetPortrait", task(u, 1), "isBindAlipay", task(u, 2),
                    "isBindWechat", task(u, 3), "isBindQQ", task(u, 4), "isSetUserInfo", task(u, 5)));
        });
        h.put("120", r -> {
            User u = r.me();
            int n = r.num("receiveMark", 0);
            if (n < 1 || n > 5) throw new Fail(2012, "任务不存在");
            if (task(u, n) != 1) throw new Fail(2013, task(u, n) == 2 ? "已领取" : "任务未完成");
            u.received.add(n);
            s.points(u, TASK_POINTS[n], TASKS[n]);
            return null;
        });
        h.put("121", r -> m("memberDesDTOList", r.me().memberDes));
        h.put("424", r -> {
            User u = r.me();
            for (String k : RESUME) if (r.get(k) != null) u.resume.put(k, r.get(k).trim());
            return null;
        });
        h.put("423", r -> {
            User u = r.who("userPid");
            Map<String, String> x = u.resume;
            return m("resumeDTO", m("name", x.getOrDefault("name", u.realName), "sex", x.getOrDefault("sex", u.sex),
                    "height", digits(x.get("height")), "age", digits(x.get("age")), "address", x.getOrDefault("address", u.address),
                    "educationDec", ApiWork.dec(x.get("education"), ApiWork.EDUCATION, null),
                    "major", x.get("major"), "school", x.get("school"), "educationExperience", x.get("educationExperience"),
                    "industryDirection", x.get("industryDirection"), "experience", x.get("experience"), "skill", x.get("skill"),
                    "personalEvaluation", x.get("personalEvaluation"), "portraitId", x.getOrDefault("portraitId", u.portraitId)));
        });
        h.put("132", r -> {
            User u = r.me(), to = s.user(r.get("evaluationuser"));
            int type = r.num("type", 0) == 1 ? 1 : 0;
            String content = r.need("content", "请输入内容");
            for (Impression i : s.impressions)
                if (type == 0 && i.type == 0 && i.userPid.equals(to.pid) && i.content.equals(content)) {
                    i.likers.add(u.pid);
                    return m("userImpressionInfo", impression(s, i, u));
                }
            Impression i = new Impression();
            i.pid = s.id("I");
            i.userPid = to.pid;
            i.authorPid = u.pid;
            i.content = content;
            i.type = type;
            s.impressions.add(0, i);
            return m("userImpressionInfo", impression(s, i, u));
        });
        h.put("131", r -> {
            User u = r.who("userPid"), v = r.viewer();
            int type = r.num("type", 0);
            List<Object> l = new ArrayList<>();
            for (Impression i : s.impressions) if (i.userPid.equals(u.pid) && i.type == type) l.add(impression(s, i, v));
            return m("userImpressionInfoList", l);
        });
        h.put("130", r -> {
            User u = r.who("userPid");
            List<Object> l = new ArrayList<>();
            for (Eval e : s.evals) {
                if (!e.arguedPid.equals(u.pid)) continue;
                Eval back = null;
                for (Eval b : s.evals) if (b.refPid.equals(e.refPid) && b.criticPid.equals(u.pid) && b.arguedPid.equals(e.criticPid)) back = b;
                Map<String, Object> c = s.info(s.users.get(e.criticPid));
                l.add(m("criticId", e.criticPid, "title", e.title, "creatDate", e.time, "criticInfo", c, "content", e.content,
                        "level", e.level, "content2", back == null ? "" : back.content, "level2", back == null ? -1 : back.level));
            }
            return m("workEvaluateViews", l);
        });
        h.put("123", r -> {
            User u = r.me();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : s.shares)
                if (u.pid.equals(x.get("userPid")))
                    l.add(m("phoneNumber", x.get("phoneNumber"), "createDate", x.get("createDate"),
                            "shareMark", Boolean.TRUE.equals(x.get("done")) ? "2" : s.byPhone((String) x.get("phoneNumber")) != null ? "1" : "0"));
            return m("userShareDTOList", l);
        });
        h.put("1230", r -> {
            User u = r.me();
            for (Map<String, Object> x : s.shares)
                if (u.pid.equals(x.get("userPid")) && r.opt("phoneNumber").equals(x.get("phoneNumber"))) {
                    x.put("done", true);
                    return null;
                }
            throw new Fail(2014, "推荐记录不存在");
        });
        h.put("666", r -> {
            User u = r.viewer();
            s.crashes.add(m("userPid", u == null ? null : u.pid, "type", r.opt("type"), "devicePid", r.opt("devicePid"),
                    "exceptionDec", r.opt("exceptionDec"), "appVersion", r.opt("appVersion"), "createDate", Store.now()));
            return null;
        });
    }

    private static Object state(Store s, Order o) {
        if (o.state.equals("1")) return null;
        throw new Fail(2002, o.state.equals("2") ? "订单已取消" : "订单未支付");
    }

    private static Integer digits(String v) {
        String d = v == null ? "" : v.replaceAll("\\D", "");
        return d.isEmpty() || d.length() > 4 ? null : Integer.valueOf(d);
    }

    /** VIP task state: 0 to do, 1 points to take, 2 taken. */
    private static int task(User u, int n) {
        if (u.received.contains(n)) return 2;
        boolean done = n == 1 ? !u.portraitId.isEmpty() : n == 2 ? !u.account.isEmpty() : n == 3 ? ApiAccount.bound(u, "WX")
                : n == 4 ? ApiAccount.bound(u, "QQ") : !u.company.isEmpty() && !u.position.isEmpty() && u.isChangeName == 1;
        return done ? 1 : 0;
    }

    private static Map<String, Object> vip(Store s, User u) {
        int l = Store.level(u.points);
        Map<String, Object> i = s.info(u);
        i.put("memberPoints", u.points);
        i.put("prePoints", Store.LEVELS[l]);
        i.put("totalPoints", Store.LEVELS[l + 1]);
        return i;
    }

    private static Map<String, Object> impression(Store s, Impression i, User v) {
        return m("pid", i.pid, "content", i.content, "count", i.likers.size(), "state", v != null && i.likers.contains(v.pid) ? 1 : 0,
                "userInfo", s.info(s.users.get(i.authorPid)));
    }
}

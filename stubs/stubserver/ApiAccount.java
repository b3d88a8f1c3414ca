// Accounts and settings of the replacement backend (see Server.java): SMS codes, key exchange,
// registration, sign-in by phone / token / QQ-WeChat openId, password reset, sign-out, account
// binding, settings, app version, profile and pictures, upload token.
package stubserver;

import stubserver.Server.Fail;
import stubserver.Server.H;
import stubserver.Store.User;

import java.util.Map;
import java.util.UUID;

import static stubserver.Store.m;

final class ApiAccount {
    private static final String[] JOB_STATE = {"求职", "在职", "寻找新机会"};

    static void register(Map<String, H> h, Store s) {
        h.put("01", r -> {
            String phone = r.need("phoneNumber", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Fail(1011, "手机号格式不正确");
            if ("1".equals(r.get("data")) && s.byPhone(phone) == null) throw new Fail(1002, "该手机号未注册");
            String code = String.format("%06d", s.rnd.nextInt(1000000));
            s.smsCodes.put(phone, code);
            // The six-digit code is only printed to standard output and no SMS is sent, so anyone
            // registering or resetting a password must read the code from the server console and
            // enter it.
            System.out.println("SMS code for " + phone + ": " + code);
            return null;
        });
        h.put("124", r -> {
            String id = r.need("phoneNumber", "缺少账号"), key = r.need("clientKey", "缺少客户端公钥");
            Store.clientKey(key);
            s.clientKeys.put(id, key);
            return m("publicKey", s.publicKey());
        });
        h.put("10", r -> {
            String phone = r.need("phoneNumber", "请输入手机号");
            checkCode(s, phone, r.get("captcha"));
            String md5 = s.decrypt(r.need("password", "请输入密码"));
            User u = s.byPhone(phone);
            if (!r.has("openId")) {
                if (u != null) throw new Fail(1007, "该手机号已注册");
                s.newUser(phone, md5, r.num("userType", 0));
                s.smsCodes.remove(phone);
                return null;
            }
            String openId = r.get("openId");
            User o = s.byOpenId(openId);
            if (o != null && o != u) throw new Fail(1012, "该第三方账号已绑定其他手机号");
            if (u == null) u = s.newUser(phone, md5, 0);
            else if (!u.pswMd5.equals(md5)) throw new Fail(1003, "密码错误");
            u.openIds.add(openId);
            s.smsCodes.remove(phone);
            return login(s, u, s.clientKeys.get(phone), null);
        });
        h.put("11", r -> {
            String name = r.need("username", "请输入账号");
            User u = s.byPhone(name);
            if (u == null) throw new Fail(1002, "账号不存在");
            if (!u.pswMd5.equals(s.decrypt(r.need("password", "请输入密码")))) throw new Fail(1003, "密码错误");
            return login(s, u, s.clientKeys.get(name), null);
        });
        h.put("127", r -> {
            String openId = r.need("openId", "缺少第三方账号");
            User u = s.byOpenId(openId);
            if (u == null) throw new Fail(-666, "该账号尚未绑定手机号，请先绑定");
            return login(s, u, s.clientKeys.get(openId), null);
        });
        h.put("14", r -> {
            String token = r.need("loginToken", "缺少登录令牌");
            User u = s.users.get(s.sessions.get(token));
            if (u == null) throw new Fail(1009, "登录已失效，请重新登录");
            return login(s, u, u.clientKey, token);
        });
        h.put("13", r -> {
            String phone = r.need("phoneNumber", "请输入手机号");
            User u = s.byPhone(phone);
            if (u == null) throw new Fail(1002, "该手机号未注册");
            checkCode(s, phone, r.get("captcha"));
            u.pswMd5 = s.decrypt(r.need("password", "请输入密码"));
            s.smsCodes.remove(phone);
            s.sessions.values().removeIf(u.pid::equals);
            return null;
        });
        h.put("12", r -> {
            s.sessions.remove(r.opt("token"));
            return null;
        });
        h.put("133", r -> {
            User u = r.me();
            String openId = r.need("openId", "缺少第三方账号");
            User o = s.byOpenId(openId);
            if (o != null && o != u) throw new Fail(1012, "该第三方账号已绑定其他手机号");
            u.openIds.add(openId);
            return null;
        });
        h.put("151", r -> {
            User u = r.me();
            return m("systemVersionUpdate", s.version, "boundQQ", bound(u, "QQ"), "boundWeChat", bound(u, "WX"));
        });
        h.put("703", r -> m("aboutusDTO", m("version", s.version, "content", s.about)));
        h.put("22", r -> {
            r.me();
            String t = UUID.randomUUID().toString().replace("-", "");
            s.uploadTokens.add(t);
            return m("uploadToken", t);
        });
        h.put("40", r -> {
            User me = r.viewer(), u = r.who("userPid");
            Map<String, Object> i = s.info(u);
            int good = 0;
            for (Store.Dyn d : s.dynamics)
                if (d.userPid.equals(u.pid)) for (int v : d.marks.values()) good += v;
            i.put("goodCount", good);
            i.put("count", u == me ? s.unread(u.pid) : 0);
            return m("userInfoDTO", i);
        });
        h.put("413", r -> {
            User u = r.me();
            Map<String, Object> i = s.info(u);
            i.put("isChangeName", u.isChangeName);
            return m("userInfoDTO", i);
        });
        h.put("414", r -> {
            r.me().portraitId = r.need("portraitId", "请选择头像");
            return null;
        });
        h.put("140", r -> {
            r.me().background = r.need("background", "请选择背景");
            return null;
        });
        h.put("415", r -> {
            User u = r.me();
            String name = r.opt("realName");
            if (!name.isEmpty() && !name.equals(u.realName)) {
                if (u.isChangeName == 1) throw new Fail(1010, "姓名只能修改一次");
                u.realName = name;
                u.isChangeName = 1;
            }
            if (r.has("sex")) u.sex = "0".equals(r.get("sex")) ? "0" : "1";
            if (r.has("company")) u.company = r.opt("company");
            if (r.has("position")) u.position = r.opt("position");
            if (r.has("address")) u.address = r.opt("address");
            int js = r.num("jobState", -1);
            if (js >= 0 && js < 3) u.jobState = JOB_STATE[js];
            return null;
        });
    }

    static boolean bound(User u, String prefix) {
        for (String o : u.openIds) if (o.startsWith(prefix)) return true;
        return false;
    }

    private static void checkCode(Store s, String phone, String captcha) {
        String code = s.smsCodes.get(phone);
        if (code == null || !code.equals(captcha == null ? "" : captcha.trim())) throw new Fail(1008, "验证码错误");
    }

    /** Login answer: the session token encrypted with the client key of the preceding 124. */
    private static Map<String, Object> login(Store s, User u, String key, String token) {
        if (key == null) throw new Fail(1004, "请先交换密钥");
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, u.pid);
        }
        u.clientKey = key;
        return m("localToken", Store.encrypt(token, key), "level", Store.level(u.points), "pid", u.pid,
                "userType", u.userType, "portraitId", u.portraitId, "realName", u.realName, "company", u.company,
                "sex", u.sex, "position", u.position);
    }
}

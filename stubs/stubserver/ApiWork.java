// Jobs and works of the replacement backend (see Server.java): job types, publishing (jobs free,
// creative / part-time works paid into escrow), lists with city / area / token filters and paging,
// details, questions and answers, sign-up, admit / confirm / refund / evaluate, bill lists and
// counters, 江湖令 share payouts and 悬赏令 claims.
package stubserver;

import stubserver.Server.Fail;
import stubserver.Server.H;
import stubserver.Server.Req;
import stubserver.Store.Apply;
import stubserver.Store.Question;
import stubserver.Store.User;
import stubserver.Store.Work;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.m;

final class ApiWork {
    /** Job categories answered by 02: name, then (position name, number) pairs. */
    static final String[][] TYPES = {{"餐饮", "服务员", "101", "厨师", "102"}, {"销售", "促销员", "201", "销售代表", "202"},
            {"技术", "程序员", "301", "设计师", "302"}, {"其他", "普工", "401", "快递员", "402"}};
    static final String[] EXPERIENCE = {"不限", "应届生", "1年以内", "1~3年", "3~5年", "5~10年", "10年以上"},
            EDUCATION = {"不限", "大专", "本科", "硕士", "博士"}, PAYMENT = {"次", "时", "日", "月", "年"};

    static void register(Map<String, H> h, Store s) {
        h.put("02", r -> {
            List<Object> l = new ArrayList<>();
            for (String[] t : TYPES) {
                List<Object> sub = new ArrayList<>();
                for (int i = 1; i < t.length; i += 2) sub.add(m("positionName", t[i], "positionNumber", t[i + 1]));
                l.add(m("positionName", t[0], "list", sub));
            }
            return m("positionTypeInfoDTOs", l);
        });
        h.put("17", r -> {
            List<Object> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            String city = r.opt("city").replaceAll("市$", "");
            for (Work w : s.works) {
                if (w.type != 0 || city.isEmpty() || w.address == null || !w.address.contains(city)) continue;
                Matcher mt = Pattern.compile("^市?([^市区县]{1,6}[区县])").matcher(w.address.substring(w.address.indexOf(city) + city.length()));
                if (mt.find() && !seen.contains(mt.group(1))) {
                    seen.add(mt.group(1));
                    l.add(m("area", mt.group(1)));
                }
            }
            return m("areaList", l);
        });
        h.put("30", r -> {
            User u = r.me();
            Work w = new Work();
            w.pid = s.id("W");
            w.userPid = u.pid;
            w.type = r.num("type", 1);                                   // 0 job, 1 creative, 2 part-time
            w.title = r.need("title", "请输入标题");
            w.content = r.opt("content");
            w.address = r.opt("address");
            w.salary = r.need("salary", "请输入薪资");
            w.workPayment = r.opt("workPayment");
            w.sex = r.opt("sex");
            w.experience = r.opt("experience");
            w.education = r.opt("education");
            w.age = r.opt("age");
            w.skill = r.opt("skill");
            w.workHours = r.opt("workHours");
            w.contactPhone = r.opt("contactPhone");
            w.deadline = r.opt("deadline");
            w.pictrueId = r.opt("pictrueId");
            w.positionType = r.opt("positionType");
            w.number = (int) Store.parseMoney(r.opt("number"));
            if (w.number <= 0) throw new Fail(4002, "请输入招聘人数");
            w.time = Store.now();
            if (w.type == 0) {
                s.works.add(0, w);
                return m("workPid", w.pid);
            }
            double amount = Store.parseMoney(r.opt("amount"));
            if (amount <= 0) throw new Fail(4003, "金额不正确");
            return ApiWallet.pay(s, s.order(u, "work", w.pid, amount, r, () -> {
                w.escrow = amount;
                w.time = Store.now();
                s.works.add(0, w);
            }));
        });
        h.put("31", r -> {
            User v = r.viewer();
            boolean jobs = "0".equals(r.opt("type"));
            List<Work> l = new ArrayList<>();
            for (Work w : s.works)
                if ((w.type == 0) == jobs && Store.inCity(w.address, r.get("address"))
                        && (!r.has("title") || w.title.contains(r.get("title").trim()))
                        && (!r.has("queryPlace") || w.address.contains(r.get("queryPlace")))
                        && (!"1".equals(r.get("queryToken")) || riveLeft(w) > 0)
                        && (!"2".equals(r.get("queryToken")) || w.rewardCount > 0)) l.add(w);
            if ("COUNT".equals(r.get("sortType"))) l.sort((a, b) -> b.views - a.views);
            List<Object> out = new ArrayList<>();
            for (Work w : Store.page(l, r)) out.add(row(s, w, v));
            return m("workInfoDTOs", out);
        });
        h.put("32", r -> {
            Work w = s.work(r.get("workPid"));
            w.views++;
            return m("workInfoDTO", row(s, w, r.viewer()));
        });
        h.put("34", r -> {
            User u = r.me();
            Work w = s.work(r.get("workPid"));
            Apply a = apply(w, u.pid);
            if ("true".equals(r.get("isApply"))) {
                if (w.userPid.equals(u.pid)) throw new Fail(4004, "不能报名自己发布的工作");
                if (a != null) throw new Fail(4005, "您已报名");
                if (ended(w)) throw new Fail(4006, "该工作已结束");
                a = new Apply();
                a.userPid = u.pid;
                w.applies.add(a);
                s.notify(w.userPid, "新的报名", u.realName + " 报名了 " + w.title);
            } else {
                if (a == null) throw new Fail(4007, "您未报名该工作");
                if (a.state != 0) throw new Fail(4008, "已录用，无法取消报名");
                w.applies.remove(a);
            }
            return m("workInfoDTO", row(s, w, u));
        });
        h.put("36", r -> {
            User u = r.me();
            Work w = s.work(r.get("workPid"));
            String content = r.need("content", "请输入内容");
            Question q = null;
            if (r.has("parentPid")) {
                for (Question x : w.questions) if (x.pid.equals(r.get("parentPid"))) q = x;
                if (q == null) throw new Fail(4009, "评论不存在");
                q.answerPid = u.pid;
                q.answer = content;
                s.notify(q.userPid, "评论有了回复", u.realName + ": " + content);
            } else {
                q = new Question();
                q.pid = s.id("Q");
                q.userPid = u.pid;
                q.content = content;
                w.questions.add(0, q);
                if (!w.userPid.equals(u.pid)) s.notify(w.userPid, "新的评论", u.realName + " 评论了 " + w.title + ": " + content);
            }
            return m("workInfoDTO", question(s, q));
        });
        h.put("37", r -> {
            List<Object> l = new ArrayList<>();
            for (Question q : s.work(r.get("workPid")).questions) l.add(question(s, q));
            return m("workInfoDTOs", l);
        });
        h.put("38", r -> step(s, r, 0, 1, "录用通知", "您已被录用: "));
        h.put("39", r -> step(s, r, 1, 2, "工作已验收", "发布者已验收: "));
        h.put("310", r -> step(s, r, 1, 3, "工作已退款", "发布者已申请退款: "));
        h.put("311", r -> {
            User u = r.me();
            Work w = s.work(r.get("workPid"));
            String argued = r.need("argued", "缺少评价对象");
            Apply a;
            if (w.userPid.equals(u.pid)) {
                a = apply(w, argued);
                if (a == null || a.state != 2 || a.pubEvaluated) throw new Fail(4010, "当前无法评价");
                a.pubEvaluated = true;
            } else {
                a = apply(w, u.pid);
                if (a == null || a.state != 2 || a.empEvaluated || !argued.equals(w.userPid)) throw new Fail(4010, "当前无法评价");
                a.empEvaluated = true;
            }
            ApiWallet.eval(s, u.pid, argued, w.pid, w.title, r);
            return null;
        });
        h.put("43", r -> {
            User u = r.me();
            int[] c = new int[10];
            for (Work w : s.works)
                for (Apply a : w.applies) {
                    if (w.userPid.equals(u.pid)) {
                        if (a.state == 0) c[0]++;
                        if (a.state == 1) c[1]++;
                        if (a.state == 2 && !a.pubEvaluated) c[2]++;
                    }
                    if (a.userPid.equals(u.pid)) {
                        if (a.state == 0) c[3]++;
                        if (a.state == 1 || a.state == 2) c[4]++;
                        if (a.state == 2 && !a.empEvaluated) c[5]++;
                    }
                }
            for (Store.Deal d : s.deals) {
                if (d.sellerPid.equals(u.pid) && d.state.equals("1")) c[6]++;
                if (d.sellerPid.equals(u.pid) && d.state.equals("2") && !d.sellerEvaluated) c[7]++;
                if (d.buyerPid.equals(u.pid) && d.state.equals("1")) c[8]++;
                if (d.buyerPid.equals(u.pid) && d.state.equals("2") && !d.buyerEvaluated) c[9]++;
            }
            return m("workInfoDTO", m("admittedCount", c[0], "confirmedCount", c[1], "evaluateCount", c[2],
                    "signUpCount", c[3], "recordedCount", c[4], "applyEvaluateCount", c[5], "soldConfirmedCount", c[6],
                    "soldEvaluateCount", c[7], "buyConfirmedCount", c[8], "buyEvaluateCount", c[9]));
        });
        h.put("44", r -> mine(s, r, -1));
        h.put("45", r -> mine(s, r, 0));
        h.put("46", r -> perApply(s, r, true, 1));
        h.put("47", r -> perApply(s, r, true, 2));
        h.put("48", r -> {
            Work w = s.work(r.get("workPid"));
            if (!w.userPid.equals(r.me().pid)) throw new Fail(4011, "只能查看自己发布的工作");
            List<Object> l = new ArrayList<>();
            for (Apply a : w.applies) l.add(applicant(s, a));
            return m("userInfoDTOs", l);
        });
        h.put("49", r -> applied(s, r, -1));
        h.put("410", r -> applied(s, r, 0));
        h.put("411", r -> applied(s, r, 1));
        h.put("412", r -> perApply(s, r, false, 2));
        h.put("313", r -> {
            User u = r.me();
            Work w = s.work(r.get("workPid"));
            if (w.sharers.contains(u.pid)) throw new Fail(4012, "您已领取过该工作的分享奖励");
            for (int i = 0; i < 5; i++)
                if (w.rive[i] > 0) {
                    w.rive[i]--;
                    w.sharers.add(u.pid);
                    s.money(u, s.tierPrice[i], "江湖令分享奖励: " + w.title);
                    return null;
                }
            throw new Fail(4017, "江湖令已被领完");
        });
        h.put("315", r -> {
            User u = r.me();
            Work w = s.work(r.get("workPid"));
            if (w.userPid.equals(u.pid)) throw new Fail(4013, "不能领取自己发布的悬赏令");
            if (w.rewardCount <= 0) throw new Fail(4014, "悬赏令已被领完");
            for (Store.Token t : s.tokens)
                if (t.userPid.equals(u.pid) && t.workPid.equals(w.pid)) throw new Fail(4015, "您已领取过该悬赏令");
            w.rewardCount--;
            Store.Token t = new Store.Token();
            t.pid = s.id("K");
            t.userPid = u.pid;
            t.workPid = w.pid;
            t.money = w.rewardMoney;
            t.position = s.users.get(w.userPid).company + "/" + w.title;
            t.time = Store.now();
            s.tokens.add(0, t);
            return null;
        });
    }

    static Apply apply(Work w, String userPid) {
        for (Apply a : w.applies) if (a.userPid.equals(userPid)) return a;
        return null;
    }

    static int riveLeft(Work w) {
        int n = 0;
        for (int x : w.rive) n += x;
        return n;
    }

    static boolean ended(Work w) {
        for (String f : new String[]{"yyyy年MM月dd日HH时mm分", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try {
                return new SimpleDateFormat(f).parse(w.deadline).getTime() < Store.now();
            } catch (Exception ignored) {
            }
        return false;
    }

    static String dec(String code, String[] labels, String none) {
        if (code == null || code.isEmpty()) return none;
        try {
            int i = Integer.parseInt(code);
            return labels == null ? (i == 1 ? "男" : i == 0 ? "女" : "不限") : i >= 0 && i < labels.length ? labels[i] : none;
        } catch (NumberFormatException e) {
            return code;
        }
    }

    /** WorkInfoDTO of a work as the viewer v sees it. */
    static Map<String, Object> row(Store s, Work w, User v) {
        List<Object> emp = new ArrayList<>(), reward = new ArrayList<>(), list = new ArrayList<>(), rive = new ArrayList<>();
        for (Apply a : w.applies) emp.add(applicant(s, a));
        for (int x : w.rive) rive.add(x);
        if (w.rewardCount > 0) {
            reward.add(m("type", "0", "money", String.valueOf(Store.num(w.rewardMoney)), "count", String.valueOf(w.rewardCount)));
            list.add(reward.get(0));
        }
        for (int i = 0; i < 5; i++)
            if (w.rive[i] > 0) {
                list.add(m("type", "1", "money", String.valueOf(Store.num(s.tierPrice[i])), "count", String.valueOf(w.rive[i])));
                break;
            }
        Apply mine = v == null ? null : apply(w, v.pid);
        int btn = v != null && v.pid.equals(w.userPid) ? 0 : mine == null ? (ended(w) ? 0 : 1) : mine.state == 0 ? 2 : 0;
        // Only a hired applicant may call the publisher (the pages say 未录取前不能打电话).
        boolean phone = !w.contactPhone.isEmpty() && mine != null && (mine.state == 1 || mine.state == 2);
        return m("pid", w.pid, "type", w.type, "releaseInfo", s.info(s.users.get(w.userPid)), "title", w.title,
                "content", w.content, "address", w.address, "salary", w.salary, "paymentDec", dec(w.workPayment, PAYMENT, "次"),
                "contactPhone", w.contactPhone, "phone", phone, "releaseDate", w.time, "workHours", w.workHours, "number", w.number,
                "sexDec", dec(w.sex, null, "不限"), "experienceDec", dec(w.experience, EXPERIENCE, "不限"),
                "educationDec", dec(w.education, EDUCATION, "不限"), "skill", w.skill, "deadlineDec", w.deadline, "pictrueId", w.pictrueId,
                "applyCount", w.applies.size(), "showApplyBtn", btn, "employeeInfo", emp, "count", w.views,
                "workState", ended(w) ? 0 : 1, "state", mine == null ? 0 : mine.state,
                "rewardToken", reward, "riveToken", rive, "list", list);
    }

    private static Map<String, Object> applicant(Store s, Apply a) {
        Map<String, Object> i = s.info(s.users.get(a.userPid));
        i.put("applaySate", a.state == 0 ? 0 : 1);
        return i;
    }

    private static Map<String, Object> question(Store s, Question q) {
        return m("questionPid", q.pid, "observerPid", q.userPid, "observerName", s.users.get(q.userPid).realName,
                "observerContent", q.content, "answerName", q.answerPid == null ? null : s.users.get(q.answerPid).realName,
                "answerContent", q.answer);
    }

    /** Publisher moves an applicant from state `from` to `to` (admit 0→1, confirm 1→2, refund 1→3). */
    private static Object step(Store s, Req r, int from, int to, String title, String text) {
        User u = r.me();
        Work w = s.work(r.get("workPid"));
        if (!w.userPid.equals(u.pid)) throw new Fail(4011, "只能操作自己发布的工作");
        Apply a = apply(w, r.get("employeePid"));
        if (a == null || a.state != from) throw new Fail(4016, "该报名状态不允许此操作");
        a.state = to;
        double share = Math.min(Store.parseMoney(w.salary), w.escrow);
        if (w.type != 0 && to >= 2 && share > 0) {
            w.escrow -= share;
            s.money(s.users.get(to == 2 ? a.userPid : w.userPid), share, (to == 2 ? "工作报酬: " : "工作退款: ") + w.title);
        }
        s.notify(a.userPid, title, text + w.title);
        return null;
    }

    /** My published works; with state 0 only those with applicants waiting. */
    private static Object mine(Store s, Req r, int state) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Work w : s.works) {
            boolean hit = state < 0;
            for (Apply a : w.applies) hit |= a.state == state;
            if (w.userPid.equals(u.pid) && hit) l.add(row(s, w, u));
        }
        return m("workInfoDTOs", Store.page(l, r));
    }

    /** Works I applied to; state -1 all, 0 waiting, 1 hired (or confirmed). */
    private static Object applied(Store s, Req r, int state) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Work w : s.works) {
            Apply a = apply(w, u.pid);
            if (a != null && (state < 0 || state == 0 && a.state == 0 || state == 1 && (a.state == 1 || a.state == 2)))
                l.add(row(s, w, u));
        }
        return m("workInfoDTOs", Store.page(l, r));
    }

    /**
     * One row per (work, applicant) with the counterpart as releaseInfo. Publisher: state 1 (hired or
     * refunded, to confirm) / 2 (to evaluate). Applicant: state 2 (to evaluate the publisher).
     */
    private static Object perApply(Store s, Req r, boolean publisher, int state) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Work w : s.works)
            for (Apply a : w.applies) {
                boolean hit = publisher ? w.userPid.equals(u.pid) && (state == 1 ? a.state == 1 || a.state == 3 : a.state == 2 && !a.pubEvaluated)
                        : a.userPid.equals(u.pid) && a.state == 2 && !a.empEvaluated;
                if (!hit) continue;
                Map<String, Object> x = row(s, w, u);
                if (publisher) x.put("releaseInfo", s.info(s.users.get(a.userPid)));
                x.put("state", a.state);
                l.add(x);
            }
        return m("workInfoDTOs", Store.page(l, r));
    }
}

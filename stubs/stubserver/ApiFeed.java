// Feed, news and messages of the replacement backend (see Server.java): dynamics with pictures,
// city filter, distance, likes/dislikes, comments and replies, a user's dynamics, news, unread
// counts (41: count = unread notifications, dynamicDTO = unread comments / likes / dislikes),
// notifications and unread comment/like/dislike lists.
package stubserver;

import stubserver.Server.Fail;
import stubserver.Server.H;
import stubserver.Server.Req;
import stubserver.Store.Comment;
import stubserver.Store.Dyn;
import stubserver.Store.Impression;
import stubserver.Store.Notice;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.m;

final class ApiFeed {
    static void register(Map<String, H> h, Store s) {
        h.put("511", r -> {
            User u = r.me();
            if (!r.has("content") && !r.has("pictrueid")) throw new Fail(3002, "请输入动态内容");
            Dyn d = new Dyn();
            d.pid = s.id("D");
            d.userPid = u.pid;
            d.content = r.opt("content");
            d.pictrueid = r.opt("pictrueid");
            d.address = r.opt("address");
            d.lng = r.opt("lng");
            d.lat = r.opt("lat");
            d.time = Store.now();
            s.dynamics.add(0, d);
            return null;
        });
        h.put("512", r -> {
            User v = r.viewer();
            List<Object> l = new ArrayList<>();
            for (Dyn d : s.dynamics)
                if (Store.inCity(d.address, r.get("address"))
                        && (!r.has("username") || s.users.get(d.userPid).realName.contains(r.get("username").trim())))
                    l.add(dyn(s, d, v, r));
            return m("dynamicDTOList", Store.page(l, r));
        });
        h.put("513", r -> details(s, find(s, r.get("dynamicPid")), r.viewer()));
        h.put("514", r -> {
            User u = r.me();
            String pid = r.need("dynamicPid", "缺少动态");
            for (Impression i : s.impressions)
                if (i.pid.equals(pid)) {          // the impression page likes impressions through this call
                    if (!i.likers.remove(u.pid)) i.likers.add(u.pid);
                    return null;
                }
            Dyn d = find(s, pid);
            int state = r.num("state", 1) == 0 ? 0 : 1;
            Integer old = d.marks.get(u.pid);
            if (old != null && old == state) d.marks.remove(u.pid);
            else {
                d.marks.put(u.pid, state);
                notice(s, d.userPid, u.pid, state == 1 ? "good" : "bad", d.pid, state == 1 ? "赞了你的动态" : "踩了你的动态");
            }
            return details(s, d, u);
        });
        h.put("516", r -> {
            User u = r.me();
            Dyn d = find(s, r.get("dynamicPid"));
            Comment c = new Comment();
            c.pid = s.id("C");
            c.userPid = u.pid;
            c.content = r.need("content", "请输入评论内容");
            c.time = Store.now();
            d.comments.add(0, c);
            notice(s, d.userPid, u.pid, "comment", d.pid, c.content);
            return m("dynamicCommentDTO", comment(s, c));
        });
        h.put("517", r -> {
            User u = r.me();
            String cp = r.need("commentPid", "缺少评论");
            for (Dyn d : s.dynamics)
                for (Comment c : d.comments)
                    if (c.pid.equals(cp)) {
                        Comment x = new Comment();
                        x.pid = s.id("C");
                        x.userPid = u.pid;
                        x.content = r.need("detailContent", "请输入回复内容");
                        x.reUserPid = r.has("reUserPid") ? s.user(r.get("reUserPid")).pid : null;
                        x.time = Store.now();
                        c.replies.add(x);
                        notice(s, x.reUserPid != null ? x.reUserPid : c.userPid, u.pid, "comment", d.pid, x.content);
                        return m("dynamicCommentDetailDTO", reply(s, c, x));
                    }
            throw new Fail(3003, "评论不存在");
        });
        h.put("521", r -> {
            Dyn d = find(s, r.get("dynamicPid"));
            if (!d.userPid.equals(r.me().pid)) throw new Fail(3004, "只能删除自己的动态");
            s.dynamics.remove(d);
            return null;
        });
        h.put("524", r -> {
            List<Object> l = new ArrayList<>();
            for (Comment c : find(s, r.get("dynamicPid")).comments) l.add(comment(s, c));
            return m("dynamicCommentDTOList", Store.page(l, r));
        });
        h.put("139", r -> {
            User u = r.who("userPid"), v = r.viewer();
            List<Object> l = new ArrayList<>();
            for (Dyn d : s.dynamics) if (d.userPid.equals(u.pid)) l.add(dyn(s, d, v, null));
            return m("userInfoDTO", s.info(u), "dynamicInfos", l);
        });
        h.put("20", r -> m("informationInfos", s.news.getOrDefault(r.opt("type"), new ArrayList<>())));
        h.put("21", r -> {
            for (List<Map<String, Object>> l : s.news.values())
                for (Map<String, Object> n : l) if (n.get("pid").equals(r.get("informationPid"))) return m("informationInfo", n);
            throw new Fail(3005, "资讯不存在");
        });
        h.put("41", r -> {
            User u = r.me();
            int[] c = new int[4];
            String[] kinds = {"notice", "comment", "good", "bad"};
            for (Notice n : s.notices)
                if (n.userPid.equals(u.pid) && !n.read)
                    for (int i = 0; i < 4; i++) if (kinds[i].equals(n.kind)) c[i]++;
            return m("count", c[0], "dynamicDTO", m("commentCount", c[1], "goodCount", c[2], "badCount", c[3]));
        });
        h.put("42", r -> unread(s, r.me(), "notice"));
        h.put("135", r -> unread(s, r.me(), "comment"));
        h.put("136", r -> unread(s, r.me(), "good"));
        h.put("137", r -> unread(s, r.me(), "bad"));
    }

    static Dyn find(Store s, String pid) {
        for (Dyn d : s.dynamics) if (d.pid.equals(pid)) return d;
        throw new Fail(3001, "动态不存在");
    }

    /** DynamicDTO; with r, the distance from the lng/lat the feed request sent. */
    static Map<String, Object> dyn(Store s, Dyn d, User v, Req r) {
        int good = 0, comments = 0;
        for (int x : d.marks.values()) good += x;
        for (Comment c : d.comments) comments += 1 + c.replies.size();
        Integer mine = v == null ? null : d.marks.get(v.pid);
        Map<String, Object> u = s.info(s.users.get(d.userPid));
        return m("pid", d.pid, "dynamicPid", d.pid, "releaseInfo", u, "content", d.content, "pictrueid", d.pictrueid,
                "distance", r == null ? "" : distance(d, r.get("lng"), r.get("lat")),
                "commentCount", comments, "goodCount", good, "badCount", d.marks.size() - good,
                "isPointGood", mine == null ? 2 : mine, "createTime", d.time, "createTimeDec", Store.fmt(d.time),
                "timeDec", Store.dayDec(d.time));
    }

    private static Map<String, Object> details(Store s, Dyn d, User v) {
        List<Object> good = new ArrayList<>(), bad = new ArrayList<>();
        for (Map.Entry<String, Integer> e : d.marks.entrySet())
            (e.getValue() == 1 ? good : bad).add(s.info(s.users.get(e.getKey())));
        return m("dynamicDTO", dyn(s, d, v, null), "goodUserInfoDTOList", good, "badUserInfoDTOList", bad);
    }

    private static String distance(Dyn d, String lng, String lat) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat)), a2 = Math.toRadians(Double.parseDouble(d.lat));
            double dl = Math.toRadians(Double.parseDouble(lng) - Double.parseDouble(d.lng));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(a1) * Math.sin(a2) + Math.cos(a1) * Math.cos(a2) * Math.cos(dl)));
            return km < 1 ? (int) (km * 1000) + "m" : String.format("%.1fkm", km);
        } catch (Exception e) {
            return "";
        }
    }

    /** PingjiaList with its replies. */
    private static Map<String, Object> comment(Store s, Comment c) {
        List<Object> l = new ArrayList<>();
        for (Comment x : c.replies) l.add(reply(s, c, x));
        return m("dynamicCommentPid", c.pid, "userPid", c.userPid,
                "releaseInfo", s.info(s.users.get(c.userPid)), "commentContent", c.content,
                "createDateDec", Store.fmt(c.time), "dynamicCommentDetailDTOList", l);
    }

    /** DynamicCommReCommDTO. */
    private static Map<String, Object> reply(Store s, Comment c, Comment x) {
        return m("commentPid", c.pid, "userPid", x.userPid, "realName", s.users.get(x.userPid).realName,
                "reRealName", x.reUserPid == null ? null : s.users.get(x.reUserPid).realName, "detailContent", x.content, "createDateDec", Store.fmt(x.time));
    }

    private static void notice(Store s, String to, String from, String kind, String dynPid, String content) {
        if (to.equals(from)) return;
        Notice n = new Notice();
        n.userPid = to;
        n.fromPid = from;
        n.kind = kind;
        n.dynamicPid = dynPid;
        n.content = content;
        n.time = Store.now();
        s.notices.add(0, n);
    }

    /**
     * Unread items of one kind, then marked read: notifications as viewDynamics[], comments as
     * dynamicCommentDTOList[], likes / dislikes as good- / badUserInfoDTOList[] (who acted).
     */
    private static Map<String, Object> unread(Store s, User u, String kind) {
        List<Object> l = new ArrayList<>();
        for (Notice n : s.notices) {
            if (!n.userPid.equals(u.pid) || !n.kind.equals(kind) || n.read) continue;
            n.read = true;
            if (kind.equals("notice"))
                l.add(m("dynamicPid", n.dynamicPid, "content", n.title + ": " + n.content, "createDateDec", Store.fmt(n.time)));
            else if (kind.equals("comment"))
                l.add(m("userPid", n.fromPid, "releaseInfo", s.info(s.users.get(n.fromPid)), "commentContent", n.content,
                        "createDateDec", Store.fmt(n.time)));
            else l.add(s.info(s.users.get(n.fromPid)));
        }
        return m(kind.equals("notice") ? "viewDynamics" : kind.equals("comment") ? "dynamicCommentDTOList"
                : kind.equals("good") ? "goodUserInfoDTOList" : "badUserInfoDTOList", l);
    }
}

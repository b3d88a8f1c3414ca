// Services of the replacement backend (see Server.java): a user's skill / thanks / free services,
// add / edit / open-close, details, buying (paid into escrow, free ones at once), confirm, refund,
// evaluation and the bought / sold lists.
package stubserver;

import stubserver.Server.Fail;
import stubserver.Server.H;
import stubserver.Server.Req;
import stubserver.Store.Deal;
import stubserver.Store.Service;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Store.m;

final class ApiService {
    static void register(Map<String, H> h, Store s) {
        h.put("60", r -> {
            User u = r.me();
            Service v;
            if (r.has("serverPid")) {
                v = s.service(r.get("serverPid"));
                if (!v.userPid.equals(u.pid)) throw new Fail(5003, "只能修改自己的服务");
            } else {
                v = new Service();
                v.pid = s.id("S");
                v.userPid = u.pid;
                v.time = Store.now();
            }
            int type = r.num("serviceType", -1);
            if (type < 0 || type > 2) throw new Fail(5004, "服务类型不正确");
            String title = r.need("title", "请输入服务标题");
            double money = type == 2 ? 0 : Store.parseMoney(r.opt("money"));
            if (type != 2 && money <= 0) throw new Fail(5005, "请输入服务价格");
            v.serviceType = type;
            v.title = title;
            v.content = r.opt("content");
            v.money = money;
            v.payment = r.opt("payment");
            v.pictrueId = r.opt("pictrueId").equals("null") ? "" : r.opt("pictrueId");
            if (!s.services.contains(v)) s.services.add(0, v);
            return null;
        });
        h.put("62", r -> {
            Service v = s.service(r.get("serverPid"));
            if (!v.userPid.equals(r.me().pid)) throw new Fail(5003, "只能修改自己的服务");
            v.state = "2".equals(r.get("state")) ? "2" : "1";
            return null;
        });
        h.put("63", r -> m("serverDTO", row(s, s.service(r.get("serverPid")), null, null)));
        h.put("65", r -> {
            User u = r.who("userPid"), v = r.viewer();
            int type = r.num("serviceType", 0);
            List<Object> l = new ArrayList<>();
            for (Service x : s.services)
                if (x.userPid.equals(u.pid) && x.serviceType == type && (u == v || x.state.equals("1")))
                    l.add(row(s, x, null, null));
            return m("serverDTOList", l);
        });
        h.put("61", r -> {
            User u = r.me();
            Service v = s.service(r.get("serverPid"));
            if (v.userPid.equals(u.pid)) throw new Fail(5006, "不能购买自己的服务");
            if (!v.state.equals("1")) throw new Fail(5007, "该服务已关闭");
            Store.Order o = s.order(u, "service", v.pid, v.money, r, () -> {
                Deal d = new Deal();
                d.pid = s.id("R");
                d.serverPid = v.pid;
                d.buyerPid = u.pid;
                d.sellerPid = v.userPid;
                d.money = v.money;
                d.time = Store.now();
                s.deals.add(0, d);
                v.sold++;
                s.notify(v.userPid, "服务被购买", u.realName + " 购买了 " + v.title);
            });
            return ApiWallet.pay(s, o);
        });
        h.put("66", r -> settle(s, r, false));
        h.put("67", r -> settle(s, r, true));
        h.put("68", r -> {
            User u = r.me();
            Deal d = s.deal(r.get("serverRelationPid"));
            if (!d.state.equals("2")) throw new Fail(5008, "当前无法评价");
            if (d.buyerPid.equals(u.pid) && !d.buyerEvaluated) d.buyerEvaluated = true;
            else if (d.sellerPid.equals(u.pid) && !d.sellerEvaluated) d.sellerEvaluated = true;
            else throw new Fail(5008, "当前无法评价");
            if (d.buyerEvaluated && d.sellerEvaluated) d.state = "5";
            ApiWallet.eval(s, u.pid, d.buyerPid.equals(u.pid) ? d.sellerPid : d.buyerPid, d.pid, s.service(d.serverPid).title, r);
            return null;
        });
        h.put("416", r -> deals(s, r, false, d -> d.state.equals("1")));
        h.put("417", r -> deals(s, r, false, d -> d.state.equals("2") && !d.sellerEvaluated));
        h.put("418", r -> deals(s, r, false, d -> true));
        h.put("419", r -> deals(s, r, true, d -> d.state.equals("1") || d.state.equals("3")));
        h.put("420", r -> deals(s, r, true, d -> d.state.equals("2") && !d.buyerEvaluated));
        h.put("421", r -> deals(s, r, true, d -> true));
    }

    /** The buyer confirms a deal to be confirmed (the money goes to the seller) or takes a refund. */
    private static Object settle(Store s, Req r, boolean refund) {
        Deal d = s.deal(r.get("serverRelationPid"));
        if (!d.buyerPid.equals(r.me().pid)) throw new Fail(5009, "只能操作自己购买的服务");
        if (!d.state.equals("1")) throw new Fail(5010, "订单状态不允许此操作");
        String title = s.service(d.serverPid).title;
        d.state = refund ? "3" : "2";
        if (d.money > 0) s.money(s.users.get(refund ? d.buyerPid : d.sellerPid), d.money, (refund ? "服务退款: " : "出售服务: ") + title);
        s.notify(d.sellerPid, refund ? "服务退款" : "服务已确认", (refund ? "买家已退款: " : "买家已确认: ") + title);
        return null;
    }

    /** ServerDTO; for a deal its relation pid, state, price, date and the counterpart as userInfo. */
    static Map<String, Object> row(Store s, Service v, Deal d, User other) {
        User owner = s.users.get(v.userPid);
        return m("serverPid", v.pid, "serverRelationPid", d == null ? null : d.pid, "serviceType", v.serviceType,
                "state", d == null ? v.state : d.state, "title", v.title, "content", v.content,
                "paymentDec", ApiWork.dec(v.payment, ApiWork.PAYMENT, "次"),
                "pictrueId", v.pictrueId, "money", Store.num(d == null ? v.money : d.money),
                "level", String.valueOf(Store.level(owner.points)), "soldCount", String.valueOf(v.sold),
                "userInfo", s.info(other == null ? owner : other), "createDate", d == null ? v.time : d.time);
    }

    private static Object deals(Store s, Req r, boolean bought, Predicate<Deal> p) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Deal d : s.deals)
            if ((bought ? d.buyerPid : d.sellerPid).equals(u.pid) && p.test(d))
                l.add(row(s, s.service(d.serverPid), d, s.users.get(bought ? d.sellerPid : d.buyerPid)));
        return m("serverDTOList", l);
    }
}

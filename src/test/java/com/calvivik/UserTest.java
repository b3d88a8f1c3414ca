package com.calvivik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_entity.SendMoneyWork_OriParams;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.payviews.PaymentSelectorView;
import com.calvivik.cxwl_ui.user.ServerDetails;
import com.calvivik.cxwl_ui.user.UpDataUserInfo;
import com.calvivik.cxwl_ui.user.mybill.EvaluateView;
import com.calvivik.cxwl_ui.user.mybill.MyBillMain;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyAllBuyService;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_AleadyEmployment;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_AleadySignin;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeAdmitted;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeAdmittedState;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeSure;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyBuyService_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyBuyService_ToBeSure;
import com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutAllService;
import com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutToBeComm;
import com.calvivik.cxwl_ui.user.myserver.MyService;
import com.calvivik.cxwl_ui.user.myserver.f_servertabs.EditServerView;
import com.calvivik.cxwl_ui.user.othersserver.OtherService;
import com.calvivik.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calvivik.cxwl_views.MyFragmentTabHost;
import com.zwy.imagepicker.ui.ImageGridActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17–19: profile, my bill, services. */
public class UserTest extends AppTest {
    private static final String P = "139050000", SELLER = P + "02", BUYER = P + "03", PUB = P + "04", APP = P + "05",
            SELLER2 = P + "06", BUYER2 = P + "07", PUB2 = P + "08", APP2 = P + "09", SELLER3 = P + "10", BUYER3 = P + "11";

    @BeforeClass
    public static void pictures() throws IOException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "t5-pictures");
        dir.mkdirs();
        for (String n : new String[]{"a", "b"})
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, n + ".png"));
        System.setProperty("calvivik.pictures", dir.getPath());
    }

    /** Job 17: from the user tab, edit company, position, sex and the avatar, then change the background. */
    @Test
    public void profile() {
        as(P + "01");
        MainActivity main = userTab();
        MyFragmentTabHost tab = (MyFragmentTabHost) main.findViewById(android.R.id.tabhost);
        waitUntil("profile", () -> texts(main).contains("用户0001"));
        click(main, R.id.ib_updatauserinfo);
        UpDataUserInfo edit = next(UpDataUserInfo.class);
        waitUntil("details", () -> texts(edit).contains("用户0001"));
        click(edit, R.id.lt_setuserinfo_commpl);
        input("星河科技");
        click(edit, R.id.lt_setuserinfo_posstion);
        input("设计师");
        click(edit, R.id.lt_setuserinfo_sex);
        choose(1);
        click(edit, R.id.lt_setuserinfo_setuserlogo);
        pick(edit, 1);
        waitUntil("avatar upload", () -> "头像上传完成".equals(toast()));
        click(edit, R.id.bt_setuserinfo_commit);
        waitUntil("saved", () -> "修改成功".equals(toast()));
        Store.User u = server.store.byPhone(P + "01");
        assertEquals("星河科技/设计师/0", u.company + "/" + u.position + "/" + u.sex);
        assertTrue(server.store.images.containsKey(u.portraitId));
        tab.setCurrentTab(0);
        tab.setCurrentTab(3);
        waitUntil("tab shows it", () -> texts(main).contains("星河科技/设计师 女"));
        click(main, R.id.iv_userbg);
        pick(main, 1);
        waitUntil("background", () -> "操作成功".equals(toast()));
        assertTrue(server.store.images.containsKey(u.background.replace("|", "")));
    }

    /** Job 18: a publisher admits, confirms (paying) and evaluates an applicant, who sees the work move along. */
    @Test
    public void bill() {
        String w = publishWork(PUB, "海报设计");
        as(APP);
        call(r -> ApiClient.getInstance().SignOrCancleSignJobWork(w, true, r));
        click(bill("0 0 0 0 0 0 0 1 0 0"), R.id.lt_mylist_mygetwork_alreaySign);
        row(next(MyGetWork_AleadySignin.class), "海报设计");

        as(PUB);
        click(bill("0 0 0 0 1 0 0 0 0 0"), R.id.lt_mylist_mysendwork_tobeadmitted);
        click(row(next(MySendWork_ToBeAdmitted.class), "海报设计"), 0);
        click(row(next(MySendWork_ToBeAdmittedState.class), "用户0005"), R.id.img_aty_published_getthisperson);
        waitUntil("admitted", () -> "录用成功".equals(toast()));

        as(APP);
        click(bill("0 0 0 0 0 0 0 0 1 0"), R.id.lt_mylist_mygetwork_alreaySignIn);
        row(next(MyGetWork_AleadyEmployment.class), "海报设计");

        as(PUB);
        click(bill("0 0 0 0 0 1 0 0 0 0"), R.id.lt_mylist_mysendwork_tobesure);
        click(row(next(MySendWork_ToBeSure.class), "用户0005"), R.id.tv_tobeshure_yanshou);
        waitUntil("confirmed", () -> "验收成功".equals(toast()));
        assertEquals(30.0, server.store.byPhone(APP).balance, 0);
        click(bill("0 0 0 0 0 0 1 0 0 0"), R.id.lt_mylist_mysendwork_tobecomm);
        click(row(next(MySendWork_ToBeComm.class), "用户0005"), R.id.tv_tobecomm_commit);
        evaluate(4, "合作愉快，推荐");
        Store.Eval e = server.store.evals.get(0);
        assertEquals(server.store.byPhone(APP).pid + " 4", e.arguedPid + " " + e.level);

        as(APP);
        click(bill("0 0 0 0 0 0 0 0 1 1"), R.id.lt_mylist_mygetwork_tobecomm);
        click(row(next(MyGetWork_ToBeComm.class), "海报设计"), R.id.tv_tobecomm_commit);
        evaluate(5, "发布者很专业");
        bill("0 0 0 0 0 0 0 0 1 0");
    }

    /**
     * Job 19: a seller adds a service with pictures, turns it off and on, saves it unchanged; a buyer pays for it from
     * ServerDetails; both see it in their lists; the buyer confirms (the seller is paid) and evaluates.
     */
    @Test
    public void services() {
        as(SELLER);
        MainActivity main = userTab();
        click(main, R.id.tv_myService);
        MyService mine = next(MyService.class);
        click(mine, R.id.actionbar_tv_more);
        EditServerView edit = next(EditServerView.class);
        click(edit, R.id.lt_send_ser_skill_title);
        input("修图服务");
        click(edit, R.id.lt_send_ser_skill_price);
        input("50");
        type(edit, R.id.tv_send_ser_skill_introduce, "精修人像");
        addPictures(edit, 2);
        click(edit, R.id.actionbar_tv_more);
        waitUntil("published", () -> "操作成功".equals(toast()) && edit.isFinishing());
        String sellerPid = server.store.byPhone(SELLER).pid;
        Store.Service v = server.store.services.stream().filter(x -> x.userPid.equals(sellerPid)).findFirst().get();
        String[] pics = v.pictrueId.split("\\|");
        assertEquals("修图服务/精修人像/50.0/0/2", v.title + "/" + v.content + "/" + v.money + "/" + v.serviceType + "/" + pics.length);
        assertTrue(server.store.images.containsKey(pics[0]) && server.store.images.containsKey(pics[1]));

        click(main, R.id.tv_myService);
        MyService again = next(MyService.class);
        click(row(again, "修图服务"), R.id.tv_my_skill_edit);
        EditServerView change = next(EditServerView.class);
        click(change, R.id.tv_send_onoroff);
        waitUntil("off", () -> texts(change).contains("开启该服务") && "2".equals(v.state));
        click(change, R.id.tv_send_onoroff);
        waitUntil("on", () -> texts(change).contains("关闭该服务") && "1".equals(v.state));
        click(change, R.id.actionbar_tv_more);
        waitUntil("saved", () -> change.isFinishing());
        assertEquals(50.0, v.money, 0);

        as(BUYER);
        OtherService other = open(OtherService.class, new Intent(app, OtherService.class).putExtra("userPid", v.userPid));
        click(row(other, "修图服务"), 0);
        ServerDetails details = next(ServerDetails.class);
        waitUntil("details", () -> texts(details).contains("50元/次"));
        click(details, R.id.bt_serverdetails_buy);
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        WXAPIFactory.payErrCode = 0;
        try {
            click(pay, R.id.bt_payment_commit);
            Store.Order[] o = new Store.Order[1];
            waitUntil("order", () -> (o[0] = server.store.orders.values().stream()
                    .filter(x -> x.ref.equals(v.pid) && x.prepayId != null).findFirst().orElse(null)) != null);
            assertTrue(server.markPaid(o[0].prepayId));
            next(WXPayEntryActivity.class);
        } finally {
            WXAPIFactory.payErrCode = -2;
        }
        MyAllBuyService bought = next(MyAllBuyService.class);
        row(bought, "修图服务");
        assertTrue(texts(bought).contains("待确认"));

        as(SELLER);
        click(bill("0 0 1 0 0 0 0 0 0 0"), R.id.lt_mylist_myBuyOutService);
        row(next(MySellOutAllService.class), "修图服务");

        as(BUYER);
        MyBillMain bill2 = bill("1 0 0 0 0 0 0 0 0 0");
        click(bill2, R.id.lt_mylist_myBuyService_tobesure);
        MyBuyService_ToBeSure sure = next(MyBuyService_ToBeSure.class);
        click(row(sure, "修图服务"), R.id.tv_ser_tobeshure_yanshou);
        waitUntil("confirmed", () -> "验收成功".equals(toast()));
        assertEquals(50.0, server.store.byPhone(SELLER).balance, 0);
        click(bill2, R.id.lt_mylist_myBuyService_tobecomm);
        MyBuyService_ToBeComm comm = next(MyBuyService_ToBeComm.class);
        click(row(comm, "修图服务"), R.id.tv_tobecomm_commit);
        evaluate(5, "修得很好，谢谢");
        Store.Eval e = server.store.evals.get(0);
        assertEquals(v.userPid + " 5 修得很好，谢谢", e.arguedPid + " " + e.level + " " + e.content);
    }

    /** Works: a sign-up cancelled from its list; a refunded hire shows 退款中, can't be confirmed, pays the publisher back. */
    @Test
    public void workCancelAndRefund() {
        String w = publishWork(PUB2, "宣传册排版");
        as(APP2);
        call(r -> ApiClient.getInstance().SignOrCancleSignJobWork(w, true, r));
        click(bill("0 0 0 0 0 0 0 1 0 0"), R.id.lt_mylist_mygetwork_alreaySign);
        Store.Work work = server.store.work(w);
        click(row(next(MyGetWork_AleadySignin.class), "宣传册排版"), R.id.tv_mylist_mygetwork_alreaySign_cancle);
        waitUntil("cancelled", () -> work.applies.isEmpty());
        call(r -> ApiClient.getInstance().SignOrCancleSignJobWork(w, true, r));

        as(PUB2);
        bill("0 0 0 0 1 0 0 0 0 0");
        call(r -> ApiClient.getInstance().toAdmitted(server.store.byPhone(APP2).pid, w, r));
        click(bill("0 0 0 0 0 1 0 0 0 0"), R.id.lt_mylist_mysendwork_tobesure);
        MySendWork_ToBeSure sure = next(MySendWork_ToBeSure.class);
        click(row(sure, "用户0009"), R.id.tv_tobeshure_tuikuan);
        waitUntil("refunded", () -> "退款申请成功".equals(toast()));
        assertEquals(3, work.applies.get(0).state);
        assertEquals(30.0, server.store.byPhone(PUB2).balance, 0);
        click(row(sure, "退款中"), R.id.tv_worktobesure_tuikuanzhong);
        waitUntil("no confirm", () -> "退款处理中".equals(toast()));
        assertEquals(0.0, server.store.byPhone(APP2).balance, 0);
    }

    /** The tab shown gives a new service its type (free: no price), each tab lists its type, a free one is bought at once. */
    @Test
    public void serviceTypeTabs() {
        as(SELLER3);
        MainActivity main = userTab();
        click(main, R.id.tv_myService);
        MyService mine = next(MyService.class);
        click(mine, R.id.lt_tab3);
        click(mine, R.id.actionbar_tv_more);
        EditServerView free = next(EditServerView.class);
        assertEquals(View.GONE, free.findViewById(R.id.lt_send_ser_skill_price).getVisibility());
        click(free, R.id.lt_send_ser_skill_title);
        input("免费咨询");
        click(free, R.id.actionbar_tv_more);
        waitUntil("free published", () -> free.isFinishing());
        click(mine, R.id.lt_tab2);
        click(mine, R.id.actionbar_tv_more);
        EditServerView feel = next(EditServerView.class);
        click(feel, R.id.lt_send_ser_skill_title);
        input("感谢费代写");
        click(feel, R.id.lt_send_ser_skill_price);
        input("8");
        click(feel, R.id.actionbar_tv_more);
        waitUntil("feels published", () -> feel.isFinishing());
        String sellerPid = server.store.byPhone(SELLER3).pid;
        StringBuilder b = new StringBuilder();
        server.store.services.stream().filter(x -> x.userPid.equals(sellerPid))
                .forEach(x -> b.append(x.title).append(x.serviceType).append('/').append(x.money).append(' '));
        assertEquals("感谢费代写1/8.0 免费咨询2/0.0 ", b.toString());

        click(main, R.id.tv_myService);
        MyService again = next(MyService.class);
        click(again, R.id.lt_tab3);
        row(again, "免费咨询");
        row(again, "感谢费代写");
        String sk = texts(again.findViewById(R.id.rv_myskillserver)), fe = texts(again.findViewById(R.id.rv_myfeelserver)),
                fr = texts(again.findViewById(R.id.rv_myfreeserver));
        assertTrue(fr.contains("免费咨询") && !fr.contains("代写") && fe.contains("代写") && !fe.contains("免费")
                && !sk.contains("代写") && !sk.contains("免费"));

        as(BUYER3);
        OtherService other = open(OtherService.class, new Intent(app, OtherService.class).putExtra("userPid", sellerPid));
        click(other, R.id.lt_tab3);
        click(row(other, "免费咨询"), R.id.bt_ser_skill_buy);
        waitUntil("bought", () -> "操作成功".equals(toast()));
        row(next(MyAllBuyService.class), "免费咨询");
        Store.Deal d = server.store.deals.get(0);
        assertEquals(server.store.byPhone(BUYER3).pid + " 1 0.0", d.buyerPid + " " + d.state + " " + d.money);
    }

    /**
     * Services: the buyer's refund button refunds (67), confirming pays the seller; EvaluateView refuses empty or short
     * texts and sends its stars; evaluated by both sides, the deal is done.
     */
    @Test
    public void serviceRefundAndStars() {
        as(SELLER2);
        call(r -> ApiClient.getInstance().sendServer("文稿校对", "当天完成", "20元", "", "0", null, r));
        String pid = server.store.services.get(0).pid;
        as(BUYER2);
        for (int i = 0; i < 2; i++) {
            call(r -> ApiClient.getInstance().buyServer(new BuyServerEntity("2", pid, "20", "文稿校对", "购买服务"), r));
            Store.Order o = server.store.orders.values().stream()
                    .filter(x -> x.ref.equals(pid) && "0".equals(x.state)).findFirst().get();
            assertTrue(server.markPaid(o.prepayId));
        }
        click(bill("2 0 0 0 0 0 0 0 0 0"), R.id.lt_mylist_myBuyService_tobesure);
        MyBuyService_ToBeSure sure = next(MyBuyService_ToBeSure.class);
        click(row(sure, "文稿校对"), R.id.tv_ser_tobeshure_tuikuan);
        waitUntil("refunded", () -> "操作成功，请等待审核".equals(toast()));
        assertTrue(texts(sure).contains("退款中"));
        assertTrue(server.store.deals.stream().anyMatch(d -> d.serverPid.equals(pid) && "3".equals(d.state)));
        assertEquals(20.0, server.store.byPhone(BUYER2).balance, 0);
        assertEquals(0.0, server.store.byPhone(SELLER2).balance, 0);
        View other = sure.<RecyclerView>findViewById(R.id.rv_mybuyservice_tobesure).getChildAt(1);
        click(other, R.id.tv_ser_tobeshure_yanshou);
        waitUntil("confirmed", () -> "验收成功".equals(toast()));
        assertEquals(20.0, server.store.byPhone(SELLER2).balance, 0);

        click(bill("0 1 0 0 0 0 0 0 0 0"), R.id.lt_mylist_myBuyService_tobecomm);
        click(row(next(MyBuyService_ToBeComm.class), "文稿校对"), R.id.tv_tobecomm_commit);
        EvaluateView ev = next(EvaluateView.class);
        click(ev, R.id.actionbar_tv_more);
        waitUntil("empty refused", () -> "内容不能为空".equals(toast()));
        type(ev, R.id.et_comm_edit, "很好很快");
        click(ev, R.id.actionbar_tv_more);
        waitUntil("short refused", () -> "内容不能少于五个字".equals(toast()));
        ((RatingBar) ev.findViewById(R.id.rating)).setRating(2);
        type(ev, R.id.et_comm_edit, "还行，有点慢");
        click(ev, R.id.actionbar_tv_more);
        waitUntil("evaluated", () -> "评价成功".equals(toast()));
        assertEquals(2, server.store.evals.get(0).level);

        as(SELLER2);
        click(bill("0 0 0 1 0 0 0 0 0 0"), R.id.lt_mylist_myBuyOutService_tobecomm);
        click(row(next(MySellOutToBeComm.class), "文稿校对"), R.id.tv_ser_tobecomm_commit);
        evaluate(1, "买家沟通太少了");
        assertEquals(1, server.store.evals.get(0).level);
        as(BUYER2);
        click(open(MyBillMain.class), R.id.lt_mylist_myBuyService);
        MyAllBuyService all = next(MyAllBuyService.class);
        row(all, "文稿校对");
        assertTrue(texts(all).contains("已完成") && texts(all).contains("退款中"));
    }

    /** Publishes a creative work of 2 × 30 元 as this user, paid (the gateway reports it paid); returns its pid. */
    private String publishWork(String phone, String title) {
        as(phone);
        call(r -> ApiClient.getInstance().sendMoneyWork_Ori(new SendMoneyWork_OriParams(title, "要求见附件", "北京市朝阳区",
                "30", "0", "", phone, "2099年01月01日00时00分", "2", "", "1", "60", title, "预付金"), r));
        Store.Order o = server.store.orders.values().stream().filter(x -> x.title.equals(title)).findFirst().get();
        assertTrue(server.markPaid(o.outTradeNo));
        return o.ref;
    }

    private void as(String phone) {
        signIn(phone, "abc123");
    }

    /** Runs one request of ApiClient and waits for its success. */
    private void call(Function<OnHttpResponse, String> request) {
        AtomicReference<String> done = new AtomicReference<>();
        request.apply(answer(done));
        waitUntil("an answer", () -> done.get() != null);
        assertEquals("ok", done.get());
    }

    /** Opens MyBillMain and waits for its counts (see counts). */
    private MyBillMain bill(String counts) {
        MyBillMain b = open(MyBillMain.class);
        waitUntil("counts " + counts, () -> counts(b).equals(counts));
        return b;
    }

    /** MainActivity (as after sign-in) on its user tab. */
    private MainActivity userTab() {
        MainActivity main = open(MainActivity.class);
        ((MyFragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        idle();
        return main;
    }

    /** The list row (of a RecyclerView) that shows this text. */
    private View row(Activity a, String text) {
        View[] found = new View[1];
        waitUntil("a row with " + text, () -> {
            View d = a.getWindow().getDecorView();
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 1920);
            View v = findText(d, text);
            while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return (found[0] = v) != null;
        });
        return found[0];
    }

    /** Taps the view with this id in a row (0: the row itself). */
    private static void click(View row, int id) {
        assertTrue((id == 0 ? row : row.findViewById(id)).performClick());
        idle();
    }

    /** MyBillMain's counts: bought (2), sold (2), my published works (3), my applications (3). */
    private static String counts(MyBillMain b) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_mylist_myBuyService_tobesure, R.id.tv_mylist_myBuyService_tobecomm,
                R.id.tv_mylist_myBuyOutService_tobetrans, R.id.tv_mylist_myBuyOutService_tobecomm,
                R.id.tv_mylist_mysendwork_tobeadmitted, R.id.tv_mylist_mysendwork_tobesure, R.id.tv_mylist_mysendwork_tobecomm,
                R.id.tv_mylist_mygetwork_alreaySign, R.id.tv_mylist_mygetwork_alreaySignIn, R.id.tv_mylist_mygetwork_tobecomm})
            s.append(s.length() == 0 ? "" : " ").append(((TextView) b.findViewById(id)).getText());
        return s.toString();
    }

    /** In the EvaluateView just started: gives stars and text, publishes. */
    private void evaluate(int stars, String text) {
        EvaluateView ev = next(EvaluateView.class);
        ((RatingBar) ev.findViewById(R.id.rating)).setRating(stars);
        type(ev, R.id.et_comm_edit, text);
        ShadowToast.reset();
        click(ev, R.id.actionbar_tv_more);
        waitUntil("evaluated", () -> "评价成功".equals(toast()));
    }

    /** Opens the circle menu's picture entry and picks n pictures; waits for the upload. */
    private void addPictures(EditServerView edit, int n) {
        ViewGroup menu = (ViewGroup) edit.findViewById(R.id.circle_menu);
        assertTrue(menu.getChildAt(0).performClick());
        assertTrue(menu.getChildAt(1).performClick());
        pick(edit, n);
        waitUntil("pictures uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types into the latest input dialog and taps its first button. */
    private static void input(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) findAll(d.getWindow().getDecorView(), EditText.class, 0)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Ticks row i of the latest option picker and confirms. */
    private static void choose(int i) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().setItemChecked(i, true);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** In the picker the caller started, ticks the first n pictures and hands the result back. */
    private void pick(Activity caller, int n) {
        ImageGridActivity p = next(ImageGridActivity.class);
        ViewGroup root = (ViewGroup) p.getWindow().getDecorView();
        for (int i = 0; i < n; i++) ((CheckBox) findAll(root, CheckBox.class, i)).setChecked(true);
        ((TextView) findText(root, "完成")).performClick();
        shadowOf(caller).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static View findAll(View v, Class<?> c, int index) {
        int[] left = {index};
        return walk(v, x -> c.isInstance(x) && left[0]-- == 0);
    }

    private static View findText(View v, String text) {
        return walk(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    private static View walk(View v, Predicate<View> m) {
        if (m.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = walk(((ViewGroup) v).getChildAt(i), m);
                if (r != null) return r;
            }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Exercises the user tab through the app's screens. It covers profile editing with image uploads,
 * the my-bill lists for published and applied works and for bought and sold services, and
 * publishing, buying, confirming, refunding and evaluating services. Tests mix taps with direct
 * ApiClient calls that set up a state quickly, then check the users, works, services, deals and
 * evaluations in server.store. The bill helper waits until MyBillMain's ten counters read an exact
 * string, and most steps use that to confirm the server has moved on before tapping further. Each
 * test uses its own accounts, so the counters it reads reflect only its own activity.
 */
package com.calvivik;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_ui.payviews.PaymentSelectorView;
import com.calvivik.cxwl_ui.user.ServerDetails;
import com.calvivik.cxwl_ui.user.UpDataUserInfo;
import com.calvivik.cxwl_ui.user.mybill.EvaluateView;
import com.calvivik.cxwl_ui.user.mybill.MyBillMain;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyAllBuyService;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyBuyService_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyBuyService_ToBeSure;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_AleadyEmployment;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_AleadySignin;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutAllService;
import com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeAdmitted;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeAdmittedState;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeSure;
import com.calvivik.cxwl_ui.user.myserver.MyService;
import com.calvivik.cxwl_ui.user.myserver.f_servertabs.EditServerView;
import com.calvivik.cxwl_ui.user.othersserver.OtherService;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zwy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubserver.Store;
import stubserver.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profile, my bill, services. */
public class UserTest extends AppTest {
    /**
     * Every account is P plus two digits, for example SELLER is "13905000002"; profile uses P +
     * "01".
     */
    private static final String PSW = "abc123", P = "139050000", SELLER = P + "02", BUYER = P + "03", PUB = P + "04",
            APP = P + "05", SELLER2 = P + "06", BUYER2 = P + "07", PUB2 = P + "08", APP2 = P + "09",
            SELLER3 = P + "10", BUYER3 = P + "11";

    /**
     * From the user tab, edit company, position, sex and the full name (a failed portrait upload, the picker
     * left without one and a return to the screen keep the edits and let them be saved), then the avatar, then
     * change the background.
     */
    @Test
    public void profile() {
        signIn(P + "01", PSW);
        MainActivity main = (MainActivity) tab(3).getActivity();
        waitUntil("profile", () -> texts(main).contains("用户0001"));
        click(main, R.id.ib_updatauserinfo);
        UpDataUserInfo edit = next(UpDataUserInfo.class);
        waitUntil("details", () -> texts(edit).contains("用户0001"));
        click(edit, R.id.lt_setuserinfo_commpl);
        answer("星河科技");
        click(edit, R.id.lt_setuserinfo_posstion);
        answer("设计师");
        click(edit, R.id.lt_setuserinfo_sex);
        choose("女");
        click(edit, R.id.lt_setuserinfo_name);             // warned that the name changes once, then typed in full
        // The first dialog only warns that the name changes once; confirming it opens the dialog
        // where the name is typed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive));
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.et_dialog_edit)).setText("爱新觉罗·玄烨");
        click(name.findViewById(R.id.bt_dialog_positive));
        // An "expired" token makes the portrait upload fail; the real token is restored afterwards
        // so the later uploads in this test succeed.
        String token = AppConfig.UpLoadImageToken;         // a portrait whose upload fails, then the picker left
        AppConfig.UpLoadImageToken = "expired";
        click(edit, R.id.lt_setuserinfo_setuserlogo);
        pick(edit, 1);
        toastIs("上传失败");
        AppConfig.UpLoadImageToken = token;
        click(edit, R.id.lt_setuserinfo_setuserlogo);
        ImageGridActivity picker = next(ImageGridActivity.class);
        // Leaves the picker without choosing a picture, which must leave the pending edits intact.
        picker.onBackPressed();
        back(picker, edit);
        revisit(edit);                                     // the edits stay on the screen and are saved
        tap(edit, R.id.bt_setuserinfo_commit, "修改成功");
        Store.User u = user(P + "01");
        // Sex 女 is stored as "0", and the full name with its middle dot is stored unchanged.
        assertEquals("星河科技/设计师/0/爱新觉罗·玄烨", u.company + "/" + u.position + "/" + u.sex + "/" + u.realName);

        click(main, R.id.ib_updatauserinfo);
        UpDataUserInfo again = next(UpDataUserInfo.class);
        waitUntil("details", () -> texts(again).contains("星河科技"));
        click(again, R.id.lt_setuserinfo_setuserlogo);
        pick(again, 1);
        toastIs("头像上传完成");
        tap(again, R.id.bt_setuserinfo_commit, "修改成功");
        assertTrue(server.store.images.containsKey(user(P + "01").portraitId));
        // Switching to another tab and back makes the user tab show the saved company, position
        // and sex.
        tab(main, 0);
        tab(main, 3);
        waitUntil("tab shows it", () -> texts(main).contains("星河科技/设计师 女"));
        click(main, R.id.iv_userbg);
        pick(main, 1);
        toastIs("操作成功");
        // The background field carries "|" separators, which are removed to get the stored image's
        // key.
        assertTrue(server.store.images.containsKey(u.background.replace("|", "")));
    }

    /** A publisher admits, confirms (paying) and evaluates an applicant, who sees the work move along. */
    @Test
    public void bill() {
        signIn(PUB, PSW);
        String w = publishWork("海报设计", "北京市朝阳区");
        signIn(APP, PSW);
        call(r -> ApiClient.getInstance().SignOrCancleSignJobWork(w, true, r));
        // The eighth counter, sign-ups, is 1 once the applicant has signed up through the API.
        click(bill("0 0 0 0 0 0 0 1 0 0"), R.id.lt_mylist_mygetwork_alreaySign);
        MyGetWork_AleadySignin signed = next(MyGetWork_AleadySignin.class);
        rowOf(signed, "海报设计");

        signIn(PUB, PSW);
        click(bill("0 0 0 0 1 0 0 0 0 0"), R.id.lt_mylist_mysendwork_tobeadmitted);
        click(rowOf(next(MySendWork_ToBeAdmitted.class), "海报设计"));
        tap(rowOf(next(MySendWork_ToBeAdmittedState.class), "用户0005").findViewById(R.id.img_aty_published_getthisperson), "录用成功");

        signIn(APP, PSW);
        click(bill("0 0 0 0 0 0 0 0 1 0"), R.id.lt_mylist_mygetwork_alreaySignIn);
        rowOf(next(MyGetWork_AleadyEmployment.class), "海报设计");
        revisit(signed);                                               // hired: no sign-up is left waiting
        waitUntil("the sign-up row gone", () -> row(signed.getWindow().getDecorView(), "海报设计") == null);

        signIn(PUB, PSW);
        click(bill("0 0 0 0 0 1 0 0 0 0"), R.id.lt_mylist_mysendwork_tobesure);
        tap(rowOf(next(MySendWork_ToBeSure.class), "用户0005").findViewById(R.id.tv_tobeshure_yanshou), "验收成功");
        // Confirming the hired applicant credits them 30.0.
        assertEquals(30.0, user(APP).balance, 0);
        click(bill("0 0 0 0 0 0 1 0 0 0"), R.id.lt_mylist_mysendwork_tobecomm);
        click(rowOf(next(MySendWork_ToBeComm.class), "用户0005"), R.id.tv_tobecomm_commit);
        evaluate(4, "合作愉快，推荐");
        Store.Eval e = server.store.evals.get(0);
        // The publisher's evaluation is about the applicant, with the 4 stars given.
        assertEquals(user(APP).pid + " 4", e.arguedPid + " " + e.level);

        signIn(APP, PSW);
        click(bill("0 0 0 0 0 0 0 0 1 1"), R.id.lt_mylist_mygetwork_tobecomm);
        click(rowOf(next(MyGetWork_ToBeComm.class), "海报设计"), R.id.tv_tobecomm_commit);
        evaluate(5, "发布者很专业");
        // After the applicant evaluates, the to-be-evaluated counter drops to 0 while the hired
        // counter stays at 1.
        bill("0 0 0 0 0 0 0 0 1 0");
    }

    /**
     * A seller adds a service with pictures and a free one (typed by the tab shown), turns the first off and
     * on, saves it unchanged; a buyer pays for it from ServerDetails; both see it in their lists; the buyer confirms
     * (the seller is paid) and evaluates; a free one is bought at once.
     */
    @Test
    public void services() {
        signIn(SELLER, PSW);
        View me = tab(3).getView();
        click(me, R.id.tv_myService);
        MyService mine = next(MyService.class);
        click(mine, R.id.actionbar_tv_more);
        EditServerView edit = next(EditServerView.class);
        click(edit, R.id.lt_send_ser_skill_title);
        answer("修图服务");
        click(edit, R.id.lt_send_ser_skill_price);
        answer("50");
        type(edit, R.id.tv_send_ser_skill_introduce, "精修人像");
        addPictures(edit, R.id.circle_menu, 2);
        tap(edit, R.id.actionbar_tv_more, "操作成功");
        assertTrue(edit.isFinishing());
        String sellerPid = user(SELLER).pid;
        // Finds the seller's first stored service, which is the one just published with two
        // pictures.
        Store.Service v = server.store.services.stream().filter(x -> x.userPid.equals(sellerPid)).findFirst().get();
        String[] pics = v.pictrueId.split("\\|");
        // A service published from the default tab is stored with serviceType 0.
        assertEquals("修图服务/精修人像/50.0/0/2", v.title + "/" + v.content + "/" + v.money + "/" + v.serviceType + "/" + pics.length);
        assertTrue(server.store.images.containsKey(pics[0]) && server.store.images.containsKey(pics[1]));
        click(mine, R.id.lt_tab3);                                     // the tab shown gives a new service its type
        click(mine, R.id.actionbar_tv_more);
        EditServerView free = next(EditServerView.class);
        // A service of this type has no price row.
        assertEquals(View.GONE, free.findViewById(R.id.lt_send_ser_skill_price).getVisibility());
        click(free, R.id.lt_send_ser_skill_title);
        answer("免费咨询");
        click(free, R.id.actionbar_tv_more);
        waitUntil("free published", free::isFinishing);
        Store.Service f = server.store.services.get(0);
        // The free service is expected at index 0 of the store's list, with type 2 and money 0.0.
        assertEquals("免费咨询2/0.0", f.title + f.serviceType + "/" + f.money);

        click(me, R.id.tv_myService);
        click(rowOf(next(MyService.class), "修图服务"), R.id.tv_my_skill_edit);
        EditServerView change = next(EditServerView.class);
        click(change, R.id.tv_send_onoroff);
        // Turning the service off stores state "2", and turning it on again stores "1"; each wait
        // also needs the button label to flip.
        waitUntil("off", () -> texts(change).contains("开启该服务") && "2".equals(v.state));
        click(change, R.id.tv_send_onoroff);
        waitUntil("on", () -> texts(change).contains("关闭该服务") && "1".equals(v.state));
        click(change, R.id.actionbar_tv_more);
        waitUntil("saved", change::isFinishing);
        // Saving without edits keeps the price at 50.0.
        assertEquals(50.0, v.money, 0);
        // Adds a type "1" service for the same seller through the API, reusing the first service's
        // pictures.
        call(r -> ApiClient.getInstance().sendServer("代写情书", "手写", "20", v.pictrueId, "1", null, r));

        signIn(BUYER, PSW);
        OtherService others = open(OtherService.class, new Intent(app, OtherService.class).putExtra("userPid", v.userPid));
        click(others, R.id.lt_tab2);
        click(rowOf(others, "代写情书"), R.id.bt_ser_skill_buy);        // 购买 in the 情怀 list pays as ServerDetails' does
        assertEquals("20元", text(next(PaymentSelectorView.class), R.id.tv_money_price));
        // A fresh OtherService page is opened, so the buyer starts on its default tab.
        click(rowOf(open(OtherService.class, new Intent(app, OtherService.class).putExtra("userPid", v.userPid)), "修图服务"));
        ServerDetails details = next(ServerDetails.class);
        waitUntil("details", () -> texts(details).contains("50元/次"));
        click(details, R.id.bt_serverdetails_buy);
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        WXAPIFactory.payErrCode = 0;
        // The finally block puts the WeChat result back to -2 even if the payment steps fail.
        try {
            click(pay, R.id.bt_payment_commit);
            paidByWeChat(BUYER);
        } finally {
            WXAPIFactory.payErrCode = -2;
        }
        MyAllBuyService bought = next(MyAllBuyService.class);
        rowOf(bought, "修图服务");
        // A newly bought service waits for the buyer to confirm it.
        assertTrue(texts(bought).contains("待确认"));

        signIn(SELLER, PSW);
        click(bill("0 0 1 0 0 0 0 0 0 0"), R.id.lt_mylist_myBuyOutService);
        rowOf(next(MySellOutAllService.class), "修图服务");

        signIn(BUYER, PSW);
        // Kept so that both the to-be-confirmed and the to-be-evaluated lists can be opened from
        // the same screen.
        MyBillMain bill2 = bill("1 0 0 0 0 0 0 0 0 0");
        click(bill2, R.id.lt_mylist_myBuyService_tobesure);
        tap(rowOf(next(MyBuyService_ToBeSure.class), "修图服务").findViewById(R.id.tv_ser_tobeshure_yanshou), "验收成功");
        // Confirming credits the seller the 50 paid.
        assertEquals(50.0, user(SELLER).balance, 0);
        click(bill2, R.id.lt_mylist_myBuyService_tobecomm);
        click(rowOf(next(MyBuyService_ToBeComm.class), "修图服务"), R.id.tv_tobecomm_commit);
        evaluate(5, "修得很好，谢谢");
        Store.Eval e = server.store.evals.get(0);
        assertEquals(v.userPid + " 5 修得很好，谢谢", e.arguedPid + " " + e.level + " " + e.content);

        click(others, R.id.lt_tab3);                                   // a free one is bought at once
        tap(rowOf(others, "免费咨询").findViewById(R.id.bt_ser_skill_buy), "操作成功");
        rowOf(next(MyAllBuyService.class), "免费咨询");
        Store.Deal d = server.store.deals.get(0);
        // The free purchase is stored as a deal for the buyer with state "1" and money 0.0.
        assertEquals(user(BUYER).pid + " 1 0.0", d.buyerPid + " " + d.state + " " + d.money);
    }

    /**
     * The service lists, pulled to refresh: a row reused for a service without pictures shows none; a list whose
     * services were all closed shows no rows.
     */
    @Test
    public void serviceLists() throws ReflectiveOperationException {
        signIn(SELLER3, PSW);
        call(r -> ApiClient.getInstance().sendServer("配图服务", "", "10", "news.png", "0", null, r));
        MyService mine = open(MyService.class);
        rowOf(mine, "配图服务");
        // The second service has no pictures; after the refresh, its row must show no image
        // children even if the row view was reused.
        call(r -> ApiClient.getInstance().sendServer("无图服务", "", "10", "", "0", null, r));
        pull(mine.findViewById(R.id.sr_myskillserver));
        assertEquals(0, ((ViewGroup) rowOf(mine, "无图服务").findViewById(R.id.ng_images)).getChildCount());

        String seller = user(SELLER3).pid;
        signIn(BUYER3, PSW);
        OtherService others = open(OtherService.class, new Intent(app, OtherService.class).putExtra("userPid", seller));
        rowOf(others, "无图服务");
        signIn(SELLER3, PSW);
        // Every service of this seller is turned off with state "2".
        for (Store.Service v : server.store.services)
            if (v.userPid.equals(seller)) call(r -> ApiClient.getInstance().trunOnOrOffServer("2", v.pid, r));
        signIn(BUYER3, PSW);
        pull(others.findViewById(R.id.sr_myskillserver));
        // data gives the list's items, which must be empty after the refresh.
        waitUntil("the closed services gone", () -> data(others.findViewById(R.id.rv_myskillserver)).isEmpty());
    }

    /** What a pull far enough down a list does: the layout calls its refresh listener. */
    private static void pull(View layout) throws ReflectiveOperationException {
        // Depends on SwipeRefreshLayout keeping its listener in the private field mListener; if no
        // listener was set, the call below throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Works: a sign-up cancelled from its list; a refunded hire shows 退款中, can't be confirmed, pays the publisher back. */
    @Test
    public void workCancelAndRefund() {
        signIn(PUB2, PSW);
        String w = publishWork("宣传册排版", "北京市朝阳区");
        signIn(APP2, PSW);
        call(r -> ApiClient.getInstance().SignOrCancleSignJobWork(w, true, r));
        click(bill("0 0 0 0 0 0 0 1 0 0"), R.id.lt_mylist_mygetwork_alreaySign);
        // The stored work is read once, and its applies list is checked later as the server
        // changes it.
        Store.Work work = server.store.work(w);
        click(rowOf(next(MyGetWork_AleadySignin.class), "宣传册排版"), R.id.tv_mylist_mygetwork_alreaySign_cancle);
        waitUntil("cancelled", work.applies::isEmpty);
        // Signs up again so that the work can go on to hire and refund.
        call(r -> ApiClient.getInstance().SignOrCancleSignJobWork(w, true, r));

        signIn(PUB2, PSW);
        // Waits until the publisher's to-be-admitted counter shows the sign-up before hiring
        // through the API.
        bill("0 0 0 0 1 0 0 0 0 0");
        call(r -> ApiClient.getInstance().toAdmitted(user(APP2).pid, w, r));
        click(bill("0 0 0 0 0 1 0 0 0 0"), R.id.lt_mylist_mysendwork_tobesure);
        MySendWork_ToBeSure sure = next(MySendWork_ToBeSure.class);
        tap(rowOf(sure, "用户0009").findViewById(R.id.tv_tobeshure_tuikuan), "退款申请成功");
        // After the refund request, the apply's state is 3 and the publisher has the 30.0 back.
        assertEquals(3, work.applies.get(0).state);
        assertEquals(30.0, user(PUB2).balance, 0);
        tap(rowOf(sure, "退款中").findViewById(R.id.tv_worktobesure_tuikuanzhong), "退款处理中");
        // The refunded applicant is credited nothing.
        assertEquals(0.0, user(APP2).balance, 0);
    }

    /**
     * Services: confirming pays the seller; the buyer's refund button, tapped on the next row before that answer is
     * shown, refunds (67) that row; EvaluateView refuses empty or short texts and sends its stars; evaluated by both
     * sides, the deal is done.
     */
    @Test
    public void serviceRefundAndStars() throws InterruptedException {
        signIn(SELLER2, PSW);
        call(r -> ApiClient.getInstance().sendServer("文稿校对", "当天完成", "20元", "", "0", null, r));
        String pid = server.store.services.get(0).pid;
        signIn(BUYER2, PSW);
        // Each pass buys the service and marks the one still unpaid order (state "0") as paid, so
        // the second pass finds the new order.
        for (int i = 0; i < 2; i++) {
            call(r -> ApiClient.getInstance().buyServer(new BuyServerEntity("2", pid, "20", "文稿校对", "购买服务"), r));
            assertTrue(TestBackend.markPaid(order(o -> o.ref.equals(pid) && "0".equals(o.state)).prepayId));
        }
        // Both purchases now wait for confirmation.
        click(bill("2 0 0 0 0 0 0 0 0 0"), R.id.lt_mylist_myBuyService_tobesure);
        MyBuyService_ToBeSure sure = next(MyBuyService_ToBeSure.class);
        RecyclerView rows = sure.findViewById(R.id.rv_mybuyservice_tobesure);
        rowOf(sure, "文稿校对");
        // The second row is taken before the confirm, so the refund tap lands on that row's view
        // even while the list is changing.
        View second = rows.getChildAt(1);
        assertTrue(rows.getChildAt(0).findViewById(R.id.tv_ser_tobeshure_yanshou).performClick());
        // Polls for up to 500 × 20 ms, 10 seconds in all, until the seller's balance shows that
        // the confirm reached the server.
        for (int i = 0; i < 500 && user(SELLER2).balance == 0; i++) Thread.sleep(20);   // confirmed; its answer waits
        assertTrue(second.findViewById(R.id.tv_ser_tobeshure_tuikuan).performClick());
        // The refunded purchase stays in the list as "退款中" while the confirmed one leaves it.
        waitUntil("one row, refunding", () -> data(rows).size() == 1 && texts(sure).contains("退款中"));
        assertTrue(server.store.deals.stream().anyMatch(d -> d.serverPid.equals(pid) && "3".equals(d.state)));
        // The buyer gets back the 20 for the refunded purchase, and the seller holds the 20 for
        // the confirmed one.
        assertEquals(20.0, user(BUYER2).balance, 0);
        assertEquals(20.0, user(SELLER2).balance, 0);

        click(bill("0 1 0 0 0 0 0 0 0 0"), R.id.lt_mylist_myBuyService_tobecomm);
        click(rowOf(next(MyBuyService_ToBeComm.class), "文稿校对"), R.id.tv_tobecomm_commit);
        EvaluateView ev = next(EvaluateView.class);
        // An empty text is refused, and a four-character text is refused as too short.
        tap(ev, R.id.actionbar_tv_more, "内容不能为空");
        type(ev, R.id.et_comm_edit, "很好很快");
        tap(ev, R.id.actionbar_tv_more, "内容不能少于五个字");
        ((RatingBar) ev.findViewById(R.id.rating)).setRating(2);
        type(ev, R.id.et_comm_edit, "还行，有点慢");
        tap(ev, R.id.actionbar_tv_more, "评价成功");
        // The check expects the newest evaluation at index 0, carrying the 2 stars set.
        assertEquals(2, server.store.evals.get(0).level);

        signIn(SELLER2, PSW);
        click(bill("0 0 0 1 0 0 0 0 0 0"), R.id.lt_mylist_myBuyOutService_tobecomm);
        click(rowOf(next(MySellOutToBeComm.class), "文稿校对"), R.id.tv_ser_tobecomm_commit);
        evaluate(1, "买家沟通太少了");
        // The seller's 1-star evaluation is now the one at index 0.
        assertEquals(1, server.store.evals.get(0).level);
        signIn(BUYER2, PSW);
        click(open(MyBillMain.class), R.id.lt_mylist_myBuyService);
        MyAllBuyService all = next(MyAllBuyService.class);
        rowOf(all, "文稿校对");
        // The buyer's full list shows the evaluated deal as "已完成" and the other as "退款中".
        assertTrue(texts(all).contains("已完成") && texts(all).contains("退款中"));
    }

    /** Opens MyBillMain and waits for its counts (see counts). */
    private MyBillMain bill(String counts) {
        // Waits until the counters read exactly as given, for example "2 0 0 0 0 0 0 0 0 0" for
        // two bought services awaiting confirmation.
        MyBillMain b = open(MyBillMain.class);
        waitUntil("counts " + counts, () -> counts(b).equals(counts));
        return b;
    }

    /** MyBillMain's counts: bought (2), sold (2), my published works (3), my applications (3). */
    private static String counts(MyBillMain b) {
        StringBuilder s = new StringBuilder();
        // The ten counters in this order are joined by single spaces, with no leading space.
        for (int id : new int[]{R.id.tv_mylist_myBuyService_tobesure, R.id.tv_mylist_myBuyService_tobecomm,
                R.id.tv_mylist_myBuyOutService_tobetrans, R.id.tv_mylist_myBuyOutService_tobecomm,
                R.id.tv_mylist_mysendwork_tobeadmitted, R.id.tv_mylist_mysendwork_tobesure, R.id.tv_mylist_mysendwork_tobecomm,
                R.id.tv_mylist_mygetwork_alreaySign, R.id.tv_mylist_mygetwork_alreaySignIn, R.id.tv_mylist_mygetwork_tobecomm})
            s.append(s.length() == 0 ? "" : " ").append(((TextView) b.findViewById(id)).getText());
        return s.toString();
    }

    /** In the EvaluateView just started: gives stars and text, publishes. */
    private void evaluate(int stars, String text) {
        // next expects the evaluation screen to be the activity just started.
        EvaluateView ev = next(EvaluateView.class);
        ((RatingBar) ev.findViewById(R.id.rating)).setRating(stars);
        type(ev, R.id.et_comm_edit, text);
        tap(ev, R.id.actionbar_tv_more, "评价成功");
    }
}

/*
 * Drives the app's user-tab screens end to end under Robolectric against an in-process stub
 * backend, then checks both what the screens show and what landed in the backend's store. Each
 * test signs in a fresh phone number and seeds the store, directly or through ApiClient calls. It
 * then walks the screens with the inherited click, answer, next and waitUntil helpers, and asserts
 * on the shown text and on store records such as balances, orders and resume fields. The store is
 * shared with the backend, so every direct change to it here is made inside a block synchronized
 * on it. The private helpers at the end build common starting states.
 */
package com.calvivik;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.mobileim.ChattingActivity;
import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.home.dynamic.DynamicDetails;
import com.calvivik.cxwl_ui.payviews.PaymentSelectorView;
import com.calvivik.cxwl_ui.user.mydynamic.MyDynamic;
import com.calvivik.cxwl_ui.user.myresume.AgoWorkValuateActivity;
import com.calvivik.cxwl_ui.user.myresume.BasicInformationActivity;
import com.calvivik.cxwl_ui.user.myresume.FriendImpressionActivity;
import com.calvivik.cxwl_ui.user.myresume.MyResumeActivity;
import com.calvivik.cxwl_ui.user.newshome.NewsHome;
import com.calvivik.cxwl_ui.user.newshome.NotificationList;
import com.calvivik.cxwl_ui.user.newshome.unreaddynaimc.DynamicUnReadList;
import com.calvivik.cxwl_ui.user.otheruserinfos.OtherUserInfos;
import com.calvivik.cxwl_ui.user.sharedapp.ShardAppHome;
import com.calvivik.cxwl_ui.user.vipcenter.MyVipCenterActivity;
import com.calvivik.cxwl_ui.user.vipcenter.VipCentterMethodActivity;
import com.calvivik.cxwl_ui.user.wallet.MyOfferedToken;
import com.calvivik.cxwl_ui.user.wallet.MyWallet;
import com.calvivik.cxwl_ui.user.wallet.PriceCash;
import com.calvivik.cxwl_ui.user.wallet.walletdetails.WalletDetails;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zwy.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import stubserver.Store;
import stubserver.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, VIP centre, résumé, another user's page, message centre, sharing, crash report. */
@Config(qualifiers = "h2000dp")
public class WalletEtcTest extends AppTest {
    /**
     * The one password every user in these tests signs in with, whether through userTab or signIn
     * directly.
     */
    private static final String PSW = "abc12345";

    @Test
    public void walletWithdrawToBoundAccountAndRecords() {
        String phone = "13906000001";
        MainActivity main = userTab(phone);
        // The top-up goes straight to the stub backend before the wallet opens, so the first load
        // already shows 120.0元.
        TestBackend.topUp(phone, 120);
        MyWallet wallet = wallet(main);
        waitUntil("balance", () -> texts(wallet).contains("120.0元"));

        click(wallet, R.id.rl_alipay_count);
        // The two answers fill the account-binding prompt, and the store must then hold the same
        // account for the user.
        answer("zfb01@example.com", "张三");
        waitUntil("bound", () -> texts(wallet).contains("张三"));
        assertEquals("zfb01@example.com", user(phone).account);

        click(wallet, R.id.bt_commit);
        PriceCash cash = next(PriceCash.class);
        type(cash, R.id.tv_amount, "20");
        click(cash, R.id.bt_commit);
        answer();                                 // "提现已成功…"
        assertTrue(cash.isFinishing());
        // 120 topped up minus the 20 withdrawn leaves 100.0 in the store.
        assertEquals(100.0, user(phone).balance, 0.001);

        click(wallet, R.id.rl_balance_details);
        WalletDetails details = next(WalletDetails.class);
        View out = rowOf(details, "提现到支付宝 zfb01@example.com");
        // Sign and amount sit in separate views; the sign view's text followed by the trimmed
        // amount must read "-\n20".
        assertEquals("-\n20", texts(out.findViewById(R.id.record_symbol)) + texts(out.findViewById(R.id.record_money)).trim());
        assertTrue(texts(rowOf(details, "充值")).contains("120"));
    }

    @Test
    public void pendingBillCancelledAndOneRePaid() {
        String seller = "13906000002", buyer = "13906000003";
        signIn(seller, PSW);
        call(r -> ApiClient.getInstance().sendServer("修电脑", "上门修电脑", "30元", null, "0", null, r));
        // The seller's 30元 service is read from index 0 of the store's services, right after it is
        // published.
        String service = server.store.services.get(0).pid;
        MainActivity main = userTab(buyer);
        // two orders left unpaid: the Alipay client answered "cancelled" each time
        call(r -> ApiClient.getInstance().buyServer(new BuyServerEntity("1", service, "30", "修电脑一", "上门"), r));
        call(r -> ApiClient.getInstance().buyServer(new BuyServerEntity("1", service, "30", "修电脑二", "上门"), r));

        MyWallet wallet = wallet(main);
        click(wallet, R.id.rl_balance_details);
        WalletDetails details = next(WalletDetails.class);
        // The second tab lists the unpaid orders, each with cancel and pay buttons.
        click(details, R.id.tv_tab2);
        click(rowOf(details, "修电脑一").findViewById(R.id.bt_state_cancel));
        answer();
        waitUntil("cancelled", () -> !texts(details.findViewById(R.id.rv_state)).contains("修电脑一"));
        // The store marks the cancelled order with state "2"; further down, the paid one must read
        // "1".
        assertEquals("2", order(o -> "修电脑一".equals(o.title)).state);

        click(rowOf(details, "修电脑二").findViewById(R.id.bt_state_pay));
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        // The selector must show the order's 30元 price; the whole text doubles as the failure
        // message.
        assertTrue(texts(pay), texts(pay).contains("30元\n"));
        click(pay, R.id.rl_payment_payforWechat);
        // The WeChat stub's result code is a static field, set to 0 just for this payment, which
        // the test then expects to complete.
        WXAPIFactory.payErrCode = 0;
        try {
            click(pay, R.id.bt_payment_commit);
            paidByWeChat(buyer);
            // The wait needs the selector, the wallet and the details page all finishing after the
            // payment.
            waitUntil("paid", () -> pay.isFinishing() && wallet.isFinishing() && details.isFinishing());
        } finally {
            // Reset in finally, so the static code is back at -2 for later tests even when the
            // wait times out.
            WXAPIFactory.payErrCode = -2;
        }
        assertEquals("1", order(o -> "修电脑二".equals(o.title)).state);
        // The first deal recorded in the store must name the buyer.
        assertEquals(user(buyer).pid, server.store.deals.get(0).buyerPid);
    }

    @Test
    public void withdrawRefusedBeyondBalanceOrWithoutAccount() {
        String phone = "13906000004";
        MainActivity main = userTab(phone);
        MyWallet empty = withoutSession(() -> wallet(main));         // its first load fails, the next one answers
        revisit(empty);
        // After the failed first load, all three rows must become clickable again.
        waitUntil("rows enabled again", () -> empty.findViewById(R.id.rl_balance_details).isEnabled()
                && empty.findViewById(R.id.rl_lingpai).isEnabled() && empty.findViewById(R.id.rl_alipay_count).isEnabled());
        waitUntil("balance", () -> texts(empty).contains("0.0元"));
        // With 0.0 available, the withdraw button is refused with a message and no new page is
        // checked.
        tap(empty, R.id.bt_commit, "您的可用余额不足本次提现操作!");

        TestBackend.topUp(phone, 50);
        MyWallet wallet = wallet(main);
        waitUntil("balance", () -> texts(wallet).contains("50.0元"));
        // With 50 but no bound account, the refusal asks for a withdrawal method first.
        tap(wallet, R.id.bt_commit, "请先添加提现方式");
        click(wallet, R.id.rl_alipay_count);
        answer("zfb04@example.com", "李四");
        waitUntil("bound", () -> texts(wallet).contains("李四"));

        click(wallet, R.id.bt_commit);
        PriceCash cash = next(PriceCash.class);
        type(cash, R.id.tv_amount, "80");
        // Typing 80 over a 50 balance leaves the field at 50, so the page caps the amount at the
        // balance it loaded.
        assertEquals("50", text(cash, R.id.tv_amount));
        // meanwhile 40 is withdrawn from another device: the server refuses what the page still allows
        call(r -> ApiClient.getInstance().PriceCash("40", "0", r));
        // The page still offers 50, but the store now holds 50 - 40 = 10, so the server refuses.
        // The 10 must stay untouched.
        tap(cash, R.id.bt_commit, "余额不足");
        assertEquals(10.0, user(phone).balance, 0.001);
    }

    @Test
    public void offeredTokenTakenBackOnlyAfterHoldingDays() {
        String phone = "13906000005";
        MainActivity main = userTab(phone);
        // Two tokens: one of 15 held for 11 days, and one of 8 claimed today (0 days).
        token(phone, "技术/开发/Java工程师", 15, 11);
        token(phone, "设计/UI设计师", 8, 0);
        MyWallet wallet = wallet(main);
        waitUntil("token count", () -> texts(wallet).contains("2枚"));
        click(wallet, R.id.rl_lingpai);
        MyOfferedToken tokens = next(MyOfferedToken.class);

        // The token held 0 days is refused for too few days held; the 11-day one is paid back.
        tap(rowOf(tokens, "UI设计师").findViewById(R.id.img_wallet_tuixian), "持有天数不足，暂不能退现");
        tap(rowOf(tokens, "Java工程师").findViewById(R.id.img_wallet_tuixian), "退现成功");
        String shown = texts(tokens.findViewById(R.id.rv_offeredtokenlist));
        assertFalse(shown, shown.contains("Java工程师"));
        assertTrue(shown, shown.contains("UI设计师"));
        // The refunded token's 15 makes up the whole balance, since nothing else was topped up for
        // this user.
        assertEquals(15.0, user(phone).balance, 0.001);
    }

    @Test
    public void vipPointsReceivedForBindingAlipay() {
        String phone = "13906000006";
        MainActivity main = userTab(phone);
        MyVipCenterActivity vip = withoutSession(() -> {                // the avatar tapped after a failed load
            click(main, R.id.tv_vipcenter);
            return next(MyVipCenterActivity.class);
        });
        // The avatar is tapped while the page holds no loaded data; revisit then reloads it with
        // sessions restored.
        click(vip, R.id.ci_userlogo);
        revisit(vip);
        View levels = vip.findViewById(R.id.rv_vipcenter_alone);
        // Each of the six level rows, V0 to V5, must end within the list's width, none pushed past
        // its right edge.
        for (int i = 0; i < 6; i++) assertTrue("V" + i, rowOf(levels, "V" + i).getRight() <= levels.getWidth());
        click(rowOf(vip, "绑定支付宝帐号").findViewById(R.id.iv_gocomplete));
        answer("zfb06@example.com", "王五");
        // Completing the binding from the VIP row lands on the wallet.
        next(MyWallet.class);

        int before = user(phone).points;
        click(main, R.id.tv_vipcenter);
        MyVipCenterActivity again = next(MyVipCenterActivity.class);
        // A second visit offers the reward for the now-bound account, and claiming it must report
        // success.
        tap(rowOf(again, "绑定支付宝帐号").findViewById(R.id.iv_gocomplete), "领取成功");
        int after = before + 100;                       // the row offers "+100成长值"
        // Points appear as the total followed by a slash, so the new total is awaited in that
        // form; e.g. a before of 0 gives "100/".
        waitUntil("points shown", () -> texts(again).contains(after + "/"));
        assertEquals(after, user(phone).points);

        click(again, R.id.tv_vipcentermethod);
        VipCentterMethodActivity how = next(VipCentterMethodActivity.class);
        // The rules page must list the same reward for binding the account.
        assertTrue(texts(rowOf(how, "绑定支付宝")).contains("+100成长值"));
    }

    @Test
    public void resumeBasicInformationSavedAndReadBack() {
        String phone = "13906000007";
        MainActivity main = userTab(phone);
        click(main, R.id.tv_resume);
        MyResumeActivity resume = next(MyResumeActivity.class);
        click(resume, R.id.tv_basicinformation);
        BasicInformationActivity info = next(BasicInformationActivity.class);
        // The default display name must be shown before editing starts.
        waitUntil("loaded", () -> texts(info).contains("用户0007"));
        click(info, R.id.llayout_education);
        choose("硕士");
        tap(info, R.id.actionbar_tv_more, "用户身高不可为空");     // the rest not filled in yet
        click(info, R.id.iv_editname);
        answer("赵敏");
        // The tv_girl option is what the store later holds as sex "0".
        click(info, R.id.tv_girl);
        click(info, R.id.llayout_height);
        answer("168");
        click(info, R.id.llyout_age);
        answer("26");
        click(info, R.id.llyout_address);
        answer("杭州西湖区");
        click(info, R.id.llayout_marjor);
        answer("软件工程");
        click(info, R.id.llayout_school);
        answer("浙江大学");
        String[] typed = {"2012-2016 本科", "互联网", "三年前端开发", "Java", "认真负责"};
        int[] fields = {R.id.et_edu_experience, R.id.et_direction, R.id.et_workexperience, R.id.et_skill, R.id.et_selfevaluate};
        // The five free-text fields are typed pairwise from typed and fields, so both arrays must
        // keep the same order and length.
        for (int i = 0; i < typed.length; i++) type(info, fields[i], typed[i]);
        click(info, R.id.actionbar_tv_more);
        waitUntil("saved", info::isFinishing);
        // Sex and height are checked as one string, "0 168".
        assertEquals("0 168", user(phone).resume.get("sex") + " " + user(phone).resume.get("height"));

        click(resume, R.id.tv_basicinformation);
        BasicInformationActivity again = next(BasicInformationActivity.class);
        waitUntil("read back", () -> texts(again).contains("赵敏\n"));
        String shown = texts(again);
        // Each value must appear as a whole line of the page text, and height is shown with a cm
        // suffix.
        for (String s : new String[]{"168cm", "26", "杭州西湖区", "硕士", "软件工程", "浙江大学"}) assertTrue(s, shown.contains(s + "\n"));
        for (String s : typed) assertTrue(s, shown.contains(s + "\n"));
        // The chosen sex option is shown in the action-bar colour when read back.
        assertEquals(again.getResources().getColor(R.color.actionbar), ((TextView) again.findViewById(R.id.tv_girl)).getCurrentTextColor());
        click(again, R.id.llyout_age);                 // re-saved with only the age changed: still 女
        answer("27");
        click(again, R.id.actionbar_tv_more);
        waitUntil("re-saved", again::isFinishing);
        // "27 0": the new age is stored and the sex is unchanged.
        assertEquals("27 0", user(phone).resume.get("age") + " " + user(phone).resume.get("sex"));
    }

    @Test
    public void anotherUsersResumeImpressionAddedAndLikedAndPastRatings() {
        String owner = "13906000008", friend = "13906000009";
        signIn(owner, PSW);
        signIn(friend, PSW);
        Store.Eval e = new Store.Eval();       // what the friend wrote after a work or service together
        e.criticPid = user(friend).pid;
        e.arguedPid = user(owner).pid;
        e.refPid = "W-" + owner;
        e.title = "搬家帮手";
        e.content = "准时细心";
        // The ratings page must show this level as a rating of 4.
        e.level = 4;
        synchronized (server.store) {
            server.store.evals.add(e);
        }
        // The page is opened directly, with the owner's pid as the userPid extra.
        OtherUserInfos page = open(OtherUserInfos.class, new Intent(app, OtherUserInfos.class).putExtra("userPid", user(owner).pid));
        // fl_tab3 is awaited before clicking because the header may not have loaded yet.
        waitUntil("header", () -> page.findViewById(R.id.fl_tab3) != null);
        click(page, R.id.fl_tab3);
        click(rowOf(page, "朋友印象"));
        FriendImpressionActivity impressions = next(FriendImpressionActivity.class);
        click(impressions, R.id.iv_add);
        answer("靠谱");
        View tag = rowOf(impressions, "靠谱");
        // A newly added impression starts at 0; one tap on its background must raise it to 1 and
        // add one liker in the store.
        assertEquals("0", texts(tag.findViewById(R.id.tv_count)).trim());
        click(tag.findViewById(R.id.rl_tab_bg));
        waitUntil("liked", () -> texts(rowOf(impressions, "靠谱")).contains("1\n"));
        synchronized (server.store) {
            assertEquals(1, server.store.impressions.get(0).likers.size());
        }
        click(impressions, R.id.tv_comm);                     // the first comment: its avatar opens its author's page
        answer("做事认真又靠谱");
        click(rowOf(impressions, "做事认真又靠谱").findViewById(R.id.ci_head));
        next(OtherUserInfos.class);

        // Back on the owner's page, the past-work list must show the seeded rating with the
        // friend's real name as its critic.
        click(rowOf(page, "以往工作经历及评价"));
        AgoWorkValuateActivity ratings = next(AgoWorkValuateActivity.class);
        View rated = rowOf(ratings, "搬家帮手");
        assertTrue(texts(rated).contains("准时细心") && texts(rated).contains(user(friend).realName));
        assertEquals(4f, ((RatingBar) rated.findViewById(R.id.rating)).getRating(), 0.01);
    }

    @Test
    public void anotherUsersPageWithDynamicsAndChatThenMyDynamicDeleted() {
        String me = "13906000010", other = "13906000011";
        // commentedAndLiked leaves the hike at index 1 and mine at index 0, so this relies on the
        // store keeping the newest dynamic first.
        String dyn = commentedAndLiked(me, other, "加油"), hike = server.store.dynamics.get(1).pid;
        MainActivity main = userTab(me);
        // This later post becomes index 0, and is deleted behind the page's back further down.
        call(r -> ApiClient.getInstance().sendDynamic("杭州市", "下班了", "30.2", "120.1", null, r));
        String later = server.store.dynamics.get(0).pid;
        click(main, R.id.ll_msg);
        NewsHome news = next(NewsHome.class);
        click(news, R.id.rl_newshome_dynamic);
        DynamicUnReadList unread = next(DynamicUnReadList.class);
        // The unread comment row must open the commenter's page.
        click(rowOf(unread, "加油"));
        OtherUserInfos page = next(OtherUserInfos.class);
        click(rowOf(page, "周末去爬山"));                        // a dynamic without pictures opens its own details
        assertEquals(hike, next(DynamicDetails.class).getIntent().getStringExtra("dynamicPid"));
        assertTrue(texts(page).contains(user(other).realName));
        click(page, R.id.ib_chat);
        // The chat button must open a chat keyed by the other user's pid.
        assertEquals(user(other).pid, next(ChattingActivity.class).getIntent().getStringExtra(ChattingActivity.EXTRA_USER_ID));

        click(main, R.id.tv_myDyn);
        MyDynamic mine = next(MyDynamic.class);
        // Deleting from my own list must remove the dynamic from both the list and the store.
        click(rowOf(mine, "今天加班").findViewById(R.id.delete_dynamic));
        answer();
        waitUntil("deleted", () -> !texts(mine.findViewById(R.id.rv_mydynmic)).contains("今天加班"));
        synchronized (server.store) {
            for (Store.Dyn d : server.store.dynamics) assertFalse(d.pid.equals(dyn));
        }
        call(r -> ApiClient.getInstance().deleteDynamic(later, r));         // deleted from its details meanwhile
        revisit(mine);
        // The list must reload on return, so the dynamic deleted through ApiClient disappears.
        waitUntil("gone on return", () -> !texts(mine.findViewById(R.id.rv_mydynmic)).contains("下班了"));
    }

    @Test
    public void messageCentreCountsAndListsGoDownOnceRead() {
        String me = "13906000012", fan = "13906000013";
        commentedAndLiked(me, fan, "写得真好");
        synchronized (server.store) {
            // One system notice for me gives the single unread notification counted below.
            server.store.notify(user(me).pid, "系统通知", "欢迎来到消息中心");
        }
        MainActivity main = userTab(me);
        click(main, R.id.ll_msg);
        NewsHome news = next(NewsHome.class);
        // The two unread dynamic items come from the fan's one comment and one like.
        waitUntil("counts", () -> text(news, R.id.tv_newshome_notification_count).equals("1条未读")
                && text(news, R.id.tv_newshome_dynamic_count).equals("2条未读"));
        click(news, R.id.rl_newshome_notification);
        click(rowOf(next(NotificationList.class), "欢迎来到消息中心"));
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )   // a notice names no dynamic to open
            assertNotEquals(DynamicDetails.class.getName(), i.getComponent().getClassName());

        click(news, R.id.rl_newshome_dynamic);
        DynamicUnReadList unread = next(DynamicUnReadList.class);
        // The tabs count one comment, one like and zero dislikes.
        assertTrue(texts(unread).contains("评论(1)\n赞(1)\n踩(0)"));
        String fanName = user(fan).realName;
        assertTrue(texts(rowOf(unread, "写得真好")).contains(fanName));
        // The like tab must list the fan's like by name.
        click(unread, R.id.tv_unread_good);
        assertTrue(texts(rowOf(unread, "赞了你的动态")).contains(fanName));

        click(main, R.id.ll_msg);
        NewsHome back = next(NewsHome.class);
        // After both lists were opened, a fresh message centre must show no unread items of either
        // kind.
        waitUntil("all read", () -> text(back, R.id.tv_newshome_notification_count).equals("0条未读")
                && text(back, R.id.tv_newshome_dynamic_count).equals("0条未读"));
    }

    @Test
    public void appSharedAndFriendsPhoneChecked() throws IOException {
        String me = "13906000014", friend = "13906000015", stranger = "13906000016";
        signIn(friend, PSW);
        signIn(me, PSW);
        synchronized (server.store) {
            server.store.images.put("p14.png", png());
            user(me).portraitId = "p14.png";
        }
        for (String phone : new String[]{friend, stranger}) {       // friends who left their number on my share page
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/share?userPid=" + user(me).pid
                    + "&phoneNumber=" + phone).openConnection();
            // Each share registration must be accepted with HTTP 200.
            assertEquals(200, c.getResponseCode());
        }
        grantAll();
        MainActivity main = userTab(me);
        click(main, R.id.tv_sharedapp);
        ShardAppHome share = next(ShardAppHome.class);
        click(share, R.id.tv_shardapp);
        // The third item of the share chooser is picked, and a success toast is then expected.
        shadowOf(dialog("分享到")).clickOnItem(2);
        toastIs("分享成功");

        // Numbers are shown masked. The stranger, who never signed in, must have a disabled
        // button.
        assertFalse(rowOf(share, "139****0016").findViewById(R.id.tv_share_type).isEnabled());
        click(rowOf(share, "139****0015").findViewById(R.id.tv_share_type));
        // Checking the friend must disable that button too.
        waitUntil("checked", () -> !rowOf(share, "139****0015").findViewById(R.id.tv_share_type).isEnabled());
        synchronized (server.store) {
            // Afterwards, each share record's done flag must be true for the friend's number and
            // false for any other number.
            for (Map<String, Object> x : server.store.shares)
                assertEquals(x.get("phoneNumber").equals(friend), x.get("done"));
        }
    }

    @Test
    public void crashStoredThenUploadedAtNextStartAndCleared() throws InterruptedException {
        String phone = "13906000017";
        signIn(phone, PSW);
        // The exception is left uncaught on a plain thread. join returns only after the thread has
        // died, by which point its uncaught-exception handling has run.
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom " + phone);
        });
        t.start();
        t.join();
        AppPreferences prefs = AppContext.getAppPreferences();
        // The exception type must already be in preferences before the app starts again.
        assertEquals(IllegalStateException.class.getName(), prefs.getString("AppException_ExceptionType", ""));
        launch(MainActivity.class);
        // A lambda can't assign a local, so any matching upload is copied into this map instead.
        Map<String, Object> crash = new java.util.HashMap<>();
        waitUntil("uploaded", () -> {
            synchronized (server.store) {
                // An upload counts when its description contains this user's message.
                for (Map<String, Object> c : server.store.crashes)
                    if (String.valueOf(c.get("exceptionDec")).contains("boom " + phone)) crash.putAll(c);
            }
            return !crash.isEmpty();
        });
        assertEquals(user(phone).pid, crash.get("userPid"));
        // The exception's class name is expected in the devicePid field.
        assertEquals(IllegalStateException.class.getName(), crash.get("devicePid"));
        // The default "x" keeps a missing key from passing as cleared; only a stored empty value
        // counts.
        waitUntil("cleared", () -> prefs.getString("AppException_FileContent", "x").isEmpty());
    }

    // ---- helpers ----

    /** A signed-in user's MainActivity on the user tab. */
    private MainActivity userTab(String phone) {
        signIn(phone, PSW);
        // The MainActivity is taken from tab 3, the user tab.
        return (MainActivity) tab(3).getActivity();
    }

    /** The screen open() opens while the backend has lost the app's session, so its first load fails; then it is back. */
    private <T extends Activity> T withoutSession(Supplier<T> open) {
        Map<String, String> kept;
        synchronized (server.store) {
            // The copy is taken before clearing, so exactly these sessions are put back
            // afterwards.
            kept = new HashMap<>(server.store.sessions);
            server.store.sessions.clear();
        }
        try {
            T screen = open.get();
            toastIs("请先登录");
            return screen;
        } finally {
            synchronized (server.store) {
                // Restored in finally, even when open or the toast check fails.
                server.store.sessions.putAll(kept);
            }
        }
    }

    private MyWallet wallet(MainActivity main) {
        click(main, R.id.tv_wallet);
        return next(MyWallet.class);
    }

    /** fan posts a dynamic, me posts one, fan comments on it and likes it; returns mine. */
    private String commentedAndLiked(String me, String fan, String comment) {
        // Signs in alternately, so that each post, comment and like is made as the intended user.
        signIn(fan, PSW);
        call(r -> ApiClient.getInstance().sendDynamic("杭州市", "周末去爬山", "30.2", "120.1", null, r));
        signIn(me, PSW);
        call(r -> ApiClient.getInstance().sendDynamic("杭州市", "今天加班", "30.2", "120.1", null, r));
        // Index 0 is my just-posted dynamic.
        String dyn = server.store.dynamics.get(0).pid;
        signIn(fan, PSW);
        call(r -> ApiClient.getInstance().sendDynamicComm(dyn, comment, r));
        // The argument 1 is the like that the unread page later counts.
        call(r -> ApiClient.getInstance().dynamicGoodOrBad(dyn, 1, r));
        return dyn;
    }

    /** A 悬赏令 the user claimed (from the job list) days ago. */
    private void token(String phone, String position, double money, int days) {
        Store.Token t = new Store.Token();
        // The pid combines phone and days, so two tokens of one user need different day counts.
        t.pid = "WT" + phone + days;
        t.userPid = user(phone).pid;
        t.position = position;
        t.money = money;
        // Back-dated by whole days: e.g. 11 days is 11 × 24 × 3600 × 1000 = 950,400,000 ms. The
        // 1000L makes the final product a long.
        t.time = System.currentTimeMillis() - days * 24 * 3600 * 1000L;
        synchronized (server.store) {
            server.store.tokens.add(t);
        }
    }
}

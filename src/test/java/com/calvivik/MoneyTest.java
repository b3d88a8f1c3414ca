/*
 * Drives the app's Money tab under Robolectric through whole user journeys. These cover browsing
 * works by city and signing up, publishing creative and part-time works whose drafts survive
 * leaving the page, paying by WeChat or Alipay, and buying job tokens. Each test signs in with its
 * own phone numbers, so the works and orders it creates can be found in server.store without
 * clashing with other tests. PayTask.resultStatus and WXAPIFactory.payErrCode are static and
 * shared, so a test sets them just before the click that pays, and the @After method puts them
 * back. Assertions check both what the screens show and the records the server stored.
 */
package com.calvivik;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.alipay.sdk.app.PayTask;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.JobTypeSelectorAty;
import com.calvivik.cxwl_ui.job.BuyJobTokenView;
import com.calvivik.cxwl_ui.job.JobDetails;
import com.calvivik.cxwl_ui.job.SendJobSuccess;
import com.calvivik.cxwl_ui.money.OriWorkDetails;
import com.calvivik.cxwl_ui.money.ParWorkDetails;
import com.calvivik.cxwl_ui.money.sendmoneywork.SendMoneyWorkMain;
import com.calvivik.cxwl_ui.payviews.PaymentSelectorView;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_AllList;
import com.calvivik.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zwy.UserInputModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Works list, publishing creative and part-time works, payment. */
public class MoneyTest extends AppTest {
    /**
     * Password for every account these tests sign in with, including those opened through
     * moneyTab.
     */
    private static final String PSW = "t4pass1";

    /** The billing stand-ins answer unpaid again. */
    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
        WXAPIFactory.payErrCode = -2;
    }

    /**
     * A work published in Guangzhou is listed only while that city is picked, and a sign-up from
     * its details page is recorded for the signed-in user.
     */
    @Test
    public void worksListOfCitySignedUp() {
        signIn("13904000006", PSW);
        // The publisher's account creates the work; its pid is kept to look the work up in the
        // store at the end.
        String pid = publishWork("T4宣传单设计", "广州市天河区T4创意园");
        Fragment money = moneyTab("13904000002");
        ViewPager banner = views(money.getView(), ViewPager.class).get(0);
        // The banner must have pages and a loaded picture before the list rows are checked.
        waitUntil("the news banner", () -> banner.getAdapter().getCount() > 0);
        waitUntil("its picture", () -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        rowOf(money.getView(), "T4宣传单设计");
        pickCity(money, "北京市");       // the list follows the city picked for it
        // row returns null when no row shows the title, so this waits until the Guangzhou work has
        // left the list.
        waitUntil("another city's works", () -> row(money.getView(), "T4宣传单设计") == null);
        pickCity(money, "广州市");
        click(rowOf(money.getView(), "T4宣传单设计"));
        OriWorkDetails details = next(OriWorkDetails.class);
        waitUntil("details", () -> texts(details).contains("广州市天河区T4创意园"));
        click(details, R.id.img_oridetails_grad);
        waitUntil("signed up", () -> texts(details).contains("已有1人报名"));
        // The first apply stored on the work carries the pid of the account that tapped sign-up,
        // which shows the tap reached the server as that user.
        assertEquals(user("13904000002").pid, server.store.work(pid).applies.get(0).userPid);
    }

    /**
     * A creative work is filled in field by field, survives leaving the page, and is paid by
     * WeChat; the stored work and its escrow are then checked.
     */
    @Test
    public void creativeWorkPublishedAndPaid() {
        Fragment mine = moneyTab("13904000001");
        SendMoneyWorkMain page = publish(mine);
        click(page, R.id.rt_send_work_ori_title);
        answer("T4海报设计");
        click(page, R.id.rt_send_work_ori_want);
        write(page, "设计一张活动海报");
        click(page, R.id.rt_send_work_ori_location);
        address(page, "广州市天河区T4创意园");
        click(page, R.id.rt_send_work_ori_price);
        answer("1.1");
        page = leaveAndComeBack(mine, page);                           // the draft is saved on back and restored
        // The four fields are joined into one string, so a failure shows every restored value at
        // once.
        assertEquals("T4海报设计 设计一张活动海报 广州市天河区T4创意园 1.1元/次", text(page, R.id.tv_send_work_ori_title) + " "
                + text(page, R.id.tv_send_work_ori_want) + " " + text(page, R.id.tv_send_work_ori_location) + " " + text(page, R.id.tv_send_work_ori_price));
        click(page, R.id.rt_send_work_ori_pernumber);
        choose("3");
        click(page, R.id.rt_send_work_ori_person);
        answer("张三");
        click(page, R.id.rt_send_work_ori_phonenumber);
        answer("13904000001");
        click(page, R.id.rt_send_work_ori_countdown);
        time(1);
        addPictures(page, R.id.cm_ori, 1);

        // The action bar's more button submits the form, and next expects the payment screen to be
        // the activity started.
        click(page, R.id.actionbar_tv_more);
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        assertEquals("3.3元", text(pay, R.id.tv_money_price));        // 1.1 元 × 3 人
        // Set just before the pay click so this WeChat payment succeeds; the @After method resets
        // it.
        WXAPIFactory.payErrCode = 0;
        click(pay, R.id.bt_payment_commit);
        paidByWeChat("13904000001");
        next(MySendWork_AllList.class);
        assertEquals("", text(publish(mine), R.id.tv_send_work_ori_title));   // the draft is cleared after payment
        Store.Work w = server.store.works.get(0);
        // Escrow is salary times number: 1.1 × 3 = 3.3, which matches the price shown on the
        // payment screen.
        assertEquals("T4海报设计|设计一张活动海报|广州市天河区T4创意园|1.1|3|13904000001|3.3",
                w.title + "|" + w.content + "|" + w.address + "|" + w.salary + "|" + w.number + "|" + w.contactPhone + "|" + w.escrow);
        // pictrueId holds "|"-separated image ids; the first must be a stored image, and the whole
        // field is used as the failure message.
        assertTrue(w.pictrueId, server.store.images.containsKey(w.pictrueId.split("\\|")[0]));
    }

    /**
     * A part-time work is published, its first Alipay payment fails, and the same order is then
     * paid by WeChat; another account then opens it and signs up.
     */
    @Test
    public void partTimeWorkPublishedRetriedAfterUnpaidAlipayAndSignedUp() {
        Fragment mine = moneyTab("13904000003");
        SendMoneyWorkMain page = publish(mine);
        click(page, R.id.rl_park);
        click(page, R.id.rt_send_work_par_title);
        answer("T4周末收银");
        click(page, R.id.rt_send_work_par_type);
        JobTypeSelectorAty types = next(JobTypeSelectorAty.class);
        ViewGroup positions = types.findViewById(R.id.rv_joblist_right);
        waitUntil("job types", () -> positions.getChildCount() > 0);
        // Takes the second entry in the right-hand list of positions; the stored positionType
        // asserted below must come out as 102.
        click(positions.getChildAt(1));
        back(types, page);
        click(page, R.id.rt_send_work_par_experience);
        choose("1-3年");
        click(page, R.id.rt_send_work_par_sex);
        choose("男");
        click(page, R.id.rt_send_work_par_school);
        choose("本科");
        click(page, R.id.rt_send_work_par_skill);
        write(page, "会用收银机");
        click(page, R.id.rt_send_work_par_height);
        choose("170cm以上");
        click(page, R.id.rt_send_work_par_content);
        write(page, "周末两天收银");
        click(page, R.id.rt_send_work_par_location);
        address(page, "深圳市南山区T4超市");
        assertEquals("", text(page, R.id.tv_send_work_ori_location));   // the creative page keeps its own address
        click(page, R.id.rt_send_work_par_number);
        choose("2");
        click(page, R.id.rt_send_work_par_price);
        // The price prompt takes the amount, and the following choice gives its unit, per day
        // here.
        answer("150");
        choose("日");
        click(page, R.id.rt_send_work_par_phonenumber);
        answer("13904000003");
        page = leaveAndComeBack(mine, page);                           // the draft is saved on back and restored
        click(page, R.id.rl_park);
        click(page, R.id.rt_send_work_par_deadline);                   // the one field a draft leaves out
        time(3);

        click(page, R.id.actionbar_tv_more);
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        assertEquals("300元", text(pay, R.id.tv_money_price));        // 150 元/日 × 2 人
        click(pay, R.id.rl_payment_payforAlipay);
        click(pay, R.id.bt_payment_commit);                            // the Alipay stand-in answers unpaid
        // The pay button must be enabled again after the failure, or the retry below could not be
        // made.
        waitUntil("the app says unpaid", () -> "用户取消".equals(toast()) && pay.findViewById(R.id.bt_payment_commit).isEnabled());
        // The order recorded for this account keeps state "0" after the failed Alipay attempt.
        assertEquals("0", order("13904000003").state);
        click(pay, R.id.rl_payment_payforWechat);
        WXAPIFactory.payErrCode = 0;
        click(pay, R.id.bt_payment_commit);                            // the same order data again, by WeChat
        paidByWeChat("13904000003");
        next(MySendWork_AllList.class);
        assertEquals("", text(publish(mine), R.id.tv_send_work_par_title));   // the draft is cleared after payment
        Store.Work w = server.store.works.get(0);
        // The stored codes for the choices above are experience 3, sex 1, education 2 and
        // workPayment 2; escrow is 150 × 2 = 300.0.
        assertEquals("T4周末收银|102|3|1|2|150|2|2|300.0", w.title + "|" + w.positionType + "|" + w.experience + "|" + w.sex
                + "|" + w.education + "|" + w.salary + "|" + w.workPayment + "|" + w.number + "|" + w.escrow);

        // A second account takes the applicant's side on the same work.
        Fragment money = moneyTab("13904000004");
        click(rowOf(money.getView(), "T4周末收银"));
        ParWorkDetails details = next(ParWorkDetails.class);
        waitUntil("details", () -> texts(details).contains("深圳市南山区T4超市"));
        // The experience picked as "1-3年" is shown on the details page as "1~3年".
        assertEquals("男 1~3年 本科", text(details, R.id.tv_pardetails_sex) + " " + text(details, R.id.tv_pardetails_experience)
                + " " + text(details, R.id.tv_pardetails_education));
        click(details, R.id.img_pardetails_grad);
        waitUntil("signed up", () -> texts(details).contains("已有1人报名"));
    }

    /**
     * Details pages opened for a workPid no work has show an error toast, and every later tap on
     * them must start nothing.
     */
    @Test
    public void tapsOnDetailsThatFailedToLoadDoNothing() {
        signIn("13904000007", PSW);
        OriWorkDetails ori = open(OriWorkDetails.class, new Intent(app, OriWorkDetails.class).putExtra("workPid", "gone"));
        toastIs("工作不存在");
        // Each of these taps on the failed page must be ignored instead of using the missing
        // work's data.
        for (int id : new int[]{R.id.img_oridetails_grad, R.id.llayout_head, R.id.img_oridetails_userlogo, R.id.actionbar_tv_more}) click(ori, id);
        // Clears the first toast so the next toastIs can only match the part-time page's own
        // message.
        ShadowToast.reset();
        ParWorkDetails par = open(ParWorkDetails.class, new Intent(app, ParWorkDetails.class).putExtra("workPid", "gone"));
        toastIs("工作不存在");
        for (int id : new int[]{R.id.img_pardetails_grad, R.id.llayout_head, R.id.ci_logo, R.id.actionbar_tv_more}) click(par, id);
        // No tap on either page started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Job tokens are credited to a work only after a payment the server reports as paid; WeChat or
     * Alipay saying paid is not enough.
     */
    @Test
    public void jobTokensBoughtOnlyOnceTheServerSaysPaid() {
        signIn("13904000005", PSW);
        // The work is published straight through ApiClient, bypassing the UI, and the returned
        // workPid is used to look up the stored work.
        Store.Work w = server.store.work(call(r -> ApiClient.getInstance().sendJobWork(new UserInputModel(new String[]{"T4仓库理货",
                "", "100元/日", "不限", "不限", "不限", "20", "搬运", "2", "广州市白云区", "理货", "8小时", "13904000005"}, true), "401", r))
                .getWorkPid());                                        // a job just published, as the app sends it
        SendJobSuccess success = open(SendJobSuccess.class, new Intent(app, SendJobSuccess.class).putExtra("workPid", w.pid));
        click(success, R.id.bt_sendjob_buytoken);
        BuyJobTokenView buy = next(BuyJobTokenView.class);
        // The totals add up as 2 × 1 + 1 × 5 + 2 × 3 = 13, which the payment screen must show.
        click(buy, R.id.tv_buytoken_Price1);
        click(buy, R.id.tv_buytoken_Price1);                            // 2 × 1 元
        type(buy, R.id.et_buytoken_count3, "1");                       // 1 × 5 元
        type(buy, R.id.et_buytoken_money, "3");
        type(buy, R.id.et_buytoken_count, "2");                        // 悬赏 2 × 3 元
        click(buy, R.id.tv_buytoken_pay);
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        assertEquals("13元", text(pay, R.id.tv_money_price));

        click(pay, R.id.bt_payment_commit);                            // the WeChat stand-in answers cancelled
        next(WXPayEntryActivity.class);
        toastIs("支付失败，用户取消操作");
        WXAPIFactory.payErrCode = 0;                                   // WeChat says paid, the server [06] does not
        click(pay, R.id.bt_payment_commit);
        next(WXPayEntryActivity.class);
        toastIs("支付失败，订单未支付");
        click(pay, R.id.rl_payment_payforAlipay);
        PayTask.resultStatus = "9000";                                 // Alipay says paid, the server [05] does not
        // Without this reset, the same "订单未支付" toast left by the WeChat attempt would satisfy the
        // wait below before Alipay has answered.
        ShadowToast.reset();
        click(pay, R.id.bt_payment_commit);
        waitUntil("unpaid [05]", () -> "支付失败，订单未支付".equals(toast()) && pay.findViewById(R.id.bt_payment_commit).isEnabled());
        // Neither the first token count nor the reward count has moved after three unpaid
        // attempts.
        assertEquals(0, w.rive[0] + w.rewardCount);

        click(pay, R.id.rl_payment_payforWechat);
        click(pay, R.id.bt_payment_commit);
        paidByWeChat("13904000005");
        next(JobDetails.class);
        // rive[0] is 2 from the two taps on the first price, and rive[2] is 1 from the third count
        // field; the reward is 2 tokens at 3.0.
        assertEquals("2 0 1 0 0 | 2 × 3.0", w.rive[0] + " " + w.rive[1] + " " + w.rive[2] + " " + w.rive[3] + " " + w.rive[4]
                + " | " + w.rewardCount + " × " + w.rewardMoney);
        // The stored order amount equals the 13 shown before paying.
        assertEquals(13.0, order("13904000005").amount, 0);
    }

    // ---- the user's steps ----

    /** Signs in and opens the app's Money tab. */
    private Fragment moneyTab(String phone) {
        signIn(phone, PSW);
        // Index 2 of the main tabs is the Money tab.
        return tab(2);
    }

    /**
     * Opens the publishing page from the action bar of the given Money tab fragment and returns
     * that new activity.
     */
    private SendMoneyWorkMain publish(Fragment money) {
        click(money.getView(), R.id.actionbar_ib_more);
        return next(SendMoneyWorkMain.class);
    }

    /** The back key, 确定 in the question, then the publish button again. */
    private SendMoneyWorkMain leaveAndComeBack(Fragment money, SendMoneyWorkMain page) {
        // The back key brings up a confirm dialog instead of closing at once; confirming it must
        // finish the page.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        button(dialog(""), AlertDialog.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
        // The finished page is closed before publishing again, so the reopened page can only show
        // what the draft restored.
        close(page);
        return publish(money);
    }

    /** Picks now plus the given days (minutes cut). */
    private void time(int days) {
        AlertDialog d = dialog("");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        List<NumberPicker> p = views(d.getWindow().getDecorView(), NumberPicker.class);
        // Calendar months start at 0, hence the +1; the five pickers are filled in the order year,
        // month, day, hour, minute.
        int[] v = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        for (int i = 0; i < 5; i++) p.get(i).setValue(v[i]);
        button(d, AlertDialog.BUTTON_POSITIVE);
    }
}

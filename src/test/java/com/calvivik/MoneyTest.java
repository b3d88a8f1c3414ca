package com.calvivik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.calvivik.cxwl_ui.BaiDuMapCitySelctor;
import com.calvivik.cxwl_ui.JobTypeSelectorAty;
import com.calvivik.cxwl_ui.WriteView;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.job.BuyJobTokenView;
import com.calvivik.cxwl_ui.job.JobDetails;
import com.calvivik.cxwl_ui.job.SendJobSuccess;
import com.calvivik.cxwl_ui.money.OriWorkDetails;
import com.calvivik.cxwl_ui.money.ParWorkDetails;
import com.calvivik.cxwl_ui.money.sendmoneywork.SendMoneyWorkMain;
import com.calvivik.cxwl_ui.payviews.PaymentSelectorView;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_AllList;
import com.calvivik.cxwl_views.CityPickerActivity;
import com.calvivik.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zwy.UserInputModel;
import com.zwy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13–16: works list, publishing creative and part-time works, payment. */
public class MoneyTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeAll() {
        PayTask.resultStatus = "6001";
        WXAPIFactory.payErrCode = -2;
        for (int i = opened.size() - 1; i >= 0; i--) close(opened.get(i).get());
    }

    @Test
    public void creativeWorkPublishedPaidListedAndSignedUp() throws IOException {
        View mine = moneyTab("13904000001");
        SendMoneyWorkMain page = publish(mine);
        click(page, R.id.rt_send_work_ori_title);
        answer("T4海报设计");
        click(page, R.id.rt_send_work_ori_want);
        write(page, "设计一张活动海报");
        click(page, R.id.rt_send_work_ori_location);
        address(page, "广州市天河区T4创意园");
        click(page, R.id.rt_send_work_ori_price);
        answer("2");
        page = leaveAndComeBack(mine, page);                           // the draft is saved on back and restored
        assertEquals("T4海报设计 设计一张活动海报 广州市天河区T4创意园 2.0元/次", text(page, R.id.tv_send_work_ori_title) + " "
                + text(page, R.id.tv_send_work_ori_want) + " " + text(page, R.id.tv_send_work_ori_location) + " " + text(page, R.id.tv_send_work_ori_price));
        click(page, R.id.rt_send_work_ori_pernumber);
        choose("3");
        click(page, R.id.rt_send_work_ori_person);
        answer("张三");
        click(page, R.id.rt_send_work_ori_phonenumber);
        answer("13904000001");
        click(page, R.id.rt_send_work_ori_countdown);
        time(1);
        // a picture through the circle menu and the image picker
        File dir = new File(System.getProperty("java.io.tmpdir"), "t4pics");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String pictures = System.setProperty("calvivik.pictures", dir.getPath());
        ViewGroup menu = (ViewGroup) page.findViewById(R.id.cm_ori);
        menu.getChildAt(0).performClick();
        menu.getChildAt(1).performClick();
        ImageGridActivity picker = next(ImageGridActivity.class);
        views(picker.getWindow().getDecorView(), CheckBox.class).get(0).performClick();
        for (TextView b : views(picker.getWindow().getDecorView(), TextView.class))
            if ("完成".contentEquals(b.getText())) b.performClick();
        returnTo(page, picker);
        if (pictures == null) System.clearProperty("calvivik.pictures");
        else System.setProperty("calvivik.pictures", pictures);

        click(page, R.id.actionbar_tv_more);
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        assertEquals("6.0元", text(pay, R.id.tv_money_price));        // 2 元 × 3 人
        WXAPIFactory.payErrCode = 0;
        click(pay, R.id.bt_payment_commit);
        paidByWeChat("13904000001");
        next(MySendWork_AllList.class);
        assertEquals("", text(publish(mine), R.id.tv_send_work_ori_title));   // the draft is cleared after payment
        Store.Work w = server.store.works.get(0);
        assertEquals("T4海报设计|设计一张活动海报|广州市天河区T4创意园|2.0|3|13904000001|6.0",
                w.title + "|" + w.content + "|" + w.address + "|" + w.salary + "|" + w.number + "|" + w.contactPhone + "|" + w.escrow);
        assertTrue(w.pictrueId, server.store.images.containsKey(w.pictrueId.split("\\|")[0]));

        // another user finds it in the works list (below the banner) and signs up on its page
        View money = moneyTab("13904000002");
        ViewPager banner = views(money, ViewPager.class).get(0);
        waitUntil("the news banner", () -> banner.getAdapter().getCount() > 0);
        waitUntil("the work listed", () -> row(money, "T4海报设计") != null);
        pickCity(money, "北京市");       // the list follows the city picked for it
        waitUntil("another city's works", () -> row(money, "T4海报设计") == null);
        pickCity(money, "广州市");
        waitUntil("the work listed in its city", () -> row(money, "T4海报设计") != null);
        row(money, "T4海报设计").performClick();
        OriWorkDetails details = next(OriWorkDetails.class);
        waitUntil("details", () -> texts(details).contains("广州市天河区T4创意园"));
        click(details, R.id.img_oridetails_grad);
        waitUntil("signed up", () -> texts(details).contains("已有1人报名"));
        assertEquals(server.store.byPhone("13904000002").pid, w.applies.get(0).userPid);
    }

    @Test
    public void partTimeWorkPublishedRetriedAfterUnpaidAlipayAndSignedUp() {
        View mine = moneyTab("13904000003");
        SendMoneyWorkMain page = publish(mine);
        click(page, R.id.rl_park);
        click(page, R.id.rt_send_work_par_title);
        answer("T4周末收银");
        click(page, R.id.rt_send_work_par_type);
        JobTypeSelectorAty types = next(JobTypeSelectorAty.class);
        ViewGroup positions = (ViewGroup) types.findViewById(R.id.rv_joblist_right);
        waitUntil("job types", () -> positions.getChildCount() > 0);
        positions.getChildAt(1).performClick();
        returnTo(page, types);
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
        waitUntil("the app says unpaid", () -> "用户取消".equals(toast()) && pay.findViewById(R.id.bt_payment_commit).isEnabled());
        assertEquals("0", order("13904000003").state);
        click(pay, R.id.rl_payment_payforWechat);
        WXAPIFactory.payErrCode = 0;
        click(pay, R.id.bt_payment_commit);                            // the same order data again, by WeChat
        paidByWeChat("13904000003");
        next(MySendWork_AllList.class);
        assertEquals("", text(publish(mine), R.id.tv_send_work_par_title));   // the draft is cleared after payment
        Store.Work w = server.store.works.get(0);
        assertEquals("T4周末收银|102|3|1|2|150|2|2|300.0", w.title + "|" + w.positionType + "|" + w.experience + "|" + w.sex
                + "|" + w.education + "|" + w.salary + "|" + w.workPayment + "|" + w.number + "|" + w.escrow);

        View money = moneyTab("13904000004");
        waitUntil("the work listed", () -> row(money, "T4周末收银") != null);
        row(money, "T4周末收银").performClick();
        ParWorkDetails details = next(ParWorkDetails.class);
        waitUntil("details", () -> texts(details).contains("深圳市南山区T4超市"));
        assertEquals("男 1~3年 本科", text(details, R.id.tv_pardetails_sex) + " " + text(details, R.id.tv_pardetails_experience)
                + " " + text(details, R.id.tv_pardetails_education));
        click(details, R.id.img_pardetails_grad);
        waitUntil("signed up", () -> texts(details).contains("已有1人报名"));
    }

    @Test
    public void jobTokensBoughtOnlyOnceTheServerSaysPaid() {
        signIn("13904000005", "t4pass1");
        AtomicReference<String> done = new AtomicReference<>();          // a job just published, as the app sends it
        ApiClient.getInstance().sendJobWork(new UserInputModel(new String[]{"T4仓库理货", "", "100元/日", "不限", "不限", "不限",
                "20", "搬运", "2", "广州市白云区", "理货", "8小时", "13904000005"}, true), "401", answer(done));
        waitUntil("the job published", () -> done.get() != null);
        Store.Work w = server.store.works.get(0);
        SendJobSuccess success = open(SendJobSuccess.class, new Intent(app, SendJobSuccess.class).putExtra("workPid", w.pid));
        click(success, R.id.bt_sendjob_buytoken);
        BuyJobTokenView buy = next(BuyJobTokenView.class);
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
        waitUntil("cancelled", () -> "支付失败，用户取消操作".equals(toast()));
        WXAPIFactory.payErrCode = 0;                                   // WeChat says paid, the server [06] does not
        click(pay, R.id.bt_payment_commit);
        next(WXPayEntryActivity.class);
        waitUntil("unpaid [06]", () -> "支付失败，订单未支付".equals(toast()));
        click(pay, R.id.rl_payment_payforAlipay);
        PayTask.resultStatus = "9000";                                 // Alipay says paid, the server [05] does not
        click(pay, R.id.bt_payment_commit);
        waitUntil("unpaid [05]", () -> "支付失败，订单未支付".equals(toast()) && pay.findViewById(R.id.bt_payment_commit).isEnabled());
        assertEquals(0, w.rive[0] + w.rewardCount);

        click(pay, R.id.rl_payment_payforWechat);
        click(pay, R.id.bt_payment_commit);
        paidByWeChat("13904000005");
        next(JobDetails.class);
        assertEquals("2 0 1 0 0 | 2 × 3.0", w.rive[0] + " " + w.rive[1] + " " + w.rive[2] + " " + w.rive[3] + " " + w.rive[4]
                + " | " + w.rewardCount + " × " + w.rewardMoney);
        assertEquals(13.0, order("13904000005").amount, 0);
    }

    // ---- the user's steps ----

    /** Signs in and opens the app's Money tab. */
    private View moneyTab(String phone) {
        signIn(phone, "t4pass1");
        MainActivity main = open(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    private void pickCity(View money, String city) {
        money.findViewById(R.id.actionbar_tv_location).performClick();
        CityPickerActivity picker = next(CityPickerActivity.class);
        ListView cities = (ListView) picker.findViewById(R.id.infra_city_list);
        int i = 0;
        while (!city.equals(cities.getItemAtPosition(i))) i++;
        cities.performItemClick(null, i, i);
        idle();
        shadowOf((Activity) money.getContext()).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private SendMoneyWorkMain publish(View money) {
        money.findViewById(R.id.actionbar_ib_more).performClick();
        return next(SendMoneyWorkMain.class);
    }

    /** The back key, 确定 in the question, then the publish button again. */
    private SendMoneyWorkMain leaveAndComeBack(View money, SendMoneyWorkMain page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(page.isFinishing());
        close(page);
        return publish(money);
    }

    private View row(View money, String title) {
        idle();
        ViewGroup list = (ViewGroup) money.findViewById(R.id.rv_money_list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(title + "\n")) return list.getChildAt(i);
        return null;
    }

    /** The WeChat stand-in answers paid; the order is marked paid at the gateway before the app asks [06]. */
    private void paidByWeChat(String phone) {
        String[] prepay = new String[1];
        waitUntil("a WeChat order", () -> (prepay[0] = order(phone).prepayId) != null);
        assertTrue(server.markPaid(prepay[0]));
        next(WXPayEntryActivity.class);
    }

    private Store.Order order(String phone) {
        synchronized (server.store) {
            Store.Order last = null;
            for (Store.Order o : server.store.orders.values())
                if (o.userPid.equals(server.store.byPhone(phone).pid)) last = o;
            return last;
        }
    }

    private void write(Activity parent, String text) {
        WriteView w = next(WriteView.class);
        type(w, R.id.et_aty_write, text);
        click(w, R.id.actionbar_tv_more);
        returnTo(parent, w);
    }

    private void address(Activity parent, String text) {
        BaiDuMapCitySelctor map = next(BaiDuMapCitySelctor.class);
        type(map, R.id.et_map_address, text);
        click(map, R.id.actionbar_tv_more);
        returnTo(parent, map);
    }

    private void answer(String text) {
        AlertDialog d = dialog();
        views(d.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void choose(String label) {
        AlertDialog d = dialog();
        ListView l = d.getListView();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(l.getAdapter().getItem(i)))) l.setItemChecked(i, true);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks now plus the given days (minutes cut). */
    private void time(int days) {
        AlertDialog d = dialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        List<NumberPicker> p = views(d.getWindow().getDecorView(), NumberPicker.class);
        int[] v = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        for (int i = 0; i < 5; i++) p.get(i).setValue(v[i]);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ---- Robolectric plumbing ----

    @Override
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** What Android does when a page started for a result finishes: its parent gets the result, it is destroyed. */
    private void returnTo(Activity parent, Activity child) {
        waitUntil(child.getLocalClassName() + " finished", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        close(child);
        idle();
    }

    private void close(Activity a) {
        for (ActivityController<?> c : opened)
            if (c.get() == a) {
                opened.remove(c);
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                }
                return;
            }
    }

    private static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Activity a, int id) {
        idle();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <V extends View> List<V> views(View v, Class<V> cls) {
        List<V> l = new ArrayList<>();
        if (cls.isInstance(v)) l.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(views(((ViewGroup) v).getChildAt(i), cls));
        return l;
    }
}

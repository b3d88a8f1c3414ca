package com.calvivik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.mobileim.ChattingActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.WorkInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.BaiDuMapCitySelctor;
import com.calvivik.cxwl_ui.JobTypeSelectorAty;
import com.calvivik.cxwl_ui.NewsDetails;
import com.calvivik.cxwl_ui.WriteView;
import com.calvivik.cxwl_ui.job.BuyJobTokenView;
import com.calvivik.cxwl_ui.job.F_Job;
import com.calvivik.cxwl_ui.job.JobDetails;
import com.calvivik.cxwl_ui.job.SendJobSuccess;
import com.calvivik.cxwl_ui.job.SendJobWork;
import com.calvivik.cxwl_ui.payviews.PaymentSelectorView;
import com.calvivik.cxwl_views.CityPickerActivity;
import com.zwy.UserInputModel;
import com.zwy.pulltorefresh.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import stubserver.Store.User;
import stubserver.Store.Work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-12: the job list (F_Job), job details (JobDetails) and publishing a job (SendJobWork). */
public class JobTest extends AppTest {
    private static final String PSW = "job12345";
    private final Map<Activity, ActivityController<?>> screens = new IdentityHashMap<>();

    @Test
    public void publishJob() {
        signIn("13903000001", PSW);
        F_Job tab = jobTab();
        tap(tab.getView(), R.id.actionbar_ib_more);
        SendJobWork w = next(SendJobWork.class);
        input(w, R.id.rel_permanert_job_name, "安卓开发工程师");
        click(w, R.id.rel_permanert_job_position);
        JobTypeSelectorAty types = next(JobTypeSelectorAty.class);
        tapRow(types, R.id.rv_joblist_left, "技术");
        tapRow(types, R.id.rv_joblist_right, "程序员");
        back(types, w);
        input(w, R.id.rel_permanert_job_wage, "8000");
        choose("月");
        pick(w, R.id.rel_permanert_job_sex, "女");
        pick(w, R.id.rel_permanert_job_experience, "3~5年");
        pick(w, R.id.rel_permanert_job_education_background, "本科");
        pick(w, R.id.rel_permanert_job_age, "25~35岁");
        write(w, R.id.rel_permanert_job_skill, "Java, Kotlin");
        pick(w, R.id.rel_permanert_job_recruit, "3");
        click(w, R.id.rel_permanert_job_site);
        BaiDuMapCitySelctor map = next(BaiDuMapCitySelctor.class);
        type(map, R.id.et_map_address, "西宁市城中区南大街1号");
        click(map, R.id.actionbar_tv_more);
        back(map, w);
        write(w, R.id.rel_permanert_job_content, "开发和维护安卓应用");
        input(w, R.id.rel_permanert_job_time, "周一至周五 9:00-18:00");
        input(w, R.id.rel_permanert_job_phone, "13903000091");
        click(w, R.id.actionbar_tv_more);

        SendJobSuccess ok = next(SendJobSuccess.class);
        Work job = server.store.work(ok.getIntent().getStringExtra("workPid"));
        assertEquals("安卓开发工程师|301|8000|3|0|4|2|25~35岁|Java, Kotlin|3|西宁市城中区南大街1号|开发和维护安卓应用|周一至周五 9:00-18:00|13903000091",
                job.title + "|" + job.positionType + "|" + job.salary + "|" + job.workPayment + "|" + job.sex + "|" + job.experience
                        + "|" + job.education + "|" + job.age + "|" + job.skill + "|" + job.number + "|" + job.address + "|"
                        + job.content + "|" + job.workHours + "|" + job.contactPhone);
        assertEquals(server.store.byPhone("13903000001").pid, job.userPid);

        click(ok, R.id.bt_sendjob_buytoken);
        BuyJobTokenView buy = next(BuyJobTokenView.class);
        type(buy, R.id.et_buytoken_count2, "3");
        type(buy, R.id.et_buytoken_money, "2.5");
        type(buy, R.id.et_buytoken_count, "4");
        click(buy, R.id.tv_buytoken_pay);
        PaymentSelectorView pay = next(PaymentSelectorView.class);
        assertTrue(texts(pay), texts(pay).contains("16元"));
        leave(pay);
        leave(buy);
        click(ok, R.id.bt_sendjob_details);
        String shown = texts(details(job.pid));
        for (String label : new String[]{"8000元/月", "女", "3~5年", "本科", "Java, Kotlin", "1390300****"})
            assertTrue(label, shown.contains(label + "\n"));
    }

    @Test
    public void jobListOfCity() {
        signIn("13903000002", PSW);
        String pid = publish("仓库管理员", "西宁市城北区柴达木路5号", "4500元/月");
        publish("仓库管理员", "银川市金凤区", "4000元/月");
        Object news = server.store.addNews("1", "西宁招聘会", "本周六", "").get("pid");
        signIn("13903000003", PSW);
        F_Job tab = cityList("西宁市");
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_job_list);
        waitUntil("the job in the list", () -> texts(list).contains("仓库管理员"));
        assertTrue(texts(list).contains("4500元/月"));
        for (WorkInfoDTO r : rows(list)) assertTrue(r.getAddress(), r.getAddress().startsWith("西宁市"));
        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.roll_view_pager)).getChildAt(0);
        waitUntil("the news banner", () -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        assertEquals(news, next(NewsDetails.class).getIntent().getStringExtra("newsId"));
        tapRow(list, "仓库管理员");
        JobDetails d = next(JobDetails.class);
        assertEquals(pid, d.getIntent().getStringExtra("workPid"));
    }

    @Test
    public void jobDetails() {
        signIn("13903000004", PSW);
        String pid = publish("面点师", "西宁市城东区八一路2号", "150元/日");
        signIn("13903000005", PSW);
        open(MainActivity.class);
        JobDetails d = details(pid);
        click(d, R.id.img_jobdetails_chat);
        assertEquals(server.store.byPhone("13903000004").pid, next(ChattingActivity.class).getIntent().getStringExtra(ChattingActivity.EXTRA_USER_ID));
        assertTrue(texts(d).contains("150元/日"));
        click(d, R.id.tv_jobdetails_tocomm);
        answerDialog("包住吗？");
        waitUntil("the comment", () -> texts(d).contains("包住吗？"));
        click(d, R.id.img_jobdetails_apply);
        Work job = server.store.work(pid);
        waitUntil("the sign-up", () -> job.applies.size() == 1 && "1".equals(text(d, R.id.tv_alreadysignnumber)));
        assertEquals("操作成功", toast());
        click(d, R.id.img_jobdetails_apply);
        waitUntil("cancelled", () -> job.applies.isEmpty() && "0".equals(text(d, R.id.tv_alreadysignnumber)));

        signIn("13903000004", PSW);
        JobDetails mine = details(pid);
        waitUntil("the comment", () -> texts(mine).contains("包住吗？"));
        tapRow((RecyclerView) mine.findViewById(R.id.rv_jobdetails_comm), "包住吗？");
        answerDialog("包住，两人一间");
        waitUntil("the answer", () -> texts(mine).contains("回复:包住，两人一间"));
    }

    @Test
    public void shareAndRewardTokens() throws IOException {
        signIn("13903000017", PSW);
        Work job = server.store.work(publish("快递员", "拉萨市城关区北京路", "6000元/月"));
        job.rive[1] = 1;
        job.rewardCount = 1;
        job.rewardMoney = 50;
        signIn("13903000018", PSW);
        User me = server.store.byPhone("13903000018");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        server.store.images.put("t3.png", png.toByteArray());
        me.portraitId = "t3.png";
        signIn("13903000018", PSW);
        RecyclerView list = (RecyclerView) cityList("拉萨市").getView().findViewById(R.id.rv_job_list);
        tapChild(list, "快递员", R.id.xuanshang);
        toastIs("恭喜您抢到了！快去帮企业招人吧~");
        assertEquals(me.pid, server.store.tokens.get(0).userPid);
        tapChild(list, "快递员", R.id.xuanshang);
        toastIs("悬赏令已被领完");
        double before = me.balance;
        tapChild(list, "快递员", R.id.jianghu);
        toastIs("分享成功");
        assertEquals(before + 2, me.balance, 0.001);
        tapChild(list, "快递员", R.id.jianghu);
        toastIs("您已领取过该工作的分享奖励");
    }

    @Test
    public void requiredFieldsAndInputRules() {
        signIn("13903000011", PSW);
        SendJobWork w = open(SendJobWork.class);
        click(w, R.id.rel_permanert_job_position);
        JobTypeSelectorAty types = next(JobTypeSelectorAty.class);
        tapRow(types, R.id.rv_joblist_right, "服务员");
        back(types, w);
        input(w, R.id.rel_permanert_job_wage, "0");
        assertEquals("金额不能为0", toast());
        input(w, R.id.rel_permanert_job_wage, "八千");
        assertEquals("输入有误，请重新输入", toast());
        input(w, R.id.rel_permanert_job_phone, "1390300");
        assertEquals("电话号码格式不正确", toast());
        input(w, R.id.rel_permanert_job_name, "一二三四五六七八九十一二三四五六七");
        assertEquals("一二三四五六七八九十一二三四五", text(w, R.id.tv_permanert_job_name));
        int[] ids = {R.id.tv_permanert_job_name, R.id.tv_permanert_job_position, R.id.tv_permanert_job_wage, R.id.tv_permanert_job_sex,
                R.id.tv_permanert_job_experience, R.id.tv_permanert_job_education_background, R.id.tv_permanert_job_age,
                R.id.tv_permanert_job_skill, R.id.tv_permanert_job_recryit, R.id.tv_permanert_job_site,
                R.id.tv_permanert_job_content, R.id.tv_permanert_job_time, R.id.tv_permanert_job_phone};
        String[] filled = {"厨师", "服务员", "5000元/月", "男", "不限", "大专", "不限", "川菜", "2", "银川市西夏区1号", "炒菜", "早九晚九", "13903000011"};
        int before = server.store.works.size();
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < ids.length; j++) type(w, ids[j], i == j ? " " : filled[j]);
            ShadowToast.reset();
            click(w, R.id.actionbar_tv_more);
            assertEquals("field " + i, "不能有未填项", toast());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.store.works.size());
    }

    @Test
    public void wageAndLabelConversions() {
        signIn("13903000012", PSW);
        String[] units = {"年", "月", "日", "时", "次"}, sexes = {"不限", "男", "女"}, edus = {"不限", "大专", "本科", "硕士", "博士"},
                exps = {"不限", "应届生", "1年以内", "1~3年", "3~5年", "5~10年", "10年以上"};
        String[] want = {"4|3|0|0", "3|1|1|1", "2|0|2|2", "1|3|3|3", "0|1|4|4", "4|0|5|0", "3|3|6|1"};
        for (int i = 0; i < exps.length; i++) {
            Work w = server.store.work(publish("转换" + i, "银川市", (i + 1) * 10 + ".5元/" + units[i % 5], sexes[i % 3], exps[i], edus[i % 5]));
            assertEquals((i + 1) * 10 + ".5|" + want[i], w.salary + "|" + w.workPayment + "|" + w.sex + "|" + w.experience + "|" + w.education);
        }
    }

    @Test
    public void listPagingAndFilters() {
        signIn("13903000013", PSW);
        List<String> pids = new ArrayList<>();
        for (int i = 0; i < 22; i++)
            pids.add(publish("保洁员" + i, (i < 2 ? "乌鲁木齐市天山区解放路" : "乌鲁木齐市沙依巴克区友好路") + i + "号", "3000元/月"));
        server.store.work(pids.get(5)).rive[0] = 2;
        server.store.work(pids.get(7)).views = 500;
        signIn("13903000014", PSW);
        F_Job tab = cityList("乌鲁木齐市");
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_job_list);
        waitUntil("page 1", () -> rows(list).size() == 20);
        assertEquals(pids.get(21), rows(list).get(0).getPid());
        scrollDown(list);
        waitUntil("page 2", () -> rows(list).size() == 22);
        scrollDown(list);
        waitUntil("the end of the list", () -> texts(list).contains("没有更多数据了"));
        assertEquals(22, rows(list).size());
        list.scrollToPosition(0);

        TextView search = (TextView) tab.getView().findViewById(R.id.actionbar_et_edittext);
        search.setText("保洁员1");
        tap(tab.getView(), R.id.rl_tab2);
        popup("天山区");
        waitUntil("searched jobs of the area", () -> rows(list).size() == 1 && rows(list).get(0).getPid().equals(pids.get(1)));
        search.setText("");
        tap(tab.getView(), R.id.rl_tab2);
        popup("天山区");
        waitUntil("jobs of the area", () -> rows(list).size() == 2);
        tap(tab.getView(), R.id.rl_tab4);
        popup("江湖令");
        waitUntil("jobs with tokens", () -> rows(list).size() == 1 && rows(list).get(0).getPid().equals(pids.get(5)));
        tap(tab.getView(), R.id.rl_tab4);
        popup("浏览量");
        waitUntil("most viewed first", () -> rows(list).size() == 20 && rows(list).get(0).getPid().equals(pids.get(7)));
    }

    @Test
    public void signUpState() {
        signIn("13903000015", PSW);
        String pid = publish("收银员", "银川市兴庆区新华街", "3500元/月");
        JobDetails own = details(pid);
        assertEquals(View.GONE, own.findViewById(R.id.rl_jobdetails_others).getVisibility());
        click(own, R.id.img_jobdetails_buy);
        assertEquals(pid, next(BuyJobTokenView.class).getIntent().getStringExtra("workPid"));

        signIn("13903000016", PSW);
        JobDetails d = details(pid);
        assertEquals(R.mipmap.button_focus_pigon, image(d));
        click(d, R.id.img_jobdetails_call);
        assertEquals("未录取前不能打电话", toast());
        click(d, R.id.img_jobdetails_apply);
        waitUntil("signed up", () -> image(d) == R.mipmap.button_focus_suspend_cancle1);

        signIn("13903000015", PSW);
        AtomicReference<String> done = new AtomicReference<>();
        ApiClient.getInstance().toAdmitted(server.store.byPhone("13903000016").pid, pid, answer(done));
        waitUntil("admitted", () -> "ok".equals(done.get()));
        signIn("13903000016", PSW);
        grantAll();
        JobDetails hired = details(pid);
        assertEquals(View.GONE, hired.findViewById(R.id.img_jobdetails_apply).getVisibility());
        click(hired, R.id.img_jobdetails_call);
        assertEquals("tel:13903000099", shadowOf(app).getNextStartedActivity().getDataString());
    }

    // ---- helpers ----

    @Override
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.put(c.get(), c);
        return c.get();
    }

    /** Toasts are posted to the main looper. */
    @Override
    protected String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return super.toast();
    }

    private void toastIs(String text) {
        waitUntil(text, () -> text.equals(toast()));
    }

    @After
    public void closeAll() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : screens.values()) c.pause().stop().destroy();
    }

    /** Android hands a finished screen's result to the one that started it for a result. */
    private void back(Activity from, Activity to) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        screens.remove(from).pause().stop().destroy();
    }

    private F_Job jobTab() {
        MainActivity main = open(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (F_Job) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    /** The job tab with the city picked in CityPickerActivity. */
    private F_Job cityList(String city) {
        F_Job tab = jobTab();
        tap(tab.getView(), R.id.actionbar_tv_location);
        CityPickerActivity picker = next(CityPickerActivity.class);
        ListView cities = (ListView) picker.findViewById(R.id.infra_city_list);
        int i = 0;
        while (!city.equals(cities.getItemAtPosition(i))) i++;
        cities.performItemClick(null, i, i);
        back(picker, tab.getActivity());
        return tab;
    }

    private static void scrollDown(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the drop-down list F_Job shows under its filter tabs. */
    private void popup(String label) {
        waitUntil("the drop-down list", () -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        tapRow((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_text), label);
    }

    @SuppressWarnings("unchecked")
    private static List<WorkInfoDTO> rows(RecyclerView list) {
        return ((BaseQuickAdapter<WorkInfoDTO, ?>) list.getAdapter()).getData();
    }

    private static int image(JobDetails d) {
        return shadowOf(((ImageView) d.findViewById(R.id.img_jobdetails_apply)).getDrawable()).getCreatedFromResId();
    }

    private JobDetails details(String pid) {
        JobDetails d = open(JobDetails.class, new Intent(app, JobDetails.class).putExtra("workPid", pid));
        waitUntil("the details", () -> texts(d).contains(server.store.work(pid).title));
        return d;
    }

    /** Publishes through the app's own request, as SendJobWork sends it. */
    private String publish(String title, String address, String wage) {
        return publish(title, address, wage, "不限", "不限", "不限");
    }

    private String publish(String title, String address, String wage, String sex, String experience, String education) {
        final String[] pid = new String[1];
        ApiClient.getInstance().sendJobWork(new UserInputModel(new String[]{title, "服务员", wage, sex, experience, education,
                "不限", "无", "2", address, title + "的工作", "9:00-17:00", "13903000099"}, true), "101", new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                pid[0] = data.getWorkPid();
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                pid[0] = "error " + eMsg;
            }
        });
        waitUntil("published", () -> pid[0] != null);
        return pid[0];
    }

    private static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.findViewById(id).performClick());
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private void tapRow(Activity a, int listId, String text) {
        tapRow((RecyclerView) a.findViewById(listId), text);
    }

    /** Taps the row of the list that shows text. */
    private void tapRow(RecyclerView list, String text) {
        waitUntil("a row " + text, () -> row(list, text) != null);
        row(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a child view of a list row and confirms the dialog it opens. */
    private void tapChild(RecyclerView list, String text, int id) {
        waitUntil("a row " + text, () -> row(list, text) != null);
        row(list, text).findViewById(id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back from a screen. */
    private void leave(Activity a) {
        click(a, R.id.actionbar_ib_back);
        screens.remove(a).pause().stop().destroy();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text + "\n")) return list.getChildAt(i);
        return null;
    }

    /** Taps a row of SendJobWork that asks for a line of text, types it and confirms. */
    private void input(Activity a, int row, String text) {
        click(a, row);
        answerDialog(text);
    }

    private void answerDialog(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        edit(d.getWindow().getDecorView()).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /** Taps a row of SendJobWork that offers choices and picks one. */
    private void pick(Activity a, int row, String label) {
        click(a, row);
        choose(label);
    }

    private void choose(String label) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView l = d.getListView();
        int i = 0;
        while (!label.equals(String.valueOf(l.getItemAtPosition(i)))) i++;
        l.setItemChecked(i, true);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of SendJobWork that opens WriteView, writes the text and saves. */
    private void write(Activity a, int row, String text) {
        click(a, row);
        WriteView v = next(WriteView.class);
        type(v, R.id.et_aty_write, text);
        click(v, R.id.actionbar_tv_more);
        back(v, a);
    }
}

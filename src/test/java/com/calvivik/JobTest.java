/*
 * Covers the jobs tab (`F_Job`), job details (`JobDetails`) and the `SendJobWork` form, driving
 * them as a user would against the stub backend. Jobs are seeded through `publish`, which sends
 * the same request that the form sends; the tests then read the stored `Work` to check how the
 * labels shown on screen turn into stored codes. Form rows are filled through `input`, which
 * answers a text dialog, or through `option`, which picks in a choice dialog. The list filters are
 * driven through `filter`, which works the drop-down popup. Calls to `signIn` switch the session
 * between a job's publisher and its viewers, so the order of sign-ins decides whose view each
 * screen shows.
 */
package com.calvivik;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.ChattingActivity;
import com.calvivik.cxwl_entity.WorkInfoDTO;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.JobTypeSelectorAty;
import com.calvivik.cxwl_ui.NewsDetails;
import com.calvivik.cxwl_ui.WriteView;
import com.calvivik.cxwl_ui.job.BuyJobTokenView;
import com.calvivik.cxwl_ui.job.JobDetails;
import com.calvivik.cxwl_ui.job.SendJobSuccess;
import com.calvivik.cxwl_ui.job.SendJobWork;
import com.zwy.UserInputModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store.User;
import stubserver.Store.Work;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job list (F_Job), job details (JobDetails) and publishing a job (SendJobWork). */
public class JobTest extends AppTest {
    private static final String PSW = "job12345";

    @Test
    public void publishJob() {
        // The more button on tab 1 (jobs) opens the publishing form.
        signIn("13903000001", PSW);
        click(tab(1).getView(), R.id.actionbar_ib_more);
        SendJobWork w = next(SendJobWork.class);
        input(w, R.id.rel_permanert_job_name, "安卓开发工程师");
        click(w, R.id.rel_permanert_job_position);
        JobTypeSelectorAty types = next(JobTypeSelectorAty.class);
        // The left list picks the category and the right list picks the job type; `back` returns
        // the chosen type to the form.
        click(rowOf(types.findViewById(R.id.rv_joblist_left), "技术"));
        click(rowOf(types.findViewById(R.id.rv_joblist_right), "程序员"));
        back(types, w);
        input(w, R.id.rel_permanert_job_wage, "8000");
        // After the wage dialog, a second dialog asks for the pay unit.
        choose("月");
        option(w, R.id.rel_permanert_job_sex, "女");
        option(w, R.id.rel_permanert_job_experience, "3~5年");
        option(w, R.id.rel_permanert_job_education_background, "本科");
        option(w, R.id.rel_permanert_job_age, "25~35岁");
        // The skill row opens a `WriteView`, and `write` saves the text back into the form.
        click(w, R.id.rel_permanert_job_skill);
        write(w, "Java, Kotlin");
        option(w, R.id.rel_permanert_job_recruit, "3");
        click(w, R.id.rel_permanert_job_site);
        address(w, "西宁市城中区南大街1号");
        click(w, R.id.rel_permanert_job_content);
        write(w, "开发和维护安卓应用");
        click(w, R.id.rel_permanert_job_skill);                         // reopened, left without saving
        WriteView again = next(WriteView.class);
        EditText field = again.findViewById(R.id.et_aty_write);
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
        type(again, R.id.et_aty_write, "很长的要求".repeat(30));
        assertEquals(100, field.length());                              // the skill takes 100 characters
        // Leaving with the back button discards the long text, so the stored skill stays "Java,
        // Kotlin".
        click(again, R.id.actionbar_ib_back);
        back(again, w);
        input(w, R.id.rel_permanert_job_time, "周一至周五 9:00-18:00");
        input(w, R.id.rel_permanert_job_phone, "13903000091");
        click(w, R.id.actionbar_tv_more);

        // The success screen carries the new job's pid, which is used to look the job up in the
        // store.
        SendJobSuccess ok = next(SendJobSuccess.class);
        Work job = server.store.work(ok.getIntent().getStringExtra("workPid"));
        // Labels become codes: 程序员 → 301, 月 → 3, 女 → 0, 3~5年 → 4, 本科 → 2. The other fields are
        // stored as typed.
        assertEquals("安卓开发工程师|301|8000|3|0|4|2|25~35岁|Java, Kotlin|3|西宁市城中区南大街1号|开发和维护安卓应用|周一至周五 9:00-18:00|13903000091",
                job.title + "|" + job.positionType + "|" + job.salary + "|" + job.workPayment + "|" + job.sex + "|" + job.experience
                        + "|" + job.education + "|" + job.age + "|" + job.skill + "|" + job.number + "|" + job.address + "|"
                        + job.content + "|" + job.workHours + "|" + job.contactPhone);
        assertEquals(user("13903000001").pid, job.userPid);

        click(ok, R.id.bt_sendjob_buytoken);                           // the price and payment: MoneyTest
        assertEquals(job.pid, next(BuyJobTokenView.class).getIntent().getStringExtra("workPid"));
        click(ok, R.id.bt_sendjob_details);
        // The success screen is still open, so its second button can be tapped after the token
        // screen was started.
        JobDetails d = next(JobDetails.class);
        waitUntil("the details", () -> texts(d).contains("安卓开发工程师"));
        String shown = texts(d);
        // `texts` ends every `TextView` with a newline, so `label + "\n"` matches a whole view's
        // text. The phone 13903000091 is shown masked as 1390300****.
        for (String label : new String[]{"8000元/月", "女", "3~5年", "本科", "Java, Kotlin", "1390300****"})
            assertTrue(label, shown.contains(label + "\n"));
    }

    @Test
    public void jobListOfCity() {
        signIn("13903000002", PSW);
        String pid = publish("仓库管理员", "西宁市城北区柴达木路5号", "4500元/月");
        publish("仓库管理员", "银川市金凤区", "4000元/月");
        // `addNews` returns the news record; its `pid` should reach `NewsDetails` when the banner
        // is tapped.
        Object news = server.store.addNews("1", "西宁招聘会", "本周六", "").get("pid");
        signIn("13903000003", PSW);
        Fragment jobs = tab(1);
        pickCity(jobs, "西宁市");
        View list = jobs.getView().findViewById(R.id.rv_job_list);
        rowOf(list, "仓库管理员");
        assertTrue(texts(list).contains("4500元/月"));
        // Every listed address starts with 西宁市, which shows that the 银川 job is filtered out.
        for (WorkInfoDTO r : jobs(list)) assertTrue(r.getAddress(), r.getAddress().startsWith("西宁市"));
        // The pager's first child is the group that holds the banner pages.
        ViewGroup banner = (ViewGroup) ((ViewGroup) jobs.getView().findViewById(R.id.roll_view_pager)).getChildAt(0);
        waitUntil("the news banner", () -> banner.getChildCount() > 0);
        // The banner is tapped only once one of its images has a drawable, meaning the seeded news
        // picture has loaded.
        waitUntil("the seeded news' picture", () -> views(banner, ImageView.class).stream().anyMatch(p -> p.getDrawable() != null));
        click(banner.getChildAt(0));
        assertEquals(news, next(NewsDetails.class).getIntent().getStringExtra("newsId"));
        click(rowOf(list, "仓库管理员"));
        assertEquals(pid, next(JobDetails.class).getIntent().getStringExtra("workPid"));
    }

    @Test
    public void jobDetails() {
        signIn("13903000004", PSW);
        String pid = publish("面点师", "西宁市城东区八一路2号", "150元/日");
        signIn("13903000005", PSW);
        // `MainActivity` is opened first so that `JobDetails` sits above it as it would in use.
        open(MainActivity.class);
        JobDetails gone = open(JobDetails.class, new Intent(app, JobDetails.class).putExtra("workPid", "gone"));
        // `gone` is not a pid in the store, so the screen only toasts.
        toastIs("工作不存在");
        for (int id : new int[]{R.id.rl_jobdetails, R.id.img_jobdetails_boos_head, R.id.img_jobdetails_apply}) click(gone, id);   // nothing to act on
        JobDetails d = details(pid);
        // The chat screen is started with the publisher's pid as its user id.
        click(d, R.id.img_jobdetails_chat);
        assertEquals(user("13903000004").pid, next(ChattingActivity.class).getIntent().getStringExtra(ChattingActivity.EXTRA_USER_ID));
        assertTrue(texts(d).contains("150元/日"));
        click(d, R.id.tv_jobdetails_tocomm);
        answer("包住吗？");
        waitUntil("the comment", () -> texts(d).contains("包住吗？"));
        // Before sign-up the apply button shows `button_focus_pigon`; after sign-up it shows
        // `button_focus_suspend_cancle1`.
        assertEquals(R.mipmap.button_focus_pigon, icon(d.findViewById(R.id.img_jobdetails_apply)));
        tap(d, R.id.img_jobdetails_apply, "操作成功");
        Work job = server.store.work(pid);
        // Both the stored sign-ups and the counter on screen must reach 1.
        waitUntil("the sign-up", () -> job.applies.size() == 1 && "1".equals(text(d, R.id.tv_alreadysignnumber)));
        assertEquals(R.mipmap.button_focus_suspend_cancle1, icon(d.findViewById(R.id.img_jobdetails_apply)));
        // A second tap on the same button cancels, bringing both back to 0.
        click(d, R.id.img_jobdetails_apply);
        waitUntil("cancelled", () -> job.applies.isEmpty() && "0".equals(text(d, R.id.tv_alreadysignnumber)));

        // The session switches back to the publisher, who answers the viewer's comment. The reply
        // is shown with the 回复: prefix.
        signIn("13903000004", PSW);
        JobDetails mine = details(pid);
        click(rowOf(mine.findViewById(R.id.rv_jobdetails_comm), "包住吗？"));
        answer("包住，两人一间");
        waitUntil("the answer", () -> texts(mine).contains("回复:包住，两人一间"));
    }

    @Test
    public void shareAndRewardTokens() {
        signIn("13903000017", PSW);
        Work job = server.store.work(publish("快递员", "拉萨市城关区北京路", "6000元/月"));
        // Set directly in the store so that the row offers a bounty with a count of 1 and 50 as
        // its amount.
        job.rive[1] = 1;
        job.rewardCount = 1;
        job.rewardMoney = 50;
        signIn("13903000018", PSW);
        User me = user("13903000018");
        // The portrait is put in the store and the user signs in again, so the session the app
        // keeps comes from a sign-in that already sees it.
        server.store.images.put("t3.png", png());
        me.portraitId = "t3.png";
        signIn("13903000018", PSW);
        Fragment jobs = tab(1);
        pickCity(jobs, "拉萨市");
        confirm(jobs, R.id.xuanshang, "恭喜您抢到了！快去帮企业招人吧~");
        // The first grab succeeds and is recorded as a token held by this user.
        assertEquals(me.pid, server.store.tokens.get(0).userPid);
        // With a count of 1, the second grab is refused.
        confirm(jobs, R.id.xuanshang, "悬赏令已被领完");
        // The share credits the user's balance by 2, which is read straight from the store's
        // `User` record.
        double before = me.balance;
        confirm(jobs, R.id.jianghu, "分享成功");
        dialog("恭喜您已成功获得分享现金红包2元");                          // the share bonus, not the bounty
        assertEquals(before + 2, me.balance, 0.001);
        confirm(jobs, R.id.jianghu, "您已领取过该工作的分享奖励");
    }

    @Test
    public void requiredFieldsAndInputRules() {
        signIn("13903000011", PSW);
        SendJobWork w = open(SendJobWork.class);
        // The wage dialog refuses 0 and non-digits, and the phone dialog refuses a short number,
        // each with its own toast.
        input(w, R.id.rel_permanert_job_wage, "0");
        assertEquals("金额不能为0", toast());
        input(w, R.id.rel_permanert_job_wage, "八千");
        assertEquals("输入有误，请重新输入", toast());
        input(w, R.id.rel_permanert_job_phone, "1390300");
        assertEquals("电话号码格式不正确", toast());
        // A 17-character name is cut to its first 15 characters.
        input(w, R.id.rel_permanert_job_name, "一二三四五六七八九十一二三四五六七");
        assertEquals("一二三四五六七八九十一二三四五", text(w, R.id.tv_permanert_job_name));
        int[] ids = {R.id.tv_permanert_job_name, R.id.tv_permanert_job_position, R.id.tv_permanert_job_wage, R.id.tv_permanert_job_sex,
                R.id.tv_permanert_job_experience, R.id.tv_permanert_job_education_background, R.id.tv_permanert_job_age,
                R.id.tv_permanert_job_skill, R.id.tv_permanert_job_recryit, R.id.tv_permanert_job_site,
                R.id.tv_permanert_job_content, R.id.tv_permanert_job_time, R.id.tv_permanert_job_phone};
        String[] filled = {"厨师", "服务员", "5000元/月", "男", "不限", "大专", "不限", "川菜", "2", "银川市西夏区1号", "炒菜", "早九晚九", "13903000011"};
        int before = server.store.works.size();
        // Typing straight into the rows' labels bypasses the dialogs, so no job type has been
        // picked from the selector.
        for (int i = 0; i < ids.length; i++) type(w, ids[i], filled[i]);
        tap(w, R.id.actionbar_tv_more, "不能有未填项");                    // no job type picked from the list
        click(w, R.id.rel_permanert_job_position);
        JobTypeSelectorAty types = next(JobTypeSelectorAty.class);
        click(rowOf(types.findViewById(R.id.rv_joblist_right), "服务员"));
        back(types, w);
        // A single space counts as unfilled.
        type(w, R.id.tv_permanert_job_time, " ");
        tap(w, R.id.actionbar_tv_more, "不能有未填项");                    // a blank field
        // Neither refused attempt stored a job.
        assertEquals(before, server.store.works.size());
    }

    @Test
    public void wageAndLabelConversions() {
        signIn("13903000012", PSW);
        // These are the first label of each choice list: 年 → 4, 不限 sex → 3, 不限 experience → 0, 不限
        // education → 0.
        Work w = server.store.work(publish("转换0", "银川市", "10.5元/年", "不限", "不限", "不限"));   // first labels
        assertEquals("10.5|4|3|0|0", w.salary + "|" + w.workPayment + "|" + w.sex + "|" + w.experience + "|" + w.education);
        // These are the last labels: 次 → 0, 女 → 0, 10年以上 → 6, 博士 → 4.
        w = server.store.work(publish("转换1", "银川市", "20.5元/次", "女", "10年以上", "博士"));          // last labels
        assertEquals("20.5|0|0|6|4", w.salary + "|" + w.workPayment + "|" + w.sex + "|" + w.experience + "|" + w.education);
    }

    @Test
    public void listPagingAndFilters() {
        signIn("13903000013", PSW);
        List<String> pids = new ArrayList<>();
        // 22 jobs: indexes 0 and 1 are in 天山区 and the rest in 沙依巴克区, each address numbered by its
        // index.
        for (int i = 0; i < 22; i++)
            pids.add(publish("保洁员" + i, (i < 2 ? "乌鲁木齐市天山区解放路" : "乌鲁木齐市沙依巴克区友好路") + i + "号", "3000元/月"));
        // These tweaks to the store single out one job for each of the token, views and bounty
        // filters.
        server.store.work(pids.get(5)).rive[0] = 2;
        server.store.work(pids.get(7)).views = 500;
        server.store.work(pids.get(9)).rewardCount = 1;
        server.store.work(pids.get(9)).rewardMoney = 30;
        signIn("13903000014", PSW);
        Fragment jobs = tab(1);
        pickCity(jobs, "乌鲁木齐市");
        View list = jobs.getView().findViewById(R.id.rv_job_list);
        // A page holds 20 jobs, newest first, so the last one published leads.
        waitUntil("page 1", () -> jobs(list).size() == 20);
        assertEquals(pids.get(21), jobs(list).get(0).getPid());
        scrollDown(list);
        waitUntil("page 2", () -> jobs(list).size() == 22);
        scrollDown(list);
        waitUntil("the end of the list", () -> texts(list).contains("没有更多数据了"));
        assertEquals(22, jobs(list).size());
        ((RecyclerView) list).scrollToPosition(0);

        TextView search = jobs.getView().findViewById(R.id.actionbar_et_edittext);
        // Only 保洁员0 and 保洁员1 are in 天山区, and of those only 保洁员1 matches the search; 保洁员10 to 19
        // lie in 沙依巴克区.
        search.setText("保洁员1");
        filter(jobs, R.id.rl_tab2, "天山区");
        waitUntil("searched jobs of the area", () -> jobs(list).size() == 1 && jobs(list).get(0).getPid().equals(pids.get(1)));
        search.setText("");
        filter(jobs, R.id.rl_tab2, "天山区");
        waitUntil("jobs of the area", () -> jobs(list).size() == 2);
        filter(jobs, R.id.rl_tab4, "江湖令");
        waitUntil("jobs with tokens", () -> jobs(list).size() == 1 && jobs(list).get(0).getPid().equals(pids.get(5)));
        filter(jobs, R.id.rl_tab4, "悬赏令");                             // the row that showed a 江湖令 shows the bounty's amount
        waitUntil("jobs with a bounty", () -> jobs(list).size() == 1 && texts(list).contains("¥30\n"));
        filter(jobs, R.id.rl_tab4, "浏览量");
        // Sorting by views puts the job with 500 views first and returns a full first page again.
        waitUntil("most viewed first", () -> jobs(list).size() == 20 && jobs(list).get(0).getPid().equals(pids.get(7)));
        // Each tap on a tab toggles its popup.
        click(jobs.getView(), R.id.rl_tab4);
        click(jobs.getView(), R.id.rl_tab4);                            // a second tap closes the drop-down list
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        click(jobs.getView(), R.id.rl_tab4);
        shadowOf(app).getLatestPopupWindow().dismiss();                 // as a touch outside it does
        // After the popup was dismissed from outside, a single tap opens it again.
        click(jobs.getView(), R.id.rl_tab4);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void signUpState() {
        signIn("13903000015", PSW);
        String pid = publish("收银员", "银川市兴庆区新华街", "3500元/月");
        JobDetails own = details(pid);
        // The publisher viewing their own job does not see the section meant for others.
        assertEquals(View.GONE, own.findViewById(R.id.rl_jobdetails_others).getVisibility());
        click(own, R.id.img_jobdetails_buy);
        assertEquals(pid, next(BuyJobTokenView.class).getIntent().getStringExtra("workPid"));

        signIn("13903000016", PSW);
        // The viewer signs up by request, so that calling is refused until they are hired.
        call(r -> ApiClient.getInstance().SignOrCancleSignJobWork(pid, true, r));
        click(details(pid), R.id.img_jobdetails_call);
        assertEquals("未录取前不能打电话", toast());

        signIn("13903000015", PSW);
        // The publisher admits the viewer; after that, the viewer's apply button is hidden and
        // calling works.
        call(r -> ApiClient.getInstance().toAdmitted(user("13903000016").pid, pid, r));
        signIn("13903000016", PSW);
        grantAll();
        JobDetails hired = details(pid);
        assertEquals(View.GONE, hired.findViewById(R.id.img_jobdetails_apply).getVisibility());
        click(hired, R.id.img_jobdetails_call);
        // The dial intent carries the contact phone that `publish` sends.
        assertEquals("tel:13903000099", shadowOf(app).getNextStartedActivity().getDataString());
    }

    // ---- helpers ----

    private static List<WorkInfoDTO> jobs(View list) {
        // Unchecked: the list's adapter is assumed to hold `WorkInfoDTO`.
        return data(list);
    }

    private JobDetails details(String pid) {
        JobDetails d = open(JobDetails.class, new Intent(app, JobDetails.class).putExtra("workPid", pid));
        // The screen counts as ready once the stored job's title shows.
        waitUntil("the details", () -> texts(d).contains(server.store.work(pid).title));
        return d;
    }

    /** Publishes through the app's own request, as SendJobWork sends it. */
    private String publish(String title, String address, String wage) {
        // Sex, experience and education default to 不限, the first label of each list.
        return publish(title, address, wage, "不限", "不限", "不限");
    }

    private String publish(String title, String address, String wage, String sex, String experience, String education) {
        // The array follows the form's row order, ending with the content, hours and the contact
        // phone 13903000099; the answer carries the new job's pid.
        return call(r -> ApiClient.getInstance().sendJobWork(new UserInputModel(new String[]{title, "服务员", wage, sex, experience,
                education, "不限", "无", "2", address, title + "的工作", "9:00-17:00", "13903000099"}, true), "101", r)).getWorkPid();
    }

    /** Taps a row of SendJobWork that asks for a line of text and types it. */
    private void input(Activity a, int row, String text) {
        // The row opens a text dialog, which `answer` fills in and confirms.
        click(a, row);
        answer(text);
    }

    /** Taps a row of SendJobWork that offers choices and picks one. */
    private void option(Activity a, int row, String label) {
        // The row opens a choice dialog, in which `choose` ticks the label.
        click(a, row);
        choose(label);
    }

    /** Picks an entry of the drop-down list F_Job shows under a filter tab. */
    private void filter(Fragment jobs, int tab, String label) {
        click(jobs.getView(), tab);
        // The tap only starts the popup, so the test waits for it to show before looking in
        // `rv_pop_text`.
        waitUntil("the drop-down list", () -> shadowOf(app).getLatestPopupWindow().isShowing());
        click(rowOf(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_text), label));
    }

    /** Taps a button of the 快递员 row, confirms the question and waits for the toast. */
    private void confirm(Fragment jobs, int button, String toast) {
        // Resetting first means a toast from an earlier tap cannot satisfy `toastIs`.
        ShadowToast.reset();
        // The row is found by its text, so each test that uses this helper must have a 快递员 job in
        // the list.
        click(rowOf(jobs.getView().findViewById(R.id.rv_job_list), "快递员"), button);
        button(dialog(""), BUTTON_POSITIVE);
        toastIs(toast);
    }
}

package com.calvivik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.NewsDetails;
import com.calvivik.cxwl_ui.home.dynamic.DynamicDetails;
import com.calvivik.cxwl_ui.home.dynamic.SendDynamic;
import com.calvivik.cxwl_ui.user.mydynamic.MyDynamic;
import com.calvivik.cxwl_views.CityPickerActivity;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.pulltorefresh.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7–9: the home feed, posting a dynamic, dynamic details (phones 13902xxxxxx). */
public class FeedTest extends AppTest {
    private static final String PSW = "abc123";

    @Test
    public void homeShowsTheFeedOfTheLocatedCityNewsAndTheDailySignIn() {
        String mine = "深圳的新鲜事 " + System.nanoTime(), other = "北京的新鲜事 " + System.nanoTime();
        post("13902000071", mine, "深圳市");
        post("13902000072", other, "北京市");
        signIn("13902000073", PSW);
        server.store.byPhone("13902000073").points = 150;   // level 1
        ActivityController<MainActivity> main = home("13902000073", DialogInterface.BUTTON_POSITIVE);
        assertEquals("深圳市", AppContext.getAppPreferences().getString("city", ""));
        assertEquals("深圳市", label(main.get()));
        waitUntil("the dynamic of 深圳", () -> row(main.get(), mine) != null);
        assertNull(row(main.get(), other));

        SignDialog sign = next(SignDialog.class);
        int points = server.store.byPhone("13902000073").points;      // 150 + today's sign-in
        assertEquals("距离V2您还需要" + (Store.LEVELS[2] - points) + "成长值", text(sign, R.id.tv_shouldgrownumber));
        assertEquals("我的成长值: " + points, text(sign, R.id.tv_grownumber));

        waitUntil("the news grid", () -> find(main.get().getWindow().getDecorView(), "平台公告") != null);
        ((View) find(main.get().getWindow().getDecorView(), "平台公告").getParent()).performClick();
        NewsDetails news = next(NewsDetails.class);
        waitUntil("the news", () -> text(news, R.id.tv_news_content).contains("发布动态"));
        assertEquals("平台公告", text(news, R.id.tv_news_title));
    }

    @Test
    public void userPostsADynamicWithTextAndAPicture() throws Exception {
        String phone = "13902000001";
        signIn(phone, PSW);
        server.store.byPhone(phone).points = 150;       // level 1 at the next sign-in
        ActivityController<MainActivity> main = home(phone, DialogInterface.BUTTON_POSITIVE);
        click(main.get(), R.id.actionbar_ib_more);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sendDyn).performClick();
        ActivityController<SendDynamic> send = started(SendDynamic.class);
        button(dialog("动态内容"), DialogInterface.BUTTON_POSITIVE);

        File dir = Files.createTempDirectory("pictures").toFile(), png = new File(dir, "shot.png");
        dir.deleteOnExit();
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        System.setProperty("calvivik.pictures", dir.getPath());
        ViewGroup menu = (ViewGroup) send.get().findViewById(R.id.circle_menu);
        menu.getChildAt(0).performClick();
        menu.getChildAt(1).performClick();
        ActivityController<ImageGridActivity> picker = started(ImageGridActivity.class);
        System.clearProperty("calvivik.pictures");
        find(picker.get().getWindow().getDecorView(), "shot.png").performClick();
        find(picker.get().getWindow().getDecorView(), "完成").performClick();
        answer(picker, send.get());

        String text = "今天完成了第一份兼职 " + System.nanoTime();
        type(send.get(), R.id.et_send_dynamic, text);
        click(send.get(), R.id.actionbar_tv_more);
        answer(send, main.get());
        assertEquals(R.mipmap.icon_vip_1, icon(row(main.get(), text), R.id.img_level));   // level kept at sign-in

        waitUntil("the dynamic stored", () -> stored(text) != null);
        Store.Dyn d = stored(text);
        assertEquals("深圳市", d.address);
        String picture = d.pictrueid.split("\\|")[0];
        assertNotNull(server.store.images.get(picture));
    }

    @Test
    public void othersCommentReplyAndLikeThenTheOwnerDeletes() {
        String owner = "13902000011", text = "求推荐周末兼职 " + System.nanoTime();
        post(owner, text, "深圳市");
        ActivityController<MainActivity> main = home("13902000012", DialogInterface.BUTTON_POSITIVE);
        waitUntil("the dynamic in the feed", () -> row(main.get(), text) != null);
        row(main.get(), text).performClick();
        DynamicDetails details = next(DynamicDetails.class);
        waitUntil("the details", () -> text(details, R.id.tv_content).equals(text));

        type(details, R.id.et_inputcomm, "我知道一家");
        click(details, R.id.tv_sendComm);
        waitUntil("the comment", () -> texts(details).contains("我知道一家"));
        item(find(details.getWindow().getDecorView(), "我知道一家")).performClick();
        AlertDialog reply = dialog("回复");
        ((EditText) find(reply.getWindow().getDecorView(), EditText.class)).setText("在哪里？");
        button(reply, DialogInterface.BUTTON_POSITIVE);
        waitUntil("the reply", () -> texts(details).contains("在哪里？"));
        click(details, R.id.rl_good);
        waitUntil("the like", () -> text(details, R.id.tv_goodcount).equals("(1人觉得很赞)"));

        Store.Dyn d = stored(text);
        assertEquals("我知道一家", d.comments.get(0).content);
        assertEquals("在哪里？", d.comments.get(0).replies.get(0).content);
        assertEquals(Integer.valueOf(1), d.marks.get(server.store.byPhone("13902000012").pid));

        main.pause().stop().destroy();
        ActivityController<MainActivity> own = home(owner, 0);
        own.get().mTabhost.setCurrentTab(3);
        click(own.get(), R.id.tv_myDyn);
        MyDynamic mine = next(MyDynamic.class);
        waitUntil("my dynamic", () -> find(mine.getWindow().getDecorView(), text) != null);
        item(find(mine.getWindow().getDecorView(), text)).findViewById(R.id.delete_dynamic).performClick();
        button(dialog("是否删除"), DialogInterface.BUTTON_POSITIVE);
        waitUntil("deleted", () -> stored(text) == null && find(mine.getWindow().getDecorView(), text) == null);
    }

    @Test
    public void feedFollowsTheKeptOrPickedCity() {
        String yinchuan = "银川的动态 " + System.nanoTime(), shenzhen = "深圳的动态 " + System.nanoTime();
        post("13902000021", yinchuan, "银川市");
        post("13902000022", shenzhen, "深圳市");
        signIn("13902000023", PSW);
        AppContext.getAppPreferences().put("city", "银川市");          // chosen on an earlier day
        ActivityController<MainActivity> main = home("13902000023", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("银川市", label(main.get()));
        waitUntil("the feed of 银川", () -> row(main.get(), yinchuan) != null);
        assertNull(row(main.get(), shenzhen));
        assertEquals("", AppContext.getAppPreferences().getString("lat", ""));

        pickCity(main.get(), "深圳市");
        assertEquals("深圳市", label(main.get()));
        waitUntil("the feed of 深圳", () -> row(main.get(), shenzhen) != null);
        assertNull(row(main.get(), yinchuan));
    }

    @Test
    public void feedPagesUntilAnEmptyPage() {
        for (int i = 1; i <= 13; i++) post("13902000031", "拉萨第" + i + "条", "拉萨市");
        ActivityController<MainActivity> main = home("13902000032", DialogInterface.BUTTON_POSITIVE);
        pickCity(main.get(), "拉萨市");
        RecyclerView list = (RecyclerView) main.get().findViewById(R.id.rv_home_list);
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil("the first page", () -> feed.getData().size() == 10);
        assertEquals("拉萨第13条", ((DynamicDTO) feed.getData().get(0)).getContent());
        list.scrollToPosition(feed.getItemCount() - 1);
        waitUntil("the second page", () -> feed.getData().size() == 13);
        assertEquals("拉萨第1条", ((DynamicDTO) feed.getData().get(12)).getContent());
        list.scrollToPosition(feed.getItemCount() - 1);
        waitUntil("the end of the feed", () -> texts(main.get()).contains("没有更多数据了"));
        assertEquals(13, feed.getData().size());
    }

    @Test
    public void likeAndDislikeStateAndEmptyCommentRefused() {
        String text = "给我点个赞 " + System.nanoTime();
        post("13902000041", text, "深圳市");
        ActivityController<MainActivity> main = home("13902000042", DialogInterface.BUTTON_POSITIVE);
        waitUntil("the dynamic in the feed", () -> row(main.get(), text) != null);
        row(main.get(), text).findViewById(R.id.bt_good).performClick();
        waitUntil("liked in the feed", () -> ((TextView) row(main.get(), text).findViewById(R.id.tv_good_num)).getText().toString().equals("1"));
        assertEquals(R.mipmap.icon_good_on, icon(row(main.get(), text), R.id.img_good));
        String me = server.store.byPhone("13902000042").pid;

        row(main.get(), text).performClick();
        DynamicDetails details = next(DynamicDetails.class);
        waitUntil("the details", () -> text(details, R.id.tv_goodcount).equals("(1人觉得很赞)"));
        assertEquals(R.mipmap.icon_good_on, icon(details.getWindow().getDecorView(), R.id.iv_good));
        click(details, R.id.rl_bad);
        assertEquals("您已点赞，无法差评", said());
        click(details, R.id.rl_good);                                   // a second like takes it back
        waitUntil("the like taken back", () -> text(details, R.id.tv_goodcount).equals("(0人觉得很赞)"));
        assertEquals(View.GONE, details.findViewById(R.id.ll_goodlist).getVisibility());
        assertFalse(stored(text).marks.containsKey(me));
        click(details, R.id.rl_bad);
        waitUntil("the dislike", () -> text(details, R.id.tv_badcount).equals("(1人差评)"));
        assertEquals(R.mipmap.icon_bad_on, icon(details.getWindow().getDecorView(), R.id.iv_bad));
        click(details, R.id.rl_good);
        assertEquals("您已差评，无法点赞", said());
        assertEquals(Integer.valueOf(0), stored(text).marks.get(me));

        click(details, R.id.tv_sendComm);
        assertEquals("您还没有输入内容哦", said());
        assertTrue(stored(text).comments.isEmpty());
    }

    // ---- helpers ----

    /** A user posts a dynamic through the app's own request (with one picture name). */
    private void post(String phone, String text, String city) {
        signIn(phone, PSW);
        AtomicReference<String> done = new AtomicReference<>();
        ApiClient.getInstance().sendDynamic(city, text, "22.5", "114.0", "seed.png|", answer(done));
        waitUntil("posted", () -> done.get() != null);
        assertEquals("ok", done.get());
    }

    /** Signs in and opens the home tab; answers (button != 0) the question whether to switch to the located city. */
    private ActivityController<MainActivity> home(String phone, int button) {
        signIn(phone, PSW);
        grantAll();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mTabhost.setCurrentTab(0);         // a real TabHost opens its first tab by itself
        if (button != 0) button(dialog("是否切换到该城市"), button);
        return main;
    }

    /** Taps the city label, picks the city in CityPickerActivity and hands its result back. */
    private void pickCity(MainActivity main, String city) {
        click(main, R.id.actionbar_tv_location);
        ActivityController<CityPickerActivity> picker = started(CityPickerActivity.class);
        ListView cities = (ListView) picker.get().findViewById(R.id.infra_city_list);
        for (int i = 0; i < cities.getCount(); i++)
            if (cities.getItemAtPosition(i).equals(city)) shadowOf(cities).performItemClick(i);
        answer(picker, main);
    }

    private Store.Dyn stored(String text) {
        synchronized (server.store) {
            for (Store.Dyn d : server.store.dynamics) if (text.equals(d.content)) return d;
        }
        return null;
    }

    private AlertDialog dialog(String text) {
        waitUntil("a dialog saying " + text, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).concat(String.valueOf(shadowOf(d).getTitle())).contains(text);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void button(AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen started last, built from its intent, as a controller (to finish it later). */
    private <T extends Activity> ActivityController<T> started(Class<T> cls) {
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitUntil("a started " + cls.getSimpleName(), () -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(cls.getName())) intent.set(i);
            return intent.get() != null;
        });
        return Robolectric.buildActivity(cls, intent.get()).setup();
    }

    /** The finished screen's result goes back to the screen that asked for it; then it is destroyed. */
    private static void answer(ActivityController<?> done, Activity to) {
        Activity a = done.get();
        assertTrue(a.isFinishing());
        shadowOf(to).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        done.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String said() {
        shadowOf(Looper.getMainLooper()).idle();
        return toast();
    }

    private static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String label(Activity a) {
        return text(a, R.id.actionbar_tv_location);
    }

    private static String text(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The feed row (of rv_home_list) showing this text, or null. */
    private static View row(Activity main, String text) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_home_list);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = (TextView) list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && content.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The list row that holds this view. */
    private static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first visible view showing exactly this text. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        return null;
    }
}

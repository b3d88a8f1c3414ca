/*
 * Exercises the home feed, posting a dynamic and dynamic details by driving the app's screens
 * against the stub backend, then checking both what the screens show and what `server.store`
 * holds. Each test seeds dynamics through `post`, which signs in as the author, and then opens the
 * home tab through `home`, which signs in as the viewer. Because `signIn` replaces the session, a
 * test must finish seeding before it opens the screens it checks. Every test uses its own phone
 * numbers so that users in the shared store do not collide.
 */
package com.calvivik;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_ui.NewsDetails;
import com.calvivik.cxwl_ui.home.dynamic.DynamicDetails;
import com.calvivik.cxwl_ui.home.dynamic.SendDynamic;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.Store;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed, posting a dynamic, dynamic details (phones 13902xxxxxx). */
public class FeedTest extends AppTest {
    private static final String PSW = "abc123";

    @Test
    public void homeShowsTheFeedOfTheLocatedCityNewsAndTheDailySignIn() {
        // The `nanoTime` suffix keeps each text unique in the shared store, because `stored` and
        // `rowOf` match on text alone.
        String mine = "深圳的新鲜事 " + System.nanoTime(), other = "北京的新鲜事 " + System.nanoTime();
        post("13902000071", mine, "深圳市");
        post("13902000072", other, "北京市");
        signIn("13902000073", PSW);
        user("13902000073").points = 150;   // level 1
        // `BUTTON_POSITIVE` accepts the switch to the located city, so both the saved preference
        // and the label become 深圳市.
        Fragment home = home("13902000073", BUTTON_POSITIVE);
        assertEquals("深圳市", AppContext.getAppPreferences().getString("city", ""));
        assertEquals("深圳市", label(home));
        rowOf(home.getView(), mine);
        // `rowOf` has already waited for the list to answer, so checking at once is enough to show
        // that the other city's dynamic is filtered out.
        assertNull(row(home.getView(), other));

        // The sign-in dialog is started by the app when home opens; `next` waits for its intent.
        SignDialog sign = next(SignDialog.class);
        int points = user("13902000073").points;      // 150 + today's sign-in
        // The remaining value is computed from the stored points read after the sign-in, so the
        // test does not depend on how many points a sign-in adds.
        assertEquals("距离V2您还需要" + (Store.LEVELS[2] - points) + "成长值", text(sign, R.id.tv_shouldgrownumber));
        assertEquals("我的成长值: " + points, text(sign, R.id.tv_grownumber));

        waitUntil("the news grid", () -> find(home.getView(), "平台公告") != null);
        // The grid cell, not its label, takes the click, hence the tap on the parent.
        click((View) find(home.getView(), "平台公告").getParent());
        NewsDetails news = next(NewsDetails.class);
        waitUntil("the news", () -> text(news, R.id.tv_news_content).contains("发布动态"));
        assertEquals("平台公告", text(news, R.id.tv_news_title));
    }

    @Test
    public void userPostsADynamicWithTextAndAPicture() {
        String phone = "13902000001";
        signIn(phone, PSW);
        user(phone).points = 150;       // level 1 at the next sign-in
        Fragment home = home(phone, BUTTON_POSITIVE);
        click(home.getView(), R.id.actionbar_ib_more);
        // The more button shows a popup menu, and "send dynamic" sits in its content view.
        click(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.tv_sendDyn);
        SendDynamic send = next(SendDynamic.class);
        // Opening `SendDynamic` shows a notice about the content; it must be confirmed before the
        // circle menu can be used.
        button(dialog("动态内容"), BUTTON_POSITIVE);
        addPictures(send, R.id.circle_menu, 1);

        String text = "今天完成了第一份兼职 " + System.nanoTime();
        type(send, R.id.et_send_dynamic, text);
        click(send, R.id.actionbar_tv_more);
        // `back` delivers the result to home's activity, which then shows the new row.
        back(send, home.getActivity());
        assertEquals(R.mipmap.icon_vip_1, icon(rowOf(home.getView(), text).findViewById(R.id.img_level)));   // level kept at sign-in

        // The store write may land after the screen has finished, so the test waits for it.
        waitUntil("the dynamic stored", () -> stored(text) != null);
        Store.Dyn d = stored(text);
        assertEquals("深圳市", d.address);
        // `pictrueid` is a `|`-separated list; its first name must be an image that the upload
        // stored.
        String picture = d.pictrueid.split("\\|")[0];
        assertNotNull(server.store.images.get(picture));
    }

    @Test
    public void othersCommentReplyAndLike() {
        String text = "求推荐周末兼职 " + System.nanoTime();
        post("13902000011", text, "深圳市");
        Fragment home = home("13902000012", BUTTON_POSITIVE);
        click(rowOf(home.getView(), text));
        DynamicDetails details = next(DynamicDetails.class);
        waitUntil("the details", () -> text(details, R.id.tv_content).equals(text));

        type(details, R.id.et_inputcomm, "我知道一家");
        click(details, R.id.tv_sendComm);
        // Tapping a comment row opens the reply dialog, which `answer` fills in and confirms.
        click(rowOf(details, "我知道一家"));
        answer("在哪里？");
        waitUntil("the reply", () -> texts(details).contains("在哪里？"));
        type(details, R.id.et_inputcomm, "还有一家");
        click(details, R.id.tv_sendComm);
        // A comment that has no replies keeps its nested reply list hidden.
        assertEquals(View.GONE, rowOf(details, "还有一家").findViewById(R.id.rv_recommlist).getVisibility());
        click(rowOf(details, "还有一家"));
        answer("几点开门？");
        waitUntil("the second reply", () -> texts(details).contains("几点开门？"));
        // A reply to a reply is a row inside the comment's nested `rv_recommlist`.
        click(rowOf(rowOf(details, "还有一家").findViewById(R.id.rv_recommlist), "几点开门？"));
        answer("就在楼下");
        waitUntil("the reply to the reply", () -> texts(details).contains("就在楼下"));
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());   // one tap, one dialog
        click(details, R.id.rl_good);
        waitUntil("the like", () -> text(details, R.id.tv_goodcount).equals("(1人觉得很赞)"));

        Store.Dyn d = stored(text);
        // With two top-level comments, the one sent first is at index 1.
        assertEquals("我知道一家", d.comments.get(1).content);
        assertEquals("在哪里？", d.comments.get(1).replies.get(0).content);
        // `marks` maps a user's pid to 1 for a like; a dislike is stored as 0 (see the
        // like-and-dislike test).
        assertEquals(Integer.valueOf(1), d.marks.get(user("13902000012").pid));
    }

    @Test
    public void feedFollowsTheKeptOrPickedCity() {
        String yinchuan = "银川的动态 " + System.nanoTime(), shenzhen = "深圳的动态 " + System.nanoTime();
        signIn("13902000021", PSW);
        // An empty picture list here, whereas `post` sends one picture; compare the `images` check
        // for the 深圳 row below.
        call(r -> ApiClient.getInstance().sendDynamic("银川市", yinchuan, "22.5", "114.0", "", r));   // no picture
        post("13902000022", shenzhen, "深圳市");
        signIn("13902000023", PSW);
        AppContext.getAppPreferences().put("city", "银川市");          // chosen on an earlier day
        // Refusing the switch keeps the 银川市 saved earlier, and the assertion on `lat` shows that
        // no coordinates were saved.
        Fragment home = home("13902000023", BUTTON_NEGATIVE);
        assertEquals("银川市", label(home));
        rowOf(home.getView(), yinchuan);
        assertNull(row(home.getView(), shenzhen));
        assertEquals("", AppContext.getAppPreferences().getString("lat", ""));

        pickCity(home, "深圳市");
        assertEquals("深圳市", label(home));
        assertEquals(View.VISIBLE, rowOf(home.getView(), shenzhen).findViewById(R.id.images).getVisibility());
        assertNull(row(home.getView(), yinchuan));
        assertFalse(ShadowLog.getLogsForTag("EventBus").toString().contains("ClassCastException"));   // the picked city's result
    }

    @Test
    public void feedPagesUntilAnEmptyPage() {
        // 13 dynamics are posted in order; the feed lists the newest first, so 第13条 leads page 1.
        for (int i = 1; i <= 13; i++) post("13902000031", "拉萨第" + i + "条", "拉萨市");
        Fragment home = home("13902000032", BUTTON_POSITIVE);
        pickCity(home, "拉萨市");
        View list = home.getView().findViewById(R.id.rv_home_list);
        // A page holds 10 rows: page 1 is 13 to 4, page 2 adds the remaining 3, and a third
        // request comes back empty.
        waitUntil("the first page", () -> data(list).size() == 10);
        assertEquals("拉萨第13条", ((DynamicDTO) data(list).get(0)).getContent());
        scrollDown(list);
        waitUntil("the second page", () -> data(list).size() == 13);
        assertEquals("拉萨第1条", ((DynamicDTO) data(list).get(12)).getContent());
        scrollDown(list);
        // An empty page shows the end footer and adds no data, so the count stays at 13.
        waitUntil("the end of the feed", () -> texts(list).contains("没有更多数据了"));
        assertEquals(13, data(list).size());
    }

    @Test
    public void likeAndDislikeStateAndEmptyCommentRefused() {
        String text = "给我点个赞 " + System.nanoTime();
        post("13902000041", text, "深圳市");
        Fragment home = home("13902000042", BUTTON_POSITIVE);
        // A like from the feed row's own button must be reflected both in the row's count and in
        // its icon.
        click(rowOf(home.getView(), text), R.id.bt_good);
        waitUntil("liked in the feed", () -> ((TextView) row(home.getView(), text).findViewById(R.id.tv_good_num)).getText().toString().equals("1"));
        assertEquals(R.mipmap.icon_good_on, icon(row(home.getView(), text).findViewById(R.id.img_good)));
        String me = user("13902000042").pid;

        click(row(home.getView(), text));
        DynamicDetails details = next(DynamicDetails.class);
        waitUntil("the details", () -> text(details, R.id.tv_goodcount).equals("(1人觉得很赞)"));
        assertEquals(R.mipmap.icon_good_on, icon(details.findViewById(R.id.iv_good)));
        // A dislike is refused while the like stands, and a toast says so.
        click(details, R.id.rl_bad);
        assertEquals("您已点赞，无法差评", toast());
        click(details, R.id.rl_good);                                   // a second like takes it back
        waitUntil("the like taken back", () -> text(details, R.id.tv_goodcount).equals("(0人觉得很赞)"));
        assertEquals(View.GONE, details.findViewById(R.id.ll_goodlist).getVisibility());
        // Taking back a like removes the user's key from `marks` rather than storing another
        // value.
        assertFalse(stored(text).marks.containsKey(me));
        click(details, R.id.rl_bad);
        waitUntil("the dislike", () -> text(details, R.id.tv_badcount).equals("(1人差评)"));
        assertEquals(R.mipmap.icon_bad_on, icon(details.findViewById(R.id.iv_bad)));
        click(details, R.id.rl_good);
        assertEquals("您已差评，无法点赞", toast());
        assertEquals(Integer.valueOf(0), stored(text).marks.get(me));

        // An empty comment is refused before any request is made, so the stored list stays empty.
        click(details, R.id.tv_sendComm);
        assertEquals("您还没有输入内容哦", toast());
        assertTrue(stored(text).comments.isEmpty());

        // `D0` names no dynamic in the store, so the screen opens with no details loaded.
        DynamicDetails gone = open(DynamicDetails.class, new Intent(app, DynamicDetails.class).putExtra("dynamicPid", "D0"));
        toastIs("动态不存在");
        click(gone, R.id.rl_good);                                      // no details: the marks do nothing
        click(gone, R.id.rl_bad);
    }

    // ---- helpers ----

    /** A user posts a dynamic through the app's own request (with one picture name). */
    private void post(String phone, String text, String city) {
        // `signIn` registers a phone only once, so repeated posts by one author just sign in
        // again.
        signIn(phone, PSW);
        // The coordinates are fixed; the picture list is `|`-terminated, matching the split in the
        // posting test.
        call(r -> ApiClient.getInstance().sendDynamic(city, text, "22.5", "114.0", "seed.png|", r));
    }

    /** Signs in and opens the home tab; answers the question whether to switch to the located city. */
    private Fragment home(String phone, int button) {
        // Sign-in comes first so that `MainActivity` loads as the viewer; permissions are granted
        // before the tab starts asking for the location.
        signIn(phone, PSW);
        grantAll();
        Fragment home = tab(0);
        // The city-switch question appears after location; `loaded` then waits for the lists that
        // the chosen city brings.
        button(dialog("是否切换到该城市"), button);
        loaded(home);
        return home;
    }

    private Store.Dyn stored(String text) {
        // Server threads write to the store, so reading it is guarded by its lock; the first
        // dynamic whose content matches exactly is returned.
        synchronized (server.store) {
            for (Store.Dyn d : server.store.dynamics) if (text.equals(d.content)) return d;
        }
        return null;
    }

    private static String label(Fragment home) {
        // Idling first applies any label update that is still posted to the main looper.
        idle();
        return ((TextView) home.getView().findViewById(R.id.actionbar_tv_location)).getText().toString();
    }
}

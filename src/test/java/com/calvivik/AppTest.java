package com.calvivik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.SendMoneyWork_OriParams;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_ui.BaiDuMapCitySelctor;
import com.calvivik.cxwl_ui.WriteView;
import com.calvivik.cxwl_ui.signin.Guide;
import com.calvivik.cxwl_views.CityPickerActivity;
import com.calvivik.wxapi.WXPayEntryActivity;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.pulltorefresh.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubserver.Server;
import stubserver.Store;
import stubserver.TestBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's own screens as a user would, against the replacement backend. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    protected final Server server = TestBackend.get();
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static File pictures;

    /**
     * Closes the test's screens and runs what it left posted: ButterKnife's click listeners re-enable clicks (a
     * static flag shared by all tests) by a posted runnable; one lost with a test's looper makes every later bound
     * click do nothing. The sticky events the app posted go too: the next test starts as a new process would.
     */
    @After
    public void closeScreens() {
        idle();
        for (int i = screens.size() - 1; i >= 0; i--) close(screens.get(i).get());
        EventBus.getDefault().removeAllStickyEvents();
        while (true) try {
            idle();
            return;
        } catch (RuntimeException ignored) {              // an answer for a closed screen
        }
    }

    /** Answers arrive on OkHttp's threads and are posted to the main looper: idle it until cond holds. */
    protected void waitUntil(String what, Cond cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            try {
                if (cond.ok()) return;
            } catch (RuntimeException ignored) {
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected interface Cond {
        boolean ok();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- screens ----

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    /** Builds the screen that the app started last (startActivity only records the intent). */
    protected <T extends Activity> T next(Class<T> expected) {
        final Intent[] intent = new Intent[1];
        waitUntil("a started " + expected.getSimpleName(), () -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName()))
                intent[0] = i;
            return intent[0] != null;
        });
        return open(expected, intent[0]);
    }

    /** What Android does when a screen started for a result finishes: its caller gets the result, it is destroyed. */
    protected void back(Activity from, Activity to) {
        waitUntil(from.getLocalClassName() + " finished", from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        close(from);
        idle();
    }

    /** The user comes back to a screen that another one covered: it is paused and stopped, then started and resumed. */
    protected void revisit(Activity a) {
        for (ActivityController<?> c : screens) if (c.get() == a) c.pause().stop().restart().resume();
        idle();
    }

    protected void close(Activity a) {
        for (ActivityController<?> c : screens)
            if (c.get() == a) {
                screens.remove(c);
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                }
                return;
            }
    }

    /** A returning user (guide seen) starts the app from its launcher: the screen AppStart opens. */
    protected <T extends Activity> T launch(Class<T> expected) {
        AppContext.getAppPreferences().put(Guide.KEY_FIRST_RUN, false);
        open(AppStart.class);
        return next(expected);
    }

    /** MainActivity (as after sign-in) showing tab idx of MainTab; returns that tab. */
    protected Fragment tab(int idx) {
        return tab(open(MainActivity.class), idx);
    }

    /** Taps the tab bar's indicator idx; returns that tab. */
    protected Fragment tab(MainActivity main, int idx) {
        click(main.mTabhost.getTabWidget().getChildTabViewAt(idx));
        waitUntil("the picture upload token MainActivity asks for", () -> !AppConfig.UpLoadImageToken.isEmpty());
        return main.getSupportFragmentManager().findFragmentByTag("" + idx);
    }

    // ---- what a user does ----

    /** Grants what a user grants when the app asks (every permission the manifest names). */
    protected void grantAll() {
        try {
            PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(p.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View v) {
        idle();
        assertTrue(v.performClick());
        idle();
    }

    protected static void click(View root, int id) {
        idle();
        click(root.findViewById(id));
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Taps and waits for the toast the tap leads to (one shown before it doesn't count). */
    protected void tap(View v, String toast) {
        ShadowToast.reset();
        click(v);
        toastIs(toast);
    }

    protected void tap(Activity a, int id, String toast) {
        tap(a.findViewById(id), toast);
    }

    protected void toastIs(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Toasts are posted to the main looper. */
    protected String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The alert dialog shown last, once it shows and says `says` (in its title or message). */
    protected AlertDialog dialog(String says) {
        waitUntil("a dialog saying " + says, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d.isShowing() && (shadowOf(d).getMessage() + "" + shadowOf(d).getTitle()).contains(says);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void button(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle();
    }

    /** Types the inputs into the dialog the app shows and confirms it. */
    protected void answer(String... inputs) {
        AlertDialog d = dialog("");
        List<EditText> edits = views(d.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < inputs.length; i++) edits.get(i).setText(inputs[i]);
        button(d, DialogInterface.BUTTON_POSITIVE);
    }

    /** Ticks the entry label in the choice dialog the app shows and confirms it. */
    protected void choose(String label) {
        AlertDialog d = dialog("");
        ListView l = d.getListView();
        int i = 0;
        while (!label.equals(String.valueOf(l.getItemAtPosition(i)))) i++;
        l.setItemChecked(i, true);
        button(d, DialogInterface.BUTTON_POSITIVE);
    }

    /** In the WriteView the caller just opened: writes the text and saves. */
    protected void write(Activity caller, String text) {
        WriteView w = next(WriteView.class);
        type(w, R.id.et_aty_write, text);
        click(w, R.id.actionbar_tv_more);
        back(w, caller);
    }

    /** In the BaiDuMapCitySelctor the caller just opened: types the address and confirms. */
    protected void address(Activity caller, String text) {
        BaiDuMapCitySelctor map = next(BaiDuMapCitySelctor.class);
        type(map, R.id.et_map_address, text);
        click(map, R.id.actionbar_tv_more);
        back(map, caller);
    }

    /** Waits until the tab's lists are answered, as a user does before acting on them. */
    protected void loaded(Fragment tab) {
        waitUntil("the tab's lists", () -> {
            for (SwipeRefreshLayout s : views(tab.getView(), SwipeRefreshLayout.class)) if (s.isRefreshing()) return false;
            for (RecyclerView r : views(tab.getView(), RecyclerView.class))   // a next page asked for: its answer too
                if (r.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) r.getAdapter()).isLoading()) return false;
            return true;
        });
    }

    /** Once the tab's lists are answered, taps its city label and picks the city in CityPickerActivity. */
    protected void pickCity(Fragment tab, String city) {
        loaded(tab);
        click(tab.getView(), R.id.actionbar_tv_location);
        CityPickerActivity picker = next(CityPickerActivity.class);
        ListView cities = picker.findViewById(R.id.lv_citypicker);
        int i = 0;
        while (!city.equals(cities.getItemAtPosition(i))) i++;
        cities.performItemClick(null, i, i);
        back(picker, tab.getActivity());
    }

    /** In the image picker the caller just opened: ticks n (of two) pictures and confirms. */
    protected void pick(Activity caller, int n) {
        if (pictures == null) try {
            pictures = Files.createTempDirectory("pictures").toFile();
            for (String name : new String[]{"a.png", "b.png"}) Files.write(new File(pictures, name).toPath(), png());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("calvivik.pictures", pictures.getPath());
        ImageGridActivity p = next(ImageGridActivity.class);
        System.clearProperty("calvivik.pictures");
        List<CheckBox> boxes = views(p.getWindow().getDecorView(), CheckBox.class);
        for (int i = 0; i < n; i++) boxes.get(i).setChecked(true);
        click(find(p.getWindow().getDecorView(), "完成"));
        back(p, caller);
    }

    /** The picture entry of a circle menu, then n pictures picked; waits while a screen shows its upload. */
    protected void addPictures(Activity a, int menu, int n) {
        ViewGroup m = a.findViewById(menu);
        click(m.getChildAt(0));
        click(m.getChildAt(1));
        pick(a, n);
        Dialog upload = ShadowDialog.getLatestDialog();
        waitUntil("pictures uploaded", () -> upload == null || !upload.isShowing());
    }

    protected static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- what a screen shows ----

    protected static String text(Activity a, int id) {
        idle();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    protected static int icon(View image) {
        idle();
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Every text the view tree shows. */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE)
            b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    protected static String texts(Activity a) {
        idle();
        return texts(a.getWindow().getDecorView());
    }

    protected static <V extends View> List<V> views(View v, Class<V> cls) {
        List<V> l = new ArrayList<>();
        if (cls.isInstance(v)) l.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(views(((ViewGroup) v).getChildAt(i), cls));
        return l;
    }

    /** The first visible view showing exactly this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The first list row (a RecyclerView's child) under v that shows this text, or null. */
    protected static View row(View v, String text) {
        idle();
        return item(v, text);
    }

    private static View item(View v, String text) {
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = item(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** That row, once it shows. */
    protected View rowOf(View v, String text) {
        View[] found = new View[1];
        waitUntil("a row with " + text, () -> (found[0] = row(v, text)) != null);
        return found[0];
    }

    protected View rowOf(Activity a, String text) {
        return rowOf(a.getWindow().getDecorView(), text);
    }

    /** The items a list (of the list adapter the app uses) holds. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(View list) {
        return (List<T>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    protected static void scrollDown(View list) {
        RecyclerView l = (RecyclerView) list;
        l.scrollToPosition(l.getAdapter().getItemCount() - 1);
        idle();
    }

    // ---- the backend ----

    protected Store.User user(String phone) {
        synchronized (server.store) {
            return server.store.byPhone(phone);
        }
    }

    /** The user's last order. */
    protected Store.Order order(String phone) {
        String pid = user(phone).pid;
        return order(o -> o.userPid.equals(pid));
    }

    /** The last order that matches. */
    protected Store.Order order(Predicate<Store.Order> which) {
        synchronized (server.store) {
            Store.Order last = null;
            for (Store.Order o : server.store.orders.values()) if (which.test(o)) last = o;
            return last;
        }
    }

    /** The WeChat stand-in answers paid; the user's order is marked paid at the gateway before the app asks [06]. */
    protected void paidByWeChat(String phone) {
        String[] prepay = new String[1];
        waitUntil("a WeChat order", () -> (prepay[0] = order(phone).prepayId) != null);
        assertTrue(TestBackend.markPaid(prepay[0]));
        next(WXPayEntryActivity.class);
    }

    /** Publishes (as the signed-in user) a creative work of 2 × 30 元, paid at the gateway; returns its pid. */
    protected String publishWork(String title, String address) {
        call(r -> ApiClient.getInstance().sendMoneyWork_Ori(new SendMoneyWork_OriParams(title, "要求见附件", address,
                "30", "0", "", "13900000000", "2099年01月01日00时00分", "2", "", "1", "60", title, "预付金"), r));
        Store.Order o = order(x -> title.equals(x.title));
        assertTrue(TestBackend.markPaid(o.outTradeNo));
        return o.ref;
    }

    /** One of the app's own requests (ApiClient), answered with success. */
    protected ResponseData call(Req req) {
        Object[] answer = new Object[1];
        req.send(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                answer[0] = responseData == null ? "ok" : responseData;
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                answer[0] = new AssertionError(errorCode + " " + eMsg);
            }
        });
        waitUntil("an answer", () -> answer[0] != null);
        if (answer[0] instanceof AssertionError) throw (AssertionError) answer[0];
        return answer[0] instanceof ResponseData ? (ResponseData) answer[0] : null;
    }

    protected interface Req {
        void send(OnHttpResponse r);
    }

    /** Registers a user through the app's own requests (SMS code read off the server's console). */
    protected void register(String phone, String psw) {
        call(r -> ApiClient.getInstance().sendMsgCode("0", phone, r));
        call(r -> ApiClient.getInstance().UserRegister(phone, psw, TestBackend.smsCode(phone), 0, r));
    }

    /** Registers (once) and signs in through the app's own sign-in request, which stores the session. */
    protected void signIn(String phone, String psw) {
        if (user(phone) == null) register(phone, psw);
        call(r -> ApiClient.getInstance().signin(phone, psw, r));
    }
}

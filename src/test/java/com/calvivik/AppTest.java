package com.calvivik;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.Server;
import stubserver.TestBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's own screens as a user would, against the replacement backend. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    protected final Server server = TestBackend.get();
    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs what a test left posted: ButterKnife's click listeners re-enable clicks (a static flag shared by all
     * tests) by a posted runnable; one lost with a test's looper makes every later bound click do nothing.
     */
    @After
    public void idleAfterTest() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers arrive on OkHttp's threads and are posted to the main looper: idle it until cond holds. */
    protected void waitUntil(String what, Cond cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    /** Builds the screen that the app started last (startActivity only records the intent). */
    @SuppressWarnings("unchecked")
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

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(id).performClick());
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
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
        shadowOf(Looper.getMainLooper()).idle();
        return texts(a.getWindow().getDecorView());
    }

    /** Grants what a user grants when the app asks (every permission the manifest names). */
    protected void grantAll() {
        try {
            PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(p.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user through the app's own requests (SMS code read off the server's console). */
    protected void register(String phone, String psw) {
        final AtomicReference<String> done = new AtomicReference<>();
        ApiClient.getInstance().sendMsgCode("0", phone, answer(done));
        waitUntil("SMS code", () -> done.get() != null);
        done.set(null);
        ApiClient.getInstance().UserRegister(phone, psw, server.smsCode(phone), 0, answer(done));
        waitUntil("register", () -> done.get() != null);
        assertTrue(done.get(), done.get().equals("ok"));
    }

    /** Registers (once) and signs in through the app's own sign-in request, which stores the session. */
    protected void signIn(String phone, String psw) {
        if (server.store.byPhone(phone) == null) register(phone, psw);
        final AtomicReference<String> done = new AtomicReference<>();
        ApiClient.getInstance().signin(phone, psw, answer(done));
        waitUntil("sign-in", () -> done.get() != null);
        assertTrue(done.get(), done.get().equals("ok"));
    }

    protected static OnHttpResponse answer(final AtomicReference<String> done) {
        return new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                done.set("ok");
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                done.set(errorCode + " " + eMsg);
            }
        };
    }
}

package com.calvivik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its users see it (README): launches AppStart against the replacement backend, follows
 * it to the first screen, prints that screen's texts and writes a picture of it to target/start.png.
 * Not part of the test run (surefire's default names leave it out): run it with -Dtest=AppLauncher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTest {

    @Test
    public void start() throws IOException {
        System.out.println("Backend: " + server.baseUrl());
        Robolectric.buildActivity(AppStart.class).setup();
        Intent first = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) first = i;
        Activity screen = Robolectric.buildActivity(activityClass(first), first).setup().visible().get();
        System.out.println("First screen: " + screen.getClass().getSimpleName());
        System.out.println(texts(screen));
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

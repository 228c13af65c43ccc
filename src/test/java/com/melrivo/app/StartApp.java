package com.melrivo.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the replacement server, then the app as Android does, BaseApplication
 * from the manifest and the launcher activity from its MAIN/LAUNCHER entry, and lets it run its course. Every
 * activity that it reaches is started in turn, its name printed, and its screen, as it stands when the next one
 * opens or the time is up, written to target/screens/.
 * Run it alone: {@code mvn -B test -Dtest=StartApp}; {@code -Dstart.seconds=N} sets how long it runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int screens;

    @Test
    public void start() throws Exception {
        ReplacementServer.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent next = main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 15);
        Activity current = null;
        while (System.currentTimeMillis() < end) {
            if (next != null) {
                Activity opened = open(next, current);
                current = opened == null ? current : opened;
            }
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (current != null) {
            picture(current);
        }
    }

    private Activity open(Intent intent, Activity previous) throws Exception {
        android.content.ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (component == null) {
            System.out.println("intent with no activity here: " + intent);
            return null;
        }
        if (previous != null) {
            picture(previous);
        }
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        System.out.println("activity: " + type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        return activity;
    }

    /** Draws the activity's window into target/screens/NN-Name.png. */
    private void picture(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}

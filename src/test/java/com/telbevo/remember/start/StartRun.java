package com.telbevo.remember.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telbevo.remember.R;
import com.telbevo.remember.TestSupport;
import com.telbevo.remember.ui.activity.MainActivity;
import com.telbevo.remember.ui.activity.SplashActivity;
import com.telbevo.remember.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app the way a phone starts it: the manifest's launcher activity with its launch intent,
 * the privacy consent agreed to by a click, then MainActivity until its first screen (the goods
 * list) shows. Prints that screen's texts and saves a screenshot to target/start-screen.png.
 * Run through {@link StartApp}; the name keeps surefire from running it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, SplashActivity.class.getName());
        }
        System.out.println("[start] launching " + launch.getComponent());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestSupport.idle(200);

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("[start] consent dialog shows: " + TestSupport.texts(consent.getWindow().getDecorView()));
            View agree = consent.findViewById(R.id.confirmText);
            agree.performClick();
            System.out.println("[start] agreed");
        }

        Intent next = TestSupport.startedActivity(app, 15000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainFragment screen = TestSupport.fragment(main, MainFragment.class, 15000, true);
        TestSupport.idle(1500);

        View root = main.getWindow().getDecorView();
        System.out.println("[start] first screen: " + screen.getClass().getSimpleName());
        for (String text : TestSupport.texts(root)) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
        saveScreenshot(root, png);
        System.out.println("[start] screenshot: " + png.getPath());
    }

    public static void saveScreenshot(View root, File png) throws Exception {
        int width = root.getWidth();
        int height = root.getHeight();
        if (width <= 0 || height <= 0) {
            width = root.getResources().getDisplayMetrics().widthPixels;
            height = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

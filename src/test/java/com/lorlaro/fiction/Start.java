/*
 * Runs the app the way a launcher would, inside Robolectric. It resolves the launcher activity
 * from the package manager, lets the splash finish, and starts the activity the splash asked for.
 * It then waits for the bookstore lists, prints their texts and draws the window. It relies on
 * AppTestCase for the server, the waiting and the text collection.
 */
package com.lorlaro.fiction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.lorlaro.fiction.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches the manifest's launcher activity as the host does, with
 * the replacement server running, lets the splash run out, prints what the main screen shows and
 * saves a picture of it to target/screen.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h760dp-xxhdpi")
public class Start extends AppTestCase {
    @Test
    public void start() throws IOException, ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest's launch intent, so changing the launcher
        // activity needs no edit here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("启动: " + splash.getClass().getSimpleName());
        await(splash::isFinishing);
        // The splash's own start request is replayed through start, so the main screen receives
        // the same intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = start(MainActivity.class, next);
        ViewGroup shop = main.findViewById(R.id.ll_xs_jxtj);
        // Both the featured list and the ranking grid must have children, and each wait fails the
        // run after 15 seconds.
        await(() -> shop.getChildCount() > 0 && ((ViewGroup) main.findViewById(R.id.gl_book_rank)).getChildCount() > 0);
        System.out.println("底部标签: " + String.join(" | ", texts(main.findViewById(R.id.bottom_bar))));
        System.out.println("精选推荐: " + String.join(" / ", texts(shop)));
        System.out.println("新书上架: " + String.join(" / ", texts(main.findViewById(R.id.ll_xs_xstj))));
        System.out.println("排行榜: " + String.join(" / ", texts(main.findViewById(R.id.gl_book_rank))));

        View root = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, which follows the qualifiers in
        // @Config.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is resolved against the working directory the run starts in.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("画面: target/screen.png");
    }
}

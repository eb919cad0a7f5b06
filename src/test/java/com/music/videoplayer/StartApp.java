/*
 * Runs the app rather than asserting anything. It registers MediaStoreProvider under the media
 * authority, follows each activity the previous one starts until none is started, then prints
 * every visible, non-empty text and renders the last screen to a PNG. Native graphics mode and the
 * 360 by 640 dp xhdpi qualifiers make the picture draw real pixels at a phone size.
 */
package com.music.videoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.music.videoplayer.stubs.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does, in Robolectric, with the media store stand-in registered: the
 * manifest's launcher (or the activity named
 * by -Dactivity=...), lets posted work run, follows each activity that opens, prints the texts on
 * the screen and writes a PNG of it to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // An empty property means the launcher. Any other value is used as a class name as it
        // stands, and asSubclass throws if that class is not an Activity.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        Activity top = null;
        // The loop ends when an activity starts nothing, or starts an implicit intent with no
        // component, such as a view or share action.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("opened: " + type.getName());
            top = Robolectric.buildActivity(type, intent).setup().get();
            // Robolectric plays no entry transitions, so this callback is invoked by hand for
            // activities that wait on it.
            top.onEnterAnimationComplete();
            // Two seconds of looper time let delayed work run, such as a splash delay that starts
            // the next activity.
            shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        }
        View screen = top.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, which at 360 by 640 dp and xhdpi's 2x
        // density is at most 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children, so only what the screen
        // shows gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

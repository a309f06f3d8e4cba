/*
 * Walks the app's screens in one test, starting at Splash: each activity is built, given up to
 * three seconds to start another and written as a PNG under target/screens, and its visible texts
 * are printed. A screen with the intro action button has it clicked until it starts something. The
 * intent it started then becomes the next activity. The walk ends at the first screen that starts
 * nothing within its settle time.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;

/**
 * The start (see README): runs the app from Splash against the API stand-in, follows each screen
 * it opens, writes a screenshot of each to target/screens/ and prints the texts it shows. On the
 * first run Splash opens the intro; "شروع" on its last page opens the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends StandInTest {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        while (activity != null) {
            Activity current = activity;
            settle(current);
            show(current);
            View introButton = current.findViewById(R.id.btn_intro_action);
            while (introButton != null && shadowOf(current).peekNextStartedActivity() == null) introButton.performClick();
            Intent next = shadowOf(current).getNextStartedActivity();
            // The next activity is built from the class named in the intent and from the intent
            // itself, so it gets the same extras; a null intent ends the walk.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Idles until the screen opens another or three seconds pass (its loading has ended). */
    private static void settle(Activity activity) {
        long end = System.currentTimeMillis() + 3000;
        try {
            // The three-second deadline is part of the condition, so waitFor returns then instead
            // of running to its own ten-second limit; the catch is only reached if that limit
            // comes first.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || System.currentTimeMillis() > end);
        } catch (AssertionError ignored) {
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, because createBitmap rejects a zero width or
        // height, as from a decor view that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named after the activity class, so a class reached twice keeps only its last
        // capture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (target/screens/" + name + ".png)\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all its children; non-empty TextView
        // texts are gathered depth first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

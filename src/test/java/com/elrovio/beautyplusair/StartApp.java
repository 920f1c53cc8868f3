/*
 * Starts the app the way the launcher would and prints where it ends up. It sets up the Phone
 * fixture, then copies saved shared preferences from target/phone into the app's data folder. Next
 * it resolves the launcher activity and opens each screen started in turn until one starts no
 * other. It prints that screen's class and its visible texts and clickable ids, then copies the
 * preferences back, so settings carry over to the next run.
 */
package com.elrovio.beautyplusair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start (README): on the phone, taps the app's launcher icon and prints the screen it lands on.
 * The phone keeps the app's settings in target/phone between runs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Relative to the working directory; if the folder is missing, nothing is restored and the app
     * starts with empty settings.
     */
    private static final File KEPT_SETTINGS = new File("target/phone/shared_prefs");

    @Test
    public void start() throws Exception {
        Phone.setUp();
        Context context = RuntimeEnvironment.getApplication();
        File settings = new File(context.getDataDir(), "shared_prefs");
        // Copied before the launch so that saved values take effect from the first screen onward.
        copy(KEPT_SETTINGS, settings);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first activity in this package that answers the launcher intent; get(0) throws if
        // there is none.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // The explicit class name lets open() find the activity class from the intent's component.
        launch.setClassName(context, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity screen = open(launch);
        // Each screen the app starts comes on top of the one before.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null;
             next = shadowOf(screen).getNextStartedActivity()) {
            // open() idles the looper, so whatever the new screen started is already queued for
            // the next round.
            screen = open(next);
        }

        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        // The settings written during the run are kept for the next one.
        copy(settings, KEPT_SETTINGS);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The texts shown, and the buttons, which show pictures, by their ids. */
    private static void print(View view) {
        if (!view.isShown()) {
            // A hidden view is skipped with its whole subtree.
            return;
        }
        // A text view with text prints its text even when clickable; other clickable views print
        // only when they have a positive id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view.isClickable() && view.getId() > 0) {
            System.out.println("  button: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child order, so the output follows the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        // listFiles gives null when the folder is missing or is not a folder; nothing is copied
        // then.
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (File file : files) {
            // A flat copy of the folder's entries, replacing files of the same name.
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

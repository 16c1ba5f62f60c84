/*
 * Plays the host's role by hand. It builds an activity, loads VideoPlayerExtension and attaches
 * the activity to a fresh context. It then calls AirCommand with words taken from the as3 system
 * property and reports which result came out: a started activity, a dialog or nothing.
 */
package com.dravevel.videoPlayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Does the AIR runtime's part: loads the extension and calls AirCommand with -Das3="words". */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREExtension extension = new VideoPlayerExtension();
        extension.initialize();
        FREContext context = extension.createContext(null);
        context.setActivity(activity);

        // Words split on single spaces, so a URI or path containing a space would reach AirCommand
        // as two arguments. Without the property, it asks to play a sample URL online.
        String[] words = System.getProperty("as3", "toPlayVideoIntent https://example.org/a.mp4 online").split(" ");
        FREObject[] args = new FREObject[words.length];
        for (int i = 0; i < words.length; i++) args[i] = Conversions.JavatoAS3String(words[i]);
        context.getFunctions().get("AirCommand").call(context, args);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The intent is checked first, so if a command both started an activity and showed a
        // dialog, only the intent is printed.
        if (intent != null) {
            System.out.println("started: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
        } else if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        } else {
            System.out.println("nothing started");
        }
    }
}

/*
 * Drives AirCommand the way the AIR runtime would, through a context from VideoPlayerExtension
 * with a Robolectric activity attached. It checks the intents AirCommand starts, the demo dialog
 * it shows and its reply. Each helper call passes its words as FRE strings, and started pops the
 * next recorded start, so every check consumes one start.
 */
package com.dravevel.videoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerExtensionTest {
    private Activity activity;
    private FREContext context;

    /**
     * A fresh activity and context for each test, hence a fresh AirCommand, so no intent, dialog
     * state or recorded start carries over between tests.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREExtension extension = new VideoPlayerExtension();
        extension.initialize();
        context = extension.createContext(null);
        context.setActivity(activity);
    }

    private FREObject call(String... words) {
        FREObject[] args = new FREObject[words.length];
        for (int i = 0; i < words.length; i++) args[i] = Conversions.JavatoAS3String(words[i]);
        // The reply is returned so a test can read it, as the unknown-command test does.
        return context.getFunctions().get("AirCommand").call(context, args);
    }

    private Intent started() {
        // Gives null once no started activity is left, which is how the tests prove that nothing
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onlinePlaysTheUriWithoutEarlierExtras() {
        call("toPlayVideoIntent", "https://example.org/a.mp4", "online");
        // An extra added to the first started intent must not reach the second, even though
        // AirCommand keeps its intent between calls.
        started().putExtra("earlier", 1);
        call("toPlayVideoIntent", "https://example.org/b.mp4", "online");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/b.mp4"), intent.getData());
        assertEquals("video/*", intent.getType());
        assertFalse(intent.hasExtra("earlier"));
    }

    @Test
    public void onSdCardPlaysTheFileAndOtherSourcesStartNothing() {
        call("toPlayVideoIntent", "/sdcard/a.mp4", "onSdCard");
        Intent intent = started();
        // A path given with onSdCard becomes a file URI, not a parsed string.
        assertEquals(Uri.fromFile(new File("/sdcard/a.mp4")), intent.getData());
        assertEquals("video/*", intent.getType());
        // Neither onSdCardAppPrivate nor an unknown source starts anything, so one null check
        // covers both calls.
        call("toPlayVideoIntent", "/data/a.mp4", "onSdCardAppPrivate");
        call("toPlayVideoIntent", "/data/a.mp4", "elsewhere");
        assertNull(started());
    }

    @Test
    public void demoDialogBlocksPlayUntilOk() {
        call("isTestVersion");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ANE DEMO VERSION", shadowOf(dialog).getTitle());
        // The demo dialog cannot be dismissed by back or an outside touch, only by its button.
        assertFalse(shadowOf(dialog).isCancelable());
        // While the dialog is up, a play request starts nothing.
        call("toPlayVideoIntent", "https://example.org/a.mp4", "online");
        assertNull(started());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        call("toPlayVideoIntent", "https://example.org/a.mp4", "online");
        assertEquals(Uri.parse("https://example.org/a.mp4"), started().getData());
    }

    @Test
    public void unknownCommandGetsNotFoundReply() {
        // A command AirCommand does not know returns this reply string rather than throwing.
        assertEquals("command not found", Conversions.AS3toJavaString(call("stopVideo")));
    }
}

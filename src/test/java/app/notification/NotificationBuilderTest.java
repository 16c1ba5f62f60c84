/*
 * Runs NotificationBuilder under Robolectric and checks what build returns. Content, ticker, icons
 * and intent reach the notification, and the time is stamped when the builder is constructed.
 * Alert settings land in defaults, flags and the LED fields, and a style is linked to the builder
 * that last took it.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentArrivesWithTheBuildersTime() {
        Bitmap large = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        large.eraseColor(0xFFFF0000);
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // before and after bracket only the constructor, so the final assertion holds only if when
        // is stamped there rather than later in build.
        long before = System.currentTimeMillis();
        NotificationBuilder builder = new NotificationBuilder(context);
        long after = System.currentTimeMillis();
        Notification n = builder.setContentTitle("Title").setContentText("Text").setTicker("Ticker")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setLargeIcon(large).setContentIntent(intent).build();

        assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Text", n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals("Ticker", n.tickerText);
        assertEquals(android.R.drawable.ic_dialog_info, n.icon);
        assertTrue(large.sameAs(n.getLargeIcon().getBitmap()));
        assertSame(intent, n.contentIntent);
        assertTrue(n.when >= before && n.when <= after);
    }

    @Test
    public void alertsArriveAsDefaultsFlagsAndLights() {
        NotificationBuilder builder = new NotificationBuilder(context);
        // A flag written straight into the builder's notification must survive build, because
        // NotificationFactory ORs those flags onto the built one.
        builder.notification.flags = Notification.FLAG_ONGOING_EVENT;
        Notification n = builder.setLights().setOnlyAlertOnce().setAutoCancel()
                .setDefaults(Notification.DEFAULT_SOUND).build();
        // setLights with no arguments gives white, 1000 ms on and 1000 ms off, and adds
        // FLAG_SHOW_LIGHTS to the flags.
        assertEquals(0xFFFFFFFF, n.ledARGB);
        assertEquals(1000, n.ledOnMS);
        assertEquals(1000, n.ledOffMS);
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);
        // Four sources each add one bit: the preset ongoing flag, setLights, setOnlyAlertOnce and
        // setAutoCancel.
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_SHOW_LIGHTS
                | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL, n.flags);

        // Only DEFAULT_LIGHTS, without setLights, turns on FLAG_SHOW_LIGHTS.
        assertEquals(0, new NotificationBuilder(context).setDefaults(Notification.DEFAULT_VIBRATE).build().flags);
        // DEFAULT_LIGHTS stays in defaults and also yields FLAG_SHOW_LIGHTS, with no other flag
        // set.
        n = new NotificationBuilder(context).setDefaults(Notification.DEFAULT_LIGHTS).build();
        assertEquals(Notification.DEFAULT_LIGHTS, n.defaults);
        assertEquals(Notification.FLAG_SHOW_LIGHTS, n.flags);
    }

    @Test
    public void styleLinksToOneBuilderAtATime() {
        NotificationBuilder first = new NotificationBuilder(context);
        NotificationBuilder second = new NotificationBuilder(context);
        NotificationStyle style = new NotificationStyle();
        // Setting the same style twice on one builder keeps the link. Handing it to second
        // repoints style.builder, and passing null clears that builder's style.
        first.setStyle(style).setStyle(style);
        assertSame(style, first.style);
        assertSame(first, style.builder);

        second.setStyle(style);
        assertSame(style, second.style);
        assertSame(second, style.builder);
        second.setStyle(null);
        assertNull(second.style);
    }
}

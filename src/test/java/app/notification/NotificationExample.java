/*
 * Prints, rather than asserts, the fields a chat-style notification ends up with. The output shows
 * how setLights and setAutoCancel surface as flag bits and LED values next to the title, text,
 * ticker and icon.
 */
package app.notification;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Builds one notification and prints what it carries. */
@RunWith(RobolectricTestRunner.class)
public class NotificationExample {
    @Test
    public void run() {
        Notification n = new NotificationBuilder(RuntimeEnvironment.getApplication())
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("New message")
                .setContentText("See you at 8").setTicker("Message from Ann").setLights().setAutoCancel().build();
        System.out.println("title: " + n.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println("text: " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println("ticker: " + n.tickerText);
        System.out.println("icon: " + n.icon);
        // Flags print in hex so single bits, such as the lights and auto-cancel ones, can be read
        // off.
        System.out.println("flags: 0x" + Integer.toHexString(n.flags) + ", defaults: " + n.defaults);
        // ledARGB is a signed int, so toHexString prints its two's-complement bits: white, stored
        // as -1, prints as ffffffff.
        System.out.println("lights: 0x" + Integer.toHexString(n.ledARGB) + ", on " + n.ledOnMS + " ms, off " + n.ledOffMS + " ms");
    }
}

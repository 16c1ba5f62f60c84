/*
 * Collects notification settings through chained setters, each returning the same builder, and
 * hands the builder to NotificationFactory.build when build is called. Some setters write straight
 * into the wrapped Notification: the icon, ticker, defaults, LED values and flags. Others only
 * keep values in builder fields, such as the title, text, content intent, large icon and style,
 * for the factory to read. The constructor creates that Notification and stamps it with the
 * current time. Flags set through addFlag, setLights or setDefaults accumulate on that single
 * object until build.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RemoteViews;

import compat.NotificationFactory;

import java.util.ArrayList;

public final class NotificationBuilder {
    public Context context;

    public Notification notification;
    public CharSequence contentInfo;
    public boolean localOnly;
    NotificationStyle style;
    public CharSequence subText;
    public RemoteViews contentView;

    public final NotificationBuilder setLights() {
        // The LED colour and timing are fixed at white, 1000 ms on and 1000 ms off; no setter
        // accepts other values.
        this.notification.ledARGB = Color.WHITE;
        this.notification.ledOnMS = 1000;
        this.notification.ledOffMS = 1000;
        // Lights count as on only when both durations are nonzero; here both are 1000, so lightsOn is 1.
        int lightsOn = (this.notification.ledOnMS == 0 || this.notification.ledOffMS == 0) ? 0 : 1;
        // Clears FLAG_SHOW_LIGHTS, then sets it again from lightsOn, leaving every
        // other flag as it was.
        this.notification.flags = (lightsOn == 0 ? 0 : Notification.FLAG_SHOW_LIGHTS)
                | (this.notification.flags & ~Notification.FLAG_SHOW_LIGHTS);
        return this;
    }

    public int number;
    /**
     * Only ORs bits in, so setAutoCancel and setOnlyAlertOnce cannot be undone on this builder.
     */
    private void addFlag(int flag) {
        this.notification.flags |= flag;
    }
    int progress;
    public PendingIntent contentIntent;

    public final NotificationBuilder setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    public boolean showWhen;
    public NotificationBuilder(Context context) {
        this.notification = new Notification();
        this.context = context;
        // The creation time becomes the notification's when, so a builder kept and reused later
        // still carries its original time.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.priority = 0;
    }

    PendingIntent fullScreenIntent;
    public Bitmap largeIcon;
    public final NotificationBuilder setStyle(NotificationStyle notificationStyle) {
        // Passing the style already set returns at once. Passing null clears the style but leaves
        // the old style's builder link as it was.
        if (this.style != notificationStyle) {
            this.style = notificationStyle;
            if (this.style != null) {
                // Link the style back to this builder unless it already is
                if (this.style.builder != this) {
                    this.style.builder = this;

                    if (this.style.builder != null) {
                       this.style.builder.setStyle(this.style);
                    }
                }
            }
        }
        return this;
    }
    ArrayList actions = new ArrayList<>();
    public final NotificationBuilder setSmallIcon(int icon) {
        this.notification.icon = icon;
        return this;
    }

    public int color;
    public final NotificationBuilder setContentText(CharSequence charSequence) {
        this.contentText = charSequence;
        return this;
    }

    public int priority;
    public final NotificationBuilder setContentTitle(CharSequence charSequence) {
        this.contentTitle = charSequence;
        return this;
    }
    public final NotificationBuilder setOnlyAlertOnce() {
        addFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        return this;
    }
    public CharSequence contentText;

    /**
     * Overwrites any earlier defaults rather than OR-ing into them. FLAG_SHOW_LIGHTS set by an
     * earlier call stays set even if a later call leaves out DEFAULT_LIGHTS.
     */
    public final NotificationBuilder setDefaults(int defaults) {
        this.notification.defaults = defaults;
        // DEFAULT_LIGHTS also turns on FLAG_SHOW_LIGHTS; other default bits
        // leave flags alone.
        if ((this.notification.defaults & Notification.DEFAULT_LIGHTS) != 0) {
            this.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
        return this;
    }
    public CharSequence contentTitle;
    public final NotificationBuilder setAutoCancel() {
        addFlag(Notification.FLAG_AUTO_CANCEL);
        return this;
    }
    public final NotificationBuilder setContentIntent(PendingIntent pendingIntent) {
        this.contentIntent = pendingIntent;
        return this;
    }

    public final NotificationBuilder setTicker(CharSequence charSequence) {
        this.notification.tickerText = charSequence;
        return this;
    }

    /**
     * Passes the builder itself rather than a copy, so every field above must be set before this
     * call.
     */
    public final Notification build() {
        return NotificationFactory.build(this);
    }
}

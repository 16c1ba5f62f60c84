/*
 * Turns a filled NotificationBuilder into a platform Notification. Content fields go through
 * Notification.Builder first, then the fields that the builder's setters wrote straight into its
 * own notification are copied onto the built one, so those fields override whatever the platform
 * builder chose.
 */
package compat;

import android.app.Notification;

import app.notification.NotificationBuilder;

public final class NotificationFactory {
    public static Notification build(NotificationBuilder b) {
        Notification n = new Notification.Builder(b.context)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setContentIntent(b.contentIntent)
                .setLargeIcon(b.largeIcon)
                .setPriority(b.priority)
                .setContentInfo(b.contentInfo)
                .setSubText(b.subText)
                .setContent(b.contentView)
                .setLocalOnly(b.localOnly)
                .setNumber(b.number)
                .setShowWhen(b.showWhen)
                .setColor(b.color)
                .build();
        // What the builder's setters left in its notification stays as they left it.
        n.when = b.notification.when;
        // The platform builder above gets no small icon, so the icon chosen through setSmallIcon
        // arrives only through this copy.
        n.icon = b.notification.icon;
        n.tickerText = b.notification.tickerText;
        n.defaults = b.notification.defaults;
        // ORed rather than assigned, so any flag bits the platform builder already set survive
        // next to the builder's own.
        n.flags |= b.notification.flags;
        n.ledARGB = b.notification.ledARGB;
        n.ledOnMS = b.notification.ledOnMS;
        n.ledOffMS = b.notification.ledOffMS;
        n.audioStreamType = b.notification.audioStreamType;
        return n;
    }
}

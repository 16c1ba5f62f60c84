/*
 * Records which builder this style is attached to; setStyle repoints it.
 */
package app.notification;

public class NotificationStyle {
    NotificationBuilder builder;
}

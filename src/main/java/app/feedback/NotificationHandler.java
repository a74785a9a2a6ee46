/*
 * Contract for deciding whether a notification is shown and for handling its click.
 */
package app.feedback;

import com.telbevo.remember.net.data.NotificationBean;

public interface NotificationHandler {
    boolean shouldShowNotification(NotificationBean data);

    void onNotificationClick(NotificationBean data);
}

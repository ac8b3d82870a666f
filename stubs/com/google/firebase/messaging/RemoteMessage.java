// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not served here.
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    /**
     * Built from a Notification in this stub; the Firebase class is built from a Bundle.
     */
    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

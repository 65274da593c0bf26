package notifications

/** The name the push notifiers give the app's notification poster. */
typealias PushNotificationManager = app.notifications.PushNotifier

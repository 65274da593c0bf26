package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

/** The article viewer's view model under the name its factory uses. */
internal typealias QqttSpLccyLVaZ5 = BrisaTorViewModel

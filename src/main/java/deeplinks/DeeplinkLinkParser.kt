package deeplinks

/** The name AssetTabItem.provideDeepLinkHandler gives the link observer DeepLinkNotificationHandler takes. */
typealias DeeplinkLinkParser = app.deeplink.SchemeLinkProcessor

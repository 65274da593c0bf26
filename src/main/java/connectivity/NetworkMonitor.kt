package connectivity

/** The VPN status watcher, under the name most callers use. */
typealias NetworkMonitor = UnseenWhatsNewPostsUseCase

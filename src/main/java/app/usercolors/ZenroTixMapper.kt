/*
 * Converts between the nullable NotificationConfig and the domain UnseenWhatsNewPostsUseCase by
 * copying the same fifteen fields by name in each direction. Both functions are extensions on a
 * nullable receiver, so a null input gives null output without throwing, and callers can chain
 * them on optional values.
 */
package app.usercolors

/**
 * Builds the domain object from a config. Named arguments let the field order differ from the
 * reverse function's without mixing up values.
 */
fun NotificationConfig?.fromFooterValues(): bills.domain.model.UnseenWhatsNewPostsUseCase? =
    this?.let {
        bills.domain.model.UnseenWhatsNewPostsUseCase(
            onMessage = it.onMessage,
            message = it.message,
            action = it.action,
            onAction = it.onAction,
            primary = it.primary,
            onPrimary = it.onPrimary,
            onBusinessMessage = it.onBusinessMessage,
            businessMessage = it.businessMessage,
            background = it.background,
            onBackground = it.onBackground,
            onSecondaryAction = it.onSecondaryAction,
            error = it.error,
            notify = it.notify,
            onError = it.onError,
            onNotify = it.onNotify
        )
    }

 /**
  * Reverse of the function above. A null domain object gives a null config, not a default one.
  */
 fun bills.domain.model.UnseenWhatsNewPostsUseCase?.toFooterValues(): NotificationConfig? =
    this?.let {
        NotificationConfig(
            onMessage = it.onMessage,
            message = it.message,
            action = it.action,
            onAction = it.onAction,
            onSecondaryAction = it.onSecondaryAction,
            onPrimary = it.onPrimary,
            onBusinessMessage = it.onBusinessMessage,
            businessMessage = it.businessMessage,
            background = it.background,
            onBackground = it.onBackground,
            primary = it.primary,
            error = it.error,
            onError = it.onError,
            notify = it.notify,
            onNotify = it.onNotify
        )
    }

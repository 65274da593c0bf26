/*
 * Holds optional integer values for named notification slots such as primary and onPrimary, each
 * defaulting to null; @JvmOverloads lets Java callers pass a leading subset of them.
 */
package messaging.notification.config

class NotificationConfig @JvmOverloads constructor(
    val onMessage: Int? = null,
    val message: Int? = null,
    val action: Int? = null,
    val onAction: Int? = null,
    val primary: Int? = null,
    val onPrimary: Int? = null,
    val onBusinessMessage: Int? = null,
    val businessMessage: Int? = null,
    val background: Int? = null,
    val onBackground: Int? = null,
    val onSecondaryAction: Int? = null,
    val error: Int? = null,
    val onError: Int? = null,
    val notify: Int? = null,
    val onNotify: Int? = null,
)

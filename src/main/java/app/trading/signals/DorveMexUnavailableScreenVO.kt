/*
 * Carries the string resource id shown as the screen's description.
 */
package app.trading.signals

import androidx.annotation.StringRes

internal data class DorveMexUnavailableScreenVO(
    @StringRes val descriptionRes: Int
)

package app.trading.expiration

import androidx.annotation.StringRes

/**
 * A row of the expiration panel and picker: its title and time text, how opaque each is, whether
 * the title (picker) and value (change buttons) react, whether the legend is shown, and whether
 * the row is shown at all.
 */
data class ExpirationPanel(
    @StringRes val expirationTitle: Int,
    val expirationTime: String,
    val titleAlpha: Float,
    val valueAlpha: Float,
    val selectableTitle: Boolean,
    val selectableValue: Boolean,
    val legendExists: Boolean,
    val visible: Boolean,
)

/** The panel row under the name the DRT panel screen uses. */
typealias ExpirationPanelVO = ExpirationPanel

/*
 * Builds the view objects for the expiration screen from expiration data: one screen state holding
 * the TURBO and BIN selector lists, and ExpirationPanel rows. Expiration times go through
 * formatTime. The only state is the context, which supplies strings and plurals, so the methods
 * can be called in any order.
 */
package dravaVex

import android.content.Context
import contextutil.getQuantityTextWithArgs
import app.datetime.DateUtils2
import app.trading.expiration.ExpirationPanel
import com.mimenex.trading.R
import DorlaTor.Expiration
import DorlaTor.OptionType
import selector.SelectorItem
import java.util.Date

class ExpirationScreenMapper(private val context: Context) {

    // Fixed five-second duration label
    private val secondsLabel get() = "%d %s".format(5, context.getString(R.string.sec))

    fun toExpirationScreenVo(
        expirations: Map<OptionType, List<Expiration>>,
        currentExpiration: Expiration
    ): ExpirationScreenVO {
        // An item is marked selected when it equals currentExpiration under Expiration's equals.
        val toExpirationItem = { expiration: Expiration ->
            createExpirationItem(
                expiration = expiration,
                isSelected = expiration == currentExpiration
            )
        }

        // The config picks the section: BLITZ shows the blitz button, while TURBO, BIN or FREE
        // show the lists. Any other config hides both, yet both lists are still built. getValue
        // throws if expirations lacks a TURBO or BIN key.
        return ExpirationScreenVO(
            isBlitzExpirationVisible = currentExpiration.config == OptionType.BLITZ,
            isFttExpirationVisible = currentExpiration.config == OptionType.TURBO
                    || currentExpiration.config == OptionType.BIN
                    || currentExpiration.config == OptionType.FREE,
            blitzButtonText = secondsLabel,
            turboExpirationSelectorItems = expirations.getValue(OptionType.TURBO).map(toExpirationItem),
            binExpirationSelectorItems = expirations.getValue(OptionType.BIN).map(toExpirationItem),
        )
    }

    private fun createExpirationItem(
        expiration: Expiration,
        isSelected: Boolean,
    ): SelectorItem<Expiration> {
        // The id is expireAt in epoch milliseconds as text, so items with the same expiry share an
        // id.
        return SelectorItem(
            id = expiration.expireAt.time.toString(),
            image = null,
            text = formatTime(expiration.expireAt),
            isSelected = isSelected,
            isRemoveButtonVisible = false,
            isWrapContent = true,
            data = expiration
        )
    }

    /**
     * The title is selectable at full opacity, while the value is dimmed to 0.25 and cannot be
     * selected.
     */
    fun createCurrentTimeRow(
        expiration: Expiration
    ): ExpirationPanel {
        return ExpirationPanel(
            expirationTitle = R.string.time,
            expirationTime = formatTime(expiration.expireAt),
            titleAlpha = 1.0f,
            valueAlpha = 0.25f,
            selectableTitle = true,
            selectableValue = false,
            legendExists = false,
            visible = true
        )
    }

    private fun formatTime(expireAt: Date): String {
        return DateUtils2.timeFormat.format(expireAt)
    }

    fun createExpirationRow(
        expiration: Expiration,
        isEnabled: Boolean,
        isVisible: Boolean
    ): ExpirationPanel {

        // A disabled row dims both title and value to 0.25 and makes neither selectable.
        val itemAlpha = if (isEnabled) 1f else 0.25f

        return ExpirationPanel(
            expirationTitle = R.string.time,
            expirationTime = formatTime(expiration.expireAt),
            titleAlpha = itemAlpha,
            valueAlpha = itemAlpha,
            selectableTitle = isEnabled,
            selectableValue = isEnabled,
            legendExists = false,
            visible = isVisible,
        )
    }

    /**
     * Uses the current-time row's layout but shows the fixed five-second label in place of an
     * expiration time.
     */
    fun createTimeRow(isVisible: Boolean) = ExpirationPanel(
        expirationTitle = R.string.time,
        expirationTime = secondsLabel,
        titleAlpha = 1f,
        valueAlpha = 0.25f,
        selectableTitle = true,
        selectableValue = false,
        legendExists = false,
        visible = isVisible
    )

    /**
     * Of the rows built here, this is the only one with a legend, and it has nothing selectable.
     */
    fun createRiskFreeTradesRow(
        leftRiskFreeTrades: Int,
        isVisible: Boolean
    ) = ExpirationPanel(
        expirationTitle = R.string.rft,
        expirationTime = leftTradesText(leftRiskFreeTrades),
        titleAlpha = 1f,
        valueAlpha = 0.25f,
        selectableTitle = false,
        selectableValue = false,
        legendExists = true,
        visible = isVisible
    )

    private fun leftTradesText(leftRiskFreeTrades: Int): String {
        // The count picks the plural form and, formatted with %d, is also passed as the argument,
        // so 3 gives "3".
        return context.getQuantityTextWithArgs(
            R.plurals.trades_counter_slash_left,
            leftRiskFreeTrades,
            "%d".format(leftRiskFreeTrades)
        )
    }

    companion object
}

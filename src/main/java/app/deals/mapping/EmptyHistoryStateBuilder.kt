/*
 * Builds the empty-history placeholder state and picks FTT or CFD wording from a flag passed on
 * each call.
 */
package app.deals.mapping

import android.content.Context
import app.sollarel.EmptyTradesVo
import app.contextutil.isPortrait
import com.mimenex.trading.R

internal class EmptyHistoryStateBuilder(private val context: Context) {

    private val emptyFttTitle: String = context.getString(R.string.empty_transaction_history_ftt_title)
    private val emptyCfdTitle: String = context.getString(R.string.empty_transaction_history_cfd_title)

    private val fttLinkText = context.getString(R.string.empty_transaction_history_ftt_link)
    /**
     * The FTT body embeds the link text as its format argument, and FTT mode also passes that same
     * link text on separately.
     */
    private val fttText = context.getString(R.string.empty_transaction_history_ftt_text, fttLinkText)
    private val cfdText = context.getString(R.string.empty_transaction_history_cfd_text)


    /**
     * Strings are fixed at construction, but orientation is read from the context on every call,
     * and CFD mode passes a null link.
     */
    fun buildState(isFttEmptyViewEnabled: Boolean, isDescriptionVisible: Boolean): EmptyTradesVo {
        return EmptyTradesVo(
                context.isPortrait(),
                isDescriptionVisible,
                if (isFttEmptyViewEnabled) emptyFttTitle else emptyCfdTitle,
                if (isFttEmptyViewEnabled) fttText else cfdText,
                if (isFttEmptyViewEnabled) fttLinkText else null,
        )
    }

}

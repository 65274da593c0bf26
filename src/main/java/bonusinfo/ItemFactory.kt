package bonusinfo

import android.content.Context
import app.recyclerview.delegate.DelegateItem
import com.mimenex.trading.R
import paragraph.adapter.ParagraphAdapterItem

/**
 * The numbered paragraphs of the cashier's "About bonuses" tab.
 */
object ItemFactory {

    /** Display order; each entry becomes one numbered paragraph. */
    private val paragraphs = listOf(
        R.string.cashier_bonus_info_paragraph1,
        R.string.cashier_bonus_info_paragraph2,
        R.string.cashier_bonus_info_paragraph3,
    )

    fun create(context: Context): List<DelegateItem> =
        paragraphs.mapIndexed { index, textId ->
            ParagraphAdapterItem(
                id = index.toString(),
                numberText = String.format("%d.", index + 1),
                text = context.getString(textId),
            )
        }
}

/*
 * Adds vertical spacing to the how-it-works list according to each item's type. Both margin sizes
 * are read from resources once, when the decoration is constructed.
 */
package IxreDor

import android.content.Context
import android.graphics.Rect
import com.mimenex.trading.R
import contextutil.getDimensionPixelOffset2
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateItemDecoration
import app.ui.imageadapter.ImageAdapterItem
import paragraph.adapter.ParagraphAdapterItem
import app.ui.textitem.TextAdapterItem

class SignalsHowItWorksItemDecoration(
    context: Context
) : DelegateItemDecoration() {

    private val mediumMargin = context.getDimensionPixelOffset2(R.dimen.margin_m)
    private val largeMargin = context.getDimensionPixelOffset2(R.dimen.margin_l)

    override fun getOffsets(item: DelegateItem, outRect: Rect) {
        // Image items get space only above, text items above and below, and paragraph items only
        // below. This method sets no offset for any other item type.
        when (item) {
            is ImageAdapterItem -> {
                outRect.top = mediumMargin
            }
            is TextAdapterItem -> {
                outRect.top = largeMargin
                outRect.bottom = largeMargin
            }
            is ParagraphAdapterItem -> {
                outRect.bottom = mediumMargin
            }
        }
    }
}

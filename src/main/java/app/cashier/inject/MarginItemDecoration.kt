/*
 * Sets per-item spacing for the cashier list. The decoration base calls getOffsets with each
 * delegate item, and this class picks margins by the item's type from three dimensions read once
 * at construction. Items of unlisted types fall into the final branch and get nothing set here.
 */
package app.cashier.inject

import android.content.Context
import android.graphics.Rect
import app.amount.preset.AmountPresetAdapterItem
import cashier.additionalinfo.CashierAdditionalInfoDropdownAdapterItem
import cashier.deposit.DepositAmountAdapterItem
import app.cashier.submit.SubmitAdapterItem
import app.contextutil.getDimensionPixelOffset2
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateItemDecoration
import app.ui.additionalfield.AdditionalFieldItem
import app.update.mode.CyraZoBannerAdapterItem
import zenrotix.ZenroTixAdapterItem
import com.mimenex.trading.R
import header.ui.HeaderAdapterItem
import title.adapter.TitleAdapterItem

class MarginItemDecoration(
    context: Context,
) : DelegateItemDecoration() {
    /**
     * Pixel values are resolved once from the context given at construction, so later dimension
     * changes need a new instance.
     */
    private val largeMargin: Int = context.getDimensionPixelOffset2(R.dimen.margin_l)
    private val mediumMargin: Int = context.getDimensionPixelOffset2(R.dimen.margin_m)
    private val smallMargin: Int = context.getDimensionPixelOffset2(R.dimen.margin_xs)

    override fun getOffsets(item: DelegateItem, outRect: Rect) {
        when (item) {
            is HeaderAdapterItem -> {
                // Headers get the large gap above and the medium gap below, with small side
                // insets.
                outRect.set(smallMargin, largeMargin, smallMargin, mediumMargin)
            }

            is TitleAdapterItem -> {
                outRect.set(smallMargin, mediumMargin, smallMargin, smallMargin)
            }

            is CyraZoBannerAdapterItem -> {
                // Only three sides are set, and the bottom is left as it was.
                outRect.left = smallMargin
                outRect.right = smallMargin
                outRect.top = smallMargin
            }

            is AmountPresetAdapterItem,
            is DepositAmountAdapterItem,
            is SubmitAdapterItem,
                -> {
                outRect.set(smallMargin, smallMargin, smallMargin, smallMargin)
            }

            is AdditionalFieldItem,
            -> {
                // Only horizontal insets are set for field rows, so their vertical spacing is not
                // changed here.
                outRect.left = smallMargin
                outRect.right = smallMargin
            }

            is CashierAdditionalInfoDropdownAdapterItem,
            -> {
                outRect.left = smallMargin
                outRect.right = smallMargin
            }

            is ZenroTixAdapterItem -> {
                // Only vertical offsets are set, so this item gets no side inset from here.
                outRect.bottom = largeMargin
                outRect.top = largeMargin
            }
            else -> Unit
        }
    }
}

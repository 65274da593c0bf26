/*
 * Builds the fixed content of the how-it-works list: an image, a headline and the numbered steps,
 * in that order. The entry point buildItems joins the three private builders. Only the image ratio
 * depends on the context's orientation. All texts and the color are resolved through the given
 * context, so the items reflect its configuration at build time.
 */
package IxreDor

import android.content.Context
import android.widget.ImageView
import com.mimenex.trading.R
import contextutil.getColorCompat
import contextutil.isPortrait
import app.recyclerview.delegate.DelegateItem
import app.ui.imageadapter.ImageAdapterItem
import paragraph.adapter.ParagraphAdapterItem
import app.ui.textitem.TextAdapterItem

object SignalsHowItWorksItems {

    /**
     * The order of these resources sets the order and the numbers of the displayed steps.
     */
    private val steps = listOf(
        R.string.signals_how_it_works_text2,
        R.string.signals_how_it_works_text3,
        R.string.signals_how_it_works_text4,
    )

    private fun buildImageItem(context: Context): ImageAdapterItem {
        return ImageAdapterItem(
            id = "item_id",
            drawableRes = R.drawable.pic_trading_signals,
            scaleType = ImageView.ScaleType.FIT_CENTER,
            dimensionRatio = if (context.isPortrait()) "3:2" else "5:1",
        )
    }

    private fun buildTitleItem(context: Context): TextAdapterItem {
        val titleColor = context.getColorCompat(R.color.textPrimary)
        val title = context.getString(R.string.signals_how_it_works_text1)
        return TextAdapterItem(
            id = "item_id",
            text = title,
            textColor = titleColor,
            textAppearanceStyleRes = R.style.HeadlineText_H5,
        )
    }

    // Steps are numbered from 1 and keyed by their position.
    private fun buildStepItems(context: Context): List<ParagraphAdapterItem> {
        // For example, the resource at index 0 becomes numberText "1." with id "0", and the one at
        // index 2 becomes "3." with id "2".
        return steps.mapIndexed { index, stepId ->
            val number = String.format("%d.", index + 1)
            val description = context.getString(stepId)
            ParagraphAdapterItem(
                id = index.toString(),
                numberText = number,
                text = description,
            )
        }
    }

    fun buildItems(context: Context): List<DelegateItem> {
        // The decoration relies on this order: the image gets a top margin, the title gets margins
        // on both sides, and the steps get bottom margins.
        return buildList<DelegateItem> {
            add(buildImageItem(context))
            add(buildTitleItem(context))
            addAll(buildStepItems(context))
        }
    }
}

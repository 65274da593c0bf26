/*
 * A deal label view that inflates its layout into itself and colours the label as a win or a loss.
 * setText changes only the text. setForecastSuccess switches all four parts (corner, text,
 * triangle and point) together between their win and fail drawables. Each drawable is read through
 * a property delegate built from the context.
 */
package app.deal.chart

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewBinDealBinding
import contextutil.layoutInflater
import contextutil.lazyDrawable

class CytaZoView(context: Context) : FrameLayout(context) {
    /**
     * The binding gets this view as parent with the flag true, so the inflated views are added as
     * children of this FrameLayout.
     */
    private val binding: ViewBinDealBinding =
        ViewBindingReflector(ViewBinDealBinding::class.java).inflateBinding(getContext().layoutInflater, this, true)

    private val cornerWinDrawable by context.lazyDrawable(R.drawable.deal_label_corner_win)
    private val cornerFailDrawable by context.lazyDrawable(R.drawable.deal_label_corner_fail)
    private val backgroundWinDrawable by context.lazyDrawable(R.drawable.deal_label_background_win)
    private val backgroundFailDrawable by context.lazyDrawable(R.drawable.deal_label_background_fail)
    private val triangleWinDrawable by context.lazyDrawable(R.drawable.deal_label_triangle_win)
    private val triangleFailDrawable by context.lazyDrawable(R.drawable.deal_label_triangle_fail)
    private val pointWinDrawable by context.lazyDrawable(R.drawable.deal_label_point_win)
    private val pointFailDrawable by context.lazyDrawable(R.drawable.deal_label_point_fail)

    fun setText(text: String) {
        binding.textView.text = text
    }

    /**
     * Until this is called, the parts keep whatever backgrounds the layout gave them. Passing the
     * same flag again simply sets the same drawables.
     */
    fun setForecastSuccess(isSuccessful: Boolean) {
        binding.cornerView.applyBackground(isSuccessful, cornerWinDrawable, cornerFailDrawable)
        binding.textView.applyBackground(isSuccessful, backgroundWinDrawable, backgroundFailDrawable)
        binding.triangleView.applyBackground(isSuccessful, triangleWinDrawable, triangleFailDrawable)
        binding.pointView.applyBackground(isSuccessful, pointWinDrawable, pointFailDrawable)
    }

    private fun View.applyBackground(
        isSuccessful: Boolean,
        successBackground: Drawable,
        failBackground: Drawable
    ) {
        // The whole background is replaced, so it takes the drawable's own padding and shape.
        background = if (isSuccessful) successBackground else failBackground
    }
}

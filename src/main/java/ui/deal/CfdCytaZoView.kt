/*
 * Builds a deal label view from the CFD deal layout, setting its direction marker from the trend
 * at construction and its win or fail colouring later. The constructor inflates the binding and
 * styles the point and trend views for the trend. setForecastSuccess then recolours three views as
 * one set, and setText fills the label. Each drawable loads from the context only on first use.
 */
package ui.deal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.contextutil.layoutInflater
import app.contextutil.lazyDrawable
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.databinding.ViewCfdDealBinding
import ui.binding.ViewBindingReflector

/**
 * The only constructor takes a Trend, so this view cannot be inflated from XML, and the lint check
 * for that is silenced.
 */
@SuppressLint("ViewConstructor")
class CfdCytaZoView(context: Context, trend: Trend) : FrameLayout(context) {

    /**
     * With attachToParent = true, the inflated layout is added as children of this FrameLayout.
     */
    private val binding: ViewCfdDealBinding = ViewBindingReflector(ViewCfdDealBinding::class.java).inflateBinding(
        context.layoutInflater,
        this,
        attachToParent = true
    )

    private val cornerWinDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_corner_win)
    private val cornerFailDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_corner_fail)
    private val backgroundWinDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_background_win)
    private val backgroundFailDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_background_fail)
    private val triangleWinDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_triangle_win)
    private val triangleFailDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_triangle_fail)
    private val pointUpDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_point_up)
    private val pointDownDrawable: Drawable by context.lazyDrawable(R.drawable.deal_label_point_down)

    /**
     * The init block runs after the property initializers above, so binding is already inflated
     * when setStyle reads it.
     */
    init {
        setStyle(trend)
    }

    private fun applyBackground(view: View, isSuccess: Boolean, winDrawable: Drawable, failDrawable: Drawable) {
        view.background = if (isSuccess) winDrawable else failDrawable
    }

    /**
     * INVISIBLE, unlike GONE, keeps the hidden trend view's space, so the layout does not shift
     * between CALL and PUT.
     */
    private fun setStyle(trend: Trend) {
        when (trend) {
            Trend.CALL -> {
                binding.pointView.background = pointUpDrawable
                binding.upTrendView.visibility = View.VISIBLE
                binding.downTrendView.visibility = View.INVISIBLE
            }
            Trend.PUT -> {
                binding.pointView.background = pointDownDrawable
                binding.upTrendView.visibility = View.INVISIBLE
                binding.downTrendView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Until this is called, the three views keep their layout backgrounds. For example, false
     * gives the corner, text and triangle views their fail drawables, and a later call with true
     * replaces all three.
     */
    fun setForecastSuccess(isSuccessful: Boolean) {
        applyBackground(binding.cornerView, isSuccessful, cornerWinDrawable, cornerFailDrawable)
        applyBackground(binding.textView, isSuccessful, backgroundWinDrawable, backgroundFailDrawable)
        applyBackground(binding.triangleView, isSuccessful, triangleWinDrawable, triangleFailDrawable)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }
}

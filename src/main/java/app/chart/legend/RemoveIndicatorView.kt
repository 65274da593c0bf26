package app.chart.legend

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.mimenex.trading.R

/**
 * The remove control of an indicator panel: a close icon in the strip right of the plot area,
 * at the bottom (the panel lifts it above a visible x axis with a bottom padding).
 */
class RemoveIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context).apply {
        setImageResource(R.drawable.ic_close_16)
        contentDescription = context.getString(R.string.remove_indicator)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
    }

    /**
     * Width of the free strip right of the plot area; the panel manager gives every panel the same
     * (smallest) value, so the remove icons line up.
     */
    fun setSpace(space: Int) {
        updateLayoutParams<ViewGroup.LayoutParams> { width = space }
    }

    fun setOnClickListener(listener: () -> Unit) {
        icon.setOnClickListener { listener.invoke() }
    }
}

/*
 * Builds a header showing a trading signal's expiration time, trend text and trend icon. At
 * construction it reads a size option from XML once and applies the matching text style and icon
 * size through setStyle. After that, render fills in the content from a TradingSignalHeaderVO and
 * can be called again for each update.
 */
package com.mimenex.trading.modules.trading.signals.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewTradingSignalHeaderBinding
import contextutil.getDimensionPixelSize
import contextutil.layoutInflater
import trading.signals.ui.TradingSignalHeaderVO
import viewutil.setImageTint

class TradingSignalHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated straight into this FrameLayout. This property must stay above the
     * init block, because Kotlin runs initializers in declaration order and setStyle uses binding.
     */
    private val binding = ViewBindingReflector(ViewTradingSignalHeaderBinding::class.java)
        .inflateBinding(context.layoutInflater, this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TradingSignalHeaderView, 0, 0).also {
            // Attribute index 0 is used directly as an ordinal: 0 gives LARGE and 1 gives SMALL,
            // so the value must be one of these. An unset attribute falls back to LARGE.
            val headerSize = HeaderSize.entries[it.getInteger(0, HeaderSize.LARGE.ordinal)]

            setStyle(headerSize)

            // The TypedArray must not be read after recycle, which is why recycle comes last.
            it.recycle()
        }
    }

    private fun setStyle(headerSize: HeaderSize) {
        val headerSizeStyle = when (headerSize) {
            HeaderSize.LARGE -> R.style.HeadlineText_H4
            HeaderSize.SMALL -> R.style.ParagraphMedium_2
        }

        binding.expirationTimeLabel.setTextAppearance(headerSizeStyle)
        binding.trendLabel.setTextAppearance(headerSizeStyle)

        val iconSize = when (headerSize) {
            HeaderSize.LARGE -> context.getDimensionPixelSize(R.dimen.icon_system_m)
            HeaderSize.SMALL -> context.getDimensionPixelSize(R.dimen.icon_system_s)
        }

        binding.trendIcon.apply {
            (layoutParams as LinearLayout.LayoutParams).also {
                it.width = iconSize
                it.height = iconSize
                layoutParams = it
            }
        }

    }

    fun render(vo: TradingSignalHeaderVO) {
        binding.expirationTimeLabel.text = vo.expirationTime
        binding.trendLabel.text = vo.trend
        binding.trendLabel.setTextColor(vo.trendColor)
        binding.trendIcon.setImageResource(vo.trendIconRes)
        // The icon is tinted with trendColor, the same colour as the trend label.
        binding.trendIcon.setImageTint(vo.trendColor)
    }

    enum class HeaderSize {
        LARGE, SMALL
    }
}

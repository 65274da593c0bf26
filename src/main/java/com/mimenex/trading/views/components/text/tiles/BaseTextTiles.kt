/*
 * Provides an abstract FrameLayout that inflates a layout holding a minor and a major TextView and
 * styles both from the textTilesAttrs attributes. In init the subclass's layout is inflated, both
 * views are found by id, applyStyles reads one TypedArray and passes each view through
 * styleTextView, and only then is a watcher attached that hides the minor view whenever its text
 * becomes empty. Small integer attribute values are mapped through the companion maps, and a value
 * missing from a map throws InvalidParameterException during construction.
 */
package com.mimenex.trading.views.components.text.tiles

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import app.contextutil.getColor

import com.mimenex.trading.R

import java.security.InvalidParameterException

/**
 * Subclasses pass the layout and the ids of its two TextViews, and the layout must contain both.
 * defStyleAttr goes to FrameLayout and, with defStyleRes, to obtainStyledAttributes.
 */
abstract class BaseTextTiles(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    layout: Int,
    minorTextViewId: Int,
    majorTextViewId: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are color resource ids, not colors, and applyStyles resolves them. The minor color has
     * no attribute override, while majorTextColor can replace the major one.
     */
    private val minorTextColor = R.color.textSecondary
    private val majorTextColor = R.color.textPrimary

    val minorTextView: TextView
    val majorTextView: TextView

    init {
        View.inflate(context, layout, this)
        minorTextView = findViewById(minorTextViewId)
        majorTextView = findViewById(majorTextViewId)

        if (attrs != null) {
            applyStyles(context, attrs, defStyleAttr, defStyleRes, minorTextView, majorTextView)
        }

        // The watcher is registered after applyStyles, so text set from XML attributes does not
        // pass through it, and only later changes toggle the minor view's visibility.
        minorTextView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The minor text is hidden while it is empty
            override fun afterTextChanged(s: Editable?) {
                minorTextView.isVisible = !s.isNullOrEmpty()
            }
        })
    }

    /**
     * One textAppearance value selects a paired style for both views. For example, 1 gives
     * CaptionText_1 on the minor view and ParagraphRegular_1 on the major view. When the attribute
     * is unset it reads as 0, and any value other than 0 to 3 throws.
     */
    private fun readMinorTextAppearance(typedArray: TypedArray): Int {
        val appearanceValue = typedArray.getInt(R.styleable.textTilesAttrs_textAppearance, 0)
        return minorTextAppearances[appearanceValue]
            ?: throw InvalidParameterException("Unknown textAppearance: $appearanceValue")
    }

    private fun readMajorTextAppearance(typedArray: TypedArray): Int {
        val appearanceValue = typedArray.getInt(R.styleable.textTilesAttrs_textAppearance, 0)
        return majorTextAppearances[appearanceValue]
            ?: throw InvalidParameterException("Unknown textAppearance: $appearanceValue")
    }

    /**
     * -1 marks an unset attribute and yields null, which turns truncation off. 0 to 3 map to a
     * TruncateAt mode, and any other value throws.
     */
    private fun readMinorEllipsize(typedArray: TypedArray): TextUtils.TruncateAt? {
        val ellipsizeIndex = typedArray.getInt(R.styleable.textTilesAttrs_minorTextEllipsis, -1)
        return when {
            ellipsizeIndex != -1 -> ellipsize[ellipsizeIndex]
                ?: throw InvalidParameterException("Unknown ellipsize: $ellipsizeIndex")

            else -> null
        }
    }

    private fun readMajorEllipsize(typedArray: TypedArray): TextUtils.TruncateAt? {
        val ellipsizeIndex = typedArray.getInt(R.styleable.textTilesAttrs_majorTextEllipsis, -1)
        return when {
            ellipsizeIndex != -1 -> ellipsize[ellipsizeIndex]
                ?: throw InvalidParameterException("Unknown ellipsize: $ellipsizeIndex")

            else -> null
        }
    }

    private fun styleTextView(
        textView: TextView,
        text: String?,
        textGravity: Int,
        textAppearance: Int,
        textColor: Int,
        maxLines: Int,
        textEllipsize: TextUtils.TruncateAt?
    ) {
        // Blank text is replaced only inside the layout editor, so previews show something while
        // real runs keep the blank or null text.
        textView.text = when {
            text.isNullOrBlank() && textView.isInEditMode -> "Preview text"
            else -> text
        }
        textView.gravity = textGravity
        // The appearance is applied before setTextColor so that the explicit color overrides any
        // color the appearance defines.
        TextViewCompat.setTextAppearance(textView, textAppearance)
        textView.setTextColor(textColor)
        textView.maxLines = maxLines
        textView.ellipsize = textEllipsize
    }

    private fun applyStyles(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
        minorTextView: TextView,
        majorTextView: TextView,
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.textTilesAttrs, defStyleAttr, defStyleRes)
        // The finally block recycles the TypedArray even when a lookup throws for an unknown
        // value.
        try {
            styleTextView(
                textView = minorTextView,
                text = typedArray.getString(R.styleable.textTilesAttrs_minorText),
                textGravity = readGravity(typedArray),
                textAppearance = readMinorTextAppearance(typedArray),
                textColor = getColor(context, minorTextColor),
                maxLines = typedArray.getInt(R.styleable.textTilesAttrs_minorMaxLines, Int.MAX_VALUE),
                textEllipsize = readMinorEllipsize(typedArray)
            )
            styleTextView(
                textView = majorTextView,
                text = typedArray.getString(R.styleable.textTilesAttrs_majorText),
                textGravity = readGravity(typedArray),
                textAppearance = readMajorTextAppearance(typedArray),
                textColor = typedArray.getColor(R.styleable.textTilesAttrs_majorTextColor, getColor(context, majorTextColor)),
                maxLines = typedArray.getInt(R.styleable.textTilesAttrs_majorMaxLines, Int.MAX_VALUE),
                textEllipsize = readMajorEllipsize(typedArray)
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Both styleTextView calls read contentGravity, so the minor and major text always get the
     * same gravity. An unset attribute reads as 0, which maps to Gravity.START.
     */
    private fun readGravity(typedArray: TypedArray): Int {
        val gravityValue = typedArray.getInt(R.styleable.textTilesAttrs_contentGravity, 0)
        return gravities[gravityValue] ?: throw InvalidParameterException("Unknown gravity: $gravityValue")
    }

    companion object {

        private val gravities = mapOf(
            0 to Gravity.START,
            1 to Gravity.CENTER,
            2 to Gravity.END,
        )

        private val minorTextAppearances = mapOf(
            0 to R.style.ParagraphRegular_2,
            1 to R.style.CaptionText_1,
            2 to R.style.CaptionText_1,
            3 to R.style.LanterelText_PanelTitle,
        )

        private val majorTextAppearances = mapOf(
            0 to R.style.HeadlineText_H4,
            1 to R.style.ParagraphRegular_1,
            2 to R.style.ParagraphRegular_2,
            3 to R.style.ParagraphRegular_2,
        )

        private val ellipsize = mapOf(
            0 to TextUtils.TruncateAt.START,
            1 to TextUtils.TruncateAt.MIDDLE,
            2 to TextUtils.TruncateAt.END,
            3 to TextUtils.TruncateAt.MARQUEE
        )
    }
}

/*
 * TextView helpers for clickable text ranges, for replacing URL spans, and for small settings such
 * as tint, compound drawables, underline, the enabled-state color and skipping unchanged text.
 * setClickableLinks copies the current text and attaches a ClickableSpan for each map key it
 * finds. Then it installs LinkMovementMethod and sets the text as a Spannable buffer.
 * replaceUrlSpans copies the given Spanned into the view, then swaps each URLSpan in place for a
 * URLSpanNoUnderline.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.google.android.material.textview.MaterialTextView
import com.mimenex.trading.helpers.URLSpanNoUnderline

inline fun TextView.setClickableLinks(
    colorLinks: Boolean = true,
    underlineText: Boolean = false,
    boldText: Boolean = true,
    clickableLinks: Map<String, () -> Unit>
) {

    // A copy of the current text, so spans are added without changing the existing text object.
    val spannableString = SpannableString(text)

    clickableLinks.forEach { (link, action) ->

        val linkClick = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                if (colorLinks)
                    // Uses the paint's own link color only when colorLinks is true; otherwise the
                    // normal text color stays.
                    textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = underlineText
                textPaint.isFakeBoldText = boldText
            }

            override fun onClick(widget: View) {
                (widget as TextView).text.let {
                    // Moves the selection to position 0, which clears the highlight left on the
                    // clicked link.
                    Selection.setSelection(it as Spannable, 0)
                }
                widget.invalidate()
                // The caller's action runs after the selection reset and redraw.
                action()
            }
        }

        // Only the first case-sensitive match of each key gets a span; keys not found are skipped.
        val startIndexOfLink = text.toString().indexOf(link, 0, false)

        if (startIndexOfLink != -1) { // text being searched must exist in the charSequence.

            spannableString.setSpan(
                linkClick,
                startIndexOfLink,
                startIndexOfLink + link.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // ClickableSpan receives clicks only when a LinkMovementMethod handles touch events.
    movementMethod = LinkMovementMethod()
    // BufferType.SPANNABLE makes the stored text Spannable, which the Spannable cast in onClick
    // depends on.
    setText(spannableString, TextView.BufferType.SPANNABLE)

}

fun MaterialTextView.setTint(tint: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(this, tint)
}

/**
 * Creates a [URLSpanNoUnderline] from each [URLSpan] and removes the [URLSpan] afterwards.
 */
fun TextView.replaceUrlSpans(spanned: Spanned) {

    text = SpannableString(spanned)

    (text as Spannable).let<Spannable, Unit> { newText: Spannable ->

        val spans = newText.getSpans(0, newText.length, URLSpan::class.java)

        // The span array is read once before the loop, so spans added in the loop are not visited.
        val spansSize = spans.size

        for (i in 0 until spansSize) {

            val span = spans[i]

            val url = span.url

            val urlSpanNoUnderline = URLSpanNoUnderline(url)

            // The replacement keeps the original span's start, end and flags, so the link range
            // and behavior stay the same.
            newText.setSpan(
                urlSpanNoUnderline,
                newText.getSpanStart(span),
                newText.getSpanEnd(span),
                newText.getSpanFlags(span)
            )

            // Removing the old span leaves only the URLSpanNoUnderline on that range.
            newText.removeSpan(span)
        }
    }
}

/**
 * Looks up the color for the enabled state and falls back to the current text color if the state
 * list has no entry for it.
 */
fun TextView.getEnabledTextColor() =
    textColors.getColorForState(intArrayOf(android.R.attr.state_enabled), currentTextColor)

fun TextView.setCompoundDrawables(
    startDrawable: Drawable? = null,
    topDrawable: Drawable? = null,
    endDrawable: Drawable? = null,
    bottomDrawable: Drawable? = null
) {
    // Intrinsic bounds let each drawable use its own size; a null argument leaves that side empty.
    setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable)
}

/** Just does `this.text = text`, except does nothing if [text] is already the same. */
fun TextView.setTextIfChanged(text: CharSequence) {
    // Compares with equals, so setting the same content again does no work.
    if (this.text != text) this.text = text
}

/** Adds underline to the text */
fun TextView.setUnderline() {
    // Uses OR, so other paint flags are kept.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Sets [startDrawable] as the only compound drawable. */
fun TextView.setDrawables(startDrawable: Drawable?) = setCompoundDrawables(startDrawable = startDrawable)

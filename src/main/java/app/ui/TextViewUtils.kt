package app.ui

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

object TextViewUtils {

    /** Tints the text view's compound drawables with [tint]. */
    @JvmStatic
    fun setTint(textView: TextView, tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }
}

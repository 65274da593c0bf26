/*
 * Re-exports app.ui's ImageView tint helper; the import alias stops the call from recursing.
 */
package viewutil

import android.widget.ImageView
import androidx.annotation.ColorInt
import app.ui.setImageTint as imageTint

fun ImageView.setImageTint(@ColorInt color: Int) = imageTint(color)

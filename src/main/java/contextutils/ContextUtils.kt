/*
 * Reads the inflater, colors and pixel sizes straight from the framework.
 */
package contextutils

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/**
 * ContextCompat picks the right color API for the device's SDK level.
 */
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

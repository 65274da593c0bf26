/*
 * Holds one image row's drawable, scale type and aspect-ratio string.
 */
package app.ui.imageadapter

import android.widget.ImageView
import app.recyclerview.delegate.DelegateItem

data class ImageAdapterItem(override val id:String,val drawableRes:Int,val scaleType:ImageView.ScaleType,val dimensionRatio:String):DelegateItem

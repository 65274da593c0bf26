/*
 * Shows an asset's icon and name in an inflated header layout. render gives the icon view to the
 * header's image request and sets the name text, and it can be called again to replace both.
 */
package com.mimenex.trading.modules.trading.signals.header.asset

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.assets.header.AssetHeader
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.ViewAssetHeaderBinding
import contextutil.layoutInflater

class AssetHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewBindingReflector(ViewAssetHeaderBinding::class.java)
        .inflateBinding(context.layoutInflater, this, true)

    fun render(vo: AssetHeader) {
        // The image request loads into assetIcon itself, so this view holds no image-loading
        // logic.
        vo.assetIconImageRequest.into(binding.assetIcon)
        binding.assetName.text = vo.assetName
    }
}

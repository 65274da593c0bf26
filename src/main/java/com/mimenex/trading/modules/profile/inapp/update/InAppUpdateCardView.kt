/*
 * Shows the state of an app update as a card whose layout is inflated into this frame when the
 * view is built. Callers pass an InAppUpdateState to setUpdateState. It first applies the state's
 * visibility flags to the card, end icon, progress indicator and progress label. It then binds the
 * state's own text, icon and progress according to its subtype. Click listeners set on the card go
 * to the inflated root view.
 */
package com.mimenex.trading.modules.profile.inapp.update

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewInAppUpdateCardBinding
import contextutil.layoutInflater
import app.ui.setImageTint

class InAppUpdateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewInAppUpdateCardBinding =
        ViewBindingReflector(ViewInAppUpdateCardBinding::class.java).inflate(
            layoutInflater(context),
            this,
            true
        )

    private fun bindAvailableInstall(vo: InAppUpdateState.AvailableInstall) {
        binding.description.setText(vo.descriptionRes)
        binding.endIcon.setImageResource(vo.endIconRes)
        binding.endIcon.setImageTint(vo.endIconColor)
    }

    private fun bindAvailableDownload(vo: InAppUpdateState.AvailableDownload) {
        binding.description.setText(vo.descriptionRes)
        binding.endIcon.setImageResource(vo.endIconRes)
        binding.endIcon.setImageTint(vo.endIconColor)
    }

    /**
     * Acts only when the visibility actually changes, so repeated Downloading states do not
     * restart the spin. Showing the indicator clears any old animation and starts the rotate one,
     * while hiding it just clears the animation.
     */
    private fun setProgressIndicatorVisibility(isVisible: Boolean) {
        if (binding.progressIndicator.isVisible != isVisible) {
            binding.progressIndicator.isVisible = isVisible
            binding.progressIndicator.clearAnimation()
            if (isVisible) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
                binding.progressIndicator.startAnimation(animation)
            }
        }
    }

    private fun bindDownloading(vo: InAppUpdateState.Downloading) {
        binding.description.setText(vo.descriptionRes)
        // Animates the indicator from its current value to the new one.
        binding.progressIndicator.setProgressCompat(vo.progressValue, true)
        binding.progressLabel.text = vo.progressText
    }

    fun setUpdateState(vo: InAppUpdateState) {
        isVisible = vo.isVisible
        binding.endIcon.isVisible = vo.isEndIconVisible
        setProgressIndicatorVisibility(vo.isProgressVisible)
        binding.progressLabel.isVisible = vo.isProgressVisible
        // NotAvailable binds nothing, because its flags have already hidden the whole card above.
        when (vo) {
            is InAppUpdateState.AvailableDownload -> bindAvailableDownload(vo)
            is InAppUpdateState.NotAvailable -> Unit
            is InAppUpdateState.Downloading -> bindDownloading(vo)
            is InAppUpdateState.AvailableInstall -> bindAvailableInstall(vo)
        }
    }

    /**
     * Sends listeners to the inflated root, so taps on the card reach them instead of this outer
     * frame.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.inAppUpdateRoot.setOnClickListener(listener)
    }
}

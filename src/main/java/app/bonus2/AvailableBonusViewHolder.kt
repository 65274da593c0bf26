/*
 * Holds one inflated available-bonus row and gives one setter per view property, which
 * BonusViewHolderBinder calls from the adapter's bind paths. Click listeners are attached once in
 * init and report bindingAdapterPosition, so the adapter looks up the item when it is tapped
 * instead of keeping the item in the holder. The whole row and the info button share one callback.
 */
package app.bonus2

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.AdapterItemBonusAvailableBinding
import contextutil.layoutInflater

/**
 * The default binding is inflated without attaching to parent, because RecyclerView adds the item
 * view itself.
 */
internal class AvailableBonusViewHolder(
    parent: ViewGroup,
    onActionButtonClick: (Int) -> Unit,
    onInfoBonusClick: (Int) -> Unit,
    private val binding: AdapterItemBonusAvailableBinding = ViewBindingReflector(
        AdapterItemBonusAvailableBinding::class.java
    ).inflateBinding(
        parent.context.layoutInflater,
        parent,
        false
    ),
) : BonusViewHolder(binding.root) {

    init {
        // The position is read at tap time, so it follows moves in the list; it can be
        // RecyclerView.NO_POSITION, which the adapter's callbacks ignore.
        binding.actionButton.setOnClickListener { onActionButtonClick(bindingAdapterPosition) }
        binding.root.setOnClickListener { onInfoBonusClick(bindingAdapterPosition) }
        binding.bonusInfoButton.setOnClickListener { onInfoBonusClick(bindingAdapterPosition) }
    }

    fun setBonusImageVisible(isVisible: Boolean) {
        binding.bonusImage.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    fun setBonusIcon(@DrawableRes icon: Int) {
        binding.bonusImage.setImageResource(icon)
    }

    fun setActionText(@StringRes text: Int) {
        binding.actionButton.setText(text)
    }

    fun setProgressVisible(isVisible: Boolean) {
        binding.bonusProgressContainer.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    fun setProgress(progress: Int) = with(binding) {
        // Writes the bar only when the value differs, so a bar at 40 that receives 40 again on a
        // repeated update is left untouched.
        val isProgressChanged = bonusProgressBar.getProgress() != progress
        if (isProgressChanged) {
            bonusProgressBar.setProgress(progress)
        }
    }

    fun setProgressText(text: String) {
        binding.bonusProgressText.setText(text)
    }

    fun setActionEnabled(isEnabled: Boolean) {
        binding.actionButton.setEnabled(isEnabled)
    }

    fun setLoading(isInLoadingState: Boolean) {
        binding.actionButton.setLoadingState(isInLoadingState)
    }

    /**
     * Hiding the info button and disabling the root go together, so that when no information
     * exists neither the button nor a tap on the row reaches onInfoBonusClick.
     */
    fun setInfoAvailable(isInformationAvailable: Boolean) = with(binding) {
        bonusInfoButton.setVisibility(if (isInformationAvailable) View.VISIBLE else View.GONE)
        root.setEnabled(isInformationAvailable)
    }

    fun setContentText(contentText: String) {
        binding.bonusDescription.setContentText(contentText)
    }
    fun setDescriptionText(descriptionText: String) {
        binding.bonusDescription.setDescriptionText(descriptionText)
    }
    fun setDescriptionVisible(isVisible: Boolean) {
        binding.bonusDescription.setDescriptionVisibility(isVisible)
    }
    fun setBonusBackground(background: Drawable) {
        binding.bonusLayout.setBackground(background)
    }
    fun setBonusName(@StringRes name: Int) {
        binding.bonusName.setText(name)
    }
}

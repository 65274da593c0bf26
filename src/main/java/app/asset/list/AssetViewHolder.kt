/*
 * Holds one asset row in a RecyclerView: it inflates the row layout, reports row and favorite taps
 * by adapter position, and fills the row from one of four view objects. bindAsset,
 * bindAssetSummary and bindAssetDetail set the same views in the same way for different
 * view-object types, while bindLockedAsset hides the rate, status and favorite views. Each bind
 * ends by loading the icon, setting clickability and applying content alpha. A recycled holder
 * keeps whatever state its last bind left, so each bind sets visibility for the views it changes.
 */
package app.asset.list

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.asset.ImageRequest
import app.contextutil.getColor
import app.contextutil.isLandscape
import app.contextutil.layoutInflater
import app.draleza.context
import app.ui.setBackgroundTintColor
import com.mimenex.trading.databinding.AdapterItemAssetBinding
import ui.binding.ViewBindingReflector

class AssetViewHolder(
        parent: ViewGroup,
        onItemClick: (Int) -> Unit,
        onFavoriteClick: (Int, Boolean) -> Unit,
        private val binding: AdapterItemAssetBinding = ViewBindingReflector(AdapterItemAssetBinding::class.java)
                .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // The position is read when the click happens, not captured at creation, because the
            // holder is rebound to other positions; it can be RecyclerView.NO_POSITION (-1) if the
            // row has been removed from the adapter.
            onItemClick(bindingAdapterPosition)
        }
        binding.assetFavorite.setOnClickListener {
            // Passes the favorite view's checked state as read inside the click listener, together
            // with the current position.
            onFavoriteClick(bindingAdapterPosition, binding.assetFavorite.isChecked)
        }
    }

    private fun loadIcon(imageRequest: ImageRequest) {
        imageRequest.into(binding.assetIcon)
    }

    /**
     * Only the name and status views are faded here; the icon takes its own assetIconAlpha, and
     * the rate badges keep their alpha.
     */
    private fun setContentAlpha(alpha: Float) {
        binding.assetName.alpha = alpha
        binding.statusIcon.alpha = alpha
        binding.statusName.alpha = alpha
    }

    private fun setClickableState(isClickable: Boolean) {
        // Focusability follows clickability, so a row that cannot be clicked also drops out of
        // keyboard and d-pad focus.
        binding.root.isClickable = isClickable
        binding.root.isFocusable = isClickable
    }

    fun bindAsset(vo: BlitzAssetVo) {
        binding.apply {
            assetName.text = vo.name
            assetIcon.alpha = vo.assetIconAlpha
            assetLockIcon.isVisible = vo.isAssetLockIconVisible
            assetRate.let { view ->
                view.setBackgroundTintColor(getColor(context, vo.paymentRateBackgroundColorRes))
                view.setTextColor(getColor(context, vo.paymentRateTextColorRes))
                assetRate.text = vo.paymentRate
                // Setting this to visible undoes bindLockedAsset, which hides the badge, when the
                // holder is reused for an unlocked asset.
                assetRate.isVisible = true
            }
            assetRateVip.let { view ->
                view.setBackgroundTintColor(getColor(context, vo.paymentRateBackgroundColorRes))
                view.setTextColor(getColor(context, vo.paymentRateTextColorRes))
                assetRateVip.text = vo.paymentRateForVip
                // isInvisible keeps the badge's space, so the layout does not shift; for example,
                // isPaymentRateForVipVisible false gives View.INVISIBLE.
                assetRateVip.isInvisible = !vo.isPaymentRateForVipVisible
            }
            statusIcon.isInvisible = !vo.needShowStatusIcon
            statusIcon.setImageDrawable(vo.statusIcon)
            // The status name shows only in landscape; in portrait isVisible false makes it GONE,
            // so it takes no space.
            statusName.isVisible = context.isLandscape
            statusName.text = vo.statusName
            assetFavorite.isChecked = vo.isFavorite
            // Restores the favorite view after a locked bind hid it on this recycled holder.
            assetFavorite.isVisible = true
            assetRoot.setBackgroundResource(vo.backgroundRes)

            // Icon loading comes first; clickability and alpha are set afterwards, and the same
            // order is kept in every bind method.
            loadIcon(vo.iconImageRequest)

            setClickableState(vo.isClickable)

            setContentAlpha(vo.itemsAlpha)
        }
    }


    /**
     * Same view updates as bindAsset, applied to a DrtAssetVo.
     */
    fun bindAssetSummary(vo: DrtAssetVo) {
        binding.apply {
            assetName.text = vo.name
            assetIcon.alpha = vo.assetIconAlpha
            assetLockIcon.isVisible = vo.isAssetLockIconVisible
            assetRate.let { view ->
                view.setBackgroundTintColor(getColor(context, vo.paymentRateBackgroundColorRes))
                view.setTextColor(getColor(context, vo.paymentRateTextColorRes))
                assetRate.text = vo.paymentRate
                assetRate.isVisible = true
            }
            assetRateVip.let { view ->
                view.setBackgroundTintColor(getColor(context, vo.paymentRateBackgroundColorRes))
                view.setTextColor(getColor(context, vo.paymentRateTextColorRes))
                assetRateVip.text = vo.paymentRateForVip
                assetRateVip.isInvisible = !vo.isPaymentRateForVipVisible
            }
            statusIcon.isInvisible = !vo.needShowStatusIcon
            statusIcon.setImageDrawable(vo.statusIcon)
            statusName.isVisible = context.isLandscape
            statusName.text = vo.statusName
            assetFavorite.isChecked = vo.isFavorite
            assetFavorite.isVisible = true
            assetRoot.setBackgroundResource(vo.backgroundRes)

            loadIcon(vo.iconImageRequest)

            setClickableState(vo.isClickable)

            setContentAlpha(vo.itemsAlpha)
        }
    }

    /**
     * Same view updates as bindAsset, applied to a BinAssetVO.
     */
    fun bindAssetDetail(vo: BinAssetVO) {
        binding.apply {
            assetName.text = vo.name
            assetIcon.alpha = vo.assetIconAlpha
            assetLockIcon.isVisible = vo.isAssetLockIconVisible
            assetRate.let { view ->
                view.setBackgroundTintColor(getColor(context, vo.paymentRateBackgroundColorRes))
                view.setTextColor(getColor(context, vo.paymentRateTextColorRes))
                assetRate.text = vo.paymentRate
                assetRate.isVisible = true
            }
            assetRateVip.let { view ->
                view.setBackgroundTintColor(getColor(context, vo.paymentRateBackgroundColorRes))
                view.setTextColor(getColor(context, vo.paymentRateTextColorRes))
                assetRateVip.text = vo.paymentRateForVip
                assetRateVip.isInvisible = !vo.isPaymentRateForVipVisible
            }
            statusIcon.isInvisible = !vo.needShowStatusIcon
            statusIcon.setImageDrawable(vo.statusIcon)
            statusName.isVisible = context.isLandscape
            statusName.text = vo.statusName
            assetFavorite.isChecked = vo.isFavorite
            assetFavorite.isVisible = true
            assetRoot.setBackgroundResource(vo.backgroundRes)

            loadIcon(vo.iconImageRequest)

            setClickableState(vo.isClickable)

            setContentAlpha(vo.itemsAlpha)
        }
    }

    fun bindLockedAsset(vo: LockedAssetVo) {
        binding.apply {
            assetName.text = vo.name
            assetIcon.alpha = vo.assetIconAlpha

            assetLockIcon.isVisible = vo.isAssetLockIconVisible
            // Rate, VIP rate, status icon and favorite are made invisible so they keep their
            // space, which leaves the locked row the same width as the others.
            assetRate.isInvisible = true
            assetRateVip.isInvisible = true
            statusIcon.isInvisible = true
            // The status name alone is made GONE, matching its portrait state in the other binds.
            statusName.isGone = true
            assetFavorite.isInvisible = true

            // Background, icon, clickability and alpha still come from the view object, so a
            // locked row can be styled, and made clickable or not, by the caller.
            assetRoot.setBackgroundResource(vo.backgroundRes)

            loadIcon(vo.iconImageRequest)

            setClickableState(vo.isClickable)

            setContentAlpha(vo.itemsAlpha)
        }
    }
}

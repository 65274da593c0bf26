/*
 * Shows one coupon, identified by couponId and sourceType from the arguments, which every button
 * and the retry hand back to the presenter. The presenter fills the screen field by field through
 * the setters and switches between the progress, cleared and content states. The accept button's
 * label can be replaced by a bonus value and later restored to the layout's own text. The screen
 * pops itself when DeclensionBonusFragment's DECLINED result arrives on the activity's fragment
 * manager.
 */
package com.mimenex.trading.modules.bonuses.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.bonus2.BonusCategory
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentBonusDetailBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Details of one bonus (coupon): what it adds, until when it can be activated, and the
 * activate / decline buttons. The presenter's view; BonusDetailFragment.kt next to it is another
 * class of the same name that is left out of the build. Driven by [BonusDetailPresenter].
 */
class BonusDetailFragment : NucleusFragment<BonusDetailPresenter>(
    R.layout.fragment_bonus_detail,
    PresenterFactory { ScreenComponentProvider.requireValue().bonusDetailPresenter() },
) {

    private val binding: FragmentBonusDetailBinding by FragmentViewBindingProperty { fragment: BonusDetailFragment ->
        ViewBindingReflector(FragmentBonusDetailBinding::class.java).bind(fragment)
    }

    // A missing id argument yields an empty string instead of null.
    val couponId: String by lazy { requireArguments().getString(ARG_ID).orEmpty() }

    // Requires the serialized BonusCategory put in by newInstance, because the cast has no
    // fallback.
    val sourceType: BonusCategory by lazy { requireArguments().getSerializable(ARG_SOURCE_TYPE) as BonusCategory }

    // Captured from the layout in onViewCreated, before any setter can change the button, so the
    // original label can be put back.
    private var defaultAcceptText: CharSequence? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        defaultAcceptText = binding.shadingButtonsView.primaryButton.text
        binding.shadingButtonsView.primaryButton.setOnClickListener { presenter.onActivateBonusClick(couponId, sourceType) }
        binding.shadingButtonsView.secondaryButton.setOnClickListener { presenter.onFullscreenClick(couponId, sourceType) }
        binding.bonusErrorView.setOnRetryClickListener { presenter.loadCoupon(couponId, sourceType) }
        // DeclensionBonusFragment.closeFullscreen posts this result on the activity's manager. The
        // listener is bound to the view lifecycle and closes this screen through dismiss.
        requireActivity().supportFragmentManager.setFragmentResultListener(DeclensionBonusFragment.DECLINED, viewLifecycleOwner) { _, _ -> dismiss() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun setTitle(@StringRes titleId: Int) {
        activity?.setTitle(titleId)
    }

    fun showProgress() {
        binding.waitingBar.isVisible = true
        binding.contentGroup.isVisible = false
    }

    fun hideProgress() {
        // Does nothing once the view is destroyed; showProgress and the setters have no such
        // check.
        if (view == null) return
        binding.waitingBar.isVisible = false
        binding.contentGroup.isVisible = true
    }

    // Ends the progress state, blanks every text and puts the default label back on the accept
    // button.
    fun clearCoupons() {
        binding.waitingBar.isVisible = false
        binding.contentGroup.isVisible = true
        binding.addFindsTitle.text = null
        binding.addFundsValue.text = null
        binding.leverageValue.text = null
        binding.activateBefore.text = null
        binding.bonusDescription.text = null
        binding.shadingButtonsView.primaryButton.text = defaultAcceptText
    }

    fun setAddFundsTitleVisible(isVisible: Boolean) {
        binding.addFindsTitle.isVisible = isVisible
        binding.addFundsValue.isVisible = isVisible
    }

    fun setAddFundsTitle(title: String) {
        binding.addFindsTitle.text = title
    }

    fun setAddFunds(value: String) {
        binding.addFundsValue.text = value
    }

    fun setAddedLeverage(value: String) {
        binding.leverageValue.text = value
    }

    fun setAcceptBonusValueVisible(isVisible: Boolean) {
        // Only hiding has an effect, which returns the label to the default; true leaves whatever
        // text is already set.
        if (!isVisible) binding.shadingButtonsView.primaryButton.text = defaultAcceptText
    }

    fun setAcceptBonusValue(value: String) {
        // An empty value keeps the current label. For example, an empty value after clearCoupons
        // leaves the default label in place.
        if (value.isNotEmpty()) binding.shadingButtonsView.primaryButton.text = value
    }

    fun setActivateBefore(value: String) {
        binding.activateBefore.text = value
    }

    fun setDescription(value: String) {
        binding.bonusDescription.text = value
    }

    fun setAcceptButtonEnabled(isEnabled: Boolean) {
        binding.shadingButtonsView.primaryButton.isEnabled = isEnabled
    }

    fun showMessage(@StringRes textId: Int) {
        context?.let { Toast.makeText(it, textId, Toast.LENGTH_SHORT).show() }
    }

    fun showErrorMessage(@StringRes textId: Int) {
        showMessage(textId)
    }

    fun dismiss() {
        // Pops the parent manager's back stack, which closes this screen when it was added with a
        // back stack entry.
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_SOURCE_TYPE = "source_type"

        fun newInstance(id: String, sourceType: BonusCategory) = BonusDetailFragment().apply {
            arguments = bundleOf(ARG_ID to id, ARG_SOURCE_TYPE to sourceType)
        }
    }
}

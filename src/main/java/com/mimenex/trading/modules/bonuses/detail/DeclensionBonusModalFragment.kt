package com.mimenex.trading.modules.bonuses.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import app.bonus2.BonusCategory
import app.coupons2.DeclensionAlertVO
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentBonusDeclensionBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The "decline this bonus?" modal (the presenter's view; DeclensionBonusFragment.kt next to it is
 * another class of the same name that is left out of the build). Confirming redeems the bonus
 * with [bonusCode] as declined; cancelling closes the modal. Driven by [DeclensionBonusPresenter].
 */
class DeclensionBonusFragment : NucleusFragment<DeclensionBonusPresenter>(
    R.layout.fragment_bonus_declension,
    PresenterFactory { ScreenComponentProvider.requireValue().declensionBonusPresenter() },
) {

    private val binding: FragmentBonusDeclensionBinding by FragmentViewBindingProperty { fragment: DeclensionBonusFragment ->
        ViewBindingReflector(FragmentBonusDeclensionBinding::class.java).bind(fragment)
    }

    val bonusCode: String by lazy { requireArguments().getString(ARG_ID).orEmpty() }

    val bonusCategory: BonusCategory by lazy { requireArguments().getSerializable(ARG_SOURCE_TYPE) as BonusCategory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.alertModalView.positiveButton.setOnClickListener { presenter.loadDeclension() }
        binding.alertModalView.negativeButton.setOnClickListener { presenter.closeFullscreen() }
        super.onViewCreated(view, savedInstanceState)
    }

    /** After the decline (the presenter's loadDeclension): closes this modal and the bonus's detail under it. */
    fun closeFullscreen() {
        presenter.closeFullscreen()
        requireActivity().supportFragmentManager.setFragmentResult(DECLINED, Bundle.EMPTY)
    }

    fun showDeclension(alert: DeclensionAlertVO) {
        binding.alertModalView.setTitle(alert.title)
        binding.alertModalView.setSubTitle(alert.subTitle)
        binding.alertModalView.setSubTitleVisibility(alert.isSubTitleVisible)
    }

    fun showProgress() {
        binding.alertModalView.positiveButton.setLoadingState(true)
    }

    fun hideProgress() {
        if (view == null) return
        binding.alertModalView.positiveButton.setLoadingState(false)
    }

    fun showError(@StringRes textId: Int) {
        context?.let { Toast.makeText(it, textId, Toast.LENGTH_SHORT).show() }
    }

    fun showErrorMessage(message: String?) {
        context?.let { Toast.makeText(it, message ?: getString(R.string.unknown_error), Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_SOURCE_TYPE = "source_type"
        /** The result that tells the detail its bonus was declined. */
        const val DECLINED = "bonus_declined"

        fun newInstance(id: String, sourceType: BonusCategory) = DeclensionBonusFragment().apply {
            arguments = bundleOf(ARG_ID to id, ARG_SOURCE_TYPE to sourceType)
        }
    }
}

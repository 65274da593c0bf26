/*
 * Shows a log-out confirmation modal and drives its presenter by hand across the fragment's
 * lifecycle. Confirm calls the presenter's logout and cancel calls its exitFullscreen. While it
 * works, the presenter calls showLoading back to freeze the buttons. The presenter is created in
 * onCreate, attached after the modal is wired, dropped with the view and destroyed with the
 * fragment.
 */
package com.mimenex.trading.modules.profile.logout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentLogoutBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Asks whether to log out; on confirmation [LogoutPresenter] signs out, clears the session and the
 * app restarts on the authorization screen.
 */
class LogoutFragment : Fragment(R.layout.fragment_logout) {

    private val binding by FragmentViewBindingProperty(
        LogoutFragmentBindFunction(ViewBindingReflector(FragmentLogoutBinding::class.java))
    )

    /**
     * Lazy and held by the fragment, so views created later reuse the same presenter.
     */
    private val presenter: LogoutPresenter by lazy { ScreenComponentProvider.requireValue().logoutPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogoutFragmentTransitionsFunction(this).invoke()
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val modal = binding.alertModalView
        modal.setTitle(getString(R.string.log_out_question))
        // The question is the whole message; the subtitle line is hidden.
        modal.setSubTitleVisibility(false)
        modal.positiveButton.text = getString(R.string.log_out)
        modal.negativeButton.text = getString(R.string.cancel)
        modal.positiveButton.setOnClickListener { presenter.logout() }
        modal.negativeButton.setOnClickListener { presenter.exitFullscreen() }
        // Attached once both buttons are wired; the flag is false when the fragment is restored
        // from saved state.
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        // Dropped before super, so the presenter lets go of the views before they are destroyed.
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun showLoading() {
        binding.alertModalView.positiveButton.setLoadingState(true)
        // Cancel is disabled so it cannot be pressed while the log-out is under way.
        binding.alertModalView.negativeButton.isEnabled = false
    }
}

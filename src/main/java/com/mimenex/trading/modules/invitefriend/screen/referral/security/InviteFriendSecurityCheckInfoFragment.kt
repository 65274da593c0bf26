/*
 * Shows a security check message for a referral in a single label. The kind of sheet, INFO or
 * ERROR, is passed through newInstance, read lazily and exposed through checkInfoType. The
 * presenter supplies the text through showMessage.
 */
package com.mimenex.trading.modules.invitefriend.screen.referral.security

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInviteFriendSecurityCheckInfoBinding
import com.nucleus.view.NucleusFragment
import model.SecurityCheckInfoText
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/** The sheet explaining the security check a referral's reward waits on, or why it failed. */
class InviteFriendSecurityCheckInfoFragment : NucleusFragment<InviteFriendSecurityCheckInfoPresenter>(
    R.layout.fragment_invite_friend_security_check_info,
    PresenterFactory { ScreenComponentProvider.requireValue().inviteFriendSecurityCheckInfoPresenter() }
) {

    // The kind of sheet, chosen by the caller of newInstance.
    enum class CheckInfoType { INFO, ERROR }

    private val binding by FragmentViewBindingProperty { fragment: InviteFriendSecurityCheckInfoFragment ->
        BindFunction(ViewBindingReflector(FragmentInviteFriendSecurityCheckInfoBinding::class.java))
            .invoke(fragment) as FragmentInviteFriendSecurityCheckInfoBinding
    }

    // Read lazily from the arguments and cast. A missing or differently typed argument makes the
    // cast throw on first access.
    private val type by lazy { ArgumentReader(this, ARG_TYPE, null).invoke() as CheckInfoType }

    // Reading this resolves the lazy argument, so it must not be called before the arguments are
    // set.
    fun checkInfoType(): CheckInfoType = type

    // Only the label changes; the layout stays the same for INFO and ERROR.
    fun showMessage(message: SecurityCheckInfoText) {
        binding.label.text = message.text
    }

    companion object {
        private const val ARG_TYPE = "check_info_type"

        /**
         * bundleOf stores the enum as a Serializable under ARG_TYPE, and the lazy type property
         * reads it back from there.
         */
        fun newInstance(type: CheckInfoType) = InviteFriendSecurityCheckInfoFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }
    }
}

package com.mimenex.trading.modules.profile.deletion

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.FragmentViewBinder

// Binds the fragment's view through the given binder.
class ProfileDeletionFragmentBinder(private val receiver: FragmentViewBinder<*>) :
    (Fragment) -> ViewBinding {
    /**
     * Delegates to the receiver, so this can be passed wherever a Fragment-to-ViewBinding function
     * is expected.
     */
    override fun invoke(p0: Fragment): ViewBinding = receiver.bind(p0)
}

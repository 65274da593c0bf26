package com.mimenex.trading.modules.navigation.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is the root of a binding made by [inflateBinding]. */
abstract class BaseFragment<B : ViewBinding>(
    private val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {

    private var viewBinding: B? = null

    /** The binding of the current view; reading it while there is no view throws. */
    val binding: B
        get() = checkNotNull(viewBinding) { "${javaClass.simpleName} has no view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}

/*
 * Wraps a ViewBindingReflector as a function that takes a fragment and returns its
 * FragmentStoriesBinding from bind.
 */
package com.mimenex.trading.modules.stories.viewer

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import databinding.FragmentStoriesBinding

class ViewBindingFactory(private val receiver: ViewBindingReflector<FragmentStoriesBinding>) :
    (Fragment) -> FragmentStoriesBinding {
    override fun invoke(p1: Fragment) = receiver.bind(p1)
}

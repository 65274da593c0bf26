/*
 * Creates a fragment view-binding delegate whose bind function comes by reflection from the
 * reified binding class.
 */
package com.mimenex.trading.modules.education.article

import androidx.viewbinding.ViewBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

@JvmSynthetic
inline fun <reified VB : ViewBinding> viewBinding() = FragmentViewBindingProperty(
    ViewBindingReflector(VB::class.java)::bind)

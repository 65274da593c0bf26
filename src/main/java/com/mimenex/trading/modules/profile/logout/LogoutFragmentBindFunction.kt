/*
 * Wraps a view-binding reflector as a function from a fragment to its FragmentLogoutBinding, so it
 * fits wherever such a binding function is expected.
 */
package com.mimenex.trading.modules.profile.logout

import androidx.fragment.app.Fragment
import com.mimenex.trading.databinding.FragmentLogoutBinding
import ui.binding.ViewBindingReflector

class LogoutFragmentBindFunction(
  private val receiver: ViewBindingReflector<FragmentLogoutBinding>
) : (@ParameterName(name = "fragment") Fragment) -> FragmentLogoutBinding {
  override fun invoke(fragment: Fragment): FragmentLogoutBinding = receiver.bind(fragment)
}

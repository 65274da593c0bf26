package com.mimenex.trading.modules.profile.logout

import androidx.fragment.app.Fragment
import com.mimenex.trading.databinding.FragmentLogoutBinding as LogoutFragmentBinding
import ui.binding.ViewBindingReflector

/**
 * Function object so binding can be passed wherever a Fragment-to-binding lambda is expected.
 */
class LogoutFragmentBindFunction(
  private val receiver: ViewBindingReflector<LogoutFragmentBinding>
) : (@ParameterName(name = "fragment") Fragment) -> LogoutFragmentBinding {
  override fun invoke(fragment: Fragment): LogoutFragmentBinding = receiver.bind(fragment)
}

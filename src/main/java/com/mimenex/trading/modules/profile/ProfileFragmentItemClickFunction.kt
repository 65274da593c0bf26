/*
 * Forwards each clicked menu item to the held ProfileFragment's onItemClick, usable wherever a
 * lambda is expected.
 */
package com.mimenex.trading.modules.profile

import profile.menu.MenuListItem

internal class ProfileFragmentItemClickFunction(private val receiver: ProfileFragment) : (MenuListItem) -> Unit {
  override fun invoke(p1: MenuListItem) = receiver.onItemClick(p1)
}

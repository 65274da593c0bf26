/*
 * Shows the profile tab as a view of its presenter. The presenter pushes in the profile value
 * object, the menu items and the in-app update state through the show methods. Taps on the profile
 * card, the invite button and the update card, and menu items passed to onItemClick, go back to
 * the presenter. The menu list lives in one adapter that the fragment keeps for its whole
 * lifetime.
 */
package com.mimenex.trading.modules.profile

import android.os.Bundle
import android.view.View
import androidx.compose.material3.Text
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.ScreenComponentProvider
import app.profile.menu.ProfileMenuHolderFactory
import app.profile.menu.ProfileVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentProfileBinding
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateState
import com.nucleus.view.NucleusFragment
import menu.list.DefaultMenuListBinder
import menu.list.MenuListAdapter
import presenters.PresenterFactory
import profile.menu.MenuListItem
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The profile tab: the profile card, the in-app update card, the menu (2FA, verification,
 * bonuses, help, log out ...) and the delete-profile button.
 */
class ProfileFragment : NucleusFragment<ProfilePresenter>(
    R.layout.fragment_profile,
    PresenterFactory { ScreenComponentProvider.requireValue().profilePresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: ProfileFragment ->
        ProfileFragmentBindFunction(ViewBindingReflector(FragmentProfileBinding::class.java))
            .invoke(fragment) as FragmentProfileBinding
    }

    // Created on first use in onViewCreated and held by the fragment, so a recreated view gets the
    // same adapter back together with the list last submitted to it.
    private val menuAdapter by lazy {
        MenuListAdapter(ProfileMenuHolderFactory, DefaultMenuListBinder, ProfileFragmentItemClickFunction(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = menuAdapter
        binding.inviteFriendProfileButton.setOnClickListener { presenter.refreshProfile() }
        binding.inAppUpdateCardView.setOnClickListener { presenter.launchInAppUpdate() }
        binding.profileInfoView.setOnClickListener { presenter.openDashboard() }
        // The views are wired before super.onViewCreated, so the base class's own view step runs
        // on a screen whose listeners are already set.
        super.onViewCreated(view, savedInstanceState)
    }

    fun onItemClick(item: MenuListItem) {
        presenter.onMenuItemSelected(item)
    }

    fun showProfile(vo: ProfileVO) {
        // The Compose text puts the header and the status name on two lines, joined by a line
        // break.
        binding.profileInfoView.setContent { Text(text = "${vo.header}\n${vo.statusName}") }
        binding.inviteFriendProfileButton.render(vo.inviteFriendProfileButtonVO)
    }

    fun showMenuItems(items: List<MenuListItem>) {
        // Replaces the whole menu with the given items; an empty list leaves the menu empty.
        menuAdapter.submitList(items)
    }

    fun showInAppUpdateState(state: InAppUpdateState) {
        binding.inAppUpdateCardView.setUpdateState(state)
    }
}

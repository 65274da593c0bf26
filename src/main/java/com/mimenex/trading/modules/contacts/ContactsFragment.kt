package com.mimenex.trading.modules.contacts

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import databinding.ContactsBinding
import profile.menu.MenuListItem

class ContactsFragment {

    /**
     * Adapts a list item click into a call on the owning fragment, passing the item through
     * unchanged.
     */
    private class ContactClickHandler(
        private val receiver: ContactsFragment,
    ) : (MenuListItem) -> Unit {

        override fun invoke(p1: MenuListItem) {
            receiver.clickByContact(p1)
        }
    }

    class ContactsFragmentBinder(
        private val receiver: ViewBindingReflector<ContactsBinding>,
    ) : (Fragment) -> ContactsBinding {
        /**
         * Binds the contacts layout for the given fragment through the shared reflector.
         */
        override fun invoke(fragment: Fragment): ContactsBinding {
            return receiver.bind(fragment)
        }
    }
}

/*
 * Navigation screen that creates a new contacts fragment under a fixed tag.
 */
package contacts

import com.mimenex.trading.modules.contacts.ContactsFragment
import app.navigation.FragmentScreen

class ContactsTab : FragmentScreen() {
    override fun createFragment(): ContactsFragment = ContactsFragment()

    override fun getFragmentTag(): String = "contacts_fragment"
}

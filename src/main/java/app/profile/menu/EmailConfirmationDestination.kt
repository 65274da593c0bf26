/*
 * Opens the email confirmation screen; each call to createFragment returns a new fragment,
 * registered under a fixed tag.
 */
package app.profile.menu

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.confirmation.EmailConfirmationFragment

class EmailConfirmationDestination : FragmentScreen() {

    override fun createFragment(): EmailConfirmationFragment {
        return EmailConfirmationFragment()
    }

    override fun getTag(): String {
        return "email_confirmation_fragment"
    }

}

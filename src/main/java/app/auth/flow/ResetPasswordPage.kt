/*
 * Navigation screen whose fragment is a ResetPasswordFragment built from the stored email and
 * openedFrom strings. getTag returns a fixed identifier for it.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.authorization.resetPassword.ResetPasswordFragment

internal class ResetPasswordPage(
    private val email: String,
    private val openedFrom: String,
) : FragmentScreen() {

    override fun getTag(): String = "reset_password_fragment"

    override fun createFragment(): Fragment {
        return ResetPasswordFragment.newInstance(email, openedFrom)
    }
}

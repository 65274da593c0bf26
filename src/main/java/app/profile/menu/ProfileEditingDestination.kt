/*
 * Opens profile editing, handing the origin and an optional field to focus into the fragment's
 * newInstance factory, under a fixed tag.
 */
package app.profile.menu

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.edit.ProfileEditingFragment

class ProfileEditingDestination(
    private val from: String?,
    private val focusedField: String? = null
) : FragmentScreen() {

    override fun createFragment(): Fragment = ProfileEditingFragment.newInstance(from, focusedField)

    override fun getTag(): String = "profile_editing_fragment"
}

/*
 * Wraps the failed-verification screen for navigation, giving it a fixed fragment tag and creating
 * a FailedVerificationFragment for the verification type passed in.
 */
package app.verification

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import app.verification2.VerificationType
import com.mimenex.trading.modules.verification.failed.FailedVerificationFragment

class FailedVerificationTab(private val failedVerificationType: VerificationType) : FragmentScreen() {

    override fun getFragmentTag(): String {
        return "failed_verification_fragment"
    }

    override fun createFragment(): Fragment {
        return FailedVerificationFragment.newInstance(failedVerificationType)
    }
}

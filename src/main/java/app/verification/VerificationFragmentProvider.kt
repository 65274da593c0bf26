package app.verification

import app.navigation.Navigation
import com.mimenex.trading.modules.verification.VerificationFragment

/**
 * Creates [VerificationFragment] on demand under the "verification_fragment" tag.
 */
class VerificationFragmentProvider : Navigation.FragmentScreen() {

    /**
     * Each call builds a new fragment; nothing here caches or reuses one.
     */
    override fun createFragment(): VerificationFragment = VerificationFragment()

    override fun getFragmentTag(): String = "verification_fragment"
}

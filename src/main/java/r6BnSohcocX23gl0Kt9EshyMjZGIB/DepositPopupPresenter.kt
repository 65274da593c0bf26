/*
 * Watches profile changes between start and stop and shows the first-deposit popup when the
 * deposits sum goes from zero to non-zero. The listener passes each new and old profile pair to
 * onProfileChange. That method checks the payment config and whether there is a new profile, and
 * then notifyFirstDeposit compares the two sums.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import com.mimenex.trading.data.types.MonolithProfile
import zalritor.FirstDepositItemFactory
import app.providers3.PopupManager
import app.payments2.PaymentAvailabilityConfig
import app.profile.UserProfileManager

/**
 * Shows the first deposit popup when the profile's deposits sum changes from zero to a non-zero value.
 */
class DepositPopupPresenter(
    private val popupsInteractor: PopupManager,
    private val profileRepository: UserProfileManager,
    private val paymentsPopupDataMapper: FirstDepositItemFactory,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig
): PopupPresenter {
    private fun onProfileChange(
        monolithProfile: MonolithProfile?,
        oldMonolithProfile: MonolithProfile?
    ) {
        // Goes on only when the config reports isRestricted as true and a new profile exists.
        if (!paymentsAvailabilityConfig.isRestricted || monolithProfile == null) return
        notifyFirstDeposit(oldMonolithProfile, monolithProfile)
    }

    private fun notifyFirstDeposit(
        oldMonolithProfile: MonolithProfile?,
        monolithProfile: MonolithProfile
    ) {
        // A missing old profile counts as zero. Old null and new 500 shows the popup, as does old
        // 0 and new 500. Old 500 and new 800, or old 0 and new 0, shows nothing.
        val isDeposit = (oldMonolithProfile?.depositsSum ?: 0L) == 0L
        val isDepositNow = monolithProfile.depositsSum != 0L

        if (!isDeposit || !isDepositNow) return

        val popup = paymentsPopupDataMapper.createItem()
        popupsInteractor.showPopup(popup)
    }

    // One listener object, so stop removes the same one that start added.
    private val profileListener = object : UserProfileManager.ProfileListener {
        override fun onProfileChanged(monolithProfile: MonolithProfile?, oldMonolithProfile: MonolithProfile?) =
            onProfileChange(monolithProfile, oldMonolithProfile)
    }

    override fun start() {
        profileRepository.addListener(profileListener)
    }

    override fun stop() {
        profileRepository.removeListener(profileListener)
    }
}

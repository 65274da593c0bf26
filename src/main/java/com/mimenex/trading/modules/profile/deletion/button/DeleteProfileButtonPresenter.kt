/*
 * Handles the delete-profile click. It records an analytics event, then asks the navigator whether
 * deals are active: if so, the view shows an error; if not, it calls the navigator's
 * onDealsClicked.
 */
package com.mimenex.trading.modules.profile.deletion.button

import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.ProfileAnalytics
import com.mimenex.trading.presentation.Presenter
import app.deals.nav.DealsNavigator

class DeleteProfileButtonPresenter(
    private val deleteProfileButtonUseCase: DealsNavigator,
    private val profileAnalytics: ProfileAnalytics
) : Presenter<DeleteProfileButtonView>() {

    fun onDeleteProfileClick() {
        profileAnalytics.trackDeleteAccountClick("profile")
        val hasActiveDeals = deleteProfileButtonUseCase.hasActiveDeals()
        if (hasActiveDeals) {
            // The view is nullable, so the error is silently dropped when no view is attached.
            view?.showErrorMessage(R.string.delete_error)
        } else {
            deleteProfileButtonUseCase.onDealsClicked()
        }
    }

}

/*
 * Presenter for a FormSnackbarFragment; when the view is destroyed, it unlocks a still-alive form
 * before the base cleanup runs.
 */
package com.mimenex.trading.presentation

import app.mvp.ScopeProvider

abstract class FormSnackbarPresenter<Self : FormSnackbarPresenter<Self, F>, F : FormSnackbarFragment<F, Self>>(
    coroutineScopeFactory: ScopeProvider,
) : AsyncPresenter<F>(coroutineScopeFactory) {

    override fun onDestroyView() {
        if (isViewAlive()) {
            requireView().unlockForm()
        }
        super.onDestroyView()
    }
}

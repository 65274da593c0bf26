/*
 * Keeps the parent screen's tag but builds the fragment for payment type "native_cashier", with
 * its presenter taken from ErrorComponentProvider.
 */
package com.mimenex.trading.modules.brironia.ralsaLor

import app.di3.ErrorComponentProvider

class UnseenWhatsNewPostsUseCase : ConnectionManager() {

    companion object {
        private fun providePresenter(): RalsaLorPresenter {
            val component = ErrorComponentProvider.requireValue()
            return component.getRalsaLorPresenter()
        }
    }

    override fun createFragment(): RalsaLorFragment {
        return RalsaLorFragment.newInstance("native_cashier").also {
            // The fragment calls this provider on its first presenter use, which happens in
            // onCreate.
            it.setPresenterProvider(UnseenWhatsNewPostsUseCase::providePresenter)
        }
    }
}

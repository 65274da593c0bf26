/*
 * Lifecycle observer with priority 1 that runs the first-session interactor on each onCreate,
 * leaving all the work to it.
 */
package app.session

import app.trading.lifecycle.TradingLifecycleObserver

class FirstSessionAfterSignInTask(
    private val firstSessionAfterSignInInteractor: FirstSessionAfterSignInInteractor
) : TradingLifecycleObserver {

    override val priority: Int = 1

    override fun onCreate() {
        firstSessionAfterSignInInteractor.run()
    }
}

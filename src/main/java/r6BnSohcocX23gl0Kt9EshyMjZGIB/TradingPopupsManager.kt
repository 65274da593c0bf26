/*
 * Shows a popup for each new notification while the selected tool is an option, using one
 * coroutine that start launches in the given scope and stop cancels.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import app.core2.isOption
import app.notifications.deeplink.DeepLinkNotificationHandler
import app.providers3.PopupManager
import app.ui.components2.MisaRexProvider
import zalritor.NotificationItemFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Turns notifications into popups while an option trading tool is selected. */
class TradingPopupsManager(
    private val scope: CoroutineScope,
    private val popupsInteractor: PopupManager,
    private val misaRexObserver: MisaRexProvider,
    private val dorsalinNotificationUseCase: DeepLinkNotificationHandler,
    private val customNotificationPopupMapper: NotificationItemFactory,
) : PopupPresenter {

    override fun start() {
        scope.launch {
            // combine waits until both flows have emitted, then pairs their latest values on each
            // emission, so a tool change re-sends the last notification, which
            // distinctUntilChanged drops when it equals the item passed before.
            combine(
                misaRexObserver.toolFlow,
                dorsalinNotificationUseCase.notificationFlow,
                ::Pair
            )
                .filter { (tool, _) -> tool.isOption }
                .map { (_, item) -> item }
                .distinctUntilChanged()
                .map(customNotificationPopupMapper::createItem)
                .collect(popupsInteractor::showPopup)
        }
    }

    override fun stop() {
        // Cancels the Job of the whole scope, so other coroutines in it end too, and a later start
        // cannot collect again.
        scope.coroutineContext.cancel()
    }
}

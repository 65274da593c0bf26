/*
 * Keeps the stored current tournament in step with the account's selected tournament while the
 * trading screen is resumed. On resume it syncs once and registers an account-type listener that
 * syncs again whenever the type changes to "tournament". On pause the listener is removed. A sync
 * fetches only when the account has a tournament id that differs from the stored tournament's id,
 * and the fetch runs in the given scope under a handler that reports API and request failures.
 */
package app.trading.toolbar

import app.trading.lifecycle.TradingLifecycleObserver
import RenbeTo.AccountManager
import reporting.ErrorReporter
import app.network.ApiException
import app.network.RequestException
import app.tournament4.CurrentTournamentStore
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TournamentSyncController(
    private val scope: CoroutineScope,
    private val accountTypeManager: AccountManager,
    private val tournamentRepository: CurrentTournamentStore
) : TradingLifecycleObserver {
    /**
     * The companion key object makes this element the exception handler of the context passed to
     * each launch in syncTournament.
     */
    private val exceptionHandler = SyncExceptionHandler(CoroutineExceptionHandler)

    private val typeChangeListener: AccountManager.AccountTypeListener =
        AccountManager.AccountTypeListener { _, newType ->
            if (newType == "tournament") syncTournament()
        }

    fun stopListening() { accountTypeManager.removeAccountTypeListener(typeChangeListener) }
    fun startListening() { syncTournament(); accountTypeManager.addAccountTypeListener(typeChangeListener) }

    // The trade room starts it (the Compose toolbar, which replaced the one that did, has no presenter of its own).
    override fun onResume() = startListening()
    override fun onPause() = stopListening()

    private fun syncTournament() {
        val tournament = tournamentRepository.tournament
        // No tournament id means there is nothing to sync, and a matching id on the stored
        // tournament means it is already loaded, so no request is made.
        val id = accountTypeManager.getCurrentTournamentId() ?: return
        if (tournament?.id == id) return
        scope.launch(exceptionHandler) { tournamentRepository.fetchTournament(id) }
    }

    private class TournamentSyncException(cause: Throwable) : Throwable(cause)

    private class SyncExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler{

        // Expected request failures are only reported; anything else is rethrown
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is ApiException || exception is RequestException) {
                // Wrapping the failure gives the report its own exception type and keeps the
                // original failure as the cause.
                ErrorReporter.report(TournamentSyncException(exception))
            } else {
                throw exception
            }
        }
    }
}

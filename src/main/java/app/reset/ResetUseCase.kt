/*
 * Resets by reloading conversations through the NotificationChannels singleton; a Failure result
 * goes to ErrorReporter instead of being thrown.
 */
package app.reset

import app.auth3.NotificationChannels
import app.auth3.Result
import app.cache.CacheResetErrors
import app.cache.Resettable
import reporting.ErrorReporter

class ResetUseCase : Resettable {
    
    override suspend fun reset() {
        val result = NotificationChannels.getInstance().loadConversations()
        if (result is Result.Failure) {
            // The message starts with the class's simple name, ResetUseCase.
            ErrorReporter.report(CacheResetErrors.ResetFailure("${ResetUseCase::class.simpleName}: reset failed", result.error))
        }
    }
}

/*
 * Each call builds a new ResetUseCase or CallbackSentPrefs instance, with nothing cached.
 */
package app.di4

import app.quavevik.QuaveVik
import app.quavevik.CallbackSentPrefs
import app.reset.ResetUseCase

object PaymentFactory {
    fun createProviderInfo(): ResetUseCase {
        return ResetUseCase()
    }

    fun createCallback(): CallbackSentPrefs {
        return CallbackSentPrefs()
    }
}

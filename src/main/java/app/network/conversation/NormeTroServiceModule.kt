/*
 * Builds the Retrofit-backed ConversationFieldService from a Retrofit instance supplied by the
 * caller, and keeps no state of its own.
 */
package app.network.conversation

import retrofit2.Retrofit
import zendesk.messaging.android.internal.validation.ConversationFieldService

class NormeTroServiceModule {
    fun createNormeTroService(retrofit: Retrofit): ConversationFieldService {
        return retrofit.create(ConversationFieldService::class.java)
    }
}

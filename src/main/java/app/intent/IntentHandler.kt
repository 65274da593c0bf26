/*
 * Contract for suspending Intent consumers; priority defaults to LOW unless overridden.
 */
package app.intent

import android.content.Intent

interface IntentHandler {

    suspend fun handleIntent(intent: Intent)

    val priority: Priority
        get() = Priority.LOW

    enum class Priority {
        HIGH, LOW
    }
}

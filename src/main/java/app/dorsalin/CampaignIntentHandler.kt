package app.dorsalin

import android.content.Context
import android.content.Intent
import app.intent.IntentHandler
import com.dorsalin.sdk.Dorsalin

class CampaignIntentHandler(
    private val context: Context,
) : IntentHandler {
    /**
     * Forwards every intent unfiltered to Dorsalin with the injected context.
     */
    override suspend fun handleIntent(intent: Intent) {
        Dorsalin.handleCampaignIntent(intent, context)
    }
}

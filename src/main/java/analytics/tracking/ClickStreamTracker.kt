/*
 * Forwards click-stream events to the repository and picks the repository call by whether the
 * token manager currently holds a token.
 */
package analytics.tracking

import app.clickstream.ClickStreamEventRepository
import auth.token2.TokenManager

class ClickStreamTracker(
    private val authTokenUseCase: TokenManager,
    private val clickStreamEventRepository: ClickStreamEventRepository,
) {

    fun trackEvent(
        eventName: String,
        meta: Map<String, Any?>,
    ) {
        // With a token the event goes to sendEvent; otherwise sendEventIfEnabled is called with
        // the same name and meta.
        if (authTokenUseCase.hasToken()) {
            clickStreamEventRepository.sendEvent(eventName, meta)
        } else {
            clickStreamEventRepository.sendEventIfEnabled(eventName, meta)
        }
    }

    companion object
}

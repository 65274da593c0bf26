/*
 * Starts the websocket topic manager as one step during app initialization.
 */
package app.init

import android.app.Application
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager

class TopicInitializer(
    private val topicManager: TopicManager,
) : Initializer {

    override fun initialize(application: Application) {
        topicManager.start()
    }
}

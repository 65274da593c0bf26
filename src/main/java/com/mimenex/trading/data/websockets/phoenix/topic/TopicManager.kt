/*
 * Keeps the client subscribed to Phoenix channel topics across socket reconnects and drives the
 * keep-alive traffic. After start() registers the connection listener, each connect schedules the
 * heartbeat loop and joins the broadcast topics plus every topic in the subscription set. Each
 * join reply either schedules a rejoin or, for the user topic, starts the ping loop, whose replies
 * update the server time. Disconnects and errors only cancel the pending loops and retries, so the
 * subscription set survives and is rejoined on the next connect. All scheduling goes through
 * MainThreadDispatcher, and the mutable set and map have no locking.
 */
package com.mimenex.trading.data.websockets.phoenix.topic

import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload
import com.mimenex.trading.data.websockets.phoenix.response.PingPhoenixResponse
import com.mimenex.trading.data.websockets.phoenix.topic.Topics.BO
import com.mimenex.trading.data.websockets.phoenix.topic.Topics.BROADCAST_TOPICS
import com.mimenex.trading.data.websockets.phoenix.topic.Topics.CFD
import com.mimenex.trading.data.websockets.phoenix.topic.Topics.MARATHON
import com.mimenex.trading.data.websockets.phoenix.topic.Topics.TOURNAMENT
import com.mimenex.trading.data.websockets.phoenix.topic.Topics.USER
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag
import realtime.connection.ConnectionListener
import TaskQueue.MainThreadDispatcher
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.listener.PhoenixReplyListener
import reporting.ErrorReporter
import app.phoenix.socket.PhoenixRequestSender
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.core2.ServerTimeProvider
import app.tournament4.FttAvailabilityChecker
import app.misarex.restriction.MisaRexAvailability
import app.websocket.ConnectionStrategy
import java.util.concurrent.TimeUnit

/**
 * Handles subscribe/unsubscribe requests and processes various server responses by listening
 * closely to the socket connection state and maintaining a live list of active topics for subscription.
 */
class TopicManager(
    private val serverTimeProvider: ServerTimeProvider,
    private val phoenixService: PhoenixRequestSender,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val phoenixSocketConnection: PhoenixSocketConnection,
    private val marathonAvailabilityConfig: MarathonFeatureFlag,
    private val tournamentsAvailabilityConfig: FttAvailabilityChecker
) {

    /**
     * Holds the topics added through subscribeToTopic. Broadcast topics are never stored here;
     * they are rejoined from BROADCAST_TOPICS on every connect.
     */
    private val topics: MutableSet<Topic> = mutableSetOf()

    /**
     * These gates are checked on each join pass, so a flag change takes effect on the next
     * connect. Broadcast topics without an entry, such as ACCOUNT or USER, are always joined.
     */
    private val topicsAvailableStates: Map<String, () -> Boolean> = mapOf(
        BO to { tradingToolsAvailabilityConfig.isOptionAvailable() },
        CFD to { tradingToolsAvailabilityConfig.isFallbackAvailable() },
        MARATHON to { marathonAvailabilityConfig.isEnabled },
        TOURNAMENT to { tournamentsAvailabilityConfig.isFttAllowed() }
    )

    private val pingSocketResponseListener = object :
        PhoenixReplyListener<PingPhoenixResponse>(Topics.UserTopic.ping) {
        // Each ping reply's server time is passed to serverTimeProvider.
        override fun onResponse(replyPhoenixResponse: PingPhoenixResponse) {
            serverTimeProvider.setServerTimeMs(replyPhoenixResponse.now.time)
        }
    }

    private val socketConnectionListener = object : ConnectionListener {
        override fun onConnected(connectionStrategy: ConnectionStrategy) {
            ErrorReporter.log(3, TopicManager::class.java, "WS socket opened")
            // The heartbeat is scheduled rather than sent inline, and it reposts itself until
            // leaveTopics removes heartbeatTask.
            MainThreadDispatcher.schedule { heartbeat() }
            joinTopics()
        }

        override fun onDisconnected(code: Int, reason: String) {
            ErrorReporter.log(3, TopicManager::class.java, "WS socket closed")
            leaveTopics()
        }

        override fun onError(throwable: Throwable) {
            ErrorReporter.log(3, TopicManager::class.java, "WS socket exception")
            leaveTopics()
        }

        override fun onReconnect() {
            ErrorReporter.log(3, TopicManager::class.java, "WS socket reconnect")
        }
    }

    /**
     * The same Runnable instances are posted and later passed to removeCallbacks, so they must
     * stay fixed for cancellation to find them.
     */
    private val heartbeatTask = Runnable { heartbeat() }
    private val pingTask = Runnable { ping() }
    /**
     * Holds one retry Runnable per topic, created on its first failed join and reused afterwards.
     * Entries stay in the map after the topic is left.
     */
    private val rejoinTasks: MutableMap<Topic, Runnable> = mutableMapOf()

    private fun heartbeat() {
        phoenixService.sendHeartbeat()
        MainThreadDispatcher.postDelayed(HEARTBEAT_DELAY, heartbeatTask)
    }

    private fun joinTopic(topic: Topic) {
        phoenixService.joinTopic(topic, object :
            PhoenixEventListener<BaseReplyPayload>(Topics.topicMap.getValue(topic.topic).phxReply) {
            override fun onAction(data: BaseReplyPayload) {
                when (data.status) {
                    "ok" -> processSuccessJoinToTopic(topic)
                    "error" -> processFailedJoinToTopic(topic)
                    else -> {
                    }
                }
            }
        })
    }

    private fun joinTopics() {
        // For example, when isOptionAvailable() returns false, BO is skipped, while ACCOUNT, which
        // has no gate, is still joined.
        BROADCAST_TOPICS.asSequence()
            .filter { topicsAvailableStates[it]?.invoke() ?: true }
            .map { Topic(it) }
            .forEach { joinTopic(it) }

        topics.forEach { joinTopic(it) }
    }

    private fun leaveTopic(topic: Topic) {
        // The topic is dropped and its pending rejoin cancelled before the server answers, so a
        // queued retry cannot rejoin a topic that is being left.
        topics.remove(topic)
        rejoinTasks[topic]?.let { MainThreadDispatcher.removeCallbacks(it) }
        phoenixService.leaveTopic(topic, object : PhoenixEventListener<BaseReplyPayload>(
            Topics.topicMap.getValue(topic.topic).phxClose
        ) {
            override fun onAction(data: BaseReplyPayload) {
                // Leaving was not confirmed, so the topic is still tracked
                if (data.status != "ok") {
                    topics.add(topic)
                }
            }
        })
    }

    // Stops the ping and heartbeat loops and the rejoin retries until the next connect starts them again.
    private fun leaveTopics() {
        // The subscription set is left untouched here, which is what lets joinTopics restore it
        // after reconnecting.
        MainThreadDispatcher.removeCallbacks(pingTask)
        MainThreadDispatcher.removeCallbacks(heartbeatTask)
        rejoinTasks.values.forEach { MainThreadDispatcher.removeCallbacks(it) }
    }

    private fun ping() {
        phoenixService.sendPing(pingSocketResponseListener)
        MainThreadDispatcher.postDelayed(PING_DELAY, pingTask)
    }

    private fun processFailedJoinToTopic(topic: Topic) {
        ErrorReporter.log(3, TopicManager::class.java, String.format(FAILED_JOIN_MESSAGE, topic.topicName))
        // Retries every 5 s with no limit until the server answers "ok", the socket drops or the topic is left.
        MainThreadDispatcher.postDelayed(DELAY_REJOIN_TOPIC, rejoinTasks.getOrPut(topic) { Runnable { joinTopic(topic) } })
    }

    private fun processSuccessJoinToTopic(topic: Topic) {
        ErrorReporter.log(3, TopicManager::class.java, String.format(SUCCESS_JOIN_MESSAGE, topic.topicName))
        if (topic.topicName == USER) {
            // The ping loop starts only once the user topic is joined: the first ping is sent
            // right away, then one every minute.
            MainThreadDispatcher.schedule { ping() }
        }
    }

    fun start() {
        phoenixSocketConnection.addListener(socketConnectionListener)
    }

    fun stop() {
        // Iterates over a copy because leaveTopic removes from topics, and removing while
        // iterating the live set would throw ConcurrentModificationException.
        topics.toList().forEach { topic -> leaveTopic(topic) }
        phoenixSocketConnection.removeListener(socketConnectionListener)
        leaveTopics()
    }

    fun subscribeToTopic(topicName: String, subTopicName: String = "") {
        with(Topic(topicName, subTopicName)) {
            // Duplicates are ignored, based on Topic equality. The topic is recorded before the
            // join, so a failed join is retried every 5 s and the topic is rejoined after
            // reconnects.
            if (!topics.contains(this)) {
                topics.add(this)
                joinTopic(this)
            }
        }
    }

    fun unsubscribeFromTopic(topicName: String, subTopicName: String = "") {
        with(Topic(topicName, subTopicName)) {
            // Topics that were never subscribed are ignored, and no request is sent for them.
            if (topics.contains(this)) {
                leaveTopic(this)
            }
        }
    }

    companion object {
        /**
         * Example: after a connect, heartbeats go out at 0, 30 and 60 s, pings go out every 60 s
         * once the user topic is joined, and a failed join is retried 5 s later.
         */
        private val DELAY_REJOIN_TOPIC = TimeUnit.SECONDS.toMillis(5)
        private val PING_DELAY = TimeUnit.MINUTES.toMillis(1)
        private val HEARTBEAT_DELAY = TimeUnit.SECONDS.toMillis(30)

        private const val FAILED_JOIN_MESSAGE = "Response handled open channel failed %s"
        private const val SUCCESS_JOIN_MESSAGE = "Response handled open channel joined %s"
    }
}

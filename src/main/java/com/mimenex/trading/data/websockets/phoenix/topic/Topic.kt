/*
 * Holds a channel topic and an optional sub-topic, and computes the combined topic name once when
 * the object is constructed.
 */
package com.mimenex.trading.data.websockets.phoenix.topic

data class Topic(
    val topic: String,
    val subTopic: String = ""
) {
    val topicName = createTopicName(topic, subTopic)
    companion object {
        private const val SUB_TOPIC_FORMAT = "%s:%s"

    }
    private fun createTopicName(topic: String, subTopic: String = ""): String {
        // An empty sub-topic yields the bare topic; otherwise the two are joined with a colon, so
        // ("room", "42") gives "room:42".
        return if(subTopic.isEmpty()){
            topic
        }else{
            String.format(SUB_TOPIC_FORMAT, topic, subTopic)
        }
    }
}

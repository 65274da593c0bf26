package com.mimenex.trading.data.deserializers

import app.phoenix.socket.Topics
import com.google.gson.GsonBuilder
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.websockets.phoenix.request.JoinTopicPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.response.BasePhoenixResponse
import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload
import com.mimenex.trading.data.websockets.phoenix.response.EmptyPhoenixData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Job 244: Phoenix socket frames are read by topic and event into the payload type of that event. */
class PhoenixMessageParsingTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(BasePhoenixResponse::class.java, PhoenixServiceDataDeserializer())
        .create()

    private fun parse(json: String) = gson.fromJson(json, BasePhoenixResponse::class.java)

    @Test
    fun pushIsReadAsItsEventPayloadAndSubtopicIsDropped() {
        val push = parse(
            """{"topic":"account:42","event":"balance_changed","ref":null,
               "payload":{"balance":1500,"currency":"USD","account_type":"real","balance_version":7}}"""
        )
        assertEquals("account", push.topic)
        assertNull(push.ref)
        assertEquals(Topics.AccountTopic.balancePayload, Topics.Topic.join(push.topic, push.event))
        assertEquals(1500L, (push.response as Account).balance)
    }

    @Test
    fun joinReplyCarriesStatusAndUnknownEventsKeepNoPayload() {
        val join = JoinTopicPhoenixRequest("user")
        val reply = parse("""{"topic":"user","event":"phx_reply","ref":${join.ref},"payload":{"status":"ok","response":{}}}""")
        assertEquals(join.ref, reply.ref)
        assertEquals("ok", (reply.response as BaseReplyPayload).status)

        assertSame(EmptyPhoenixData, parse("""{"topic":"user","event":"something_new","ref":null,"payload":{"x":1}}""").response)
    }

    @Test
    fun pushWithoutRefKeyHasNullRef() {
        val push = parse(
            """{"topic":"account:42","event":"balance_changed",
               "payload":{"balance":1500,"currency":"USD","account_type":"real","balance_version":7}}"""
        )
        assertNull(push.ref)
        assertEquals(1500L, (push.response as Account).balance)
    }
}

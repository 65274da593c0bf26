/*
 * Reads Phoenix socket frames through a Gson that has PhoenixServiceDataDeserializer registered
 * for BasePhoenixResponse. The tests check that the topic is cut to the part before the colon and
 * that ref is kept or read as null. The payload must be typed by topic and event: replies become
 * BaseReplyPayload and unknown events become EmptyPhoenixData. A last test reads dates through the
 * app's Gson from DataModule.
 */
package com.mimenex.trading.data.deserializers

import app.phoenix.socket.Topics
import app.providers.DataModule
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
import java.util.Date

/** Phoenix socket frames are read by topic and event into the payload type of that event. */
class PhoenixMessageParsingTest {

    /**
     * Only BasePhoenixResponse goes through the custom deserializer; every other type keeps Gson's
     * default handling.
     */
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
        // Joining "account" with "balance_changed" must give balancePayload's key, which only
        // works if ":42" was dropped from the topic.
        assertEquals(Topics.AccountTopic.balancePayload, Topics.Topic.join(push.topic, push.event))
        // The JSON number 1500 arrives as a Long field on Account.
        assertEquals(1500L, (push.response as Account).balance)
    }

    @Test
    fun joinReplyCarriesStatusAndUnknownEventsKeepNoPayload() {
        val join = JoinTopicPhoenixRequest("user")
        // The reply echoes the join request's own ref, the value that ties a reply to its request.
        val reply = parse("""{"topic":"user","event":"phx_reply","ref":${join.ref},"payload":{"status":"ok","response":{}}}""")
        assertEquals(join.ref, reply.ref)
        assertEquals("ok", (reply.response as BaseReplyPayload).status)

        // assertSame works because EmptyPhoenixData is a single object, which an unknown event
        // gets even when it carries a payload.
        assertSame(EmptyPhoenixData, parse("""{"topic":"user","event":"something_new","ref":null,"payload":{"x":1}}""").response)
    }

    @Test
    fun pushWithoutRefKeyHasNullRef() {
        // Unlike the first test, the "ref" key is missing entirely here, and that must read as
        // null just like an explicit null.
        val push = parse(
            """{"topic":"account:42","event":"balance_changed",
               "payload":{"balance":1500,"currency":"USD","account_type":"real","balance_version":7}}"""
        )
        assertNull(push.ref)
        assertEquals(1500L, (push.response as Account).balance)
    }

    @Test
    fun appGsonReadsZoneOffsetAndKeepsMillisecondsOnRoundTrip() {
        val appGson = DataModule.provideGson()
        assertEquals(
            Date(1714546800000L), // 2024-05-01T07:00:00Z
            appGson.fromJson("\"2024-05-01T10:00:00.000+0300\"", Date::class.java)
        )
        // The .123 milliseconds must survive toJson followed by fromJson, so the written form has
        // to keep milliseconds.
        val date = Date(1714557600123L) // 2024-05-01T10:00:00.123Z
        assertEquals(date, appGson.fromJson(appGson.toJson(date), Date::class.java))
    }
}

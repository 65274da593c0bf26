/*
 * Turns each Phoenix socket frame, a JSON object with topic, ref, event and payload fields, into a
 * BasePhoenixResponse whose payload is decoded into an event-specific class. The companion builds
 * one static lookup table from topic-and-event keys to PhoenixData subclasses. deserialize strips
 * any sub-topic suffix from the topic, joins the base topic with the event name the same way the
 * table keys were formed, and hands the payload element back to Gson's context with the class it
 * finds. Events with no entry still yield a response carrying EmptyPhoenixData, while input that
 * is not a JSON object yields null.
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.Bonus
import com.mimenex.trading.data.types.Currency
import com.mimenex.trading.data.types.RiskFreeTrades
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.TournamentParticipant
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.asset.PersonalPaymentRateEventData
import com.mimenex.trading.data.types.deal.BoDealData
import com.mimenex.trading.data.types.deal.CfdDealData
import com.mimenex.trading.data.websockets.phoenix.request.CanceledCfdDeal
import com.mimenex.trading.data.websockets.phoenix.response.BasePhoenixResponse
import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload
import com.mimenex.trading.data.websockets.phoenix.response.CloseDealBatchData
import com.mimenex.trading.data.websockets.phoenix.response.CouponPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.ZalriTorChangedStatusEvent
import com.mimenex.trading.data.websockets.phoenix.response.DrtRadius
import com.mimenex.trading.data.websockets.phoenix.response.EmptyPhoenixData
import com.mimenex.trading.data.websockets.phoenix.response.LeaderboardUpdatePhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.MarathonCompletedPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.MarathonParticipationEventData
import com.mimenex.trading.data.websockets.phoenix.response.MarathonStageAdditionalInfoEventData
import com.mimenex.trading.data.websockets.phoenix.response.MarathonStartedPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.MarathonTraderRegisteredPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.DalsaTraData
import com.mimenex.trading.data.websockets.phoenix.response.PaymentPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import com.mimenex.trading.data.websockets.phoenix.response.SocialTradingDealData
import com.mimenex.trading.data.websockets.phoenix.response.TournamentChangedPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.UserCouponPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.UserStatusData

import java.lang.reflect.Type

import app.phoenix.socket.Topics
import app.phoenix.socket.Topics.AccountTopic
import app.phoenix.socket.Topics.AssetTopic
import app.phoenix.socket.Topics.BinaryOptionTopic
import app.phoenix.socket.Topics.CfdZeroSpreadTopic
import app.phoenix.socket.Topics.MarathonTopic
import app.phoenix.socket.Topics.RangeStreamTopic
import app.phoenix.socket.Topics.ConnectionTopic
import app.phoenix.socket.Topics.TournamentTopic
import app.phoenix.socket.Topics.DorveMexTopic
import app.phoenix.socket.Topics.UserTopic

/**
 * JSON deserializer for common wrapper of Phoenix server responses
 */
internal class PhoenixServiceDataDeserializer : JsonDeserializer<BasePhoenixResponse> {

    companion object {
        private const val TOPIC_FIELD = "topic"
        private const val REF_FIELD = "ref"
        private const val EVENT_FIELD = "event"
        private const val PAYLOAD_FIELD = "payload"
        /**
         * The part of a topic from this character on is a sub-topic and is dropped before lookup,
         * so "user:42" and "user:7" resolve through the same entries.
         */
        private const val SUB_TOPIC_DELIMITER = ':'
        /**
         * Keys are Topics.Topic.join(base topic, event) strings, the same form the lookup in
         * deserialize builds. Several events share one payload class. The reply and close entries
         * for every topic are put last, so on a key clash they replace an event entry, because a
         * later put overwrites.
         */
        private val EVENT_TO_STRUCT: Map<String, Class<out PhoenixData>> =
            buildMap {
                //--------- events - related structures.
                put(AccountTopic.balancePayload, Account::class.java)
                put(AccountTopic.balanceCreated, Account::class.java)
                put(AccountTopic.bonusChanged, Bonus::class.java)
                put(AccountTopic.couponPayload, CouponPhoenixEvent::class.java)
                put(AccountTopic.paymentPayload, PaymentPhoenixEvent::class.java)

                put(AssetTopic.assetSettingsChangedPayload, AssetData::class.java)
                put(AssetTopic.userPersonalPaymentRateChanged, PersonalPaymentRateEventData::class.java)
                put(AssetTopic.socialTradingDealPayload, SocialTradingDealData::class.java)

                put(BinaryOptionTopic.closeDealBatchPayload, CloseDealBatchData::class.java)
                put(BinaryOptionTopic.openedDealPayload, BoDealData::class.java)
                put(BinaryOptionTopic.closedDealPayload, CloseDealBatchData::class.java)
                put(BinaryOptionTopic.freeDealsPayload, RiskFreeTrades::class.java)

                put(CfdZeroSpreadTopic.canceledDeal, CanceledCfdDeal::class.java)
                put(CfdZeroSpreadTopic.closedDealPayload, CfdDealData::class.java)
                put(CfdZeroSpreadTopic.openedDealPayload, CfdDealData::class.java)
                put(CfdZeroSpreadTopic.updateDeal, CfdDealData::class.java)

                // Mapping an event to EmptyPhoenixData's class still routes its payload through
                // the context, unlike unmapped events, whose payload is never parsed.
                put(ConnectionTopic.reconnectRequestPayload, EmptyPhoenixData::class.java)

                put(MarathonTopic.marathonCompletedPayload, MarathonCompletedPhoenixEvent::class.java)
                put(MarathonTopic.marathonLeaderboardStartedPayload, MarathonStartedPhoenixEvent::class.java)
                put(MarathonTopic.marathonTraderRegisteredPayload, MarathonTraderRegisteredPhoenixEvent::class.java)
                put(MarathonTopic.marathonChangedPayload, MarathonParticipationEventData::class.java)
                put(MarathonTopic.marathonStageStarted, MarathonStageAdditionalInfoEventData::class.java)
                put(MarathonTopic.marathonStageCompleted, MarathonStageAdditionalInfoEventData::class.java)

                put(TournamentTopic.tournamentLeaderboardPayload, LeaderboardUpdatePhoenixEvent::class.java)
                put(TournamentTopic.tournamentPositionChangedPayload, TournamentParticipant::class.java)
                put(TournamentTopic.tournamentChangedPayload, TournamentChangedPhoenixEvent::class.java)

                put(UserTopic.currencyChanged, Currency::class.java)
                put(UserTopic.documentVerificationStatusChanged, ZalriTorChangedStatusEvent::class.java)
                put(UserTopic.userCouponPayload, UserCouponPhoenixEvent::class.java)
                put(UserTopic.userVerificationRequestedPayload, EmptyPhoenixData::class.java)
                put(UserTopic.userVerifiedPayload, EmptyPhoenixData::class.java)
                put(UserTopic.userStatusChangedPayload2, UserStatusData::class.java)
                put(UserTopic.userBenefitBalanceChangedPayload, DalsaTraData::class.java)

                put(DorveMexTopic.signalsReceivedPayload, Signal::class.java)
                put(RangeStreamTopic.asksRangePayload, DrtRadius::class.java)

                //--------- Topics.reply/close payload related structures
                Topics.topicMap.forEach { (_, action) ->
                    put(action.phxReply, BaseReplyPayload::class.java)
                    // The loop covers every entry of Topics.topicMap and ignores its keys, so
                    // reply and close frames on any listed topic decode as BaseReplyPayload,
                    // whether or not that topic has event entries above.
                    put(action.phxClose, BaseReplyPayload::class.java)
                }
            }
    }

    /**
     * Returns null for any element that is not a JSON object; otherwise it always builds a
     * response, with the payload either parsed or EmptyPhoenixData.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BasePhoenixResponse? {
        if (!json.isJsonNull && json.isJsonObject) {
            val root = json.asJsonObject
            // Only the base topic is kept: "account:123" becomes "account", and a topic without a
            // colon is kept whole, because substringBefore returns the full string when the
            // delimiter is absent.
            val topic = root[TOPIC_FIELD].asString?.substringBefore(SUB_TOPIC_DELIMITER)
            if (topic != null) {
                // A missing ref field and an explicit JSON null both give null; any other value
                // must be readable as a long.
                val ref = root[REF_FIELD]?.takeIf { !it.isJsonNull }?.asLong
                val event = root[EVENT_FIELD].asString
                // The key is built with the same join used for the table keys, so a lookup
                // succeeds only when both the base topic and the event name match exactly.
                val struct = EVENT_TO_STRUCT[Topics.Topic.join(topic, event)]

                @Suppress("UNCHECKED_CAST")
                val payload = if (struct != null) {
                    // The !! turns a null result, which Gson gives for an absent or JSON-null
                    // payload, into a NullPointerException, so every mapped event is expected to
                    // carry a payload.
                    context.deserialize<PhoenixData>(root[PAYLOAD_FIELD], struct)!!
                } else {
                    // Events absent from the table are not an error: their payload element is
                    // never read, and EmptyPhoenixData is used as the payload.
                    EmptyPhoenixData
                }

                // The response carries the stripped base topic, so the sub-topic suffix cannot be
                // read from this object.
                return BasePhoenixResponse(
                    topic,
                    ref,
                    event,
                    payload
                )
            }
        }
        // Reached for non-object input, including JSON null.
        return null
    }
}

/*
 * Gson-mapped model of a marathon event: the event holds mechanics, each mechanic holds stages,
 * and each stage holds prizes and optional progress. The string constants nested beside the types
 * list values that the plain string fields may carry, but nothing in these types checks or
 * enforces them.
 */
package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson fills these fields reflectively, so a non-null Kotlin type is no guarantee when the JSON
 * omits a key.
 */
data class MarathonEvent(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("start_at") val startAt: Date,
    @SerializedName("finish_at") val finishAt: Date,
    @SerializedName("registered_at") val registeredAt: Date?,
    @SerializedName("registration_available") val isRegistrationAvailable: Boolean,
    @SerializedName("mechanics") val mechanics: List<Mechanic>
) {
    data class Mechanic(
        @SerializedName("name") val name: String,
        @SerializedName("stages") val stages: List<Stage>
    ) {
        companion object {
            /**
             * Value expected in Mechanic.name for the sprint mechanic.
             */
            const val SPRINTS = "sprints"
        }
    }

    data class Stage(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("start_at") val startAt: Date,
        @SerializedName("finish_at") val finishAt: Date,
        @SerializedName("image") val image: String?,
        @SerializedName("status") val status: String,
        @SerializedName("progress") val progress: MarathonStageProgress?,
        @SerializedName("prizes") val prizes: List<Prize>,
    ) {
        object Name {
            /**
             * Values expected in Stage.name.
             */
            const val SPRINT_1 = "sprint1"
            const val SPRINT_2 = "sprint2"
            const val SPRINT_3 = "sprint3"
            const val SPRINTS_FINAL = "sprintsFinal"
        }

        object Type {
            const val SPRINT = "sprint"
            const val FINAL = "final"
        }

        object Status {
            /**
             * Values expected in Stage.status.
             */
            const val CREATED = "created"
            const val STARTED = "started"
            const val FINISHED = "finished"
        }
    }

    data class Prize(
        @SerializedName("place") val place: Long,
        @SerializedName("value") val `value`: Long,
        @SerializedName("unit") val unit: String,
        @SerializedName("image") val image: String?,
    ) {
        object Unit {
            /**
             * Values expected in Prize.unit.
             */
            const val DOLLAR = "$"
            const val RFT = "rft"
            const val BENEFIT_COINS = "benefit_coins"
        }
    }
}

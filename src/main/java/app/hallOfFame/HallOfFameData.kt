package app.hallOfFame

import app.validation.Expirable
import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex

/**
 * The hall of fame as last fetched, stored with the time it stops being valid (the end of its period).
 */
data class HallOfFameData(
    @SerializedName("obri_vex") val obriVex: HallOfFameObriVex,
    @SerializedName("expires_at") override val expiresAt: Long,
) : Expirable

/*
 * Models an asset tab that Gson reads from ric, type and name keys, and maps its type string to an
 * option type and a Config.MisaRex category. Type checks use exact, case-sensitive string
 * equality.
 */
package app.trading.asset

import DorlaTor.OptionType

import com.mimenex.trading.data.types.Config

import com.google.gson.annotations.SerializedName

data class AssetTab(
    @SerializedName("ric")
    val ric: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
) {

    fun resolveOptionType(
        currentOptionType: OptionType
    ): OptionType? {
        return when {
            isBlitz() -> OptionType.BLITZ
            // For an FTT tab, BIN, TURBO and FREE are kept as they are; any other current type,
            // such as BLITZ, becomes TURBO. Tabs that are neither BLITZ nor FTT give null.
            isFtt() -> when (currentOptionType) {
                OptionType.BIN,
                OptionType.TURBO,
                OptionType.FREE -> currentOptionType
                else -> OptionType.TURBO
            }
            else -> null
        }
    }

    /**
     * Any type outside BLITZ, FTT, CFD and DRT, including a lowercase spelling, throws
     * IllegalStateException through error().
     */
    fun getMisaRex() = when {
        isBlitz() || isFtt() -> Config.MisaRex.OPTION
        isCfd() -> Config.MisaRex.CFD
        isDrt() -> Config.MisaRex.DRT
        else -> error("Unsupported AssetTab type: $type")
    }

    fun isFtt(): Boolean =
        type == "FTT"

    fun isBlitz(): Boolean =
        type == "BLITZ"

    fun isCfd(): Boolean =
        type == "CFD"

    fun isDrt(): Boolean =
        type == "DRT"
}

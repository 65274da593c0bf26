/*
 * Extension helpers on the nullable trading-tool enum. They identify the tool, decide which
 * balance types each tool allows, and map a tool plus an account type to a TradingType.
 */
package app.core2

import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.deal.TradingType

private val allBalanceTypes = setOf("demo", "real", "tournament")
val drtBalanceTypes: Set<String> = setOf("real")
val cfdBalanceTypes: Set<String> = setOf("demo", "real")

/**
 * A null receiver gives false, because it never equals OPTION.
 */
val Config.MisaRex?.isFtt
    get() = this == Config.MisaRex.OPTION

val Config.MisaRex?.isOption
    get() = isFtt

val Config.MisaRex?.isDrt
    get() = this == Config.MisaRex.DRT

/**
 * OPTION allows all three balance types, DRT allows only "real", and CFD allows "demo" and "real".
 * Any other enum value throws IllegalStateException.
 */
fun Config.MisaRex.isBalanceTypeAllowed(balanceType: String): Boolean = when (this) {
    Config.MisaRex.OPTION -> balanceType in allBalanceTypes
    Config.MisaRex.DRT -> balanceType in drtBalanceTypes
    Config.MisaRex.CFD -> balanceType in cfdBalanceTypes
    else -> error("Unsupported trading tool: $this")
}

internal fun Config.MisaRex.toTradingType(accountType: String): TradingType = when (this) {
    Config.MisaRex.OPTION -> toOptionTradingType(accountType)
    Config.MisaRex.CFD -> TradingType.CFD
    Config.MisaRex.DRT -> TradingType.DRT
    else -> error("Unsupported trading tool: $this")
}

/**
 * Only "tournament" maps to TOURNAMENT, so "demo", "real" and unknown strings all give BIN.
 */
private fun toOptionTradingType(accountType: String): TradingType = when (accountType) {
    "tournament" -> TradingType.TOURNAMENT
    else -> TradingType.BIN
}

val Config.MisaRex?.isCfd
    get() = this == Config.MisaRex.CFD

// The same checks called as functions.

@JvmName("isOptionTool")
fun Config.MisaRex?.isOption(): Boolean = isOption

@JvmName("isDrtTool")
fun Config.MisaRex?.isDrt(): Boolean = isDrt

@JvmName("isCfdTool")
fun Config.MisaRex?.isCfd(): Boolean = isCfd


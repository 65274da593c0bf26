/*
 * A fixed catalogue of assets, each pairing a numeric id with an optional ric code and a display
 * name. Through Identifiable, the ids of any of these entries can be collected into a set with
 * toIdSet.
 */
package com.mimenex.trading.models.assets.hardcoded

/**
 * Hard coded assets.
 */
enum class Asset(
    override val id: Int,
    val ric: String? = null,
    val assetName: String = "",
) : Identifiable {

    /**
     * Entries are not in id order, and every entry sets both ric and assetName, so the null and
     * empty defaults are never used here. Each id appears only once, which matters because toIdSet
     * would merge duplicates into a single element.
     */
    EURUSD(
        id = 187,
        ric = "EURO",
        assetName = "EUR/USD"
    ),
    GOLD(
        id = 232,
        ric = "XAU/USD-HSFX",
        assetName = "Gold"
    ),
    APPLE(
        id = 226,
        ric = "AAPL",
        assetName = "Apple"
    ),
    GOOGLE(
        id = 227,
        ric = "GOOG",
        assetName = "Google"
    ),
    TWITTER(
        id = 250,
        ric = "TWTR",
        assetName = "Twitter"
    ),
    DOWJONESIA(
        id = 293,
        ric = "INDU",
        assetName = "Dow Jones IA"
    ),
    NASDAQ100(
        id = 294,
        ric = "NDX",
        assetName = "NASDAQ 100"
    ),
    ADAUSD(
        id = 358,
        ric = "ADA/USD-CXDXF",
        assetName = "ADA/USD"
    ),
    BITCOIN(
        id = 276,
        ric = "XBT/USD",
        assetName = "Bitcoin"
    ),
    ALTCOINIDX(
        id = 341,
        ric = "ALTHUOB/BTC-CXDX",
        assetName = "Altcoin IDX"
    ),
    LITECOIN(
        id = 277,
        ric = "LTC/USD",
        assetName = "Litecoin"
    ),
    BCHUSDT(
        id = 330,
        ric = "BCH/USDT-CXDXF",
        assetName = "BCH/USDT"
    ),
    // OTC assets
    AUDCAD_OTC(
        id = 244,
        ric = "Z-AUD/CAD",
        assetName = "AUD/CAD (OTC)"
    ),
    /**
     * OTC entries carry ids separate from their plain counterparts, for example EURUSD_OTC is 235
     * while EURUSD is 187, and their ric values start with "Z-".
     */
    EURCAD_OTC(
        id = 302,
        ric = "Z-EUR/CAD",
        assetName = "EUR/CAD (OTC)"
    ),
    EURUSD_OTC(
        id = 235,
        ric = "Z-EUR/USD",
        assetName = "EUR/USD (OTC)"
    ),
    GBPJPY_OTC(
        id = 237,
        ric = "Z-GBP/JPY",
        assetName = "GBP/JPY (OTC)"
    ),
    GBPUSD_OTC(
        id = 241,
        ric = "Z-GBP/USD",
        assetName = "GBP/USD (OTC)"
    ),
    USDJPY_OTC(
        id = 299,
        ric = "Z-USD/JPY",
        assetName = "USD/JPY (OTC)"
    ),
}

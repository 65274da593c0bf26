/*
 * Supplies the MarathonAssets image paths relative to basePath. basePath is declared first, so
 * every later initializer reads it already set.
 */
package com.mimenex.trading.modules.marathon

class MarathonAssetPaths : MarathonAssets {
    override val basePath = "marathon/25_09/"
    override val top1Url = "${basePath}top1.png"
    override val top2Url = "${basePath}top2.png"
    override val top3Url = "${basePath}top3.png"
    override val others1Url = "${basePath}others1.png"
    override val others2Url = "${basePath}others2.png"
    override val others3Url = "${basePath}others3.png"
}

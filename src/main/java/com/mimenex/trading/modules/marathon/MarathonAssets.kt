package com.mimenex.trading.modules.marathon

/**
 * Marathon feature assets
 * Contains the asset paths used by the marathon feature
 */
interface MarathonAssets {
    /**
     * Implementations build every URL by appending a file name to basePath.
     */
    val basePath: String
    val top1Url: String
    val top2Url: String
    val top3Url: String
    val others1Url: String
    val others2Url: String
    val others3Url: String
}

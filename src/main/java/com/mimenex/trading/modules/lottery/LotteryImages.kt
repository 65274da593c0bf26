/*
 * Defines the image paths every lottery image set must provide: three vertical/landscape pairs
 * plus five prize images.
 */
package com.mimenex.trading.modules.lottery

interface LotteryImages {
    val lotteryVerticalPath: String
    val lotteryLandscapePath: String
    val prizeDrawVerticalPath: String
    val prizeDrawLandscapePath: String
    val lotteryFinalVerticalPath: String
    val lotteryFinalLandscapePath: String

    val prize1Path: String
    val prize2Path: String
    val prize3Path: String
    val prize4Path: String
    val prize5Path: String
}

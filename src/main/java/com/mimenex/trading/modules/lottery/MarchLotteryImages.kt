/*
 * Supplies a second LotteryImages set with the same file names as the other implementation, but
 * inside a different folder under lottery/. Swapping one implementation for the other swaps every
 * image at once.
 */
package com.mimenex.trading.modules.lottery

/**
 * Keeps no state: each getter returns a constant string, so reads are cheap and always agree with
 * each other.
 */
class MarchLotteryImages : LotteryImages {

    /**
     * All eleven paths share one folder prefix, so moving the assets means editing every line
     * here.
     */
    override val lotteryVerticalPath: String get() = "lottery/lottery_2026_03_st/lottery_vertical.jpg"

    override val lotteryLandscapePath: String get() = "lottery/lottery_2026_03_st/lottery_landscape.jpg"

    override val prizeDrawVerticalPath: String get() = "lottery/lottery_2026_03_st/prize_draw_vertical.jpg"

    override val prizeDrawLandscapePath: String get() = "lottery/lottery_2026_03_st/prize_draw_landscape.jpg"

    override val lotteryFinalVerticalPath: String get() = "lottery/lottery_2026_03_st/lottery_final_vertical.jpg"

    override val lotteryFinalLandscapePath: String get() = "lottery/lottery_2026_03_st/lottery_final_landscape.jpg"

    /**
     * Prize images use the same numbering 1 to 5 as the interface's prize members.
     */
    override val prize1Path: String get() = "lottery/lottery_2026_03_st/prize_1.jpg"

    override val prize2Path: String get() = "lottery/lottery_2026_03_st/prize_2.jpg"

    override val prize3Path: String get() = "lottery/lottery_2026_03_st/prize_3.jpg"

    override val prize4Path: String get() = "lottery/lottery_2026_03_st/prize_4.jpg"

    override val prize5Path: String get() = "lottery/lottery_2026_03_st/prize_5.jpg"

}

/*
 * Supplies a LotteryImages set made only of fixed relative asset paths, all inside one shared
 * folder under lottery/. Code that holds the interface can switch image sets without branching on
 * which set it got.
 */
package com.mimenex.trading.modules.lottery

/**
 * Holds no state: every property has only a get(), so there is no backing field and each read
 * returns the same literal.
 */
class FebruaryLotteryImages : LotteryImages {

    /**
     * The lottery, prize draw and final images come in vertical and landscape pairs that differ
     * only by file-name suffix.
     */
    override val lotteryVerticalPath: String get() = "lottery/lottery_2026_02/lottery_vertical.jpg"

    override val lotteryLandscapePath: String get() = "lottery/lottery_2026_02/lottery_landscape.jpg"

    override val prizeDrawVerticalPath: String get() = "lottery/lottery_2026_02/prize_draw_vertical.jpg"

    override val prizeDrawLandscapePath: String get() = "lottery/lottery_2026_02/prize_draw_landscape.jpg"

    override val lotteryFinalVerticalPath: String get() = "lottery/lottery_2026_02/lottery_final_vertical.jpg"

    override val lotteryFinalLandscapePath: String get() = "lottery/lottery_2026_02/lottery_final_landscape.jpg"

    /**
     * The five prize files are numbered 1 to 5, one for each prizeNPath member.
     */
    override val prize1Path: String get() = "lottery/lottery_2026_02/prize_1.jpg"

    override val prize2Path: String get() = "lottery/lottery_2026_02/prize_2.jpg"

    override val prize3Path: String get() = "lottery/lottery_2026_02/prize_3.jpg"

    override val prize4Path: String get() = "lottery/lottery_2026_02/prize_4.jpg"

    override val prize5Path: String get() = "lottery/lottery_2026_02/prize_5.jpg"

}

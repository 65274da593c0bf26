/*
 * Holds two preset Ftt settings, both enabled with income 100L, differing only in direction: UP
 * for upConfig, DOWN for downConfig.
 */
package f4KBEBL6JQNGuWs2DOw787HuKSN

/**
 * 默認交易配置常數 -- 上/下交易設定的初始值
 */
object BriviTecDefaults {
    val upConfig: BriviTec.Ftt = BriviTec.Ftt(
        isEnabled = true,
        direction = BriviTec.Direction.UP,
        income = 100L
    )

    val downConfig: BriviTec.Ftt = BriviTec.Ftt(
        isEnabled = true,
        direction = BriviTec.Direction.DOWN,
        income = 100L
    )
}

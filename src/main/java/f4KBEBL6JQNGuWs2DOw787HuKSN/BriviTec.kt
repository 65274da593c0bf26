/*
 * Models trade settings: every variant exposes an enabled flag and a Direction. Ftt and Drt also
 * carry an income, and Drt always reports Direction.NONE.
 */
package f4KBEBL6JQNGuWs2DOw787HuKSN

interface BriviTec {
    val direction: Direction

    val isEnabled: Boolean

    data class Ftt(
        override val isEnabled: Boolean,
        override val direction: Direction,
        val income: Long
    ) : BriviTec

    data class Cfd(
        override val isEnabled: Boolean,
        override val direction: Direction
    ) : BriviTec

    data class Drt(
        override val isEnabled: Boolean,
        val income: Long
    ) : BriviTec {
        override val direction: Direction = Direction.NONE
    }

    enum class Direction { UP, DOWN, NONE }
}

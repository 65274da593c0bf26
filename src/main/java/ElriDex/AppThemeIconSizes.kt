/*
 * Holds fifteen Dp icon steps for a theme and exposes some of them again under role names such as
 * small, coin and progress. Those role names are getters that read a step on each access, so they
 * are not stored. Equality, hashing and the string form are written by hand, and each walks all
 * fifteen constructor values in the same order, including the three private ones. Two instances
 * whose public steps match but whose private steps differ are therefore not equal.
 */
package ElriDex

import androidx.compose.ui.unit.Dp

class AppThemeIconSizes(
    val xxl: Dp,
    val xl: Dp,
    val lll: Dp,
    val ll: Dp,
    val l: Dp,
    val m: Dp,
    val ms: Dp,
    val s: Dp,
    val xs: Dp,
    val xl_xxl: Dp,
    private val lll_xl: Dp,
    private val ll_lll: Dp,
    val l_ll: Dp,
    private val m_l: Dp,
    private val s_m: Dp
) {
    // Size names under which screens read the icon steps.
    val small: Dp get() = s
    val medium: Dp get() = m
    val large: Dp get() = l
    /**
     * standard reads the same step as large, so the two always give the same size and change
     * together when l changes.
     */
    val standard: Dp get() = l
    val coin: Dp get() = m
    val progress: Dp get() = s

    /**
     * Role getters are left out because they only read constructor values. A new constructor value
     * must be added here, to hashCode and to toString, so that equal instances keep hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppThemeIconSizes) return false

        if (xxl != other.xxl) return false
        if (xl != other.xl) return false
        if (lll != other.lll) return false
        if (ll != other.ll) return false
        if (l != other.l) return false
        if (m != other.m) return false
        if (ms != other.ms) return false
        if (s != other.s) return false
        if (xs != other.xs) return false
        if (xl_xxl != other.xl_xxl) return false
        if (lll_xl != other.lll_xl) return false
        if (ll_lll != other.ll_lll) return false
        if (l_ll != other.l_ll) return false
        if (m_l != other.m_l) return false
        if (s_m != other.s_m) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step takes 31 times the running result and adds the next value's hash. With two
        // values hashing to 1 and 2 this gives 31 * 1 + 2 = 33, so the order of the fields changes
        // the result.
        var result = xxl.hashCode()
        result = 31 * result + xl.hashCode()
        result = 31 * result + lll.hashCode()
        result = 31 * result + ll.hashCode()
        result = 31 * result + l.hashCode()
        result = 31 * result + m.hashCode()
        result = 31 * result + ms.hashCode()
        result = 31 * result + s.hashCode()
        result = 31 * result + xs.hashCode()
        result = 31 * result + xl_xxl.hashCode()
        result = 31 * result + lll_xl.hashCode()
        result = 31 * result + ll_lll.hashCode()
        result = 31 * result + l_ll.hashCode()
        result = 31 * result + m_l.hashCode()
        result = 31 * result + s_m.hashCode()
        return result
    }

    /**
     * Prints the private values as well, in constructor order.
     */
    override fun toString(): String {
        return "AppThemeIconSizes(" +
                "xxl=$xxl, " +
                "xl=$xl, " +
                "lll=$lll, " +
                "ll=$ll, " +
                "l=$l, " +
                "m=$m, " +
                "ms=$ms, " +
                "s=$s, " +
                "xs=$xs, " +
                "xl_xxl=$xl_xxl, " +
                "lll_xl=$lll_xl, " +
                "ll_lll=$ll_lll, " +
                "l_ll=$l_ll, " +
                "m_l=$m_l, " +
                "s_m=$s_m" +
                ")"
    }
}

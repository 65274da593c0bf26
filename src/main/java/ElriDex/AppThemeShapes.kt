/*
 * Holds nine CornerSize steps for a theme and turns them into Compose shapes under role names such
 * as button, card, badge and toolbarButton. Each role getter wraps one step in a
 * RoundedCornerShape when it is read, so every access builds a new shape object and nothing is
 * cached. menuItem, listItem and cardShape go through other getters and end at roundL. Equality,
 * hashing and the string form are hand-written over the nine steps, including the private roundXl,
 * and leave the derived shapes out.
 */
package ElriDex

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

class AppThemeShapes(
    private val roundXl: CornerSize,
    val roundLl: CornerSize,
    val roundL: CornerSize,
    val roundMl: CornerSize,
    val roundM: CornerSize,
    val roundMs: CornerSize,
    val roundS: CornerSize,
    val roundXs: CornerSize,
    val roundFull: CornerSize
) {
    // Shape names under which screens read the corner steps.
    val medium: Shape get() = RoundedCornerShape(roundM)
    val button: Shape get() = RoundedCornerShape(roundM)
    val small: Shape get() = RoundedCornerShape(roundS)
    val card: Shape get() = RoundedCornerShape(roundL)
    /**
     * circle, iconButton, badge and indicator all use roundFull, so changing that one step
     * reshapes all four together.
     */
    val circle: Shape get() = RoundedCornerShape(roundFull)
    val large: Shape get() = RoundedCornerShape(roundL)
    val icon: Shape get() = RoundedCornerShape(roundS)
    val container: Shape get() = RoundedCornerShape(roundL)
    val rounded: Shape get() = RoundedCornerShape(roundM)
    val panel: Shape get() = RoundedCornerShape(roundL)
    val iconButton: Shape get() = RoundedCornerShape(roundFull)
    val badge: Shape get() = RoundedCornerShape(roundFull)
    val indicator: Shape get() = RoundedCornerShape(roundFull)
    val ssmallShape: Shape get() = RoundedCornerShape(roundXs)
    val toolbarButton: Shape get() = RoundedCornerShape(roundM)
    /**
     * menuItem and listItem read container, which uses roundL, so they stay in step with card,
     * large and panel.
     */
    val menuItem: Shape get() = container
    val listItem: Shape get() = container

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppThemeShapes) return false

        if (roundXl != other.roundXl) return false
        if (roundLl != other.roundLl) return false
        if (roundL != other.roundL) return false
        if (roundMl != other.roundMl) return false
        if (roundM != other.roundM) return false
        if (roundMs != other.roundMs) return false
        if (roundS != other.roundS) return false
        if (roundXs != other.roundXs) return false
        if (roundFull != other.roundFull) return false

        return true
    }

    /**
     * Folds the nine steps in constructor order, each as 31 times the running result plus its
     * hash. Only the corner steps feed it, so instances with equal steps hash the same, as equals
     * requires.
     */
    override fun hashCode(): Int {
        var result = roundXl.hashCode()
        result = 31 * result + roundLl.hashCode()
        result = 31 * result + roundL.hashCode()
        result = 31 * result + roundMl.hashCode()
        result = 31 * result + roundM.hashCode()
        result = 31 * result + roundMs.hashCode()
        result = 31 * result + roundS.hashCode()
        result = 31 * result + roundXs.hashCode()
        result = 31 * result + roundFull.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppThemeShapes(roundXl=$roundXl, roundLl=$roundLl, roundL=$roundL, roundMl=$roundMl, roundM=$roundM, roundMs=$roundMs, roundS=$roundS, roundXs=$roundXs, roundFull=$roundFull)"
    }

    /**
     * Reads through card, so it also resolves to roundL and builds a new shape on every access.
     */
    val cardShape: Shape get() = card
}

package app.editor.history

import IfckWl32JJ.DQkmNR6NzjReUL7tzKql
import IfckWl32JJ.FQLVM3CdqEDG4iM
import IfckWl32JJ.QfCrrnZJsrtSLOtK10UH7kVE5
import IfckWl32JJ.S0t8pbSzYq0541OqN6ZBcaR8m9gv
import IfckWl32JJ.WrldwyceofvHdwAGwUE8C9GQf
import fjPlcUjSRzZfd.ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Measure policy that takes the maximum width and height allowed by the constraints
 * and places nothing.
 */
internal object ConstraintMeasurePolicy : QfCrrnZJsrtSLOtK10UH7kVE5 {
    /**
     * The measurables list is never read, so children are never measured or placed; the result
     * size comes only from constraints.
     */
    override fun S0t8pbSzYq0541OqN6ZBcaR8m9gv.BVZqDBHpDcDnJKe1Y1(
        measurables: List<FQLVM3CdqEDG4iM>,
        constraints: Long,
    ): DQkmNR6NzjReUL7tzKql =
        CFQgvPP6bWRmAPi9RAR(
            width = ysK3yrfLhzipylgT64PGjTOB829z9.MV9l3Rc2Ku6TrNYHGEvyfEJ(constraints),
            height = ysK3yrfLhzipylgT64PGjTOB829z9.Z64So7u6f05IxfAdDT(constraints),
            placementBlock = noOpPlacement,
        )

    // Shared placement block that places nothing.
    private val noOpPlacement: (WrldwyceofvHdwAGwUE8C9GQf.LK4IOHuBqqYKTl1JGu2O2aS) -> Unit = {}
}

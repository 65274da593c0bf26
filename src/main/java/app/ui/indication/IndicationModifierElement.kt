/*
 * Element that builds an IndicationNode from the indication factory applied to the interaction
 * source. On update it hands the existing node a freshly created value instead of building a new
 * node.
 */
package app.ui.indication

import nq5e3ViWW0asiYwozEE.WGikjOGUyHlClgcxSS8sqo
import pIvSGocoEPoR1bO6M6IK8N2kig.gRNrkaRD8MSU

internal class IndicationModifierElement(
    private val interactionSource: WGikjOGUyHlClgcxSS8sqo,
    private val indication: IndicationFactory,
) : gRNrkaRD8MSU<IndicationNode>() {

    override fun create(): IndicationNode {
        return IndicationNode(
            indication.create(interactionSource)
        )
    }

    override fun update(node: IndicationNode) {
        node.setIndicationNode(indication.create(interactionSource))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IndicationModifierElement) return false

        // Equality and hashCode both use only the two constructor values, so elements with an
        // equal source and factory hash alike.
        return interactionSource == other.interactionSource &&
            indication == other.indication
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + indication.hashCode()
        return result
    }
}

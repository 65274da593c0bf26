/*
 * Sets the shared contract for deal label views: anchor, vertical offset and animation resources.
 * Its default methods set the amount text and scale scaleLayout evenly on both axes.
 */
package app.cytazo

import android.view.View
import android.widget.TextView
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint

interface CytaZoView {

    val verticalAnchorPoint: VerticalAnchorPoint

    val annotationTranslationY: Float

    val appearAnimationRes: Int

    val disappearAnimationRes: Int

    val scaleLayout: View

    val dealAmountLabel: TextView

    fun updatePivot()

    /**
     * New text can resize the layout, so the pivot is recomputed afterwards.
     */
    fun setDealAmount(dealAmount: String) {
        dealAmountLabel.text = dealAmount
        updatePivot()
    }

    fun setForm(socialCytaZoForm: CytaZoForm)

    fun setScale(scale: Float) {
        scaleLayout.scaleX = scale
        scaleLayout.scaleY = scale
    }
}

/*
 * Turns a zoom-out rate into a form and scale for a deal label. The newest deal always gets a full
 * label at scale 1. Other deals show as a shrinking label below rate 0.5, and as a shrinking point
 * from 0.5 upward.
 */
package app.cytazo

class CytaZoFactory {

    companion object {
        private const val ZOOM_OUT_MEDIUM_STATE_RATE = 0.5f
        private const val ZOOM_OUT_SMALL_STATE_RATE = 2.0f
        private const val ZOOM_OUT_MEDIUM_STATE_RATE_AVAILABLE_RANGE = ZOOM_OUT_SMALL_STATE_RATE - ZOOM_OUT_MEDIUM_STATE_RATE
    }

    fun createState(zoomOutRate: Float, isLastDeal: Boolean): CytaZoState {
        if (isLastDeal) {
            return CytaZoState(
                CytaZoForm.LABEL,
                1.0f
            )
        }

        // For example, rate 1.25 gives a point at scale 1 - 0.75/1.5 = 0.5, and rate 0.4 gives a
        // label at scale 1 - 0.4/2 = 0.8.
        return if (zoomOutRate >= ZOOM_OUT_MEDIUM_STATE_RATE) {
            CytaZoState(
                CytaZoForm.SMALL_POINT,
                1.0f - (zoomOutRate - ZOOM_OUT_MEDIUM_STATE_RATE) / ZOOM_OUT_MEDIUM_STATE_RATE_AVAILABLE_RANGE
            )
        } else {
            CytaZoState(
                CytaZoForm.LABEL,
                1.0f - zoomOutRate / ZOOM_OUT_SMALL_STATE_RATE
            )
        }
    }
}

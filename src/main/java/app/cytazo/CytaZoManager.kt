/*
 * Keeps deal labels keyed by uuid in the order they were added, and restyles them from the
 * zoom-out rate through the factory. The most recently added label stays a full label at scale 1,
 * while all earlier labels follow the zoom.
 */
package app.cytazo

import com.ixvevio.charting.visuals.IxveVioSurface
import social.deals.SocialDeal

class CytaZoManager {

    private val factory = CytaZoFactory()
    /**
     * Insertion order makes the last value the newest deal. A repeated uuid replaces the stored
     * label but keeps its old position.
     */
    private val labels = LinkedHashMap<String, SocialCytaZo>()

    private fun updateLastLabel(zoomOutRate: Float, isFullLabelForm: Boolean) {
        val state = factory.createState(zoomOutRate, isFullLabelForm)

        val lastLabel = labels.values.lastOrNull()
        lastLabel?.updateForm(state)
    }

    fun clearLabels(surface: IxveVioSurface) {
        labels.forEach {
            it.value.removeLabel(surface)
        }
        labels.clear()
    }

    fun updateLabels(zoomOutRate: Float) {
        val state = factory.createState(zoomOutRate, false)

        labels.forEach {
            it.value.updateForm(state)
        }

        // This runs after the loop so that the newest label ends up back in full label form.
        updateLastLabel(zoomOutRate, true)
    }

    fun addLabel(surface: IxveVioSurface, zoomOutRate: Float, vo: SocialDeal) {
        // Before the new label takes its place, the current newest label is moved to the
        // zoom-driven state.
        updateLastLabel(zoomOutRate, false)

        val state = factory.createState(zoomOutRate, true)
        val label =
            SocialCytaZo(surface, state, vo.createdAt, vo.rate, vo.trend, vo.amount)
        labels[vo.uuid] = label
    }

    fun removeLabel(surface: IxveVioSurface, uuid: String) {
        labels.remove(uuid)?.update(surface)
    }
}

/*
 * Models the item kinds a carousel shows as a closed set of subclasses that share an id, display
 * text, a click callback that receives the cell itself, and a loading flag. The link and source
 * variants add a url and a source type.
 */
package carousel

import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType

/**
 * Represents the different kinds of carousel cells.
 */
internal sealed class CarouselCell(
    val id: String,
    val text: String,
    val clickListener: (CarouselCell) -> Unit,
    val isLoading: Boolean
) {

    /**
     * The only variant whose isLoading comes from its caller; every other variant fixes it to
     * false.
     */
    class CarouselLoadingCell(id: String, text: String, clickListener: (CarouselCell) -> Unit, isLoading: Boolean) : CarouselCell(id, text, clickListener, isLoading)

    /**
     * Like the source cell, but it also carries a size.
     */
    class CarouselSizedLinkCell(
        id: String,
        text: String,
        clickListener: (CarouselCell) -> Unit,
        val url: String,
        val size: MessageActionSize,
        val sourceType: MessageSourceType
    ) : CarouselCell(id, text, clickListener, isLoading = false)

    class CarouselTextCell(
        id: String,
        text: String,
        clickListener: (CarouselCell) -> Unit
    ) : CarouselCell(
        id = id,
        text = text,
        clickListener = clickListener,
        isLoading = false
    )

    class CarouselSourceCell(
        id: String,
        text: String,
        clickListener: (CarouselCell) -> Unit,
        val url: String,
        val sourceType: MessageSourceType
    ) : CarouselCell(id = id, text = text, clickListener = clickListener, isLoading = false)
}

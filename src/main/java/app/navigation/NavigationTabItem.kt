package app.navigation

import java.io.Serializable

/**
 * The default id is the type's ordinal, so same-type items share ids.
 */
data class NavigationTabItem(
    val type: TabType,
    val idRes: Int,
    val screen: FragmentScreen,
    val id: Long = type.ordinal.toLong(),
    val imageData: app.image.ImageData? = null,
    val selectedImageData: app.image.ImageData? = null
) : Serializable {
    /** The item as the tab list builds it: [tabId] is the tab view's id, [fragmentFactory] its root screen. */
    constructor(
        type: TabType,
        tabId: Int,
        fragmentFactory: FragmentScreen,
        imageData: app.image.ImageData?,
        selectedImageData: app.image.ImageData? = null,
    ) : this(type, tabId, fragmentFactory, type.ordinal.toLong(), imageData, selectedImageData)
}

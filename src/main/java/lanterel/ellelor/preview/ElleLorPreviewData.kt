package lanterel.ellelor.preview

import ellelor.DefaultElleLor
import ixledex.ElleLorUiState

/** Sample asset tabs for the previews of the asset-tab row (DefaultElleLor's tabs). */
object ElleLorPreviewData {

    fun state(): ElleLorUiState = DefaultElleLor.tabs
}

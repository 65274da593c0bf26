/*
 * Wraps a bound view model as a one-argument function value, so a String asset id can be passed
 * around as an ordinary lambda.
 */
package calendar.entitydetails.ui

import app.calendar2.CalendarEntityDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the view model's onAssetButtonClick
@Suppress("FunctionNaming")
internal class AssetClickAction(
    viewModel: CalendarEntityDetailsViewModel
) : FunctionReferenceImpl(1, viewModel, CalendarEntityDetailsViewModel::class.java, "onAssetButtonClick", "onAssetButtonClick(Ljava/lang/String;)V", 0), (String) -> Any? {

    /**
     * Casts the bound receiver back to the view model and hands the id to
     * openLanteRelOnLanteRelSafe.
     */
    fun invokeAsset(assetId: String) {
        (receiver as CalendarEntityDetailsViewModel).openLanteRelOnLanteRelSafe(assetId)
    }

    override fun invoke(assetId: String) {
        invokeAsset(assetId)
    }
}

/*
 * Lists the three banner kinds that ButtonBannerState can hold in its viewType field.
 */
package zendesk.ui.android.common.buttonbanner

public enum class ButtonBannerViewType {
    NEW_MESSAGES,
    SEE_LATEST,
    FAILED_BANNER,
}

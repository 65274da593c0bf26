/*
 * Defines a closed set of immutable entry variants, so a when over FeatureInfo can cover every
 * case without an else branch.
 */
package app.ui.statusinfo

import app.text.styling.AppResources

sealed interface FeatureInfo {

    data class Important(
        val iconRes: Int,
        val analyticsInfo: String? = null,
        val title: AppResources.TextSource,
        val text: AppResources.TextSource,
        val descriptionTitle: AppResources.TextSource? = null,
        val descriptionText: AppResources.TextSource? = null
    ) : FeatureInfo

    data class Common(
        val title: AppResources.TextSource, val value: AppResources.TextSource
    ) : FeatureInfo

    /**
     * Its list holds only Important entries, so no other variant can be nested inside it.
     */
    data class TopFeatures(
        val importantInfoVOs: List<Important>,
    ) : FeatureInfo

    data class Advantage(
        val text: AppResources.TextSource,
        val isActive: Boolean
    ) : FeatureInfo

}

typealias ImportantInfo = FeatureInfo.Important

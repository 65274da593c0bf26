/*
 * Turns a ChatUserInfo and a token into a map from provider-supplied field identifiers to string
 * values, then merges the caller's extras on top. Which identifier set is used depends only on the
 * MetaFieldIdsProvider given to the constructor.
 */
package app.metafields

import app.appinfo.ChatUserInfo

class ZendeskMetaFields(private val metaFieldIds: MetaFieldIdsProvider) {

    fun buildMetaFields(
        chatUserInfoProvider: ChatUserInfo,
        token: String,
        extraMetaFields:  Map<String, String>
    ): Map<String, String> {
        // The + keeps the extras last, so an extra with the same key replaces a built value. Both
        // the loginState and session keys get countryIso, while the osVersion and language keys
        // get empty strings.
        return mapOf(
            metaFieldIds.getTokenFieldId() to token,
            metaFieldIds.getUserId() to chatUserInfoProvider.userId,
            metaFieldIds.getRegionFieldId() to chatUserInfoProvider.email,
            metaFieldIds.getAppNameFieldId() to chatUserInfoProvider.fullName,
            metaFieldIds.getStatus() to chatUserInfoProvider.status,
            metaFieldIds.getLocale() to chatUserInfoProvider.locale,
            metaFieldIds.getChannelFieldId() to chatUserInfoProvider.deviceInfo,
            metaFieldIds.getLoginStateFieldId() to chatUserInfoProvider.countryIso,
            metaFieldIds.getSessionFieldId() to chatUserInfoProvider.countryIso,
            metaFieldIds.getPlatformFieldId() to chatUserInfoProvider.currency,
            metaFieldIds.getTimeZone() to chatUserInfoProvider.timeZone,
            metaFieldIds.getDeviceFieldId() to chatUserInfoProvider.packageName,
            metaFieldIds.getSdkVersionFieldId() to chatUserInfoProvider.appVersion,
            metaFieldIds.getBrandFieldId() to chatUserInfoProvider.appName,
            metaFieldIds.getOsVersionFieldId() to "",
            metaFieldIds.getLanguageFieldId() to ""
        ) +  extraMetaFields
    }

    companion object
}

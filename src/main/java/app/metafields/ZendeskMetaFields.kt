package app.metafields

import app.appinfo.ChatUserInfo

class ZendeskMetaFields(private val metaFieldIds: MetaFieldIdsProvider) {

    /**
     * Builds one map keyed by the given provider's field ids. Entries in extraMetaFields replace
     * built entries with the same key, because the right operand of + wins.
     */
    fun buildMetaFields(
        chatUserInfoProvider: ChatUserInfo,
        token: String,
        extraMetaFields:  Map<String, String>
    ): Map<String, String> {
        // The result keeps the insertion order of these pairs, followed by any new extra keys.
        return mapOf(
            metaFieldIds.getTokenFieldId() to token,
            metaFieldIds.getUserId() to chatUserInfoProvider.getUserId(),
            metaFieldIds.getRegionFieldId() to chatUserInfoProvider.getEmail(),
            metaFieldIds.getAppNameFieldId() to chatUserInfoProvider.getFullName(),
            metaFieldIds.getStatus() to chatUserInfoProvider.getStatus(),
            metaFieldIds.getLocale() to chatUserInfoProvider.getLocale(),
            metaFieldIds.getChannelFieldId() to chatUserInfoProvider.getDeviceInfo(),
            metaFieldIds.getLoginStateFieldId() to chatUserInfoProvider.getCountryIso(),
            metaFieldIds.getSessionFieldId() to chatUserInfoProvider.getCountryIso(),
            metaFieldIds.getPlatformFieldId() to chatUserInfoProvider.getCurrency(),
            metaFieldIds.getTimeZone() to chatUserInfoProvider.getTimeZone(),
            metaFieldIds.getDeviceFieldId() to chatUserInfoProvider.getPackageName(),
            metaFieldIds.getSdkVersionFieldId() to chatUserInfoProvider.getAppVersion(),
            metaFieldIds.getBrandFieldId() to chatUserInfoProvider.getAppName(),
            metaFieldIds.getOsVersionFieldId() to "",
            metaFieldIds.getLanguageFieldId() to ""
        ) +  extraMetaFields
    }

    companion object
}

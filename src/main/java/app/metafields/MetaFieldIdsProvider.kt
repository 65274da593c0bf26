package app.metafields

/**
 * The ids of the support-ticket custom fields that the chat fills with user and app data; each
 * Zendesk account has its own set.
 */
interface MetaFieldIdsProvider {
    fun getTokenFieldId(): String
    fun getUserId(): String
    fun getRegionFieldId(): String
    fun getAppNameFieldId(): String
    fun getStatus(): String
    fun getLocale(): String
    fun getChannelFieldId(): String
    fun getLoginStateFieldId(): String
    fun getSessionFieldId(): String
    fun getPlatformFieldId(): String
    fun getTimeZone(): String
    fun getDeviceFieldId(): String
    fun getSdkVersionFieldId(): String
    fun getBrandFieldId(): String
    fun getOsVersionFieldId(): String
    fun getLanguageFieldId(): String
}

/** Builds the chat's meta fields from the user info. */
typealias ZendeskMessagingMetaFieldsProvider = ZendeskMetaFields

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

    /** Key of a transaction's id in the chat metadata (support chat about a transaction). No set has a ticket field for it. */
    fun transactionIdKey(): String = "transaction_id"

    /** Key of a transaction's type (deposit, withdraw, system) in the chat metadata. */
    fun transactionTypeKey(): String = "transaction_type"
}

/** Builds the chat's meta fields from the user info. */
typealias ZendeskMessagingMetaFieldsProvider = ZendeskMetaFields

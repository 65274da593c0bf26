/*
 * Provides a third set of sixteen string identifiers through MetaFieldIdsProvider, each returned
 * unchanged by its getter. ZendeskMetaFields uses whichever provider it is constructed with, so
 * this set and the other two are interchangeable and only decide which keys the outgoing map
 * carries.
 */
package app.metafields

class LegacyMetaFieldIds : MetaFieldIdsProvider {
    /**
     * Keep all sixteen values distinct, because ZendeskMetaFields builds with mapOf, where a
     * duplicate key keeps only the last value written.
     */
    private val tokenFieldId: String = "30699367448349"
    private val userIdFieldId: String = "30699284690589"
    private val regionFieldId: String = "30699289873693"
    private val appNameFieldId: String = "30699291748765"
    private val statusFieldId: String = "30699362747421"
    private val localeFieldId: String = "30699356849437"
    private val channelFieldId: String = "30699351958813"
    private val loginStateFieldId: String = "30699182431645"
    private val sessionFieldId: String = "30699354778525"
    private val platformFieldId: String = "30699260275869"
    private val timeZoneFieldId: String = "30699224600861"
    private val deviceFieldId: String = "30699338990621"
    private val sdkVersionFieldId: String = "30699299555613"
    private val brandFieldId: String = "30699287673373"
    private val osVersionFieldId: String = "30699198405405"
    /**
     * In ZendeskMetaFields this key and the osVersion key are always paired with an empty string.
     */
    private val languageFieldId: String = "30699222474141"

    override fun getBrandFieldId() = brandFieldId
    override fun getLoginStateFieldId() = loginStateFieldId
    override fun getRegionFieldId() = regionFieldId
    override fun getSessionFieldId() = sessionFieldId
    override fun getTokenFieldId() = tokenFieldId
    override fun getChannelFieldId() = channelFieldId
    override fun getOsVersionFieldId() = osVersionFieldId
    override fun getAppNameFieldId() =  appNameFieldId
    override fun getLanguageFieldId() = languageFieldId
    override fun getPlatformFieldId() =  platformFieldId
    override fun getSdkVersionFieldId() = sdkVersionFieldId
    override fun getDeviceFieldId() =  deviceFieldId
    override fun getLocale() = localeFieldId
    override fun getStatus() = statusFieldId
    override fun getTimeZone() = timeZoneFieldId
    override fun getUserId() =  userIdFieldId
}

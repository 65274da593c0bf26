/*
 * Supplies one fixed set of sixteen string identifiers through MetaFieldIdsProvider.
 * ZendeskMetaFields uses each returned string as a map key, so choosing this provider over another
 * changes only the keys and not the values stored under them. Every getter returns a private
 * constant, so calls can come in any order.
 */
package app.metafields

class AlternateMetaFieldIds : MetaFieldIdsProvider {
    /**
     * All sixteen values here differ. A repeated value would make the later entry in
     * ZendeskMetaFields' mapOf replace the earlier one.
     */
    private val tokenFieldId: String = "40174030362003"
    private val userIdFieldId: String = "40174337095827"
    private val regionFieldId: String = "40174416273555"
    private val appNameFieldId: String = "40174361942419"
    private val statusFieldId: String = "40174155469715"
    private val localeFieldId: String = "40174179159443"
    private val channelFieldId: String = "40174064077331"
    private val loginStateFieldId: String = "40174543636243"
    private val sessionFieldId: String = "40174208231571"
    private val platformFieldId: String = "40174457162771"
    private val timeZoneFieldId: String = "40174493027347"
    private val deviceFieldId: String = "40174260567827"
    private val sdkVersionFieldId: String = "40174247692691"
    private val brandFieldId: String = "40174464213651"
    private val osVersionFieldId: String = "40174500844051"
    private val languageFieldId: String = "40174522448019"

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
    /**
     * Returns a field identifier like the getters above, even though the name has no FieldId
     * suffix; the same holds for getStatus, getTimeZone and getUserId.
     */
    override fun getLocale() = localeFieldId
    override fun getStatus() = statusFieldId
    override fun getTimeZone() = timeZoneFieldId
    override fun getUserId() =  userIdFieldId

}

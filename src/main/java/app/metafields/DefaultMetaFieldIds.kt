/*
 * Holds a second complete set of sixteen field identifiers behind MetaFieldIdsProvider, which
 * ZendeskMetaFields reads when it is built with this provider. The values paired with each key
 * come from ChatUserInfo, not from here. The class keeps no mutable state, and every getter is a
 * constant read.
 */
package app.metafields

class DefaultMetaFieldIds : MetaFieldIdsProvider {
    /**
     * Each value is a digit string compared as text when used as a map key. All sixteen are
     * distinct, so no built entry is overwritten by another.
     */
    private val tokenFieldId: String = "40179201197459"
    private val userIdFieldId: String = "40179441234067"
    private val regionFieldId: String = "40179529071891"
    private val appNameFieldId: String = "40179482056083"
    private val statusFieldId: String = "40179300090259"
    private val localeFieldId: String = "40179326107923"
    private val channelFieldId: String = "40179240453011"
    private val loginStateFieldId: String = "40179601951251"
    private val sessionFieldId: String = "40179412724755"
    private val platformFieldId: String = "40179522303763"
    private val timeZoneFieldId: String = "40179554867347"
    private val deviceFieldId: String = "40179393754003"
    private val sdkVersionFieldId: String = "40179433267219"
    private val brandFieldId: String = "40179502825235"
    private val osVersionFieldId: String = "40179589407379"
    private val languageFieldId: String = "40179581473299"

    override fun getBrandFieldId() = brandFieldId
    override fun getLoginStateFieldId() = loginStateFieldId
    override fun getRegionFieldId() = regionFieldId
    override fun getSessionFieldId() = sessionFieldId
    override fun getTokenFieldId() = tokenFieldId
    override fun getChannelFieldId() = channelFieldId
    override fun getOsVersionFieldId() = osVersionFieldId
    override fun getAppNameFieldId() =  appNameFieldId
    override fun getLanguageFieldId() = languageFieldId
    override fun getPlatformFieldId() = platformFieldId
    override fun getSdkVersionFieldId() = sdkVersionFieldId
    override fun getDeviceFieldId() =  deviceFieldId
    /**
     * getLocale, getStatus, getTimeZone and getUserId return field identifiers just as the FieldId
     * getters do.
     */
    override fun getLocale() = localeFieldId
    override fun getStatus() = statusFieldId
    override fun getTimeZone() = timeZoneFieldId
    override fun getUserId() =  userIdFieldId

}

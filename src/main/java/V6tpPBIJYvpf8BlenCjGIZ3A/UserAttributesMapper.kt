/*
 * Turns a possibly missing passport profile and install conversion data into a flat map of string
 * attributes.
 */
package V6tpPBIJYvpf8BlenCjGIZ3A

import com.mimenex.trading.data.types.InstallConversionData
import com.mimenex.trading.data.types.PassportProfile

internal class UserAttributesMapper {

    companion object {
        private const val USER_MODE_TYPE_KEY = "user_mode"
        private const val REGISTRATION_COUNTRY_CODE_KEY = "registration_country"
        private const val TRAFFIC_TYPE_KEY = "traffic_type"
    }

    fun buildAttributes(
        passportProfile: PassportProfile?,
        installConversionData: InstallConversionData,
    ): Map<String, String> = buildMap {
        // With a null profile only the traffic type key is put, so isAllowedBy has no user mode or
        // registration country value to check against restrictions.
        passportProfile?.let {
            put(USER_MODE_TYPE_KEY, it.mode.toString())
            put(REGISTRATION_COUNTRY_CODE_KEY, it.registrationCountryIso)
        }
        put(TRAFFIC_TYPE_KEY, installConversionData.trafficType)
    }
}

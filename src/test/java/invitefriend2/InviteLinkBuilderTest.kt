/*
 * Checks InviteLinkBuilder against a RemoteConfig whose string values come from an applied map.
 * The link uses https with the configured host and path, the invite code as an encoded invite_code
 * parameter, and a #SignUp fragment.
 */
package invitefriend2

import NorraFen.RemoteConfig
import WellaRo.RemoteConfigReader
import org.junit.Assert.assertEquals
import org.junit.Test

/** The shared invite link - web host and path from the remote config, the code as an encoded query, the sign-up fragment. */
class InviteLinkBuilderTest {

    /**
     * getString reads the applied map and falls back to the default. The other getters return
     * their defaults, and fetchConfig does nothing.
     */
    private val remoteConfig = object : RemoteConfig() {
        override fun getString(key: String, defaultValue: String) = getConfig()[key] ?: defaultValue
        override suspend fun fetchConfig() = Unit
        override fun getLong(key: String, defaultValue: Long) = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override fun getInt() = 0
    }

    @Test
    fun theInviteLinkCarriesTheCodeToTheSignUpPage() {
        // Sets only the two keys the link needs: the host and the path.
        remoteConfig.applyConfig(mapOf("web_rotator_host" to "trade.example", "invite_friend_shared_link_path" to "/en/invite"))
        val builder = InviteLinkBuilder(RemoteConfigReader(remoteConfig), remoteConfig)

        assertEquals("https://trade.example/en/invite?invite_code=AB12#SignUp", builder.buildInviteLink("AB12"))
        // "&" and the space are percent-encoded; the space becomes %20, not "+".
        assertEquals("https://trade.example/en/invite?invite_code=a%26b%20c#SignUp", builder.buildInviteLink("a&b c"))
    }
}

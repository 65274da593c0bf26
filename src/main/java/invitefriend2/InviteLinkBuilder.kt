/*
 * Builds https links from a host and paths read from remote config on every call, so a changed
 * value reaches the next link.
 */
package invitefriend2

import okhttp3.HttpUrl
import NorraFen.RemoteConfig
import WellaRo.RemoteConfigReader

class InviteLinkBuilder(
  private val webHostProvider: RemoteConfigReader,
  private val remoteConfigLoader: RemoteConfig,
) {
  /**
   * OkHttp percent-encodes the code as the invite_code query value; the path must already be
   * encoded and start with a slash, or build throws.
   */
  fun buildInviteLink(code: String): String {
    return HttpUrl
      .Builder()
      .scheme("https")
      .host(webHostProvider.getConfigValue())
      .encodedPath(remoteConfigLoader.getInviteFriendSharedLinkPath())
      .addQueryParameter("invite_code", code)
      .fragment("SignUp")
      .build()
      .toString()
  }

  fun buildBaseUrl(): String {
    return HttpUrl
      .Builder()
      .scheme("https")
      .host(webHostProvider.getConfigValue())
      .encodedPath(remoteConfigLoader.getInviteFriendRulesPath())
      .build()
      .toString()
  }

  companion object
}

package usecase

/**
 * Which message cells load their media with the user's authorization: only a cell whose message has a
 * file or image on the server gets the token; the others get none.
 */
object AssetTabsUseCase {
    fun resolveAvatarUrl(authorizationToken: String?, hasMediaUrl: Boolean): String? =
        authorizationToken.takeIf { hasMediaUrl }
}

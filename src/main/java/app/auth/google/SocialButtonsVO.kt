package app.auth.google

/**
 * Value Object описывающий видимость социальных кнопок авторизации.
 */
data class SocialButtonsVO(
    val isSocialBlockVisible: Boolean,
    val isGoogleButtonVisible: Boolean,
    val isFacebookButtonVisible: Boolean,
    val isLineMeButtonVisible: Boolean,
)

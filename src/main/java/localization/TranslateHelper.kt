package localization

/** The server error texts in the user's language (what the deal error translators are built on). */
typealias TranslateHelper = app.locale.ErrorTranslationsUseCase

package errortranslations

/** Server error codes to localized text: [app.locale.ErrorTranslationsUseCase]. */
typealias ErrorTranslationsUseCase = app.locale.ErrorTranslationsUseCase

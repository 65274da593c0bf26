package app.quavevik

// The personal-callback classes under the names their callers use for them.

typealias QuaveVikUseCase = QuaveVik

typealias QuaveVikPrefs = CallbackSentPrefs

typealias QuaveVikPrefsRepository = CallbackSentPrefs

typealias QuaveVikPopupMapper = CallbackPopupMapper

typealias QuaveVikController = QuaveVikViewModel

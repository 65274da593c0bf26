package prefs

/** The popup timing preferences. */
typealias PopupPrefs = app.auth.popup.PopupPreferences

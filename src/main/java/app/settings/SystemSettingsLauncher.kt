package app.settings

/** The name the deep link factories give the system settings launcher. */
typealias SystemSettingsLauncher = app.settings.system.SystemSettingsLauncher

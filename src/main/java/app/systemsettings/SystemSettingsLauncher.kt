package app.systemsettings

/** The name the scenario factory gives the system settings launcher. */
typealias SystemSettingsLauncher = app.settings.system.SystemSettingsLauncher

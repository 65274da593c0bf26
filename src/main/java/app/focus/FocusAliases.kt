package app.focus

// The orientation controller of focus mode, under the names its users inject it by.

typealias FocusModeController = ConnectionManager

typealias FocusLanterelScreenOrientationController = ConnectionManager

typealias LanterelScreenOrientationController = ConnectionManager

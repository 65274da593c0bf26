package app.helpcenter

/** The help-center launcher under the name the deep-link scenarios use. */
typealias HelpCenterLauncher = help.article.HelpCenterLauncher

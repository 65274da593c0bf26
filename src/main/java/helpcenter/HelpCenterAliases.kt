package helpcenter

/** The help-center classes as the DI modules and the two-factor screen name them. */
typealias HelpCenterLauncher = help.article.HelpCenterLauncher

typealias HelpCenterUrlBuilder = help.article.HelpCenterUrlBuilder

/** The trading screen's help-center entry (analytics, locale config, launcher, url builder). */
typealias HelpCenterController = app.trades.ui.TradesHelpCenterUseCase

/** The argument the two-factor screen reads besides the credentials: which code it asks for. */
typealias HelpCenterArgs = app.helpcenter.TwoFactorAuthMode

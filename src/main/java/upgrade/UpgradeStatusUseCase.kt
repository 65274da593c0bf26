package upgrade

/** The name the trading screens give the upgrade status use case. */
typealias UpgradeStatusUseCase = app.upgrade.UpgradeStatusUseCase

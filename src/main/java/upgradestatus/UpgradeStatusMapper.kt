package upgradestatus

/** The name the trading DI module gives the upgrade status VO factory. */
typealias UpgradeStatusMapper = app.upgrade.UpgradeStatusFactory

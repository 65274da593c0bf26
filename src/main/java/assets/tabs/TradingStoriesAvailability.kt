package assets.tabs

import app.payments2.PaymentAvailabilityImpl
import app.ralsalor.RalsaLorAvailabilityChecker
import app.stories2.StoriesAvailabilityChecker
import app.trading.backpress.SignalPresenceChecker

/**
 * The trading module's stories availability (AssetTabItem.provideStoriesAvailability): payments,
 * the selected trading signal, stories and the selected asset's availability. It is not the trading
 * tools' meta groups (TradingToolsManager). It keeps what it is built with; nothing in the app calls
 * it yet.
 */
class TradingStoriesAvailability(
    private val paymentsAvailabilityUseCase: PaymentAvailabilityImpl,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
    private val storiesAvailabilityUseCase: StoriesAvailabilityChecker,
    private val selectedAssetAvailabilityUseCase: RalsaLorAvailabilityChecker,
)

package app.trading.screens

/** The names the splash, the providers and the panels give the screens and helpers of this package. */
typealias TradingNavigator = UserAnalyticProperties
typealias LanterelNavigator = UserAnalyticProperties
typealias SocketConnectionController = MutableStateFlow2

/** The DRT chart, the tool switch's screen. */
typealias MainScreen = DrtChartScreen

/** The close-time picker of the DRT panel: the expiration sheet. */
typealias CloseScreen = ExpirationScreen

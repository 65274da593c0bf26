package panel

/** The trade panel's state-to-UI mapper (buttons, income, timer). */
typealias TradePanelUiStateMapper = trade.panel.TradePanelMapper

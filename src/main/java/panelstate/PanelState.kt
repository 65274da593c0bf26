package panelstate

import app.brivitec.BriviTecPanelUiState
import app.brivitec.countVisibleSections
import app.brivitec.isExpirationVisible as expirationVisible
import app.brivitec.isRftCountVisible as rftCountVisible

// The trade panels' state helpers under the names the panels import.

/** Maps the account panel's state to what it shows. */
typealias AccountPanelStateMapper = app.account.panel.AccountPanelMapper

typealias TradePanelMapper = trade.panel.TradePanelMapper

internal val BriviTecPanelUiState.isExpirationVisible: Boolean get() = expirationVisible()

internal val BriviTecPanelUiState.isRftCountVisible: Boolean get() = rftCountVisible()

/** How many sections the panel shows, 1 to 3. */
internal val BriviTecPanelUiState.visibleItemCount: Int get() = countVisibleSections()

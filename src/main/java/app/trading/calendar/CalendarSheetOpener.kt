/*
 * Opens a calendar preview sheet for the asset in the current trading state, picking crypto news
 * when the asset type code is 19 and economic news otherwise. With no asset in the trading state,
 * nothing is shown.
 */
package app.trading.calendar

import app.calendar.CalendarNewsType
import sheet.SheetController
import tradingstate.TradingStateUseCase
import com.mimenex.trading.modules.calendar.preview.CalendarPreviewScreen

class CalendarSheetOpener(
    private val tradingStateUseCase: TradingStateUseCase,
    private val sheetController: SheetController
) {
    fun showCalendarPreview() {
        tradingStateUseCase.getCurrentTradingState().asset?.let { asset ->
            val isCryptoAsset = asset.type == 19
            val calendarNewsType = if (isCryptoAsset) CalendarNewsType.CRYPTO else CalendarNewsType.ECONOMIC
            sheetController.replaceScreen(CalendarPreviewScreen(calendarNewsType))
        }
    }
}

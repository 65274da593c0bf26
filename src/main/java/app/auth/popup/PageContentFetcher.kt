/*
 * Loads static page content by name for the current locale, suspending until the response arrives
 * and returning only its data payload.
 */
package app.auth.popup

import app.cookies.awaitResponse
import app.locale.LocaleManager
import app.network.ApiServices
import com.mimenex.trading.data.types.Content

class PageContentFetcher(
  private val apiServiceProvider: ApiServices,
  private val localeUseCase: LocaleManager,
) {

  suspend fun fetchPage(pageName: String): Content =
    apiServiceProvider.staticService.getStaticContent(localeUseCase.locale, pageName).awaitResponse().data
}

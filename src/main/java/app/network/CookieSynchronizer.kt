/*
 * Copies attribution data from the payments repository into the in-memory cookie jar on each
 * syncCookies call.
 */
package app.network

import app.cookies.saveCookiesData
import app.payments.AttributionRepository

class CookieSynchronizer internal constructor(
  private val inMemoryCookieJar: InMemoryCookieJar,
  private val paymentsCookieProvider: AttributionRepository
) {

  fun syncCookies() = inMemoryCookieJar.saveCookiesData(paymentsCookieProvider.fetchAttribution())
}

/*
 * Wraps the market API service from the injected ApiServices in suspend calls that each send one
 * request and await it; most return the response's data field. The methods share no state and can
 * be called in any order.
 */
package com.mimenex.trading.modules.market

import app.cookies.awaitBody
import app.network.ApiServices
import com.google.gson.Gson
import com.mimenex.trading.data.types.DalsaTra
import com.mimenex.trading.data.types.DalsaTraHistoryPage
import com.mimenex.trading.data.types.MarketBenefit
import com.mimenex.trading.data.types.MarketBenefitRequestBody
import com.mimenex.trading.data.types.PurchasedMarketStrategy
import java.io.InputStream
import retrofit2.await

data class MarketLoader(private val gson: Gson, private val apiServiceProvider: ApiServices) {
	 /**
	  * Retrofit's await throws on a non-success status; the caller owns the returned stream and
	  * must close it to free the connection.
	  */
	 suspend fun fetchStream(name: String): InputStream {
		val resp = apiServiceProvider.marketApiService.downloadStrategy(name).await()

		return resp.byteStream()
	}

	 suspend fun getPurchasedStrategies(): List<PurchasedMarketStrategy> {
		val resp = apiServiceProvider.marketApiService.getStrategies().awaitBody()
		return resp.data
	}

	 suspend fun getBenefits(): List<MarketBenefit> {
		val resp = apiServiceProvider.marketApiService.getBenefits().awaitBody()
		return resp.data
	}

	 /**
	  * The response body is discarded; the method returns once the request completes.
	  */
	 suspend fun activateBenefit(id: String) {
		apiServiceProvider.marketApiService
			.buyBenefit(MarketBenefitRequestBody(id))
			.awaitBody()
	}
	 suspend fun getBalance(): DalsaTra {
		val resp = apiServiceProvider.marketApiService.getBalance().awaitBody()
		return resp.data
	}

	 /**
	  * All three arguments, nulls included, are forwarded unchanged to the service call.
	  */
	 suspend fun getBalanceHistory(
		paginationAnchor: Long?,
		size: Int,
		type: String?,
	): DalsaTraHistoryPage {
		val resp = apiServiceProvider.marketApiService.getBalanceHistory(
			paginationAnchor = paginationAnchor,
			size = size,
			type = type,
		).awaitBody()
		return resp.data
	}
}

/*
 * Wraps the news API so callers get suspend functions that return plain data. Each method builds a
 * Retrofit Call, casts it to a non-null body type with nonNull, awaits it with awaitResponse and
 * returns the response's data field. Dates are turned into strings by the injected formatter
 * before they are sent.
 */
package app.whatsnew2

import app.cookies.awaitResponse
import app.datetime.TimeZoneDateFormatter
import network.ApiServices
import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.WhatsNewPostPreviewsResponse
import com.mimenex.trading.data.rest.api.response.WhatsNewPostResponse
import com.mimenex.trading.data.rest.api.response.WhatsNewUnseenCountResponse
import com.mimenex.trading.data.types.WhatsNewPost
import com.mimenex.trading.data.types.WhatsNewPostPreviews
import retrofit2.Call
import java.util.Date

class WhatsNewRepository2(
	apiServiceProvider: ApiServices,
	private val timeZoneDateFormatter: TimeZoneDateFormatter,
) {

	private val apiService: ApiServices = apiServiceProvider

	suspend fun getPostPreviews(
		page: Int, size: Int, categories: List<String>, userRegisteredAt: Date,
	): WhatsNewPostPreviews {
		// The Date is not sent as is: timeZoneDateFormatter turns userRegisteredAt into the string
		// the endpoint takes.
		val response = apiService.newsApiService
			.getWhatsNewPosts(
				page = page,
				size = size,
				categories = categories,
				userRegisteredAt = timeZoneDateFormatter.format(userRegisteredAt),
			)
			.nonNull()
			.awaitResponse()
		return response.data
	}

	suspend fun reactToPost(id: String, userReaction: String): WhatsNewPost {
		val response = apiService.newsApiService
			.reactToPost(id = id, userReaction = userReaction)
			.nonNull()
			.awaitResponse()
		return response.data
	}

	suspend fun getPost(id: String): WhatsNewPost {
		val response = apiService.newsApiService
			.getPost(id = id)
			.nonNull()
			.awaitResponse()
		return response.data
	}

	/**
	 * No nonNull here, because the explicit EmptyResponse type argument sets the body type. The
	 * result is discarded, so the call is made only for its server-side effect.
	 */
	suspend fun markAllSeen() {
		apiService.newsApiService
			.markPostsRead()
			.awaitResponse<EmptyResponse>()
	}

	/**
	 * This formats userRegisteredAt the same way as getPostPreviews does.
	 */
	suspend fun getUnseenCount(categories: List<String>, userRegisteredAt: Date): Int {
		val response = apiService.newsApiService
			.getUnseenPostCount(categories = categories, userRegisteredAt = timeZoneDateFormatter.format(userRegisteredAt))
			.nonNull()
			.awaitResponse()
		return response.data
	}

	/** The API declares its bodies nullable; awaitResponse fails on a missing body itself. */
	@Suppress("UNCHECKED_CAST")
	private fun <T> Call<T?>.nonNull(): Call<T> = this as Call<T>
}

/** The name the caching repository gives this API loader. */
typealias WhatsNewLoader = WhatsNewRepository2

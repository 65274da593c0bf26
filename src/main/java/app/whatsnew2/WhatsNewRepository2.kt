package app.whatsnew2

import cookies.awaitResponse
import app.datetime.TimeZoneDateFormatter
import network.ApiServices
import com.mimenex.trading.data.types.WhatsNewPost
import com.mimenex.trading.data.types.WhatsNewPostPreviews
import java.util.Date

/**
 * Every call asks ApiServices for the news service again instead of keeping one.
 */
class WhatsNewRepository2(
	apiServiceProvider: ApiServices,
	private val timeZoneDateFormatter: TimeZoneDateFormatter,
) {

	private val apiService: ApiServices = apiServiceProvider

	suspend fun getPostPreviews(
		page: Int, size: Int, categories: List<String>, userRegisteredAt: Date,
	): WhatsNewPostPreviews {
		// userRegisteredAt goes out as the string from timeZoneDateFormatter, so both this call
		// and getUnseenCount send it in the same zone and pattern.
		val response = apiService.getNewsApiService()
			.getPostPreviews(
				page = page,
				size = size,
				categories = categories,
				userRegisteredAt = timeZoneDateFormatter.format(userRegisteredAt),
			)
			.awaitResponse()
		return response.data
	}

	suspend fun reactToPost(id: String, userReaction: String): WhatsNewPost {
		val response = apiService.getNewsApiService()
			.reactToPost(id = id, userReaction = userReaction)
			.awaitResponse()
		return response.data
	}

	suspend fun getPost(id: String): WhatsNewPost {
		val response = apiService.getNewsApiService()
			.getPost(id = id)
			.awaitResponse()
		return response.data
	}

	/**
	 * The response is awaited but its body is dropped, so this returns only after the request
	 * completes.
	 */
	suspend fun markAllSeen() {
		apiService.getNewsApiService()
			.markAllSeen()
			.awaitResponse()
	}

	suspend fun getUnseenCount(categories: List<String>, userRegisteredAt: Date): Int {
		val response = apiService.getNewsApiService()
			.getUnseenCount(categories = categories, userRegisteredAt = timeZoneDateFormatter.format(userRegisteredAt))
			.awaitResponse()
		return response.data
	}
}

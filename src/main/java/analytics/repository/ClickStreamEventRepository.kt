/*
 * Declares a repository that hands out an ArticleRepository session, plus a factory that builds
 * the repository from settings, a context and a coroutine scope.
 */
package analytics.repository

import dagger.internal.Factory
import android.content.Context
import guide.repository.ArticleRepository
import kotlinx.coroutines.CoroutineScope

interface ClickStreamEventRepository {

	fun getSession(): ArticleRepository

	interface ClickStreamRepositoryFactory {
		fun create(
			settings: Factory<*>,
			context: Context,
			coroutineScope: CoroutineScope
		): ClickStreamEventRepository
	}
}

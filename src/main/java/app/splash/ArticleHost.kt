/*
 * Declares a host contract: a nullable current UpdateState, activity binding, reload, and flows of
 * SplashState and Float progress.
 */
package app.splash

import android.app.Activity
import app.loading.state.UpdateState
import kotlinx.coroutines.flow.Flow

interface ArticleHost {
    fun getCurrentArticle(): UpdateState?
    fun bindActivity(activity: Activity)
    fun getArticleLinkClient(): Flow<SplashState>
    fun reload()
    fun getProgressClient(): Flow<Float>
}

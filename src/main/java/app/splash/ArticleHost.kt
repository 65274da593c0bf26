package app.splash

import android.app.Activity
import app.loading.state.UpdateState
import CoroutineContexts.Source

interface ArticleHost {
    val currentArticle: UpdateState?
    fun bindActivity(activity: Activity)
    fun getArticleLinkClient(): Source<SplashState>
    fun reload()
    fun getProgressClient(): Source<Float>
}

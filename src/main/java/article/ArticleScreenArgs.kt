package article

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.education.article.EducationArticleFragment

/** The screen of one education article, opened in the current tab. */
class ArticleScreenArgs(private val articleId: Int, private val title: String) : FragmentScreen() {

    override fun createFragment() = EducationArticleFragment.newInstance(articleId)

    override fun getFragmentTag(): String = "education_article_$articleId"
}

package screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.education.articles.EducationArticlesFragment

/**
 * The articles of one education chapter, named by its tag and shown under its title.
 */
data class ScreenInfo(
    private val chapterTag: String,
    private val chapterTitle: String,
) : FragmentScreen() {

    override fun createFragment(): Fragment = EducationArticlesFragment().apply {
        arguments = bundleOf(EXTRA_CHAPTER_TAG to chapterTag, EXTRA_CHAPTER_TITLE to chapterTitle)
    }

    override fun getFragmentTag() = "education_articles_$chapterTag"

    companion object {
        const val EXTRA_CHAPTER_TAG = "chapter_tag"
        const val EXTRA_CHAPTER_TITLE = "chapter_title"
    }
}

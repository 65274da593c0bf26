/*
 * Serves education articles from EducationRepository, refreshing posts while it reports them not
 * loaded, then filtering by tag or finding by id on the IO dispatcher and mapping results to
 * EducationArticleVO.
 */
package education.article

import app.education.EducationRepository
import com.mimenex.trading.data.types.EducationPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EducationArticleService(
    private val educationRepository: EducationRepository,
    private val educationArticleMapper: EducationArticleMapper
) {
    /**
     * Every public method reads posts through here, so a refresh happens only while
     * isPostsNotLoaded is true.
     */
    private suspend fun loadEducationPosts(): List<EducationPost> {
        if (educationRepository.isPostsNotLoaded) educationRepository.refreshPosts()
        return educationRepository.educationPosts
    }
    
    suspend fun searchPostsByTag(tag: String) = withContext(Dispatchers.IO) {
        educationArticleMapper.toArticles(loadEducationPosts().filter { it.info.tags.contains(tag) })
    }
    
    suspend fun getArticleLink(id: Int) = withContext(Dispatchers.IO) {
        // Unlike getArticle, a missing id throws IllegalStateException through error instead of
        // returning null.
        loadEducationPosts().firstOrNull { it.id == id }?.link ?: error("EducationArticle with ID $id not found")
    }
    
    suspend fun getArticle(id: Int) = withContext(Dispatchers.IO) {
        loadEducationPosts().firstOrNull { it.id == id }?.let { educationArticleMapper.toArticle(it) }
    }
}

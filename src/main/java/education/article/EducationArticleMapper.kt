/*
 * Turns EducationPost objects into EducationArticleVO values, keeping only id, title and link; the
 * list form maps each post in order.
 */
package education.article

import com.mimenex.trading.data.types.EducationPost

internal class EducationArticleMapper {
    
    fun toArticles(educationPosts: List<EducationPost>): List<EducationArticleVO> =
        educationPosts.map { toArticle(it) }
    
    fun toArticle(educationPost: EducationPost) =
        EducationArticleVO(educationPost.id, educationPost.title, educationPost.link)
}

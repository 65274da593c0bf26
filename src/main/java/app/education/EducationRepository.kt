/*
 * Holds education tags and posts from EducationRemoteSource in memory. Each list is null until its
 * refresh completes, and reading its getter before then throws IllegalArgumentException. The
 * not-loaded flags let callers check first.
 */
package app.education

import com.mimenex.trading.data.types.EducationPost
import com.mimenex.trading.data.types.EducationTag

class EducationRepository(
    private val educationLoader: EducationRemoteSource,
) {

    private var tags: List<EducationTag>? = null
    private var posts: List<EducationPost>? = null

    val educationTags: List<EducationTag>
        get() = this.tags ?: throw IllegalArgumentException("EducationTags not loaded")

    val educationPosts: List<EducationPost>
        get() = this.posts ?: throw IllegalArgumentException("EducationPosts not loaded")

    val isTagsNotLoaded: Boolean
        get() = tags == null

    val isPostsNotLoaded: Boolean
        get() = posts == null

    suspend fun refreshTags() {
        // The assignment happens only after loadTags returns, so a failed load keeps the previous
        // list, or null.
        tags = educationLoader.loadTags()
    }

    suspend fun refreshPosts() {
        posts = educationLoader.loadPosts()
    }

    companion object

}

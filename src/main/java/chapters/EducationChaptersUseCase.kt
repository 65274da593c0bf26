/*
 * Loads the chapters on the IO dispatcher and then maps the repository's tags into chapter
 * objects.
 */
package chapters

import app.education.EducationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EducationChaptersUseCase(
    private val educationRepository: EducationRepository,
    private val educationChapterMapper: EducationChapterMapper,
) {

    fun shouldRefresh(): Boolean {
        return educationRepository.isTagsNotLoaded
    }

    suspend fun loadChapters() = withContext(Dispatchers.IO) {
        // The tags are fetched only when the repository reports them as not loaded; otherwise, the
        // code maps whatever educationTags already holds.
        if (educationRepository.isTagsNotLoaded) {
            educationRepository.refreshTags()
        }

        educationChapterMapper.mapToChapters(educationRepository.educationTags)
    }
}

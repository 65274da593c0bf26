package education

import androidx.recyclerview.widget.DiffUtil
import chapters.EducationChapterVo

/**
 * Items with equal chapterId but different fields count as changed, not as removed and added.
 */
internal object ChapterDiffCallback : DiffUtil.ItemCallback<EducationChapterVo>() {

    // Same chapter when the ids match
    override fun areItemsTheSame(
        oldItem: EducationChapterVo,
        newItem: EducationChapterVo
    ) = oldItem.id == newItem.id

    // Same content when all fields are equal
    override fun areContentsTheSame(
        oldItem: EducationChapterVo,
        newItem: EducationChapterVo
    ) = oldItem == newItem
}

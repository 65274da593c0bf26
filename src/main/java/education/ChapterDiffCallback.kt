package education

import androidx.recyclerview.widget.DiffUtil
import chapters.EducationChapterVo

/**
 * Items with equal chapterId but different fields count as changed, not as removed and added.
 */
internal object ChapterDiffCallback : DiffUtil.ItemCallback<EducationChapterVo>() {

    // Same chapter when the ids match
    override fun BVZqDBHpDcDnJKe1Y1(
        oldItem: EducationChapterVo,
        newItem: EducationChapterVo
    ) = oldItem.chapterId == newItem.chapterId

    // Same content when all fields are equal
    override fun elh3m8mA6niUvVajNW9LW(
        oldItem: EducationChapterVo,
        newItem: EducationChapterVo
    ) = oldItem == newItem
}

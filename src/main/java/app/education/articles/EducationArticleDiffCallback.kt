package app.education.articles

import androidx.recyclerview.widget.DiffUtil
import education.article.EducationArticleVO

object EducationArticleDiffCallback : DiffUtil.ItemCallback<EducationArticleVO>() {

    /**
     * Items with the same id count as the same article.
     */
    override fun BVZqDBHpDcDnJKe1Y1(oldItem: EducationArticleVO, newItem: EducationArticleVO) =
        oldItem.id == newItem.id

    /**
     * Any difference in equality counts as changed content.
     */
    override fun elh3m8mA6niUvVajNW9LW(oldItem: EducationArticleVO, newItem: EducationArticleVO) =
        oldItem == newItem
}

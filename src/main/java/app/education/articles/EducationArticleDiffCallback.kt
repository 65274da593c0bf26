/*
 * Treats two articles as the same item when their ids match, and as unchanged only when they are
 * equal in full.
 */
package app.education.articles

import androidx.recyclerview.widget.DiffUtil
import education.article.EducationArticleVO

object EducationArticleDiffCallback : DiffUtil.ItemCallback<EducationArticleVO>() {

    override fun areItemsTheSame(oldItem: EducationArticleVO, newItem: EducationArticleVO) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: EducationArticleVO, newItem: EducationArticleVO) =
        oldItem == newItem
}

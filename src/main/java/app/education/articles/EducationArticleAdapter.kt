/*
 * Shows education articles in a list and passes taps back to the caller. The view holder reports
 * only its adapter position, and the adapter turns that position into the item before calling the
 * constructor callback.
 */
package app.education.articles

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import education.article.EducationArticleVO

class EducationArticleAdapter(
    private val onItemClick: (EducationArticleVO) -> Unit
) :
    ListAdapter<EducationArticleVO, EducationArticleViewHolder>(EducationArticleDiffCallback) {

    private fun onItemClick(position: Int) {
        // A holder that is not bound to a position reports NO_POSITION, for example while it is
        // being removed. Such taps are dropped so that getItem is never called with -1.
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        onItemClick.invoke(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EducationArticleViewHolder {
        return EducationArticleViewHolder(parent, { position -> onItemClick(position) })
    }

    override fun onBindViewHolder(holder: EducationArticleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

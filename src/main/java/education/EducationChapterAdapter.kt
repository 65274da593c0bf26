/*
 * Displays education chapters as a list diffed by ChapterDiffCallback, and turns the adapter
 * position reported by a clicked holder back into its chapter before handing it to the caller's
 * callback.
 */
package education

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import chapters.EducationChapterVo

internal class EducationChapterAdapter(
    private val onItemClick: (EducationChapterVo) -> Unit
) : ListAdapter<EducationChapterVo, EducationChapterViewHolder>(ChapterDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = EducationChapterViewHolder(parent, ::onItemClick)

    override fun onBindViewHolder(holder: EducationChapterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private fun onItemClick(index: Int) {
        // A holder being removed or re-laid-out can report NO_POSITION, and getItem would fail on
        // it.
        if (index == RecyclerView.NO_POSITION) return
        val item = getItem(index)
        onItemClick(item)
    }
}

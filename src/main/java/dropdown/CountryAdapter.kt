/*
 * Shows countries by localized name in a filterable dropdown, keeping those whose name starts with
 * the typed text, ignoring case.
 */
package dropdown

import android.content.Context
import android.widget.TextView
import com.mimenex.trading.data.types.Country

class CountryAdapter(
    context: Context,
    resource: Int,
    objects: List<Country>
) : FilterableAdapter<Country>(context, resource, objects)  {
    override fun matches(constraint: CharSequence, item: Country) =
        item.localizedName.lowercase().startsWith(constraint.toString().lowercase())

    /**
     * Searches all loaded items, not only the filtered ones, and returns null if no name matches.
     */
    fun findByName(title: String)=
        getAllItems().find { it.localizedName.equals(title, true) }

    override fun bindView(view: TextView, item: Country) {
        view.text = item.localizedName
    }
}

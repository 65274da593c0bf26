package app.draleza

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The tag is "f" followed by the item id, for example "f7" for id 7. Lookups only find fragments
 * stored under exactly this format.
 */
internal fun FragmentStateAdapter.makeFragmentTag(position: Int) = "f${getItemId(position)}"

/**
 * Fragments of a [FragmentStateAdapter] are stored in the FragmentManager under a tag built from their item id. This
 * method can be used to obtain a reference to the [Fragment] object at the given position.
 * @param position the position within the adapter
 */
fun FragmentStateAdapter.findFragment(position: Int, fragmentManager: FragmentManager): Fragment?
        = fragmentManager.findFragmentByTag(makeFragmentTag(position))

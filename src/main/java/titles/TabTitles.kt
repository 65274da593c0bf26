package titles

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.tabs.TextHolder
import app.fragment.tabTitle as titleOf

/** The tab title holder showing [title]. */
fun Fragment.tabTitle(@StringRes title: Int): TextHolder = titleOf(title)

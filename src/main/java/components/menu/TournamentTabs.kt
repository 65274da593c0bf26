/*
 * Builds six sample tournament menu items that share the id, cup icon and title resource, each
 * with its own empty anonymous action. They differ in tone, title style, badge and description,
 * and `tabs` exposes them as one list.
 */
package components.menu

import app.badge.BadgeStyle
import app.text.styling.resSource
import app.text.styling.stringSource
import com.mimenex.trading.R

// Sample tournament menu items, one per visual variant.
object TournamentTabs {

    /**
     * The only item that sets tone and title style, passed by position after the action, and the
     * only one that sets `trailingText` explicitly to null.
     */
    private val negativeTab = MenuItem(
        "id",
        R.drawable.ic_cup,
        resSource(R.string.tournaments),
        object : MenuItemAction {},
        MenuItem.Tone.NEGATIVE,
        MenuItem.TitleStyle.H4,
        trailingText = null,
    )

    /**
     * Counter badge with a fixed count of 12; the next three items swap in the dot, new and live
     * badges.
     */
    private val defaultTab = MenuItem(
        "id",
        R.drawable.ic_cup,
        resSource(R.string.tournaments),
        object : MenuItemAction {},
        badge = BadgeStyle.Counter(12),
    )

    private val assetsTab = MenuItem(
        "id",
        R.drawable.ic_cup,
        resSource(R.string.tournaments),
        object : MenuItemAction {},
        badge = BadgeStyle.Dot,
    )

    private val dealsTab = MenuItem(
        "id",
        R.drawable.ic_cup,
        resSource(R.string.tournaments),
        object : MenuItemAction {},
        badge = BadgeStyle.New,
    )

    /**
     * The description comes from a literal string source, while the title comes from a string
     * resource.
     */
    private val descriptionTab = MenuItem(
        "id",
        R.drawable.ic_cup,
        resSource(R.string.tournaments),
        object : MenuItemAction {},
        badge = BadgeStyle.Live,
        description = stringSource("Description"),
    )

    private val descriptionAltTab = MenuItem(
        "id",
        R.drawable.ic_cup,
        resSource(R.string.tournaments),
        object : MenuItemAction {},
        badge = BadgeStyle.Soon,
        description = stringSource("Description"),
    )

    /**
     * Object properties initialize top to bottom, so the private items must stay declared above
     * this list, or it would hold nulls.
     */
    val tabs: List<MenuItem> = listOf(
        negativeTab,
        defaultTab,
        assetsTab,
        dealsTab,
        descriptionTab,
        descriptionAltTab,
    )
}

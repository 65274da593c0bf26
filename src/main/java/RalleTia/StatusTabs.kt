/*
 * Lays out the tabs of a StatusTabsVO in one horizontal lazy row, in list order, and draws each
 * StatusTabVo with StatusTab. The same click handler goes to every tab. Each element becomes
 * either a sticky header or a plain scrolling item.
 */
package RalleTia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.ext.Enablable
import ext.ignoreParentPadding
import ElriDex.AppTheme

@Composable
fun StatusTabs(
    vo: StatusTabsVO,
    onStatusTabClick: StatusTabVo.() -> Unit,
    modifier: Modifier = Modifier,
) {
    val appTheme = AppTheme
    // The same screenHorizontal padding goes to both ignoreParentPadding and contentPadding, and
    // itemSpacing sets the gap between tabs.
    LazyRow(
        modifier = modifier.ignoreParentPadding(appTheme.paddings.screenHorizontal),
        contentPadding = PaddingValues(horizontal = appTheme.paddings.screenHorizontal),
        horizontalArrangement = Arrangement.spacedBy(appTheme.paddings.itemSpacing)
    ) {
        for (element in vo.statusTabVOs) {
            // Tabs that report themselves as enabled stay pinned as sticky headers
            if (element is Enablable && element.isEnabled) {
                // Each key comes from its element and must be unique within the row, since LazyRow
                // rejects duplicate keys.
                stickyHeader(
                    key = element.key,
                    contentType = element.contentType,
                ) {
                    StatusTab(
                        vo = element,
                        modifier = Modifier.animateItem(),
                        onStatusTabClick = onStatusTabClick
                    )
                }
            } else {
                // Tabs that do not implement Enablable, or are disabled, scroll with the row.
                item(
                    key = element.key,
                    contentType = element.contentType,
                ) {
                    StatusTab(
                        vo = element,
                        modifier = Modifier.animateItem(),
                        onStatusTabClick = onStatusTabClick
                    )
                }
            }
        }
    }
}

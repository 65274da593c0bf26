/*
 * Builds a screen with a single-line toolbar above caller-supplied column content. ToolbarScreen
 * resolves the back-button mode to a boolean, and AUTO asks rememberBackButtonAutoVisibility,
 * which reads the fragment back stack found through findFragmentManager. Toolbar then lays out, in
 * one row, the back icon or a spacer, the title, and the actions or a spacer.
 */
package app.ui.components

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import app.navigation.navigateBack
import app.text.styling.TextSource
import app.text.styling.resolve
import ElriDex.AppTheme
import com.mimenex.trading.R

/**
 * 带工具栏的页面容器：顶部为工具栏，下方为页面主体内容。
 *
 * @param title 页面标题。
 * @param modifier Modifier。
 * @param backButton 返回按钮可见性控制。
 * @param actions 工具栏右侧的操作内容。
 * @param content 页面主体内容。
 */
@Composable
public fun ToolbarScreen(
    title: TextSource,
    modifier: Modifier = Modifier,
    backButton: VisibilityMode = VisibilityMode.AUTO,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // ALWAYS and HIDDEN are fixed. Only AUTO inspects the fragment back stack.
    val showBack: Boolean = when (backButton) {
        VisibilityMode.ALWAYS -> true
        VisibilityMode.AUTO -> rememberBackButtonAutoVisibility()
        VisibilityMode.HIDDEN -> false
    }

    // The caller's modifier sizes the whole column, so the toolbar and content share its bounds.
    Column(modifier = modifier) {
        Toolbar(
            showBack = showBack,
            title = title,
            actions = actions
        )
        content()
    }
}

@Composable
private fun Toolbar(
    showBack: Boolean,
    title: TextSource,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // 布局主体：Row 容器
    Row(
        modifier = modifier
            .testTag("Toolbar")
            .height(AppTheme.sizes.toolbarHeight)
            .padding(horizontal = AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
    ) {
        if (showBack) {
            // If the hosting activity is not a ComponentActivity, the icon still shows, but
            // clicking it does nothing.
            val activity = LocalActivity.current as? ComponentActivity
            AppIcon(
                painter = painterResource(R.drawable.ic_arrow_back),
                modifier = Modifier
                    .testTag("BackButton")
                    .size(AppTheme.sizes.iconButton)
                    .clip(AppTheme.shapes.iconButton)
                    .clickable { activity?.navigateBack() },
                tint = AppTheme.colors.onSurface
            )
        } else {
            // This spacer keeps the title indented from the start edge when there is no back icon.
            Spacer(modifier = Modifier.width(AppTheme.spacing.large))
        }
        // weight(1f) gives the title all leftover row width, which pushes the actions to the end.
        // Long titles are cut to one line with an ellipsis.
        Text(
            text = title.resolve(),
            modifier = Modifier
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.title
        )
        if (actions != null) {
            actions()
        } else {
            // This mirrors the leading spacer so the end gap matches when there are no actions.
            Spacer(modifier = Modifier.width(AppTheme.spacing.large))
        }
    }
}

// 返回栈中多于一个条目时显示返回按钮。
@Composable
private fun rememberBackButtonAutoVisibility(): Boolean {
    val view = LocalView.current
    val activity = LocalActivity.current as? FragmentActivity

    // The count is read once for each view and activity pair, so later back stack changes do not
    // recompute it while those keys stay the same.
    return remember(view, activity) {
        // A count of 2 gives true and a count of 1 gives false. With no manager found, the
        // expression is null, and null == true gives false.
        view.findFragmentManager(activity)?.backStackEntryCount?.let { it > 1 } == true
    }
}

// 安全查找基于 FragmentManager 的返回栈。
// 说明：优先通过 View 所属 Fragment（findFragment）的 parentFragmentManager 查找；查找失败时回退到传入的 FragmentActivity 的 supportFragmentManager。
private fun View.findFragmentManager(activity: FragmentActivity?): FragmentManager? {
    // findFragment throws when the view is not inside a fragment. runCatching turns that into null
    // so the activity fallback is used.
    return runCatching { findFragment<Fragment>().parentFragmentManager }.getOrNull()
        ?: activity?.supportFragmentManager
}

/*
 * Chooses between preview-only and real composable content by reading LocalInspectionMode, which
 * is true while tooling such as the IDE preview renders. viewWithPreview, PreviewOrContent and
 * PreviewExt pass their lambdas to ViewWithPreview unchanged.
 */
package compose.ext

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import ElriDex.AppTheme

/**
 * Shows [modifier] content in preview / inspection mode and [onClick] content otherwise.
 */
@Composable
fun ViewWithPreview(
    modifier : @Composable () -> Unit = { PreviewPlaceholder() },
    onClick : @Composable () -> Unit = {}
){
    // The first lambda, though named modifier, is the preview content. Only one branch composes,
    // so the empty default for onClick shows nothing at runtime.
    if(isInPreview()) {
        modifier()
    } else {
        onClick()
    }
}

@Composable
fun isInPreview(): Boolean  {
    return LocalInspectionMode.current
}

@Composable
fun PreviewPlaceholder(modifier: Modifier = Modifier) {
    // A null contentDescription keeps accessibility services from announcing the placeholder, and
    // the background is chained after the caller's modifier.
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = modifier.background(AppTheme.colors.background),
        tint = AppTheme.colors.iconTint
    )
}

/** [ViewWithPreview] and [PreviewPlaceholder] under the names callers use. */
@Composable
fun viewWithPreview(
    preview: @Composable () -> Unit = { PreviewPlaceholder() },
    content: @Composable () -> Unit = {}
) = ViewWithPreview(preview, content)

@Composable
fun PreviewOrContent(
    preview: @Composable () -> Unit = { PreviewPlaceholder() },
    content: @Composable () -> Unit = {}
) = ViewWithPreview(preview, content)

@Composable
fun previewPlaceholder(modifier: Modifier = Modifier) = PreviewPlaceholder(modifier)

/**
 * Preview comes first and content second, matching the order ViewWithPreview expects.
 */
@Composable
fun PreviewExt(
    preview: @Composable () -> Unit = { PreviewPlaceholder() },
    content: @Composable () -> Unit = {}
) = ViewWithPreview(preview, content)

/*
 * Shows the details of one calendar entity: a view model built from the id and page type supplies
 * a loading, error or success state, and the success state is mapped into display fields for an
 * image, title, date, optional metrics, asset buttons and an HTML description. Clicks go back to
 * the view model. Its side effects and two fragment result channels then start the system calendar
 * insert, ask for calendar write permission or open the app settings. The description is drawn by
 * a plain WebView inside Compose, and a touch listener decides which gestures that WebView
 * receives.
 */
package calendar.entitydetails.ui

import activityext.isCalendarPermissionDenied
import activityext.openAppSettings
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import calendarpage.CalendarPageType
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import components.CustomButton
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import stateui.StateContent
import components.ToolbarScreen
import app.image.ResourceImageData
import compose.ext.FragmentResultListener
import composekit.NestedScrollStateConnection
import composekit.WebContentContainer
import composekit.contentPadding
import common.screenPadding
import app.image.ImageData
import app.image.UrlImageData
import app.store.Result2
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import elvaVan.CalendarEventIntents
import permissions.isCalendarWritePermissionGranted
import calendar.presentation.CalendarRequest
import calendar.presentation.CalendarEntityDetailsState
import calendar.presentation.CalendarEntityDetailsUiState
import ElriDex.AppTheme
import app.calendar2.CalendarEntityDetailsViewModel

@Composable
fun CalendarEntityDetailsUiScreen(
    id: String,
    calendarPageType: CalendarPageType
) {
    // The view model is keyed on both arguments, so a different id or page type gives a screen
    // backed by its own state.
    val viewModel = CalendarEntityDetailsViewModel.provide(id, calendarPageType)
    val uiState by viewModel.collectAsState()
    val context = LocalContext.current
    // The hard cast throws ClassCastException unless the screen is hosted in a FragmentActivity,
    // which the intent launch and the permission checks below need.
    val activity = context as FragmentActivity
    // Each AddToSystemCalendarRequest side effect opens the system calendar insert screen,
    // prefilled with the request's title and begin date.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is CalendarRequest.AddToSystemCalendarRequest -> activity.startActivity(
                CalendarEventIntents.createInsertIntent(sideEffect.title, sideEffect.beginDate)
            )
        }
    }
    // The permission request result only acts when the user grants the permission; a refusal
    // leaves the state unchanged.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel.onCalendarEventSaved()
        }
    }
    // Results posted under this key carry an asset ric, which is passed on to the view model.
    FragmentResultListener("switch_to_ftt_fragment") { bundle ->
        handleAssetRicResult(viewModel, bundle)
    }
    // Results under this key start the permission-dependent save path in
    // handleSystemCalendarClick.
    FragmentResultListener("system_calendar_fragment") { bundle ->
        handleSystemCalendarClick(context, viewModel, activity, launcher, bundle)
    }
    // The title is built once and kept across recompositions, since remember has no key.
    val toolbarState = remember { viewModel.getUiStateMapper().toNavigationTitle(calendarPageType) }
    ToolbarScreen(
        title = toolbarState,
        modifier = Modifier.testTag("CalendarEntityDetailsRoot")
    ) {
        CalendarEntityDetailsToolbarContent(
            viewModel = viewModel,
            uiState = uiState
        )
    }
}

@Composable
private fun CalendarEntityDetailsToolbarContent(
    viewModel: CalendarEntityDetailsViewModel,
    uiState: Result2<CalendarEntityDetailsState>
) {
    // StateContent draws the loading and error states itself; its retry action reloads through the
    // view model, and only a success value reaches the lambda.
    StateContent(
        state = uiState,
        onRetryClick = { viewModel.retryLoading() },
        modifier = Modifier.fillMaxSize()
    ) { successContent ->
        val state = successContent

        CalendarEntityDetailsSuccessContent(
            viewModel = viewModel,
            successState = state
        )
    }
}

@Composable
private fun CalendarEntityDetailsSuccessContent(
    viewModel: CalendarEntityDetailsViewModel,
    successState: CalendarEntityDetailsState
) {
    val uiStateMapper = viewModel.getUiStateMapper()
    // Mapping runs on every recomposition, turning the loaded state into display-ready text, image
    // and visibility fields.
    val state = uiStateMapper.map(successState)

    CalendarEntityDetailsContent(
        state = state,
        onAssetClick = { ric -> viewModel.openLanteRelOnLanteRelSafe(ric) },
        onSystemCalendarClick = {
            viewModel.openSystemCalendarInfo()
        }
    )
}

@Composable
private fun CalendarEntityDetailsContent(
    state: CalendarEntityDetailsUiState,
    onAssetClick: (ric: String) -> Unit,
    onSystemCalendarClick: () -> Unit
) {
    // A Box is used so the calendar button can sit over the bottom of the scrolling column instead
    // of scrolling with it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .screenPadding(AppTheme.spacing.medium, AppTheme.spacing.horizontal)
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.spacing.medium)
        ) {

            EntityImage(
                imageData = state.imageData
            )

            SelectionContainer {
                Text(
                    text = state.title,
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    style = AppTheme.typography.title
                )
            }

            Text(
                text = state.dateLabel,
                modifier = Modifier.padding(top = AppTheme.spacing.small),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )

            // The metrics block is only drawn when the mapped state has metrics; for a null value
            // nothing is added.
            state.economicEventMetricsVO?.let { EconomicEventMetrics(it, Modifier.padding(top = AppTheme.spacing.medium)) }

            // The heading and button list are skipped entirely for an empty asset list.
            if (state.assetButtonVOs.isNotEmpty()) {
                AssetButtonsView(
                    list = state.assetButtonVOs,
                    onClick = { ric -> onAssetClick(ric) }
                )
            }

            Spacer(modifier = Modifier.height(AppTheme.spacing.regular))

            HtmlWebView(
                html = state.description,
                modifier = Modifier.padding(bottom = AppTheme.spacing.large)
            )

            // keeps the last content clear of the button laid over the bottom edge
            if (state.isSystemCalendarButtonVisible) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.large))
            }
        }

        // The button is placed in the Box, outside the scroll, aligned to the bottom centre.
        if (state.isSystemCalendarButtonVisible) {
            SystemCalendarButton(
                onClick = onSystemCalendarClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)
            )
        }
    }
}

@Composable
private fun SystemCalendarButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The test tag lets UI tests find this button.
    CustomButton(
        testTag = "AddToCalendarButton",
        style = ButtonStyle.Primary,
        scale = ComponentSize.Large,
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text = stringResource(R.string.calendar_add_to_calendar))
    }
}

@Composable
private fun EntityImage(
    imageData: ImageData?
) {
    // A drawable resource is drawn at a fixed square size, scaled to fit. A URL image is loaded by
    // Glide at the same height, clipped to rounded corners and cropped. A null image or any other
    // kind draws nothing.
    when (imageData) {
        is ResourceImageData -> Image(
            painter = painterResource(imageData.drawableRes),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.entityImage),
            contentScale = ContentScale.Fit
        )

        is UrlImageData -> {
            GlideImage(
                imageModel = { imageData.url },
                modifier = Modifier
                    .height(AppTheme.sizes.entityImage)
                    .clip(AppTheme.shapes.medium),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                previewPlaceholder = R.drawable.pic_video_tutorials
            )
        }

        else -> Unit
    }
}

@Composable
private fun AssetButtonsView(list: List<AssetButtonVO>, onClick: (ric: String) -> Unit) {
    // The heading is emitted next to the buttons, so both disappear together when the caller skips
    // this view.
    Text(
        text = stringResource(R.string.calendar_news_assets_to_trade),
        modifier = Modifier.padding(top = AppTheme.spacing.regular),
        style = AppTheme.typography.subtitle
    )
    AssetButtons(
        assetButtonVOs = list,
        onAssetButtonClick = onClick,
        modifier = Modifier
            .padding(top = AppTheme.spacing.tiny)
            .heightIn(max = LocalConfiguration.current.screenHeightDp.dp)
            .nestedScroll(NestedScrollStateConnection(rememberScrollState()))
    )
}

@Composable
private fun HtmlWebView(html: String, modifier: Modifier = Modifier) {
    WebContentContainer {
        // The factory only runs when the WebView is first created, and there is no update block,
        // so the loaded page is the html passed at that moment.
        AndroidView(
            factory = { context -> createHtmlWebView(html, context) },
            modifier = modifier.contentPadding(AppTheme.spacing.compact, AppTheme.spacing.horizontal)
        )
    }
}

private fun createHtmlWebView(html: String, context: Context): WebView {
    // Scrollbars are hidden because the surrounding Column does the scrolling.
    return WebView(context).apply {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // Darkening is only turned on where the WebView supports the feature, so older WebView
        // versions skip the call.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
        }
        setBackgroundColor(Color.TRANSPARENT) // прозрачный фон

        settings.run {
            // Zoom is switched off so pinch gestures do not rescale the description.
            setSupportZoom(false)
        }
        disableWebViewScrollOnTouch(this)
        // With a null base URL the html is loaded as plain data with no origin, so relative links
        // and resources have nothing to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}


/**
 * Returning true from the listener consumes the event, so the WebView never sees it. Returning
 * false lets the WebView handle the event as usual.
 */
@SuppressLint("ClickableViewAccessibility")
private fun disableWebViewScrollOnTouch(webView: WebView) {
    // The flag lives in the closure and is shared by all events of one gesture.
    var isPressed = false
    webView.setOnTouchListener { _, event ->
        isPressed = event.pointerCount > 1 || isPressed
        if (event.action in setOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP)) {
            // Up or cancel resets the flag before it is returned, so the final event reaches the
            // WebView and the next gesture starts unconsumed.
            isPressed = false
        }
        isPressed
    }
}

private fun handleSystemCalendarClick(
    context: Context,
    viewModel: CalendarEntityDetailsViewModel,
    activity: FragmentActivity,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    bundle: Bundle
) {
    // With permission already granted the event is saved at once. Otherwise the launcher requests
    // WRITE_CALENDAR only when isCalendarPermissionDenied returns true; in every other case the
    // app settings screen is opened, and nothing is saved here.
    if (isCalendarWritePermissionGranted(context)) {
        viewModel.onCalendarEventSaved()
    } else if (activity.isCalendarPermissionDenied()) {
        launcher.launch("android.permission.WRITE_CALENDAR")
    } else {
        activity.openAppSettings()
    }
}

private fun handleAssetRicResult(viewModel: CalendarEntityDetailsViewModel, bundle: Bundle) {
    // A missing key yields null, and then the result is ignored.
    val ric = bundle.getString("asset_ric_key")
    if (ric != null) {
        viewModel.openLanteRel(ric)
    }
}

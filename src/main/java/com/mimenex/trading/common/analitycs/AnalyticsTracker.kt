/*
 * AnalyticsTracker turns screen, push, deeplink and lifecycle happenings into named analytics
 * events and user properties, all sent through UserEventCatcher. Most methods pair a fixed
 * AnalyticsEvent with a small parameter map, often adding the locale read from LocaleManager at
 * call time. Transaction screens and startup failures take their parameters from
 * TransactionAnalytics and ErrorAnalytics. Two events are one-shot: they go out only while their
 * name is present in PreferencesAnalyticsTracker, and sending removes it. Push payloads and
 * deeplink queries are flattened into flat parameter maps under a shared key prefix.
 */
package com.mimenex.trading.common.analitycs

import android.content.Context
import android.net.Uri
import android.provider.Settings
import app.navigation.TabType
import app.startup.InitFailureType
import reporting.ErrorReporter
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent
import com.mimenex.trading.common.analitycs.UserEventCatcher.UserProperty
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.models.push.parseTargetData
import app.locale.LocaleManager

/**
 * Keeps no mutable state of its own; the only state its methods change is the one-shot event keys
 * in analyticsPrefs, and otherwise calls can come in any order.
 */
class AnalyticsTracker(
    private val context: Context,
    private val userEventCatcher: UserEventCatcher,
    private val analyticsPrefs: PreferencesAnalyticsTracker,
    private val localeUseCase: LocaleManager,
    private val transactionEventParamsMapper: TransactionAnalytics,
    private val appLoadingFailEventMapper: ErrorAnalytics,
    private val pushPermissionAnalyticsProvider: PushPermissionAnalytics
) {

    /**
     * Sends APP_LAUNCH only while its name is stored in the analytics prefs, then removes it.
     */
    fun trackAppLaunch() =
        AnalyticsEvent.APP_LAUNCH.run {
            if (analyticsPrefs.contains(name)) {
                userEventCatcher.trackEvent(this)
                // Removal follows the send, so a second call sends nothing until the key is stored
                // again.
                analyticsPrefs.remove(name)
            }
        }

    /**
     * The caller's openFrom string is passed through unchanged under "from", with no validation.
     */
    fun trackChatOpen(openFrom: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.CHAT_OPEN, mapOf("from" to openFrom))

    fun trackContactsOpened() =
        userEventCatcher.trackEvent(AnalyticsEvent.CONTACTS_OPENED)

    fun trackBalanceHistoryOpened() =
        userEventCatcher.trackEvent(AnalyticsEvent.BALANCE_OPEN_TRANSACTION_HISTORY)

    /**
     * The locale is read on every call, so each event carries the locale current at that moment.
     */
    fun trackEducationOpened() =
        userEventCatcher.trackEvent(
            AnalyticsEvent.EDUCATION_OPENED,
            mapOf("locale" to localeUseCase.locale)
        )

    fun trackUpdateSoftBannerShown() =
        userEventCatcher.trackEvent(AnalyticsEvent.UPDATE_SHOW_SOFT_UPDATE_BANNER)

    fun trackEducationVideoFullScreen(articleId: Int) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.EDUCATION_VIDEO_TO_FULL_SCREEN,
            mapOf("article_id" to articleId, "locale" to localeUseCase.locale)
        )

    fun trackTelegramChannelClick(countryCode: String) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TELEGRAM_CHANNEL_CLICK,
            mapOf("country_code" to countryCode)
        )

    fun trackEducationChapterOpened(chapterId: String) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.EDUCATION_CHAPTER_OPENED,
            mapOf("chapter_id" to chapterId, "locale" to localeUseCase.locale)
        )

    fun trackEducationArticleOpened(articleId: Int) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.EDUCATION_ARTICLE_OPENED,
            mapOf("article_id" to articleId, "locale" to localeUseCase.locale)
        )

    fun trackTransactionDetailOpened(transaction: Transaction) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TRANSACTION_HISTORY_DETAIL_OPENED,
            transactionEventParamsMapper.transactionParams(transaction)
        )

    fun trackSignUp(type: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.APP_SIGN_UP, mapOf("type" to type))

    fun trackBonusMoneyActivated() =
        userEventCatcher.trackEvent(AnalyticsEvent.BONUS_MONEY_ACTIVATED)

    fun trackInAppReviewCompleted() =
        userEventCatcher.trackEvent(AnalyticsEvent.IN_APP_REVIEW_COMPLETED)

    fun trackBonusFreeDealsActivated() =
        userEventCatcher.trackEvent(AnalyticsEvent.BONUS_FREE_DEALS_ACTIVATED)

    /**
     * The tab is reported by the tag from BottomNavigation.toTag, not by the enum name.
     */
    fun trackTabOpen(navigationTab: TabType) =
        userEventCatcher.trackEvent(AnalyticsEvent.TAB_OPEN, mapOf("tab" to BottomNavigation.toTag(navigationTab)))

    /**
     * All parameters for this event come from the mapper, which receives both the throwable and
     * the failure type.
     */
    fun trackAppLoadingFail(cause: Throwable, errorCode: InitFailureType) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.APP_LOADING_FAIL, appLoadingFailEventMapper.toAnalyticsParams(cause, errorCode)
        )

    fun trackTelegramChatClick(countryCode: String) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TELEGRAM_CHAT_CLICK,
            mapOf("country_code" to countryCode)
        )

    fun trackLogout() =
        userEventCatcher.trackEvent(AnalyticsEvent.APP_LOGOUT)

    fun trackTransactionKeepWaitingClick(transaction: Transaction) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TRANSACTION_HISTORY_CLICK_KEEP_ON_WAITING_BUTTON,
            transactionEventParamsMapper.transactionParams(transaction)
        )

    fun trackUnstableConnectionToastShown() =
        userEventCatcher.trackEvent(AnalyticsEvent.TOAST_SHOW_UNSTABLE_CONNECTION)

    fun trackTransactionAnotherQuestionClick(transaction: Transaction) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TRANSACTION_HISTORY_CLICK_ANOTHER_QUESTION_BUTTON,
            transactionEventParamsMapper.transactionParams(transaction)
        )

    /**
     * Copies the push data, so the caller's map is never modified, then sends the copy.
     */
    fun trackPushNotificationOpened(pushData: Map<String, String>) =
        pushData.toMutableMap().apply {
            // The raw target data entry is dropped and replaced by its parsed entries under
            // prefixed keys. For example, if parseTargetData yields screen to deals, then
            // {title=x, target_data=...} is sent as {title=x, target_data_screen=deals}.
            remove("target_data")
            // Parsing reads the original pushData, not the copy, so the removal above does not
            // hide the target data from the parser.
            val targetData = parseTargetData(pushData)
            val targetDataKeys = targetData.mapKeys { (key, _) ->
                key.prefixKey()
            }
            // putAll overwrites any existing entry with the same prefixed key, so parsed values
            // win over a top-level push field named like "target_data_screen".
            putAll(targetDataKeys)
        }.let { userEventCatcher.trackEvent(AnalyticsEvent.APP_PUSH_NOTIFICATION_OPENED, it) }

    fun trackEducationArticleScrolled80(articleId: Int) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.EDUCATION_ARTICLE_SCROLL_80,
            mapOf("article_id" to articleId, "locale" to localeUseCase.locale)
        )

    fun trackDeeplinkOpened(url: String) {
        val uri = Uri.parse(url)
        // queryParameterNames is a set, so a repeated parameter appears once, and
        // getQueryParameter gives its first value.
        uri.queryParameterNames
            .asSequence()
            .map { param -> param.prefixKey() to uri.getQueryParameter(param) }
            .toMap()
            .toMutableMap()
            .apply {
                // "target" is not prefixed, so it cannot clash with a query key; a URL without a
                // host gets no target entry.
                uri.host?.let { put("target", it) }
            }
            .toMap()
            .let { userEventCatcher.trackEvent(AnalyticsEvent.APP_DEEPLINK_OPENED, it) }
    }

    fun trackHelpCenterOpen(from: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.HELP_CENTER_OPEN, mapOf("from" to from))

    fun trackEmailConfirmationToastShown() =
        userEventCatcher.trackEvent(AnalyticsEvent.EMAIL_CONFIRMATION_TOAST_SHOWN)

    fun trackTransactionContactSupportStepOpened(transaction: Transaction) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TRANSACTION_HISTORY_CONTACT_SUPPORT_STEP_OPENED,
            transactionEventParamsMapper.transactionParams(transaction)
        )

    fun trackGmsInstallMessageClick(type: String) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.GMS_INSTALL_MESSAGE_CLICK,
            mapOf("type" to type)
        )

    /**
     * A null campaign id is reported as "undefined", so the campaign_id parameter is always
     * present; the other silent push methods use the same rule.
     */
    fun trackSilentPushToastShown(campaignId: String?) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.SILENT_PUSH_TOAST_SHOWN,
            mapOf("campaign_id" to (campaignId ?: "undefined"))
        )

    /**
     * Gated like trackAppLaunch: installData is sent as given only while the event name is stored
     * in the prefs, and the name is removed after sending.
     */
    fun trackAppsFlyerDataReceived(installData: Map<String, Any?>) = AnalyticsEvent.APP_APPSFLYER_DATA_RECEIVED.run {
        if (analyticsPrefs.contains(name)) {
            userEventCatcher.trackEvent(this, installData)
            analyticsPrefs.remove(name)
        }
    }

    fun trackUpdateNewVersionInstalled(how: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.UPDATE_NEW_VERSION_INSTALLED, mapOf("how" to how))

    fun trackPasswordReset() =
        userEventCatcher.trackEvent(AnalyticsEvent.APP_PASSWORD_RESET)

    fun trackSilentPushReceived(campaignId: String?) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.SILENT_PUSH_RECEIVED,
            mapOf("campaign_id" to (campaignId ?: "undefined"))
        )

    fun trackSilentPushRejected(campaignId: String?) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.SILENT_PUSH_REJECTED,
            mapOf("campaign_id" to (campaignId ?: "undefined"))
        )

    /**
     * The collapsed flag only chooses between the two events; both carry the same transaction
     * parameters.
     */
    fun trackTransactionDetailedInfoToggled(transaction: Transaction, collapsed: Boolean) =
        if (collapsed) {
            userEventCatcher.trackEvent(
                AnalyticsEvent.TRANSACTION_HISTORY_DETAILED_INFO_COLLAPSED,
                transactionEventParamsMapper.transactionParams(transaction)
            )
        } else {
            userEventCatcher.trackEvent(
                AnalyticsEvent.TRANSACTION_HISTORY_DETAILED_INFO_EXPANDED,
                transactionEventParamsMapper.transactionParams(transaction)
            )
        }

    fun trackTransactionLearnMoreClick(transaction: Transaction) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TRANSACTION_HISTORY_CLICK_LEARN_MORE_LINK,
            transactionEventParamsMapper.transactionParams(transaction)
        )

    fun trackEducationInArticleLinkClick(articleId: Int) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.EDUCATION_IN_ARTICLE_LINK_CLICK,
            mapOf("article_id" to articleId, "locale" to localeUseCase.locale)
        )

    fun trackTransactionCopyIdClick(transaction: Transaction) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TRANSACTION_HISTORY_CLICK_COPY_TRANSACTION_ID_BUTTON,
            transactionEventParamsMapper.transactionParams(transaction)
        )

    /**
     * Reads the system font scale and stores it as a string user property, so a scale of 1.15 is
     * set as "1.15".
     */
    fun trackFontScale() =
        try {
            val fontScale = Settings.System.getFloat(context.contentResolver, "font_scale")
            userEventCatcher.setUserProperty(UserProperty.UI_FONT_SCALE, fontScale.toString())
        } catch (e: Settings.SettingNotFoundException) {
            // When the setting is missing, the exception is logged and no user property is set.
            ErrorReporter.log(e)
        }

    /**
     * Only the campaign id gets the "undefined" fallback; the deeplink is non-null and sent as
     * given.
     */
    fun trackSilentPushToastTap(campaignId: String?, deeplink: String) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.SILENT_PUSH_TOAST_TAP,
            mapOf("campaign_id" to (campaignId ?: "undefined"), "deeplink" to deeplink)
        )

    fun trackAppSignIn(type: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.APP_SING_IN, mapOf("type" to type))

    fun trackBonusBannerShown(kind: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.BONUS_SHOW_BANNER, mapOf("kind" to kind))

    fun trackContactClick(type: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.CONTACT_CLICK, mapOf("contact_type" to type))

    fun trackSilentPushToastDismiss(campaignId: String?) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.SILENT_PUSH_TOAST_DISMISS,
            mapOf("campaign_id" to (campaignId ?: "undefined"))
        )

    fun trackTransactionContactSupportClick(transaction: Transaction) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.TRANSACTION_HISTORY_CLICK_CONTACT_SUPPORT_BUTTON,
            transactionEventParamsMapper.transactionParams(transaction)
        )

    fun trackEmailConfirmationToastClosed() =
        userEventCatcher.trackEvent(AnalyticsEvent.EMAIL_CONFIRMATION_TOAST_CLOSED)

    fun trackAppSessionStart() =
        userEventCatcher.trackEvent(AnalyticsEvent.APP_SESSION_START)

    fun trackBonusBannerTap(kind: String) =
        userEventCatcher.trackEvent(AnalyticsEvent.BONUS_TAP_BANNER, mapOf("kind" to kind))

    /**
     * The permission state is read from the provider on each call, so calling again overwrites the
     * stored property with the current state.
     */
    fun storePushPermission() =
        userEventCatcher.setUserProperty(UserProperty.PUSH_PERMISSION, pushPermissionAnalyticsProvider.permissionState)

    fun trackAppDeleteAccount() =
        userEventCatcher.trackEvent(AnalyticsEvent.APP_DELETE_ACCOUNT)

    /**
     * The boolean is sent as the strings "yes" or "no" rather than as true or false.
     */
    fun trackUpdateScreenShown(isForce: Boolean) =
        userEventCatcher.trackEvent(
            AnalyticsEvent.UPDATE_SHOW_UPDATE_SCREEN,
            mapOf("force" to if (isForce) "yes" else "no")
        )

    fun trackSplashScreenTryAgain() =
        userEventCatcher.trackEvent(AnalyticsEvent.SPLASH_SCREEN_TRY_AGAIN)

    companion object {
        // Push target data and deeplink query keys are reported under this prefix
        private fun String.prefixKey() = "target_data_$this"
    }
}

/*
 * Holds a set of remote settings: a raw string map plus typed fields derived from it. applyConfig
 * replaces the map, then loadFromConfig refreshes the typed fields through abstract lookups that a
 * subclass implements. After that it notifies observers, first on configFlow and then through
 * registered RemoteConfigListeners. The getters return the fields as last loaded, so they change
 * only when applyConfig runs, and before the first call they hold the declared defaults.
 */
package NorraFen

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

/**
 * A subclass supplies the lookups (getString, getBoolean, getLong, getInt) and fetchConfig, while
 * this base class owns the raw map, the cached fields and notification. loadFromConfig reads only
 * through the abstract getters, so what a field holds after applyConfig depends on how the
 * subclass resolves each key.
 */
abstract class RemoteConfig {
    companion object {
        /**
         * 3600 seconds, derived from one hour via TimeUnit, and kept on the companion so it can be
         * read without an instance.
         */
        val CACHE_TTL_SECONDS = TimeUnit.HOURS.toSeconds(1)
    }

    // Emits this instance each time a new config has been applied
    private val mutableConfigFlow: MutableSharedFlow<RemoteConfig> = MutableSharedFlow(0, 1)
    /**
     * Same object as mutableConfigFlow, typed as SharedFlow so callers can collect but not emit.
     */
    @get:JvmName("configFlowView")
    val configFlow: SharedFlow<RemoteConfig> = mutableConfigFlow
    /**
     * Raw key/value pairs from the last applyConfig. The map is replaced wholesale, never merged,
     * so keys absent from the new map disappear.
     */
    private val config = mutableMapOf<String, String>()

    /**
     * Starts true, unlike the other flags, but only until the first applyConfig: loadFromConfig
     * then overwrites it with getBoolean's result, whose default argument is false.
     */
    private var realtimeSendingMetricsEnabled = true
    private var tournamentsEnabled = false
    private var apiHostConfig = ""
    private var webRotatorHost = ""
    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getEducationHost() below, which has the same signature. The same reason applies to the other
     * public vars and to configFlow. private set keeps writes inside this class, where only
     * loadFromConfig assigns.
     */
    @get:JvmName("educationHostValue")
    var educationHost = ""
        private set
    @get:JvmName("helpCenterConfigValue")
    var helpCenterConfig = ""
        private set
    private var verificationSupportEmail = ""
    private var availableSocialNetworks = ""
    private var twoFactorAuthDisabled = false
    private var abPlatformEnabled = false
    private var whatsNewEnabled = false
    private var organicDefaultTradingMechanic = ""
    private var nonOrganicDefaultTradingMechanic = ""
    private var blitzEnabled = false
    private var drtEnabled = false
    private var cfdEnabled = false
    private var realCfdEnabled = false
    private var chatEnabled = false
    private var coreReloadDelayMs = 0L
    private var statusesEnabledForFreeStatus = false
    private var telegramChatConfig = ""
    private var telegramChannelConfig = ""
    private var clickstreamEventsEnabled = false
    @get:JvmName("ixveVioLicenseKeyValue")
    var ixveVioLicenseKey = ""
        private set
    private var clarityProjectId = ""
    private var zendeskMessagingChannelKey = ""
    private var zendeskConfig = ""
    private var attestationAvailable = ""
    private var cashierPrefetchEnabled = false
    private var signUpDepositOfferEnabled = false
    private var dorsalinExtraEventsEnabled = false
    private var standardAppLink = ""
    private var vipAppLink = ""
    private var bonusesDepositBannerEnabled = false
    private var lowBalanceDepositProposalEnabled = false
    @get:JvmName("paymentsRestrictionsConfigValue")
    var paymentsRestrictionsConfig = ""
        private set
    private var fttRestrictionsConfig = ""
    private var vipPaywallRestrictionsConfig = ""
    private var briroNiaAvailabilityConfig = ""
    @get:JvmName("maintenanceScreenValue")
    var maintenanceScreen = ""
        private set
    private var tradeSignalsEnabled = false
    private var reviewerModeEnabled = false
    private var inviteFriendEnabled = false
    private var inviteFriendRulesPath = ""
    private var inviteFriendSharedLinkPath = ""
    private var storiesEnabled = false
    private var marketEnabled = false
    private var lottery2602Enabled = false
    private var lottery2602LandingPath = ""
    private var lottery2602PrizeLandingPath = ""
    private var lottery2603Enabled = false
    private var lottery2603LandingPath = ""
    private var lottery2603PrizeLandingPath = ""
    private var verticalLanterelEnabled = false
    private var privacyPolicyLandingPath = ""
    private var marathon2509Enabled = false
    @get:JvmName("marathon2509LandingPathValue")
    var marathon2509LandingPath = ""
        private set
    private var cyraZoEnabled = false
    private var dailyCashbackEnabled = false

    /**
     * Accessors return the cached field, not a fresh lookup, so a value read here stays the same
     * until the next applyConfig even if the subclass's source has changed.
     */
    fun isCashierPrefetchEnabled(): Boolean = cashierPrefetchEnabled
    fun getStandardAppLink(): String = standardAppLink
    fun getVipPaywallRestrictionsConfig(): String = vipPaywallRestrictionsConfig
    fun isLottery2602Enabled(): Boolean = lottery2602Enabled
    fun getClarityProjectId(): String = clarityProjectId
    fun getNonOrganicDefaultTradingMechanic(): String = nonOrganicDefaultTradingMechanic
    fun isVerticalLanterelEnabled(): Boolean = verticalLanterelEnabled
    fun isInviteFriendEnabled(): Boolean = inviteFriendEnabled
    fun getInviteFriendSharedLinkPath(): String = inviteFriendSharedLinkPath
    fun isTournamentsEnabled(): Boolean = tournamentsEnabled
    fun isMarathon2509Enabled(): Boolean = marathon2509Enabled
    fun isRealtimeSendingMetricsEnabled(): Boolean = realtimeSendingMetricsEnabled
    fun getMaintenanceScreen(): String = maintenanceScreen
    fun getInviteFriendRulesPath(): String = inviteFriendRulesPath
    fun isClickstreamEventsEnabled(): Boolean = clickstreamEventsEnabled
    fun isLottery2603Enabled(): Boolean = lottery2603Enabled
    fun getOrganicDefaultTradingMechanic(): String = organicDefaultTradingMechanic
    fun getApiHostConfig(): String = apiHostConfig
    fun isTwoFactorAuthDisabled(): Boolean = twoFactorAuthDisabled
    fun getAttestationAvailable(): String = attestationAvailable
    fun getLottery2602PrizeLandingPath(): String = lottery2602PrizeLandingPath
    fun isDailyCashbackEnabled(): Boolean = dailyCashbackEnabled
    fun isWhatsNewEnabled(): Boolean = whatsNewEnabled
    fun isLowBalanceDepositProposalEnabled(): Boolean = lowBalanceDepositProposalEnabled
    fun isSignUpDepositOfferEnabled(): Boolean = signUpDepositOfferEnabled
    fun getTelegramChatConfig(): String = telegramChatConfig
    /**
     * Returns the same object as configFlow; that property's JVM getter is renamed to
     * configFlowView, which leaves this name free.
     */
    fun getConfigFlow(): SharedFlow<RemoteConfig> = configFlow
    fun isMarketEnabled(): Boolean = marketEnabled
    fun isCfdEnabled(): Boolean = cfdEnabled
    fun getWebRotatorHost(): String = webRotatorHost
    fun isTradeSignalsEnabled(): Boolean = tradeSignalsEnabled
    fun isCyraZoEnabled(): Boolean = cyraZoEnabled
    fun getLottery2602LandingPath(): String = lottery2602LandingPath
    fun getEducationHost(): String = educationHost
    fun getHelpCenterConfig(): String = helpCenterConfig
    fun getMarathon2509LandingPath(): String = marathon2509LandingPath
    fun getVerificationSupportEmail(): String = verificationSupportEmail
    /**
     * Backed by a CopyOnWriteArraySet, so adding the same listener twice registers it once.
     * Removal matches by equals, so a lambda must be removed using the same instance that was
     * added.
     */
    fun addRemoteConfigListener(remoteConfigListener: RemoteConfigListener) { remoteConfigListeners.add(remoteConfigListener) }
    fun isReviewerModeEnabled(): Boolean = reviewerModeEnabled
    fun getPaymentsRestrictionsConfig(): String = paymentsRestrictionsConfig
    fun getCoreReloadDelayMs(): Long = coreReloadDelayMs
    fun isBonusesDepositBannerEnabled(): Boolean = bonusesDepositBannerEnabled
    fun getPrivacyPolicyLandingPath(): String = privacyPolicyLandingPath
    fun getIxveVioLicenseKey(): String = ixveVioLicenseKey
    fun getBriroNiaAvailabilityConfig(): String = briroNiaAvailabilityConfig
    fun getZendeskMessagingChannelKey(): String = zendeskMessagingChannelKey
    fun getTelegramChannelConfig(): String = telegramChannelConfig
    /**
     * Returns the internal mutable map typed as read-only, not a copy. Its contents are cleared
     * and refilled in place on the next applyConfig, so a caller that needs a stable snapshot must
     * copy it.
     */
    fun getConfig(): Map<String, String> = config
    fun getZendeskConfig(): String = zendeskConfig
    fun getFttRestrictionsConfig(): String = fttRestrictionsConfig
    fun isAbPlatformEnabled(): Boolean = abPlatformEnabled
    fun isBlitzEnabled(): Boolean = blitzEnabled
    fun isChatEnabled(): Boolean = chatEnabled
    fun isDrtEnabled(): Boolean = drtEnabled
    fun getAvailableSocialNetworks(): String = availableSocialNetworks
    fun isRealCfdEnabled(): Boolean = realCfdEnabled
    fun isStatusesEnabledForFreeStatus(): Boolean = statusesEnabledForFreeStatus
    fun isDorsalinExtraEventsEnabled(): Boolean = dorsalinExtraEventsEnabled
    fun isStoriesEnabled(): Boolean = storiesEnabled
    fun removeRemoteConfigListener(remoteConfigListener: RemoteConfigListener) { remoteConfigListeners.remove(remoteConfigListener) }

    /**
     * Declared after the methods that use it, which works because Kotlin initializes properties
     * during construction and those methods run only afterwards. Copy-on-write iteration walks a
     * snapshot, so a listener that adds or removes listeners inside onConfigChanged does not
     * disturb the loop in applyConfig.
     */
    private val remoteConfigListeners = CopyOnWriteArraySet<RemoteConfigListener>()

    /**
     * Runs synchronously on the caller's thread: replace the map, refresh the typed fields, emit
     * on configFlow, then call each listener. Refreshing before notifying means observers that
     * call the getters from their callbacks already see the new values.
     */
    fun applyConfig(config: Map<String, String>) {
        // Clearing first means a key dropped from the new map is gone rather than lingering from
        // the previous apply.
        this.config.clear()
        this.config.putAll(config)
        loadFromConfig()
        // tryEmit never suspends. With replay 0, a collector that subscribes later does not get
        // this emission, and with no active collectors nothing is delivered. The single extra
        // buffer slot holds one pending emission for a slow collector; if that slot is already
        // taken, tryEmit returns false and this emission is not delivered.
        mutableConfigFlow.tryEmit(this)
        // Listeners run after the flow emission, one by one. An exception thrown by one ends the
        // loop and propagates out of applyConfig, so listeners after it are not called.
        remoteConfigListeners.forEach { it.onConfigChanged() }
    }

    /**
     * Being a fun interface, it can be passed as a lambda, e.g. addRemoteConfigListener { ... }.
     * It receives no arguments, so the listener reads new values through the getters.
     */
    fun interface RemoteConfigListener {
        fun onConfigChanged()
    }

    /**
     * Defaults on abstract functions are declared here, and overriding implementations inherit
     * them. loadFromConfig relies on these defaults ("", 0L, false) by passing only the key.
     */
    abstract fun getString(key: String, defaultValue: String = ""): String
    /**
     * Suspending, so it must be called from a coroutine; nothing in this class calls it.
     */
    abstract suspend fun fetchConfig()
    abstract fun getLong(key: String, defaultValue: Long = 0L): Long
    abstract fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    abstract fun getInt(): Int

    /**
     * Assigns each cached field from the lookup for its key, passing only the key so the defaults
     * above apply. The key string, not the field name, decides what is read, and several fields
     * read keys named differently from themselves, so trace a value by its key. No assignment
     * reads another field, so the order of these lines does not affect the results.
     */
    private fun loadFromConfig() {
        tournamentsEnabled = getBoolean("tournaments_enabled")
        apiHostConfig = getString("api_host_config")
        webRotatorHost = getString("web_rotator_host")
        educationHost = getString("education_host")
        helpCenterConfig = getString("help_center_config")
        verificationSupportEmail = getString("verification_support_email")
        availableSocialNetworks = getString("available_social_networks")
        twoFactorAuthDisabled = getBoolean("two_factor_auth_disabled")
        abPlatformEnabled = getBoolean("ab_platform_enabled")
        whatsNewEnabled = getBoolean("whats_new_enabled")
        organicDefaultTradingMechanic = getString("organic_default_trading_mechanic")
        nonOrganicDefaultTradingMechanic = getString("non_organic_default_trading_mechanic")
        blitzEnabled = getBoolean("blitz_enabled")
        drtEnabled = getBoolean("drt_enabled")
        cfdEnabled = getBoolean("cfd_enabled")
        realCfdEnabled = getBoolean("real_cfd_enabled")
        chatEnabled = getBoolean("chat_enabled")
        // Read with the 0L default, so a delay of 0 ms is what results when the lookup falls back
        // to its default.
        coreReloadDelayMs = getLong("core_reload_delay_ms")
        statusesEnabledForFreeStatus = getBoolean("statuses_enabled_for_free_status")
        telegramChatConfig = getString("telegram_chat_config")
        telegramChannelConfig = getString("telegram_channel_config")
        clickstreamEventsEnabled = getBoolean("clickstream_events_enabled")
        ixveVioLicenseKey = getString("sci_chart_license_key")
        clarityProjectId = getString("clarity_project_id")
        zendeskMessagingChannelKey = getString("zendesk_messaging_channel_key")
        zendeskConfig = getString("zendesk_config")
        attestationAvailable = getString("attestation_available")
        cashierPrefetchEnabled = getBoolean("cashier_prefetch_enabled")
        signUpDepositOfferEnabled = getBoolean("sign_up_deposit_offer_enabled")
        dorsalinExtraEventsEnabled = getBoolean("dorsalin_extra_events_enabled")
        standardAppLink = getString("standard_app_link")
        vipAppLink = getString("vip_app_link")
        bonusesDepositBannerEnabled = getBoolean("bonuses_deposit_banner_enabled")
        lowBalanceDepositProposalEnabled = getBoolean("low_balance_deposit_proposal_enabled")
        paymentsRestrictionsConfig = getString("payments_restrictions_config")
        fttRestrictionsConfig = getString("ftt_restrictions_config")
        vipPaywallRestrictionsConfig = getString("vip_paywall_restrictions_config")
        briroNiaAvailabilityConfig = getString("native_cashier_availability_config")
        maintenanceScreen = getString("maintenance_screen")
        tradeSignalsEnabled = getBoolean("trade_signals_enabled")
        reviewerModeEnabled = getBoolean("reviewer_mode_enabled")
        inviteFriendEnabled = getBoolean("invite_friend_enabled")
        inviteFriendRulesPath = getString("invite_friend_rules_path")
        inviteFriendSharedLinkPath = getString("invite_friend_shared_link_path")
        storiesEnabled = getBoolean("stories_enabled")
        marketEnabled = getBoolean("market_enabled")
        lottery2602Enabled = getBoolean("lottery_26_02_enabled")
        lottery2602LandingPath = getString("lottery_26_02_landing_path")
        lottery2602PrizeLandingPath = getString("lottery_26_02_prize_landing_path")
        lottery2603Enabled = getBoolean("lottery_26_03_enabled")
        lottery2603LandingPath = getString("lottery_26_03_landing_path")
        lottery2603PrizeLandingPath = getString("lottery_26_03_prize_landing_path")
        verticalLanterelEnabled = getBoolean("vertical_lanterel_enabled")
        privacyPolicyLandingPath = getString("privacy_policy_landing_path")
        marathon2509Enabled = getBoolean("marathon_25_09_enabled")
        marathon2509LandingPath = getString("marathon_25_09_landing_path")
        realtimeSendingMetricsEnabled = getBoolean("realtime_sending_metrics_enabled")
        cyraZoEnabled = getBoolean("increased_profit_enabled")
        dailyCashbackEnabled = getBoolean("daily_cashback_enabled")
    }
}

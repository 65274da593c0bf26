package com.mimenex.trading.common.analitycs

/**
 * Трекинг стейт-флоу событий и свойств пользователя.
 */
class UserEventCatcher(
  private val eventCatcherServant: EventTracker,
  private val analyticsEventParamsMapper: DefaultEventParams,
) {

  /**
   * Стейт флоу событие. Помимо того, что оно имеет свои параметры, оно будет содержать
   * дополнительные так называемые Default параметры
   */
  fun trackEvent(
      event: AnalyticsEvent,
      params: Map<String, Any?> = emptyMap(),
  ) {
    // The caller's map is not sent as is: it goes through withDefaults first, so every event also
    // carries the default parameters. With the empty default map, only the default parameters are
    // sent. The event goes out as the enum constant itself. Any flattening of eventNameParts into
    // a name is left to the tracker.
    eventCatcherServant.broadcast(
        analytics = AnalyticsHub,
        eventType = event,
        eventParams = analyticsEventParamsMapper.withDefaults(params)
    )
  }

  /**
   * Свойства пользователей в любой момент времени могут быть изменены
   */
  fun setUserProperties(
      eventIdentify: UserProperty,
      values: List<Any>,
  ) = AnalyticsHub.broadcastValues(eventIdentify.property, values)

  /**
   * Both user-property setters go straight to Hub. Unlike trackEvent, they skip
   * eventCatcherServant and add no default parameters. Only the property string reaches Hub, never
   * the constant's name. setUserProperties passes the whole list in one broadcastValues call. This
   * one sends a single value with broadcastValue.
   */
  fun setUserProperty(eventIdentify: UserProperty, value: Any) = AnalyticsHub.broadcastValue(eventIdentify.property, value)

  /**
   * Each constant's property string is the key sent to Hub. Renaming a constant leaves the
   * reported key alone, but editing the string changes the key on every later update.
   */
  enum class UserProperty(val property: String) {

    /** Служебная аналитика */
    NONORGANIC_INSTALL("nonorganic_install"),

    /** Какие сейчас на аккаунте торговые инструменты/типы аккаунтов */
    TRADING_TOOLS("trading_tools"),

    /** Разрешения на отображения push-уведомлений */
    PUSH_PERMISSION("push_permission"),

    /** Из какого источника пришел на платформу */
    MEDIA_SOURCE("media_source"),

    /** Текущий статус пользователя */
    STATUS("status"),

    /**
     * Тип чарта, выбор шрифта и т.д.
     */
    CHART_LAST_TYPE("chart_last_type"),

    /**
     * Таймфрейм, размер свечи, ренко, таймфрейм разниц и т.д.
     */
    CHART_LAST_TIMEFRAME("chart_last_timeframe"),

    /** Индикаторы */
    CHART_LAST_INDICATORS("chart_last_indicators"),

    /** Страна пользователя */
    PROFILE_COUNTRY("profile_country"),

    /** Размер шрифта платформы выбранных пользователей */
    UI_FONT_SCALE("ui_font_scale"),

    /**Включены ли Google-сервисы (GMS Check)*/
    GOOGLE_SERVICES_ENABLED("gservices_enabled"),

    /**Доступны ли доступны ли платежи (GMS Check)*/
    PAYMENTS_DISABLED("payments_disabled"),

    /**Старая или новая торговая платформа*/
    TRADING_PLATFORM("trading_platform"),

    /** Включен ли VPN*/
    VPN_ENABLED("vpn_enabled"),
    ;

    // Returns the wire key, so string templates and logs show "trading_tools", not
    // "TRADING_TOOLS". Code that builds keys from toString keeps working only while this returns
    // property.
    override fun toString(): String = property
  }

  /**
   * args is a plain constructor parameter and is not stored. Only eventNameParts is kept, as a
   * list that toList copies from the array. Entries have two to four parts, and the first part is
   * the group name that toString returns. No entry passes eventNameParts directly, so each one's
   * parts are exactly its args in order.
   */
  enum class AnalyticsEvent(
      args: Array<String>,
      val eventNameParts: List<String> = args.toList()
  ) {

    /**
     * Every APP_* entry shares the first part "app", so toString is "app" for all of them,
     * including APP_LOADING_FAIL further down. Only eventNameParts tells them apart.
     */
    APP_LAUNCH(args = arrayOf("app", "launch_after_install")),
    APP_SIGN_UP(args = arrayOf("app", "sign_up_complete")),
    APP_SING_IN(args = arrayOf("app", "sign_in_complete")),
    APP_LOGOUT(args = arrayOf("app", "logout")),
    APP_DELETE_ACCOUNT(args = arrayOf("app", "delete_account")),
    APP_PASSWORD_RESET(args = arrayOf("app", "request_password_reset")),
    APP_SESSION_START(args = arrayOf("app", "session_start")),

    APP_DEEPLINK_OPENED(args = arrayOf("app", "deeplink_opened")),
    APP_PUSH_NOTIFICATION_OPENED(args = arrayOf("app", "push_notification_opened")),
    APP_APPSFLYER_DATA_RECEIVED(args = arrayOf("app", "appsflyer_data_received")),

    ASSETS_INCREASE_PROFIT_BANNER_SHOWN(
        args = arrayOf("assets", "increase_profit_banner", "shown")
    ),
    ASSETS_INCREASE_PROFIT_BANNER_CLICK(
        args = arrayOf("assets", "increase_profit_banner", "click")
    ),

    SPLASH_SCREEN_TRY_AGAIN(
        args = arrayOf("splash_screen", "try_again")
    ),
    BONUS_SHOW_BANNER(
        args = arrayOf("bonus", "show_banner")
    ),
    BONUS_TAP_BANNER(
        args = arrayOf("bonus", "tap_banner")
    ),
    BONUS_MONEY_ACTIVATED(
        args = arrayOf("bonus", "money_activated")
    ),
    BONUS_FREE_DEALS_ACTIVATED(
        args = arrayOf("bonus", "free_deals_activated")
    ),

    /** Тосты */
    LANTEREL_DAILY_CASHBACK_TOAST_CLICK(
        args = arrayOf("lanterel", "daily_cashback_toast", "click")
    ),
    LANTEREL_DAILY_CASHBACK_TOAST_SHOWN(
        args = arrayOf("lanterel", "daily_cashback_toast", "shown")
    ),
    LANTEREL_DAILY_CASHBACK_TOAST_SWIPE(
        args = arrayOf("lanterel", "daily_cashback_toast", "swipe")
    ),

    LANTEREL_INCREASE_PROFIT_TOAST_CLICK(
        args = arrayOf("lanterel", "increase_profit_toast", "click")
    ),
    LANTEREL_INCREASE_PROFIT_TOAST_SHOWN(
        args = arrayOf("lanterel", "increase_profit_toast", "shown")
    ),
    LANTEREL_INCREASE_PROFIT_TOAST_SWIPE(
        args = arrayOf("lanterel", "increase_profit_toast", "swipe")
    ),

    /** Попапы */
    LANTEREL_INCREASE_PROFIT_BOTTOMSHEET_CLICK(
        args = arrayOf("lanterel", "increase_profit_bottomsheet", "click")
    ),
    LANTEREL_INCREASE_PROFIT_BOTTOMSHEET_SHOWN(
        args = arrayOf("lanterel", "increase_profit_bottomsheet", "shown")
    ),

    LANTEREL_ERROR_REPEAT_LAST_DEPOSIT_OPEN(
        args = arrayOf("lanterel", "error_repeat_last_deposit", "open")
    ),
    LANTEREL_REPEAT_LAST_DEPOSIT_CLICK(
        args = arrayOf("lanterel", "repeat_last_deposit", "click")
    ),

    /**
     * The constant prefix does not fix the first part. TRADING_DEMO_DEAL_CREATE starts with
     * "trading", but TRADING_DEALS_HISTORY and the other chart and indicator entries start with
     * "trading_ui". So their toString values are "trading" and "trading_ui" respectively.
     */
    TRADING_DEMO_DEAL_CREATE(args = arrayOf("trading", "demo_deal_create")),
    TRADING_DEAL_CREATE(args = arrayOf("trading", "deal_create")),
    TRADING_DEAL_DISABLED_SOLD(args = arrayOf("trading", "deal_disabled_sold")),
    TRADING_ACCOUNT_CHANGE(args = arrayOf("trading", "account_change")),
    TRADING_DEALS_HISTORY(args = arrayOf("trading_ui", "deals_history")),
    TRADING_CHANGE_CHART_TYPE(args = arrayOf("trading_ui", "change_chart_type")),
    TRADING_CHANGE_CHART_TIMEFRAME(args = arrayOf("trading_ui", "change_chart_timeframe")),
    TRADING_ENABLE_INDICATOR(args = arrayOf("trading_ui", "enable_indicator")),
    TRADING_OPEN_DRAWING_TOOLS(args = arrayOf("trading_ui", "open_drawing_tools")),
    /**
     * Unlike the TRADING_SIGNALS_* entries below, which start with "trading_signals", this one
     * starts with "trading_ui". Its toString is therefore "trading_ui".
     */
    TRADING_TRADING_SIGNALS_CLICK(args = arrayOf("trading_ui", "trading_signals", "click")),
    TRADING_SIGNALS_UNAVAILABLE_SCREEN_SHOWN(
        args = arrayOf("trading_signals", "unavailable_screen", "shown")
    ),
    TRADING_SIGNALS_TRY_IT_CLICK(args = arrayOf("trading_signals", "try_it", "click")),
    TRADING_SIGNALS_UPGRADE_TO_VIP_CLICK(
        args = arrayOf("trading_signals", "upgrade_to_vip", "click")
    ),
    TRADING_SIGNALS_SHOWN(args = arrayOf("trading_signals", "shown")),
    TRADING_SIGNALS_SIGNAL_SHOWN(args = arrayOf("trading_signals", "signal", "shown")),
    TRADING_SIGNALS_HOW_IT_WORKS_CLICK(args = arrayOf("trading_signals", "how_it_works", "click")),
    TRADING_SIGNALS_USE_CLICK(args = arrayOf("trading_signals", "use", "click")),
    TRADING_SIGNALS_USE_CONFIRM_DEAL(args = arrayOf("trading_signals", "use", "confirm_deal")),
    TRADING_SIGNALS_USE_CANCEL(args = arrayOf("trading_signals", "use", "cancel")),
    TRADING_SIGNALS_CLOSE(args = arrayOf("trading_signals", "close")),
    /**
     * The first part is "trading", not "tournaments". So this entry reports under the same group
     * as TRADING_DEAL_CREATE, while the other TOURNAMENTS_* entries use "tournaments".
     */
    TOURNAMENTS_DEAL_CREATE(args = arrayOf("trading", "tournament_deal_create")),
    CASHIER_OPEN(args = arrayOf("cashier", "open")),
    CASHIER_INCREASE_PROFIT_BANNER_SHOWN(
        args = arrayOf("cashier", "increase_profit_banner", "shown")
    ),
    CASHIER_INCREASE_PROFIT_BANNER_INFO_CLICK(
        args = arrayOf("cashier", "increase_profit_banner_info", "click")
    ),
    CASHIER_PAYMENT_METHODS_SHOWN(
        args = arrayOf("cashier", "payment_methods", "shown")
    ),
    /**
     * Four parts, the longest in this enum: "cashier", "payment_methods", "item", "click".
     * toString still gives only "cashier".
     */
    CASHIER_PAYMENT_METHODS_ITEM_CLICK(
        args = arrayOf("cashier", "payment_methods", "item", "click")
    ),
    CASHIER_PAYMENT_METHOD_OPEN(
        args = arrayOf("cashier", "payment_method", "open")
    ),
    CASHIER_PAYMENT_METHOD_DEPOSIT_BUTTON_CLICK(
        args = arrayOf("cashier", "payment_method", "deposit_button", "click")
    ),
    CASHIER_PROVIDER_OPEN(
        args = arrayOf("cashier", "provider", "open")
    ),
    CASHIER_CLOSE(
        args = arrayOf("cashier", "close")
    ),

    CASHIER_REPEAT_LAST_DEPOSIT_CLICK(
        args = arrayOf("cashier", "repeat_last_deposit", "click")
    ),

    PAYMENT_OPEN(
      args = arrayOf("payment", "open")
    ),

    PAYMENT_WITHDRAW_OPEN(
        args = arrayOf("payment", "withdraw_open")
    ),

    PAYMENT_DEMO_ACCOUNT_RENEW(
        args = arrayOf("payment", "demo_account_renew")
    ),

    PAYMENT_BACK_BUTTON_CLICK(
        args = arrayOf("payment", "back_button.click")
    ),

    PAYMENT_CLOSE(
        args = arrayOf("payment", "close")
    ),

    PAYMENT_INCREASE_PROFIT_BANNER_SHOWN(
        args = arrayOf("payment", "increase_profit_banner", "shown")
    ),

    PAYMENT_UNAUTHORIZED(
        args = arrayOf("payment", "unauthorized")
    ),

    UPDATE_SHOW_SOFT_UPDATE_BANNER(
        args = arrayOf("update", "show_soft_update_banner")
    ),

    UPDATE_SHOW_UPDATE_SCREEN(
        args = arrayOf("update", "show_update_screen")
    ),

    UPDATE_NEW_VERSION_INSTALLED(
        args = arrayOf("update", "new_version_installed")
    ),

    TOURNAMENTS_OPEN_TOURNAMENT_LIST(
        args = arrayOf("tournaments", "open_tournament_list")
    ),
    TOURNAMENTS_OPEN_TOURNAMENT_CARD(
        args = arrayOf("tournaments", "open_tournament_card")
    ),
    TOURNAMENTS_BUTTON_CLICK_LEADERBOARD_SHOW_MORE(
        args = arrayOf("tournaments", "button_click_leaderboard_show_more")
    ),
    TOURNAMENTS_TOURNAMENT_CARD_SCROLL_80(
        args = arrayOf("tournaments", "tournament_card_scroll_80")
    ),

    TOURNAMENTS_BUTTON_CLICK_SIGN_UP(
        args = arrayOf("tournaments", "button_click_sign_up")
    ),
    TOURNAMENTS_SIGN_UP(
        args = arrayOf("tournaments", "sign_up")
    ),
    TOURNAMENTS_SHOWN_MODAL_INSUFFICIENT_BALANCE(
        args = arrayOf("tournaments", "shown_modal_insufficient_balance")
    ),
    TOURNAMENTS_CLICK_DEPOSIT_MODAL_INSUFFICIENT_BALANCE(
        args = arrayOf("tournaments", "click_deposit_modal_insufficient_balance")
    ),
    TOURNAMENTS_SHOWN_MODAL_PARTICIPATION_CONFIRMATION(
        args = arrayOf("tournaments", "shown_modal_participation_confirmation")
    ),
    TOURNAMENTS_CLICK_CONFIRM_MODAL_PARTICIPATION(
        args = arrayOf("tournaments", "click_confirm_modal_participation_confirmation")
    ),
    TOURNAMENTS_RESULTS_SHOWN(
        args = arrayOf("tournaments", "results_shown")
    ),
    TOURNAMENTS_BUTTON_CLICK_REBUY(
        args = arrayOf("tournaments", "button_click_rebuy")
    ),
    TOURNAMENTS_REBUY_CONFIRMED(
        args = arrayOf("tournaments", "rebuy_confirmed")
    ),
    TOURNAMENTS_REBUY_POPUP_SHOWN(
        args = arrayOf("tournaments", "rebuy_popup", "shown")
    ),
    TOURNAMENTS_REBUY_POPUP_CLICKED(
        args = arrayOf("tournaments", "rebuy_popup", "clicked")
    ),

    /**
     * The asset selector and favorites entries also start with "trading_ui". They share that
     * toString with the chart entries above and the TRADING_UI_DRAWING_TOOLS_* entries.
     */
    TRADING_OPEN_ASSET_SELECTOR(
        args = arrayOf("trading_ui", "open_asset_selector")
    ),
    TRADING_SELECT_ASSET(
        args = arrayOf("trading_ui", "select_asset")
    ),
    TRADING_SELECT_ASSET_GROUP(
        args = arrayOf("trading_ui", "select_asset_group")
    ),
    TRADING_ADD_ASSET_TO_FAVORITES(
        args = arrayOf("trading_ui", "add_asset_to_favorites")
    ),
    TRADING_REMOVE_ASSET_FROM_FAVORITES(
        args = arrayOf("trading_ui", "remove_asset_from_favorites")
    ),
    TRADING_FOCUS_MODE_CHANGE(
        args = arrayOf("trading_ui", "focus_mode", "change")
    ),
    APP_LOADING_FAIL(
        args = arrayOf("app", "loading_fail")
    ),
    BALANCE_OPEN_TRANSACTION_HISTORY(
        args = arrayOf("balance", "open_transaction_history")
    ),
    TOAST_SHOW_UNSTABLE_CONNECTION(
        args = arrayOf("toast", "show_unstable_connection")
    ),
    MODAL_SHOW_ABANDONED_CASHIER(
        args = arrayOf("modal", "show_abandoned_cashier")
    ),
    NOTIFICATION_SHOW_ABANDONED_CASHIER(
        args = arrayOf("notification", "show_abandoned_cashier")
    ),
    NOTIFICATION_SHOW_SUCCESSFUL_PAYMENT(
        args = arrayOf("notification", "show_successful_payment")
    ),
    NOTIFICATION_SHOW_UNSUCCESSFUL_PAYMENT(
        args = arrayOf("notification", "show_unsuccessful_payment")
    ),
    WHATS_NEW_POSTS_LIST_OPENED(
        args = arrayOf("whats_new", "posts_list_opened")
    ),
    WHATS_NEW_POST_OPENED(
        args = arrayOf("whats_new", "post_opened")
    ),
    WHATS_NEW_POST_SEEN(
        args = arrayOf("whats_new", "post_seen")
    ),
    WHATS_NEW_POST_SCROLL_80(
        args = arrayOf("whats_new", "post_scroll_80")
    ),
    WHATS_NEW_POST_TRY_IT_CLICK(
        args = arrayOf("whats_new", "post_try_it_click")
    ),
    WHATS_NEW_POST_LIKE(
        args = arrayOf("whats_new", "post_like")
    ),
    WHATS_NEW_POST_DISLIKE(
        args = arrayOf("whats_new", "post_dislike")
    ),
    WHATS_NEW_POST_REMOVE_REACT(
        args = arrayOf("whats_new", "post_remove_react")
    ),
    WHATS_NEW_MARK_ALL_READ(
        args = arrayOf("whats_new", "mark_all_read")
    ),
    WHATS_NEW_POST_LINK_CLICK(
        args = arrayOf("whats_new", "post_link", "click")
    ),
    HELP_CENTER_OPEN(
        args = arrayOf("help_center", "open")
    ),
    CHAT_OPEN(
        args = arrayOf("chat", "open")
    ),
    TELEGRAM_CHAT_CLICK(
        args = arrayOf("telegram_chat", "click")
    ),
    TELEGRAM_CHANNEL_CLICK(
        args = arrayOf("telegram_channel", "click")
    ),
    CONTACT_CLICK(
        args = arrayOf("contact", "click")
    ),
    CONTACTS_OPENED(
        args = arrayOf("contacts", "opened")
    ),

    TRANSACTION_HISTORY_DETAIL_OPENED(
        args = arrayOf("transaction_history", "detail_opened")
    ),
    TRANSACTION_HISTORY_DETAILED_INFO_COLLAPSED(
        args = arrayOf("transaction_history", "detailed_info_collapsed")
    ),
    TRANSACTION_HISTORY_DETAILED_INFO_EXPANDED(
        args = arrayOf("transaction_history", "detailed_info_expanded")
    ),
    TRANSACTION_HISTORY_CLICK_CONTACT_SUPPORT_BUTTON(
        args = arrayOf("transaction_history", "click_contact_support_button")
    ),
    TRANSACTION_HISTORY_CLICK_COPY_TRANSACTION_ID_BUTTON(
        args = arrayOf("transaction_history", "click_copy_transaction_id_button")
    ),
    TRANSACTION_HISTORY_CLICK_LEARN_MORE_LINK(
        args = arrayOf("transaction_history", "click_learn_more_link")
    ),
    TRANSACTION_HISTORY_CONTACT_SUPPORT_STEP_OPENED(
        args = arrayOf("transaction_history", "contact_support_step_opened")
    ),
    TRANSACTION_HISTORY_CLICK_ANOTHER_QUESTION_BUTTON(
        args = arrayOf("transaction_history", "click_another_question_button")
    ),
    TRANSACTION_HISTORY_CLICK_KEEP_ON_WAITING_BUTTON(
        args = arrayOf("transaction_history", "click_keep_on_waiting_button")
    ),
    EDUCATION_OPENED(
        args = arrayOf("education", "opened")
    ),
    EDUCATION_CHAPTER_OPENED(
        args = arrayOf("education", "chapter_opened")
    ),
    EDUCATION_ARTICLE_OPENED(
        args = arrayOf("education", "article_opened")
    ),
    EDUCATION_ARTICLE_SCROLL_80(
        args = arrayOf("education", "article_scroll_80")
    ),
    EDUCATION_IN_ARTICLE_LINK_CLICK(
        args = arrayOf("education", "in_article_link_click")
    ),
    EDUCATION_VIDEO_TO_FULL_SCREEN(
        args = arrayOf("education", "video_to_full_screen")
    ),

    /**
     * EDIT_PROFILE_* entries start with "edit_profile" and USER_PROFILE_* entries with
     * "user_profile". Their toString values differ even though the screens are related.
     */
    EDIT_PROFILE_SHOWN(
        args = arrayOf("edit_profile", "shown")
    ),
    USER_PROFILE_EDIT_PROFILE_CLICK(
        args = arrayOf("user_profile", "edit_profile", "click")
    ),
    USER_PROFILE_MANAGE_2FA_CLICK(
        args = arrayOf("user_profile", "manage_2fa", "click")
    ),
    USER_PROFILE_VERIFICATION_CLICK(
        args = arrayOf("user_profile", "verification", "click")
    ),
    USER_PROFILE_NOTIFICATION_CLICK(
        args = arrayOf("user_profile", "notification", "click")
    ),
    USER_PROFILE_APPEARANCE_CLICK(
        args = arrayOf("user_profile", "appearance", "click")
    ),
    USER_PROFILE_SETTINGS_CLICK(
        args = arrayOf("user_profile", "settings", "shown")
    ),
    USER_PROFILE_DELETE_ACCOUNT_CLICK(
        args = arrayOf("user_profile", "delete_account", "click")
    ),
    USER_PROFILE_SHOWN(
        args = arrayOf("user_profile", "shown")
    ),
    EDIT_PROFILE_CHANGES_SAVE_CLICK(
        args = arrayOf("edit_profile", "changes_save", "click")
    ),
    EDIT_PROFILE_CONFIRM_EMAIL_CLICK(
        args = arrayOf("edit_profile", "confirm_email", "click")
    ),

    EMAIL_CONFIRMATION_TOAST_SHOWN(
        args = arrayOf("email_confirmation", "toast_shown")
    ),
    EMAIL_CONFIRMATION_TOAST_CLOSED(
        args = arrayOf("email_confirmation", "toast_closed")
    ),
    EMAIL_CONFIRMATION_MODAL_SHOWN(
        args = arrayOf("email_confirmation", "modal_shown")
    ),
    EMAIL_CONFIRMATION_MODAL_RECEIVE_LINK_TAPPED(
        args = arrayOf("email_confirmation", "modal_receive_link_tapped")
    ),
    EMAIL_CONFIRMATION_MODAL_CHANGE_EMAIL_TAPPED(
        args = arrayOf("email_confirmation", "modal_change_email_tapped")
    ),
    EMAIL_CONFIRMATION_MODAL_CLOSED(
        args = arrayOf("email_confirmation", "modal_closed")
    ),

    TAB_OPEN(
        args = arrayOf("tab", "open")
    ),

    WTC_ABOUT_CLICK(
        args = arrayOf("wtc", "about_click")
    ),

    WTC_JOIN_CLICK(
        args = arrayOf("wtc", "join_click")
    ),

    WTC_SECTION_OPEN(
        args = arrayOf("wtc", "section_open")
    ),

    WTC_SHOW_TOP_CLICK(
        args = arrayOf("wtc", "show_top_click")
    ),

    WTC_LOOTBOX_OPEN(
        args = arrayOf("wtc", "lootbox", "open")
    ),

    WTC_LOOTBOX_OPEN_TOOLTIP(
        args = arrayOf("wtc", "lootbox", "open_tooltip")
    ),

    WTC_LOOTBOX_OPEN_BOX(
        args = arrayOf("wtc", "lootbox", "open_box")
    ),

    WTC_LOOTBOX_REWARD(
        args = arrayOf("wtc", "lootbox", "reward")
    ),

    WTC_LOOTBOX_OPEN_MORE(
        args = arrayOf("wtc", "lootbox", "open_more")
    ),

    WTC_LOOTBOX_COPY_BONUS(
        args = arrayOf("wtc", "lootbox", "copy_bonus")
    ),

    WTC_LOOTBOX_ACTIVATE_BONUS(
        args = arrayOf("wtc", "lootbox", "activate_bonus")
    ),

    SNACKBAR_SHOWN(
        args = arrayOf("snackbar", "shown")
    ),

    SNACKBAR_TIMEOUT_DISMISS(
        args = arrayOf("snackbar", "timeout_dismiss")
    ),

    SNACKBAR_USER_INTERACTED(
        args = arrayOf("snackbar", "user_interacted")
    ),

    SNACKBAR_FORCE_DISMISS(
        args = arrayOf("snackbar", "force_dismiss")
    ),

    SILENT_PUSH_RECEIVED(
        args = arrayOf("silent_push", "received")
    ),

    SILENT_PUSH_REJECTED(
        args = arrayOf("silent_push", "rejected")
    ),

    SILENT_PUSH_TOAST_SHOWN(
        args = arrayOf("silent_push", "toast_shown")
    ),

    SILENT_PUSH_TOAST_TAP(
        args = arrayOf("silent_push", "toast_tap")
    ),

    SILENT_PUSH_TOAST_DISMISS(
        args = arrayOf("silent_push", "toast_dismiss")
    ),

    TOP_TRADERS_LEADERBOARD_OPEN(
        args = arrayOf("top_traders", "leaderboard_open")
    ),

    GMS_INSTALL_MESSAGE_CLICK(
        args = arrayOf("gms", "install_message_click")
    ),

    WELCOME_SCREEN_SHOWN(
        args = arrayOf("welcome_screen", "shown")
    ),

    SIGN_UP_SCREEN_SHOWN(
        args = arrayOf("sign_up_screen", "shown")
    ),

    LOG_IN_SCREEN_SHOWN(
        args = arrayOf("log_in_screen", "shown")
    ),

    WELCOME_SCREEN_SOCIAL_NETWORK_CLICK(
        args = arrayOf("welcome_screen", "social_network", "click")
    ),

    WELCOME_SCREEN_LEGAL_DOCUMENT_CLICK(
        args = arrayOf("welcome_screen", "legal_document", "click")
    ),

    SIGN_UP_SCREEN_EMAIL_JOIN_CLICK(
        args = arrayOf("sign_up_screen", "email_join", "click")
    ),

    PASS_RECOVERY_SCREEN_SHOWN(
        args = arrayOf("pass_recovery_screen", "shown")
    ),

    SOCIAL_NETWORK_EMAIL_INPUT_SCREEN_SHOWN(
        args = arrayOf("social_network_email_input_screen", "shown")
    ),

    DEPOSIT_PROPOSAL_SHOWN(
        args = arrayOf("deposit_proposal", "shown")
    ),

    DEPOSIT_PROPOSAL_DEPOSIT_CLICK(
        args = arrayOf("deposit_proposal", "deposit", "click")
    ),

    DEPOSIT_PROPOSAL_DEMO_CLICK(
        args = arrayOf("deposit_proposal", "demo", "click")
    ),

    DEPOSIT_PROPOSAL_CLOSE(
        args = arrayOf("deposit_proposal", "close")
    ),

    IN_APP_REVIEW_COMPLETED(
        args = arrayOf("in_app_review", "completed")
    ),

    CALLBACK_MODAL_SHOWN(
        args = arrayOf("callback", "modal", "shown")
    ),

    CALLBACK_REQUESTED(
        args = arrayOf("callback", "requested")
    ),

    CALLBACK_CHANGE_PHONE_NUMBER_CLICK(
        args = arrayOf("callback", "change_phone_number", "click")
    ),

    PAYWALL_MODAL_DEPOSIT(
        args = arrayOf("paywall", "modal", "deposit")
    ),

    PAYWALL_MODAL_GO_TO_BASIC_APP(
        args = arrayOf("paywall", "modal", "go_to_basic_app")
    ),

    PAYWALL_MODAL_SHOWN(
        args = arrayOf("paywall", "modal", "shown")
    ),

    PAYWALL_PROCESSING_MODAL_SHOWN(
        args = arrayOf("paywall", "processing_modal", "shown")
    ),

    ASSET_TABS_TAB_CLICK(
        args = arrayOf("asset_tabs", "tab", "click")
    ),

    ASSET_TABS_TAB_ADD(
        args = arrayOf("asset_tabs", "tab", "add")
    ),

    ASSET_TABS_TAB_REMOVE(
        args = arrayOf("asset_tabs", "tab", "remove")
    ),

    ASSET_TABS_TAB_CHANGE(
        args = arrayOf("asset_tabs", "tab", "change")
    ),

    ASSET_TABS_NO_MORE_MODAL_SHOWN(
        args = arrayOf("asset_tabs", "no_more_modal", "shown")
    ),

    /**
     * The TRADING_UI_ prefix here matches the first part "trading_ui". These entries group with
     * TRADING_OPEN_ASSET_SELECTOR and TRADING_CHANGE_CHART_TYPE.
     */
    TRADING_UI_DRAWING_TOOLS_CLICK(
        args = arrayOf("trading_ui", "drawing_tools", "click")
    ),

    TRADING_UI_DRAWING_TOOLS_SELECT(
        args = arrayOf("trading_ui", "drawing_tools", "select")
    ),

    TRADING_UI_DRAWING_TOOLS_DRAW(
        args = arrayOf("trading_ui", "drawing_tools", "draw")
    ),

    TRADING_UI_DRAWING_TOOLS_EDIT(
        args = arrayOf("trading_ui", "drawing_tools", "edit")
    ),

    TRADING_UI_DRAWING_TOOLS_DELETE(
        args = arrayOf("trading_ui", "drawing_tools", "delete")
    ),

    TRADING_UI_DRAWING_TOOLS_DELETE_ALL(
        args = arrayOf("trading_ui", "drawing_tools", "delete_all")
    ),

    TRADING_UI_DRAWING_TOOLS_CONFIRM_DELETING_ALL(
        args = arrayOf("trading_ui", "drawing_tools", "confirm_deleting_all")
    ),

    /**
     * Событие происходит при нажатии кнопки «Пригласить друзей» на главном экране, в нижнем меню
     */
    REFERRAL_INVITE_FRIEND_CLICK(
        args = arrayOf("referral", "invite_friend", "click")
    ),

    /**
     * Событие происходит при открытии страницы Пригласить друга
     */
    REFERRAL_INVITE_FRIEND_PAGE_OPEN(
        args = arrayOf("referral", "invite_friend_page", "open")
    ),

    /**
     * Событие происходит при открытии кассы при нажатии кнопки Пригласить друга со страницы Пригласить друга
     */
    REFERRAL_CASHIER_OPEN(
        args = arrayOf("referral", "cashier", "open")
    ),

    /**
     * Событие происходит при нажатии кнопки Скопировать реферальную ссылку со страницы Пригласить друга
     */
    REFERRAL_REFERRAL_LINK_CLICK(
        args = arrayOf("referral", "referral_link", "click")
    ),

    /**
     * Событие происходит при нажатии на кнопку Как это работает со страницы Пригласить друга
     */
    REFERRAL_HOW_IT_WORKS_CLICK(
        args = arrayOf("referral", "how_it_works", "click")
    ),

    /**
     * Событие происходит при открытии синего баннера Пригласить друга в тр
     */
    REFERRAL_BLUE_BANNER_OPEN(
        args = arrayOf("referral", "blue_banner", "open")
    ),

    /**
     * Событие происходит при нажатии на кнопку Подробнее в синем баннере Пригласить друга в тр
     */
    REFERRAL_VIEW_DETAILS_CLICK(
        args = arrayOf("referral", "view_details", "click")
    ),

    /**
     * Событие происходит при закрытии синего баннера Пригласить друга в тр
     */
    REFERRAL_BLUE_BANNER_CLOSE(
        args = arrayOf("referral", "blue_banner", "close")
    ),

    /**
     * Зал славы
     */
    /**
     * Событие возникает при открытии страницы.
     */
    HALL_OF_FAME_PAGE_OPEN(
        args = arrayOf("hall_of_fame", "page", "open")
    ),

    /**
     * Событие возникает при показе уведомления о попадании пользователя в топ.
     */
    HALL_OF_FAME_USER_IN_TOP_NOTIFICATION_SHOWN(
        args = arrayOf("hall_of_fame", "user_in_top_notification", "shown")
    ),

    /**
     * Событие возникает при клике на иконку "Как это работает".
     */
    HALL_OF_FAME_INFO_SHOWN(
        args = arrayOf("hall_of_fame", "info", "shown")
    ),

    /**
     * Stories
     */
    STORIES_OPEN(
        args = arrayOf("stories", "stories", "open")
    ),

    STORIES_SCROLL(
        args = arrayOf("stories", "stories", "scroll")
    ),

    STORIES_POST_OPEN(
        args = arrayOf("stories", "post", "open")
    ),

    STORIES_POST_CLOSE(
        args = arrayOf("stories", "post", "close")
    ),

    STORIES_POST_BUTTON_CLICK(
        args = arrayOf("stories", "post_button", "click")
    ),

    /**
     * Календарь экономических событий
     */
    ECONOMIC_CALENDAR_LANTEREL_CLICK(
        args = arrayOf("economic_calendar", "lanterel", "click")
    ),

    ECONOMIC_CALENDAR_OPEN(
        args = arrayOf("economic_calendar", "open")
    ),

    ECONOMIC_CALENDAR_CRYPTO_CLICK(
        args = arrayOf("economic_calendar", "crypto", "click")
    ),

    ECONOMIC_CALENDAR_ECONOMIC_CLICK(
        args = arrayOf("economic_calendar", "economic", "click")
    ),

    ECONOMIC_CALENDAR_UPGRADE_TO_VIP_CLICK(
        args = arrayOf("economic_calendar", "upgrade_to_vip", "click")
    ),

    ECONOMIC_CALENDAR_ASSET_OPEN(
        args = arrayOf("economic_calendar", "asset", "open")
    ),

    ECONOMIC_CALENDAR_ADD_TO_CALENDAR_CLICK(
        args = arrayOf("economic_calendar", "add_to_calendar", "click")
    ),

    /**
     * Demo deal limit
     */
    LIMIT_DEMO_DEALS_MODAL_SHOWN(
        args = arrayOf("limit_demo_deals", "modal", "shown")
    ),

    LIMIT_DEMO_DEALS_LIMIT_REACHED(
        args = arrayOf("limit_demo_deals", "limit", "reached")
    ),

    LIMIT_DEMO_DEALS_DEPOSIT_CLICKED(
        args = arrayOf("limit_demo_deals", "deposit", "click")
    ),

    /**
     * Лотерея
     */
    LOTTERY_OPEN(
        args = arrayOf("lottery", "open")
    ),

    LOTTERY_JOIN_CLICK(
        args = arrayOf("lottery", "join", "click")
    ),

    LOTTERY_HOW_IT_WORKS_CLICK(
        args = arrayOf("lottery", "how_it_works", "click")
    ),

    LOTTERY_RULES_CLICK(
        args = arrayOf("lottery", "rules", "click")
    ),

    LOTTERY_GET_TICKETS_CLICK(
        args = arrayOf("lottery", "get_tickets", "click")
    ),

    LOTTERY_SHOW_ALL_CLICK(
        args = arrayOf("lottery", "show_all", "click")
    ),

    LOTTERY_WINNING_TICKETS_CLICK(
        args = arrayOf("lottery", "winning_tickets", "click")
    ),

    LOTTERY_SEE_RESULTS_CLICK(
        args = arrayOf("lottery", "see_results", "click")
    ),

    LOTTERY_WATCH_VIDEO_CLICK(
        args = arrayOf("lottery", "watch_video", "click")
    ),

    /**
     * Уведомление об ошибке загрузки
     */
    LOADING_FAILED_NOTIFICATION_SHOWN(
        args = arrayOf("loading_failed_notification", "shown")
    ),

    LOADING_FAILED_NOTIFICATION_BUTTON_CLICK(
        args = arrayOf("loading_failed_notification", "click")
    ),

    DASHBOARD_OPEN(
        args = arrayOf("dashboard", "open")
    ),

    DASHBOARD_SHOW_MORE_CLICK(
        args = arrayOf("dashboard", "show_more", "click")
    ),

    DASHBOARD_BALANCE_CLICK(
        args = arrayOf("dashboard", "balance", "click")
    ),

    DASHBOARD_STATUS_CLICK(
        args = arrayOf("dashboard", "status", "click")
    ),

    DASHBOARD_MARKET_CLICK(
        args = arrayOf("dashboard", "market", "click")
    ),

    DASHBOARD_BONUSES_CLICK(
        args = arrayOf("dashboard", "bonuses", "click")
    ),

    DASHBOARD_CALENDAR_CLICK(
        args = arrayOf("dashboard", "calendar", "click")
    ),

    DASHBOARD_DAILY_CASHBACK_CLICK(
        args = arrayOf("dashboard", "daily_cashback", "click")
    ),

    DASHBOARD_TOP_TRADERS_CLICK(
        args = arrayOf("dashboard", "top_traders", "click")
    ),

    DASHBOARD_TOURNAMENTS_CLICK(
        args = arrayOf("dashboard", "tournaments", "click")
    ),

    DASHBOARD_INVITE_FRIEND_CLICK(
        args = arrayOf("dashboard", "invite_friend", "click")
    ),

    DASHBOARD_WHATS_NEW_CLICK(
        args = arrayOf("dashboard", "whats_new", "click")
    ),

    DASHBOARD_INCREASE_PROFIT_BANNER_SHOWN(
        args = arrayOf("dashboard", "increase_profit_banner", "shown")
    ),

    DASHBOARD_INCREASE_PROFIT_BANNER_INFO_CLICK(
        args = arrayOf("dashboard", "increase_profit_banner_info", "click")
    ),

    DAILY_CASHBACK_OPEN(
        args = arrayOf("daily_cashback", "open")
    ),

    DAILY_CASHBACK_SNATCH_CLICK(
        args = arrayOf("daily_cashback", "snatch", "click")
    ),

    DAILY_CASHBACK_TRADE_CLICK(
        args = arrayOf("daily_cashback", "trade", "click")
    ),

    DAILY_CASHBACK_UPGRADE_STATUS_CLICK(
        args = arrayOf("daily_cashback", "upgrade_status", "click")
    ),

    MARKET_OPEN(
        args = arrayOf("market", "open")
    ),

    MARKET_INFO_CLICK(
        args = arrayOf("market", "info", "click")
    ),

    MARKET_HISTORY_CLICK(
        args = arrayOf("market", "history", "click")
    ),

    MARKET_FILTER_APPLY(
        args = arrayOf("market", "filter", "apply")
    ),

    MARKET_BENEFIT_PURCHASE_CLICK(
        args = arrayOf("market", "benefit_purchase", "click")
    ),

    MARKET_MARKET_STRATEGY_DOWNLOAD(
        args = arrayOf("market", "market_strategy", "download")
    ),

    MARKET_BENEFIT_INFO_CLICK(
        args = arrayOf("market", "benefit_info", "click")
    ),

    RATE_WIDGET_CLOSE_BUTTON_CLICK(
        args = arrayOf("rate_widget", "close_button", "click")
    ),

    RATE_WIDGET_RATE_APP_BUTTON_CLICK(
        args = arrayOf("rate_widget", "rate_app_button", "click")
    ),

    INCREASE_PROFIT_INFO_SHOWN(
        args = arrayOf("increase_profit", "info", "shown")
    ),

    PROFILE_STATUSES_SHOWN(
        args = arrayOf("profile_statuses", "shown")
    ),

    PROFILE_STATUSES_COPY_ID_CLICK(
        args = arrayOf("profile_statuses", "copy_id", "click")
    ),

    PROFILE_STATUSES_PROFILE_MENU_CLICK(
        args = arrayOf("profile_statuses", "profile_menu", "click")
    ),

    PROFILE_STATUSES_BALANCE_CLICK(
        args = arrayOf("profile_statuses", "balance", "click")
    ),

    PROFILE_STATUSES_STATUS_CLICK(
        args = arrayOf("profile_statuses", "status", "click")
    ),

    PROFILE_STATUSES_STATUS_INFO_CLICK(
        args = arrayOf("profile_statuses", "status_info", "click")
    )
    /**
     * The semicolon closes the constant list. Kotlin needs it because the enum body declares
     * toString after the constants.
     */
    ;

    /**
     * Returns only the first name part. For CASHIER_PAYMENT_METHOD_DEPOSIT_BUTTON_CLICK, with
     * parts "cashier", "payment_method", "deposit_button", "click", it gives "cashier". Many
     * entries share a first part, so this string cannot serve as a unique key or a full event
     * name. Use eventNameParts or the constant for that. Kotlin's generated name() is not affected
     * by this override.
     */
    override fun toString(): String = eventNameParts.first()
  }

  /**
   * Declares nothing itself. It gives StateFlow a Companion that extension functions and
   * properties can be declared on.
   */
  companion object
}

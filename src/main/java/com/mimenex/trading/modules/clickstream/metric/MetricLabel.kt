/*
 * Lists the click-stream metric kinds; each value string is what the factory writes as the metric
 * label.
 */
package com.mimenex.trading.modules.clickstream.metric

enum class MetricLabel(val value: String) {

    ACTIVE_SESSION("active_session"),

    REGISTRATION("registration"),

    LOGIN("login"),

    PARSING_ERROR("parsing_error"),

    CRASH("crash"),

    ANR("anr"),

    SCREEN_TRY_AGAIN("screen_try_again"),

    DEPENDENCY_TRY_AGAIN("dependency_try_again"),

    SUPER_USER("super_user"),
}

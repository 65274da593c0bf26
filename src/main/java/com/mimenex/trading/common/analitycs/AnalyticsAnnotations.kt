package com.mimenex.trading.common.analitycs

object AnalyticsAnnotations {

    /** The value an enum constant stands for in analytics events. */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD)
    annotation class Value(val value: String)
}

package com.mimenex.trading.common.analitycs

import app.startup.RequestLogStore

/** Tracks the app's loading over the start requests' log; the root module builds it. */
class AppLoadingTracker(private val appLoadingLogger: RequestLogStore)

package com.mimenex.trading.modules.marathon

import network.ApiServices

/** The marathon's network service that the root module hands out (ProvidersModule.provideMarathonService). */
interface MarathonService

/** Backed by the app's REST services, read when a call is made. */
class MarathonServiceImpl(private val apiServiceProvider: ApiServices) : MarathonService

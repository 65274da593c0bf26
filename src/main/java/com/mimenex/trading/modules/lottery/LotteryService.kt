package com.mimenex.trading.modules.lottery

import network.ApiServices

/** The lottery's network service that the root module hands out (ProvidersModule.provideLotteryService). */
interface LotteryService

/** Backed by the app's REST services, read when a call is made. */
class LotteryServiceImpl(private val apiServiceProvider: ApiServices) : LotteryService

package startup

import android.content.Context
import app.startup.RequestLogStore

/** Watches the app's start requests through the request log; the root module builds it. */
class AppLoadingMonitor(context: Context, appLoadingLogger: RequestLogStore)

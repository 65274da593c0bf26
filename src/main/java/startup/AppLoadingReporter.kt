package startup

import android.content.Context
import app.startup.RequestLogStore

/** Reports the app's start requests from the request log; the root module builds it. */
class AppLoadingReporter(context: Context, appLoadingLogger: RequestLogStore)

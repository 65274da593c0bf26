package utils

import android.content.Context
import app.contextutil.openUrl as open

/** Opens [url] outside the app. */
fun openUrl(context: Context, url: String) = context.open(url)

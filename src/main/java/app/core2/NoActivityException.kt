package app.core2

/** No installed activity could open [url]. */
class NoActivityException(url: String) : Exception("No activity found to open $url")

/*
 * Stores OkHttp cookies in memory for the life of the jar. Saving replaces any stored cookie with
 * the same identity, and loading returns the matching unexpired cookies while pruning expired
 * ones. Both methods are synchronized on the jar, so the set is only touched under its lock.
 */
package app.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class InMemoryCookieJar : CookieJar {
    private val managedCookies: MutableSet<ManagedCookie> = LinkedHashSet()

    // Drops expired cookies and returns the ones matching the url.
    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = LinkedHashSet<ManagedCookie>()
        val matched = LinkedHashSet<ManagedCookie>()

        for (managedCookie in managedCookies) {
            if (managedCookie.isExpired()) {
                expired.add(managedCookie)
            } else if (managedCookie.matchesUrl(url)) {
                matched.add(managedCookie)
            }
        }
        managedCookies.removeAll(expired)
        return matched.map { it.cookie }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val updated = cookies.map { ManagedCookie.wrap(it) }
        // Removing first matters: addAll skips elements already present by equality, so without it
        // the old cookie with a stale value or expiry would stay.
        managedCookies.removeAll(updated)
        managedCookies.addAll(updated)
    }

    private class ManagedCookie private constructor(val cookie: Cookie) {
        fun matchesUrl(url: HttpUrl): Boolean = cookie.matches(url)
        /**
         * Strict less-than: a cookie expiring at exactly the current millisecond is still sent.
         */
        fun isExpired(): Boolean = cookie.expiresAt < System.currentTimeMillis()

        /**
         * Identity ignores value and expiry, so a new cookie with the same name, domain, path,
         * secure and hostOnly replaces the old one.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ManagedCookie) return false
            return other.cookie.name == cookie.name &&
                    other.cookie.domain == cookie.domain &&
                    other.cookie.path == cookie.path &&
                    other.cookie.secure == cookie.secure &&
                    other.cookie.hostOnly == cookie.hostOnly
        }

        override fun hashCode(): Int {
            var result = 17
            result = 31 * result + cookie.name.hashCode()
            result = 31 * result + cookie.domain.hashCode()
            result = 31 * result + cookie.path.hashCode()
            result = 31 * result + (if (!cookie.secure) 1 else 0)
            result = 31 * result + (if (!cookie.hostOnly) 1 else 0)
            return result
        }

        companion object ManagedCookieFactory {
            fun wrap(cookie: Cookie) = ManagedCookie(cookie)
        }
    }
}

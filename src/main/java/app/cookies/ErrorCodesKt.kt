package app.cookies

import app.network.ApiException2 as ApiException

/**
 * A null errors list yields false. Returns true on the first matching code.
 */
fun ApiException.hasAnyErrorCode(codes: Collection<String>): Boolean {
    errors?.forEach {
        if (codes.contains(it.errorCode)) {
            return true
        }
    }
    return false
}

fun ApiException.hasErrorCode(code: String): Boolean {
    errors?.forEach {
        if (it.errorCode == code) {
            return true
        }
    }
    return false
}

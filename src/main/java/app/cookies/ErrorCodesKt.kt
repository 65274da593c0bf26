/*
 * Checks an ApiException2 for given error codes; a null errors list or an empty codes collection
 * yields false.
 */
package app.cookies

import app.network.ApiException2

fun ApiException2.hasAnyErrorCode(codes: Collection<String>): Boolean {
    errors?.forEach {
        if (codes.contains(it.errorCode)) {
            return true
        }
    }
    return false
}

fun ApiException2.hasErrorCode(code: String): Boolean {
    errors?.forEach {
        if (it.errorCode == code) {
            return true
        }
    }
    return false
}

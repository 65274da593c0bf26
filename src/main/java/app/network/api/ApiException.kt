/*
 * Exception whose message is the string form of a Retrofit response.
 */
package app.network.api

import retrofit2.Response

private class ApiException(response: Response<*>) : Exception(
    response.toString()
)

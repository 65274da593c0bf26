/*
 * Retrofit callback extended to receive non-2xx responses along with their decoded error body.
 */
package app.network.api

import retrofit2.Callback

interface ApiCallback<T> : Callback<T> {
    fun onApiResponse(apiErrorResponse: ApiErrorResponse<T>)
}

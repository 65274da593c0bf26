package app.network.api

import retrofit2.Response

/** A successful response that carried no body where one was required. */
class NullBodyException(response: Response<*>) :
    IllegalStateException("Response body is null: ${response.raw().request.url}")

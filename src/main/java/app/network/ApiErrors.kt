package app.network

import app.network.api.NullBodyException

// Callers name the three outcomes of a failed API call in several ways; these are the same classes.

/** The server answered with an error response (code and error list). */
typealias ApiException = ApiException2
typealias ApiException4 = ApiException2
typealias ApiRequestException = ApiException2
typealias ApiResultException = ApiException2
typealias CommonErrorException = ApiException2
typealias ServerException = ApiException2
typealias ServiceException = ApiException2

/** The request did not get through (no connection, timeout, I/O failure). */
typealias NetworkException = RequestException
typealias ConnectionErrorException = RequestException

/** A successful response without the body that was required. */
typealias ApiResponseException = NullBodyException
typealias ErrorResultException = NullBodyException

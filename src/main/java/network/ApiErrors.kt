package network

import app.network.ApiException2
import app.network.RequestException
import app.network.api.NullBodyException

// The same three outcomes of a failed API call as in app.network, under the names used here.

typealias ApiException = ApiException2
typealias ApiErrorsException = ApiException2
typealias ServerErrorException = ApiException2
typealias NetworkException = RequestException
typealias NoInternetException = RequestException
typealias RestfulException = NullBodyException

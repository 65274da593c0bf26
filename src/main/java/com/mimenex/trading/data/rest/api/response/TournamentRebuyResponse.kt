/*
 * Carries only what the base Response holds, adding no payload field.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.Response

class TournamentRebuyResponse : Response()

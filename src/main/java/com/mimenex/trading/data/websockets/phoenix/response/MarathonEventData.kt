/*
 * Marker interface with no members, implemented by MarathonParticipationEventData to tag it as
 * marathon event data.
 */
package com.mimenex.trading.data.websockets.phoenix.response

interface MarathonEventData

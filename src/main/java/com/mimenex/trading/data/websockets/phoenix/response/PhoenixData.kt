/*
 * Marker type shared by the parsed socket payloads; it declares no members.
 */
package com.mimenex.trading.data.websockets.phoenix.response

interface PhoenixData

/*
 * Declares an empty interface that other types can implement as a marker.
 */
package app.signals

interface SignalFeedMarker

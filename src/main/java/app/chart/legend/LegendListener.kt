/*
 * Callbacks for selecting or dismissing a legend marker, identified by an int id.
 */
package app.chart.legend

interface LegendListener {
    fun onMarkerSelected(id: Int)
    fun onMarkerDismissed(id: Int)
}

package app.providers3

interface PositionListener {
    /**
     * Called with the index of the selected position.
     */
    fun onPositionSelected(position: Int)
}

package alvevo

/** The chart's deal states (created, finished, errors), under the name the bin chart presenter uses. */
typealias ChartAlveVoState = DealsState

package legend

/** Builds a chart panel's date and value axes and its zoom modifiers, under the name the indicator panel uses. */
typealias ChartAxesBuilder = app.chart.legend.ChartAxisFactory

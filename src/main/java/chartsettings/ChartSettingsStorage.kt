package chartsettings

/** The per-asset chart settings store under the name the trading screen's providers use. */
typealias ChartSettingsStorage = app.chart.settings.ChartSettingsStore

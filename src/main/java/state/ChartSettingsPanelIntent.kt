package state

import app.chart.settings2.ChartEvent

/** The chart settings panel's intents are its taps. */
internal typealias ChartSettingsPanelIntent = ChartEvent

package app.conversation

import analytics.api.dto.AnalyticsEventDto
import analytics.api.dto.AnalyticsEventDtoMapper

/** The wire form of this analytics event. */
fun AnalyticsEvent.toFullConfig(): AnalyticsEventDto = AnalyticsEventDtoMapper.toDto(this)

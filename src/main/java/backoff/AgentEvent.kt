/*
 * Two singleton events for agent assignment and agent queueing.
 */
package backoff

sealed interface AgentEvent {
    data object TrackAgentAssigned : AgentEvent

    data object TrackAgentQueued : AgentEvent
}

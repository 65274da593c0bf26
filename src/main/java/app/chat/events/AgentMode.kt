/*
 * Declares two agent modes, AGENT_WORKSPACE and AGENT_COPILOT, as plain enum constants.
 */
package app.chat.events

public enum class AgentMode {
    AGENT_WORKSPACE,
    AGENT_COPILOT
}

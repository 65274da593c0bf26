/*
 * Builds a clickable node for a ToggleState in which clicks run the caller's onClick as given, so
 * choosing the next state is left to the caller. viUoQKpIZN9Ig3 publishes the state, indication,
 * an optional tab manager and an action; update replaces the state and forwards onClick.
 */
package app.ui.toggle

import androidx.compose.foundation.AbstractClickableNode
import app.ui.indication.IndicationNodeFactory
import app.ui.interaction.MutableInteractionSource
import app.ui.node.NodeInvalidation
import app.ui.semantics.Role
import app.ui.semantics.Semantics
import app.ui.semantics.SemanticsReceiver
import app.ui.state.LocalIndication
import app.ui.state.TabManager
import app.ui.state.TradingCouponsRepository
import app.ui.toggle.state.ToggleState
import app.ui.toggle.state.toggleStateOf

private class TriStateToggleableNode(
	private var state: ToggleState,
	interactionSource: MutableInteractionSource,
	indicationNodeFactory: IndicationNodeFactory?,
	useLocalIndication: Boolean,
	enabled: Boolean,
	role: Role?,
	onClick: () -> Unit
) : AbstractClickableNode(
	interactionSource,
	indicationNodeFactory,
	useLocalIndication,
	enabled,
	null,
	role,
	onClick
) {
	
	override fun SemanticsReceiver.viUoQKpIZN9Ig3() {
		// The stored ToggleState is published directly, with no Boolean conversion.
		Semantics.setToggleState(this, state)
		Semantics.setIndication(this, LocalIndication.current)
		// Passes true only for On and false for every other state.
		TradingCouponsRepository.create(TabManager.Companion, state == ToggleState.On)?.let {
			Semantics.setTabManager(this, it)
		}
		// A null booleanValue() returns false; otherwise the state from toggleStateOf is set and
		// true is returned, while the state field stays unchanged until update.
		Semantics.setAction(this, action = { tabManager ->
			val newValue = tabManager.booleanValue()
			if(newValue != null) {
				Semantics.setToggleState(this, toggleStateOf(newValue))
				true
			} else false
		})
	}
	
	fun update(
		state: ToggleState,
		interactionSource: MutableInteractionSource?,
		indicationNodeFactory: IndicationNodeFactory?,
		useLocalIndication: Boolean,
		enabled: Boolean,
		role: Role?,
		onClick: () -> Unit
	) {
		// Only a real change invalidates; onClick needs no field because it goes straight to
		// llgsbnpNXmW on the superclass each time.
		if(this.state != state) {
			this.state = state
			NodeInvalidation.invalidate(this)
		}
		super.llgsbnpNXmW(interactionSource, indicationNodeFactory, useLocalIndication, enabled, null, role, onClick)
	}
}

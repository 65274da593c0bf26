/*
 * Builds a clickable on/off node whose click passes the negated current value to onValueChange.
 * viUoQKpIZN9Ig3 publishes the toggle state, indication, an optional tab manager and an action to
 * semantics. update keeps the fields in step and invalidates only when value changes.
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
import app.ui.toggle.state.toggleStateOf

private class ToggleableNode(
	private var value: Boolean,
	interactionSource: MutableInteractionSource,
	indicationNodeFactory: IndicationNodeFactory?,
	useLocalIndication: Boolean,
	enabled: Boolean,
	role: Role?,
	private var onValueChange: (Boolean) -> Unit
) : AbstractClickableNode(
	interactionSource,
	indicationNodeFactory,
	useLocalIndication,
	enabled,
	null,
	role,
	{ onValueChange(!value) }
) {
	// Reads the current fields, unlike the lambda passed to the super constructor
	private val onToggle: () -> Unit = { this.onValueChange(!this.value) }
	
	override fun SemanticsReceiver.viUoQKpIZN9Ig3() {
		Semantics.setToggleState(this, toggleStateOf(value))
		Semantics.setIndication(this, LocalIndication.current)
		// create may return null, and then no tab manager is set.
		TradingCouponsRepository.create(TabManager.Companion, value)?.let {
			Semantics.setTabManager(this, it)
		}
		// The action returns false when booleanValue() is null; otherwise it sets the toggle state
		// from that Boolean and returns true, leaving value and onValueChange as they are.
		Semantics.setAction(this, action = { tabManager ->
			val newValue = tabManager.booleanValue()
			if(newValue != null) {
				Semantics.setToggleState(this, toggleStateOf(newValue))
				true
			} else false
		})
	}
	
	fun update(
		value: Boolean,
		interactionSource: MutableInteractionSource?,
		indicationNodeFactory: IndicationNodeFactory?,
		useLocalIndication: Boolean,
		enabled: Boolean,
		role: Role?,
		onValueChange: (Boolean) -> Unit
	) {
		// Invalidation runs only on a real change, such as true to false, and not for true to
		// true.
		if(this.value != value) {
			this.value = value
			NodeInvalidation.invalidate(this)
		}
		// The callback needs no invalidation because onToggle reads it at click time.
		this.onValueChange = onValueChange
		super.llgsbnpNXmW(interactionSource, indicationNodeFactory, useLocalIndication, enabled, null, role, onToggle)
	}
}

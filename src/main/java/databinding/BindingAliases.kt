/*
 * Re-exports generated view binding classes under this package. Most keep their generated names,
 * and some get new ones.
 */
package databinding

// The generated binding classes of com.mimenex.trading.databinding under the names callers import.

typealias ActivityAuthorizationBinding = com.mimenex.trading.databinding.ActivityAuthorizationBinding
typealias FragmentSignInBinding = com.mimenex.trading.databinding.FragmentSignInBinding
typealias FragmentStoriesBinding = com.mimenex.trading.databinding.FragmentStoriesBinding
typealias FragmentGoToMainAppPaywallBinding = com.mimenex.trading.databinding.FragmentGoToMainAppPaywallBinding
typealias FragmentCashierDepositBinding = com.mimenex.trading.databinding.FragmentCashierDepositBinding
/**
 * This alias points at FragmentRalsaLorBinding, so its name does not follow the generated one.
 */
typealias FragmentRepeatDepositBinding = com.mimenex.trading.databinding.FragmentRalsaLorBinding
/**
 * Drops the Fragment prefix of the generated name, as the next three aliases also do.
 */
typealias ContactsBinding = com.mimenex.trading.databinding.FragmentContactsBinding
typealias DrawingToolsBinding = com.mimenex.trading.databinding.FragmentDrawingToolsBinding
typealias ExpirationBinding = com.mimenex.trading.databinding.FragmentExpirationBinding
typealias PaymentProviderWebBinding = com.mimenex.trading.databinding.FragmentPaymentProviderWebViewContentBinding
/**
 * Points at FragmentZalriTorBinding under a different name.
 */
typealias FragmentVerificationBinding = com.mimenex.trading.databinding.FragmentZalriTorBinding

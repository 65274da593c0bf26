package ui.animation

// androidx.transition types under the names callers import from this package.

typealias TransitionListener = androidx.transition.Transition.TransitionListener

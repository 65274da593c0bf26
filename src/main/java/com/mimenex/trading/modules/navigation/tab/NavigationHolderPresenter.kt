/*
 * Presenter bound to NavigationHolderFragment that adds no members of its own.
 */
package com.mimenex.trading.modules.navigation.tab

import com.mimenex.trading.presentation.Presenter

class NavigationHolderPresenter : Presenter<NavigationHolderFragment>()

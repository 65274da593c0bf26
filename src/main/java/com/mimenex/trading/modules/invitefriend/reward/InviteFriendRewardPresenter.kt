/*
 * Presenter bound to InviteFriendRewardFragment; its closeSheet only calls trackToolsClick on the
 * injected SheetController.
 */
package com.mimenex.trading.modules.invitefriend.reward

import com.mimenex.trading.presentation.Presenter
import sheet.SheetController

class InviteFriendRewardPresenter(
    private val sheetController: SheetController
) : Presenter<InviteFriendRewardFragment>() {

    fun closeSheet() {
        sheetController.trackToolsClick()
    }
}

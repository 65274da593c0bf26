/*
 * Renders view objects into InviteFriendProfileButton and checks the visibility of the button and
 * of its badge.
 */
package com.mimenex.trading.modules.invitefriend.button

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.invitefriend.button.InviteFriendProfileButtonVO
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The profile's invite-a-friend button shows only while the feature is available, and its badge only when
 * the badge flag is set.
 */
@RunWith(AppHostRunner::class)
class InviteFriendProfileButtonTest {

    @Test
    fun theButtonFollowsAvailabilityAndTheBadgeItsFlag() {
        // The button is built on a context wrapped in AppTheme, so themed attributes resolve when
        // its layout inflates.
        val button = InviteFriendProfileButton(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val badge = button.findViewById<View>(R.id.badgeView)

        // A hidden button is GONE even with the badge flag set.
        button.render(InviteFriendProfileButtonVO(isVisible = false, isBadgeVisible = true))
        assertEquals(View.GONE, button.visibility)

        button.render(InviteFriendProfileButtonVO(isVisible = true, isBadgeVisible = false))
        assertEquals(View.VISIBLE, button.visibility)
        // The same badge view found before rendering is hidden when its flag is off.
        assertEquals(View.GONE, badge.visibility)
    }
}

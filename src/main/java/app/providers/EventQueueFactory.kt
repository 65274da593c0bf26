/*
 * Returns a new InviteFriendPreferences on each call, with no inputs or shared state.
 */
package app.providers

import app.invitefriend3.InviteFriendPreferences

internal object EventQueueFactory {
    fun createEventQueue(): InviteFriendPreferences {
        return InviteFriendPreferences()
    }
}

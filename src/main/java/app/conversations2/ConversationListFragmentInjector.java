/*
 * Static helpers that write dependencies straight into fields of a ConversationListFragment, one
 * method per field. Each method takes the fragment and one value and assigns it with no checks, so
 * a null argument is stored as null. The methods share no state and return nothing, so they can
 * run in any order; a field stays unset until its matching method runs.
 */
package app.conversations2;


import messaging.notification.config.MessagingSettings;
import messaging.notification.config.NotificationConfig;

import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment;

public final class ConversationListFragmentInjector {
    public static void injectFeatureFlagManager(ConversationListFragment conversationListFragment,
                                                FeatureFlagManager featureFlagManager) {
        conversationListFragment.featureFlagManager = featureFlagManager;
    }

    public static void injectAppRepository(ConversationListFragment conversationListFragment,
                                           NotificationConfig messagingSettings) {
        // Both this method and injectPreferenceStore take a NotificationConfig, but this one
        // writes to AAa1SWLxAk5mhnP44M06B8J3x and the other to LcetdlFC1PwHjdB41, so swapping the
        // two calls swaps the fields.
        conversationListFragment.AAa1SWLxAk5mhnP44M06B8J3x = messagingSettings;
    }

    public static void injectPreferenceStore(ConversationListFragment conversationListFragment,
                                             NotificationConfig notificationConfig) {
        conversationListFragment.LcetdlFC1PwHjdB41 = notificationConfig;
    }

    public static void injectStateHolder(ConversationListFragment conversationListFragment,
                                         MessagingViewModelFactory messagingViewModelFactory) {
        conversationListFragment.messagingViewModelFactory = messagingViewModelFactory;
    }

    public static void injectConversationStore(ConversationListFragment conversationListFragment,
                                               MessagingSettings messagingSettings) {
        // The MessagingSettings argument goes into the messagingSettings field, whatever the
        // method name says.
        conversationListFragment.messagingSettings = messagingSettings;
    }

    public static void injectMessagingStore(ConversationListFragment conversationListFragment,
                                            zendesk.messaging.android.internal.messagingscreen.MessagingScreenDependency messagingScreenDependency) {
        conversationListFragment.messagingScreenDependency = messagingScreenDependency;
    }
}

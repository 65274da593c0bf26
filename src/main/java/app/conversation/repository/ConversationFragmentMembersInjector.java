/*
 * Static helpers that each copy one dependency into one field of a ConversationFragment, and
 * nothing else. The class keeps no state of its own, and the methods do not depend on one another,
 * so they can be called in any order. Each one simply overwrites the target field, so calling one
 * twice keeps only the last value. Two of the helpers accept the same NotificationConfig type but
 * fill different fields, so the method chosen, not the argument type, decides where a config ends
 * up.
 */
package app.conversation.repository;


import guide.repository.ArticleRepository;

import messaging.notification.config.MessagingSettings;
import messaging.notification.config.NotificationConfig;

import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;
import zendesk.messaging.android.internal.messagingscreen.ColorStateHelper;
import dagger.MembersInjector;

public final class ConversationFragmentMembersInjector {
    /**
     * Stores the factory that the fragment later uses to obtain its view model.
     */
    public static void injectHub(ConversationFragment instance, ConversationViewModelFactory factory) {
        instance.conversationViewModelFactory = factory;
    }

    public static void injectTimer(ConversationFragment instance, MessagingSettings timer) {
        instance.messagingSettings = timer;
    }

    /**
     * Writes the NotificationConfig into the field AAa1SWLxAk5mhnP44M06B8J3x; compare
     * injectProvider, which takes the same type but writes a different field.
     */
    public static void injectListener(ConversationFragment instance, NotificationConfig listener) {
        instance.AAa1SWLxAk5mhnP44M06B8J3x = listener;
    }

    /**
     * The parameter is named messagingTimer, but it is a MessagingScreenDependency and lands in
     * messagingScreenDependency.
     */
    public static void injectMessagingTimer(ConversationFragment instance, zendesk.messaging.android.internal.messagingscreen.MessagingScreenDependency messagingTimer) {
        instance.messagingScreenDependency = messagingTimer;
    }

    public static void injectColorStateHelper(ConversationFragment instance, ColorStateHelper colorStateHelper) {
        instance.colorStateHelper = colorStateHelper;
    }

    public static void injectStateSource(ConversationFragment instance, ArticleRepository stateSource) {
        instance.articleRepository = stateSource;
    }

    /**
     * Writes into LcetdlFC1PwHjdB41, a different field from the one injectListener sets, even
     * though both accept a NotificationConfig.
     */
    public static void injectProvider(ConversationFragment instance, NotificationConfig provider) {
        instance.LcetdlFC1PwHjdB41 = provider;
    }

    public static void injectFeatureFlags(ConversationFragment instance, FeatureFlagManager featureFlags) {
        instance.featureFlagManager = featureFlags;
    }
}

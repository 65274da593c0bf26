/*
 * Static helpers that each assign one dependency to a field of an ImageViewerActivity. There is no
 * shared state and no required call order. As in the fragment injector, two helpers take a
 * NotificationConfig but set different fields.
 */
package app.conversation.repository;


import messaging.notification.config.MessagingSettings;
import messaging.notification.config.NotificationConfig;

import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import dagger.MembersInjector;

public final class ImageViewerActivityMembersInjector {
    public static void injectHub(ImageViewerActivity instance, EmptyViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }

    /**
     * Sets AAa1SWLxAk5mhnP44M06B8J3x, which is separate from the field injectProvider sets.
     */
    public static void injectListener(ImageViewerActivity instance, NotificationConfig listener) {
        instance.AAa1SWLxAk5mhnP44M06B8J3x = listener;
    }

    public static void injectFeatureFlags(ImageViewerActivity instance, FeatureFlagManager featureFlags) {
        instance.featureFlagManager = featureFlags;
    }

    /**
     * Sets LcetdlFC1PwHjdB41 using the same NotificationConfig type as injectListener.
     */
    public static void injectProvider(ImageViewerActivity instance, NotificationConfig provider) {
        instance.LcetdlFC1PwHjdB41 = provider;
    }

    public static void injectTimer(ImageViewerActivity instance, MessagingSettings timer) {
        instance.messagingSettings = timer;
    }
}

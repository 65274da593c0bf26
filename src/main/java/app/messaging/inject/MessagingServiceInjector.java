/*
 * Static setters that assign a FirebaseMessagingService's injectable fields, namely feature flags,
 * the push handler set and the token registrar. They hold no state of their own, and each field
 * stays unset until its matching method runs.
 */
package app.messaging.inject;

import app.auth.popup.PushTokenRegistrar;


import com.mimenex.trading.common.notifications.fcm.FirebaseMessagingService;

import app.push.handler.PushHandler;

import app.flags.FeatureFlags;

import java.util.Set;
import dagger.MembersInjector;

/**
 * Field injector (Suppliers.MembersInjector)
 * Injects dependencies into FirebaseMessagingService via field injection.
 */
public final class MessagingServiceInjector {

    public static void injectFcm(
        FirebaseMessagingService instance,
        FeatureFlags flags
    ) {
        instance.featureToggle = flags;
    }

    public static void injectTopics(
        FirebaseMessagingService instance,
        Set<PushHandler> subscribers
    ) {
        // The set is stored by reference, so later changes to it are visible to the service.
        instance.coordinators = subscribers;
    }

    public static void injectNotifier(
        FirebaseMessagingService instance,
        PushTokenRegistrar manager
    ) {
        instance.firebaseTokenManager = manager;
    }
}

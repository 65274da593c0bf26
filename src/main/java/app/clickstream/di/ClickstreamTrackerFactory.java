/*
 * Exposes only a static method that passes a TokenManager and a ClickStreamEventRepository to the
 * module's provideClickStreamAuthorizer and returns the ClickStreamTracker, rejecting null with
 * NullPointerException.
 */
package app.clickstream.di;

import analytics.tracking.ClickStreamTracker;

import app.clickstream.ClickStreamEventRepository;

import auth.token2.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClickstreamTrackerFactory {
  public static ClickStreamTracker provideClickStreamTracker(TokenManager reference,
      ClickStreamEventRepository loader) {
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamAuthorizer(reference, loader));
  }
}

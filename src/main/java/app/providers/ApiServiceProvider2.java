/*
 * Builds a StoryMapper by passing the context, Gson and image URL builder to StoriesProviders, and
 * throws NullPointerException if that call returns null.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import com.google.gson.Gson;
import stories.navigation.ImageUrlBuilder;
import app.stories.StoryMapper;

public final class ApiServiceProvider2 {
  public static StoryMapper provide(
      Context context, Gson stories, ImageUrlBuilder imageUrlBuilder) {
    return checkNotNull(
        StoriesProviders.INSTANCE.createStoryMapper(context, stories, imageUrlBuilder));
  }
}

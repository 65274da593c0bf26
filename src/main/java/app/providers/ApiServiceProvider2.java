package app.providers;

import static inject.NullChecks.checkNotNull;

import android.content.Context;
import com.google.gson.Gson;
import inject.Factory2;
import stories.navigation.ImageUrlBuilder;
import app.stories.StoryMapper;

public final class ApiServiceProvider2 implements Factory2<StoryMapper> {
  /**
   * The Gson parameter, named stories, goes to StoriesProviders along with the context and the URL
   * builder.
   */
  public static StoryMapper provide(
      Context context, Gson stories, ImageUrlBuilder imageUrlBuilder) {
    return checkNotNull(
        StoriesProviders.INSTANCE.createStoryMapper(context, stories, imageUrlBuilder));
  }
}

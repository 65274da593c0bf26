package app.di6;

import app.ui.event.LanterelToolbarMapper;
import stories.navigation.ImageUrlBuilder;

public final class WrappingFactory implements dO3sh1eCQPa.z9Dv4niie8ki<LanterelToolbarMapper> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ImageUrlBuilder> provider;

    private WrappingFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ImageUrlBuilder> provider) {
        this.provider = provider;
    }

    public static WrappingFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ImageUrlBuilder> provider) {
        return new WrappingFactory(provider);
    }

    /**
     * Goes through ScreenFactory.instance, unlike the factories built on AssetTabItem.instance.
     */
    public static LanterelToolbarMapper wrap(ImageUrlBuilder imageUrlBuilder) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(ScreenFactory.instance.createStoriesImageUrlProvider(imageUrlBuilder));
    }

    @Override
    public LanterelToolbarMapper get() {
        // The image URL builder is taken from the provider on every call.
        return wrap(this.provider.get());
    }
}

// Stand-in for the ixvevio charting SDK (not served): a hit provider made of several.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import java.util.Arrays;
import java.util.List;

public class CompositeHitProvider implements IHitProvider {
    private final List<IHitProvider> providers;

    public CompositeHitProvider(IHitProvider... providers) {
        this.providers = Arrays.asList(providers);
    }

    public List<IHitProvider> getProviders() {
        return providers;
    }
}

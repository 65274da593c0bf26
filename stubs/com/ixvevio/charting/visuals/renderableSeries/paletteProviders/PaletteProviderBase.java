// Stand-in for the ixvevio charting SDK (not served): the base of palette providers for series of type T.
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public abstract class PaletteProviderBase<T extends IRenderableSeries> implements IPaletteProvider {
    private final Class<T> renderableSeriesType;
    protected T renderableSeries;

    protected PaletteProviderBase(Class<T> renderableSeriesType) {
        this.renderableSeriesType = renderableSeriesType;
    }

    @Override
    public void onAttached(IRenderableSeries renderableSeries) {
        this.renderableSeries = renderableSeriesType.cast(renderableSeries);
    }

    @Override
    public void onDetached() {
        renderableSeries = null;
    }

    @Override
    public boolean isAttached() {
        return renderableSeries != null;
    }
}

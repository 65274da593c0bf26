/*
 * Base for transformations that bind to a renderable series, take its current render pass data as
 * the given typed instance and rewrite that data on demand. attachTo looks the series up in the
 * service container, checks the data's type, marks the transformation attached and, when the data
 * is valid, lets the subclass save the original values under the data's read lock. transform
 * applies the subclass change only while attached, and onRenderPassDataChanged saves the originals
 * again and notifies the subclass. detach discards the transformation under the read lock and
 * clears the references, so attachTo has to come before the other calls.
 */
package com.ixvevio.charting.visuals.renderableSeries.transformation;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public abstract class RenderPassDataTransformationBase<TRenderPassData extends ISeriesRenderPassData> implements IRenderPassDataTransformation {
    private boolean attached;
    private IRenderableSeries renderableSeries;
    /**
     * Class token passed in by the subclass; the generic type is erased at runtime, so this is
     * what the data's type is checked against when attaching.
     */
    private final Class<TRenderPassData> renderPassDataClass;

    protected TRenderPassData renderPassData;

    protected abstract void applyTransformation();

    protected abstract void discardTransformation();

    protected abstract void saveOriginalData();

    protected abstract void onInternalRenderPassDataChanged();

    protected RenderPassDataTransformationBase(Class<TRenderPassData> renderPassDataClass){
        this.renderPassDataClass = renderPassDataClass;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IRenderableSeries.class);
        renderPassData = (TRenderPassData) Guard.instanceOf(renderableSeries.getCurrentRenderPassData(), renderPassDataClass);
        // The flag is set before the validity check, so data that is not yet valid still leaves
        // the transformation attached, and a later data change saves the originals.
        attached = true;

        if (renderPassData.isValid()) {
            final IReadWriteLock lock = renderPassData.getLock();
            lock.readLock();
            try {
                saveOriginalData();
            } finally {
                lock.readUnlock();
            }
        }
    }

    @Override
    public void detach() {
        final IReadWriteLock lock = renderPassData.getLock();
        lock.readLock();
        try {
            discardTransformation();
        } finally {
            lock.readUnlock();
        }

        renderableSeries = null;
        renderPassData = null;

        attached = false;
    }

    /**
     * Subclasses may override this to narrow when a data change is handled; by default it follows
     * the attached flag.
     */
    protected boolean shouldUpdateOnRenderPassDataChanged() {
        return attached;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public final void onRenderPassDataChanged() {
        if(shouldUpdateOnRenderPassDataChanged()){
            saveOriginalData();
            onInternalRenderPassDataChanged();
        }
    }

    @Override
    public final void transform() {
        if(isAttached()){
            applyTransformation();
        }
    }
}

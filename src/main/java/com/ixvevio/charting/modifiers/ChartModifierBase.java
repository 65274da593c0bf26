/*
 * Base for chart modifiers that binds a modifier to the surface it is attached to. attachTo
 * fetches the surface from the service container and applies the theme's provider, and detach
 * drops it; until attached, most getters return null or an empty list instead of touching the
 * surface. getXAxes and getYAxes filter the surface's axes through include/exclude sets keyed by
 * axis id, while getAllXAxes and getAllYAxes return them unfiltered. The collection, resize and
 * render callbacks do nothing here, so subclasses override only those they need.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.Predicates;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IRenderableSeriesArea;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IncludedItems;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.touch.IReceiveMotionEvents;

import java.util.Collections;
import java.util.List;

public abstract class ChartModifierBase extends ChartModifierCore implements IChartModifier {

    private final IncludedItems includedXAxes = new IncludedItems();
    private final IncludedItems includedYAxes = new IncludedItems();
    private IIxveVioSurface surface;

    /**
     * Returns null while detached or when the surface has no X axis collection; otherwise it
     * returns whatever getAxisById gives for the id.
     */
    protected final IAxis getXAxis(String axisId) {
        if (!services.isAttached()) {
            return null;
        }
        AxisCollection axes = surface.getXAxes();
        return axes != null ? axes.getAxisById(axisId) : null;
    }

    protected final IAxis getYAxis(String axisId) {
        if (!services.isAttached()) {
            return null;
        }
        AxisCollection axes = surface.getYAxes();
        return axes != null ? axes.getAxisById(axisId) : null;
    }

    /**
     * Returns the single X axis that matches the primary axis predicate; a null or empty
     * collection returns null before ListUtil.single is reached.
     */
    @Override
    public IAxis getXAxis() {
        if (!services.isAttached()) {
            return null;
        }

        AxisCollection xAxes = surface.getXAxes();
        if (ListUtil.isNullOrEmpty(xAxes)) {
            return null;
        } else {
            return ListUtil.single(xAxes, Predicates.PRIMARY_AXIS_PREDICATE);
        }
    }

    @Override
    public IAxis getYAxis() {
        if (!services.isAttached()) {
            return null;
        }

        AxisCollection yAxes = surface.getYAxes();
        if (ListUtil.isNullOrEmpty(yAxes)) {
            return null;
        } else {
            return ListUtil.single(yAxes, Predicates.PRIMARY_AXIS_PREDICATE);
        }
    }

    public ChartModifierBase() {
        // Registering itself lets others using this modifier's service container look it up as an
        // IChartModifier.
        services.registerService(IChartModifier.class, this);
    }

    private List getIncludedXAxes() {
        return includedXAxes.getIncludedItems(getAllXAxes());
    }

    private List getIncludedYAxes() {
        return includedYAxes.getIncludedItems(getAllYAxes());
    }

    /**
     * Finds the modifier in another surface's ModifierGroup that has the same events group tag and
     * exactly the same class as baseModifier. An events source that is not a ModifierGroup, or any
     * mismatch, gives null. The class check is what backs the unchecked cast below.
     */
    protected static <T extends IChartModifier> T getMasterModifier(T baseModifier, IReceiveMotionEvents eventsGroup) {
        ModifierGroup surfaceGestureModifier = Guard.as(eventsGroup, ModifierGroup.class);
        if (surfaceGestureModifier == null) {
            return null;
        }

        IChartModifier masterModifier = surfaceGestureModifier.getChildModifierByTag(baseModifier.getEventsGroupTag());
        if (masterModifier == null || masterModifier.getClass() != baseModifier.getClass()) {
            return null;
        }

        return (T) masterModifier;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // surface must be set before the theme lookup below, which reads its theme;
        // applyThemeProvider runs only when that theme has a provider.
        this.surface = services.getService(IIxveVioSurface.class);

        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(surface.getTheme());
        if (themeProvider != null) {
            applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void detach() {
        this.surface = null;
        super.detach();
    }

    public final List<IAxis> getAllXAxes() {
        return services.isAttached() ? surface.getXAxes() : Collections.<IAxis>emptyList();
    }

    public final List<IAxis> getAllYAxes() {
        return services.isAttached() ? surface.getYAxes() : Collections.<IAxis>emptyList();
    }

    @Override
    public final Context getContext() {
        return services.isAttached() ? surface.getContext() : null;
    }

    @Override
    public final IChartModifierSurface getModifierSurface() {
        return services.isAttached() ? surface.getModifierSurface() : null;
    }

    @Override
    public final IIxveVioSurface getParentSurface() {
        // Null while detached, since detach clears the field.
        return surface;
    }

    @Deprecated
    public final boolean getPointRelativeTo(PointF ptPixels, IHitTestable relativeTo) {
        return surface.translatePoint(ptPixels, relativeTo);
    }

    @Override
    public final List<IRenderableSeries> getRenderableSeries() {
        return services.isAttached() ? surface.getRenderableSeries() : Collections.<IRenderableSeries>emptyList();
    }

    protected final IRenderableSeriesArea getRenderableSeriesArea() {
        return services.isAttached() ? surface.getRenderableSeriesArea() : null;
    }

    @Override
    public final List<IAxis> getXAxes() {
        if (!services.isAttached()) {
            return Collections.emptyList();
        }
        return getIncludedXAxes();
    }

    @Override
    public final List<IAxis> getYAxes() {
        if (!services.isAttached()) {
            return Collections.emptyList();
        }
        return getIncludedYAxes();
    }

    protected void includeAllAxes() {
        includedXAxes.includeAll();
        includedYAxes.includeAll();
    }

    /**
     * Records the choice by axis id rather than by axis object.
     */
    protected void includeXAxis(IAxis axis, boolean include) {
        if (include) {
            includedXAxes.include(axis.getAxisId());
        } else {
            includedXAxes.exclude(axis.getAxisId());
        }
    }

    protected void includeYAxis(IAxis axis, boolean include) {
        if (include) {
            includedYAxes.include(axis.getAxisId());
        } else {
            includedYAxes.exclude(axis.getAxisId());
        }
    }

    /**
     * Hit-tests against this modifier's own surface, or, when the event came through a
     * ModifierGroup and isGroup is false, against that group's modifier surface; a null surface
     * counts as not within bounds.
     */
    protected boolean isWithinSourceBounds(float x, float y, boolean isGroup, IReceiveMotionEvents eventsGroup) {
        IHitTestable sourceBounds = getModifierSurface();
        if (!isGroup && eventsGroup instanceof ModifierGroup) {
            ModifierGroup surfaceGestureModifier = (ModifierGroup) eventsGroup;
            sourceBounds = surfaceGestureModifier.getModifierSurface();
        }
        return sourceBounds != null && sourceBounds.isPointWithinBounds(x, y);
    }

    @Override
    public void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> e) {
    }

    @Override
    public void onAnnotationsDrasticallyChanged() {
    }

    @Override
    public void onParentSurfaceResized(ResizedMessage message) {
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage message) {
    }

    @Override
    public void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e) {
    }

    @Override
    public void onXAxesDrasticallyChanged() {
    }

    @Override
    public void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e) {
    }

    @Override
    public void onYAxesDrasticallyChanged() {
    }

}

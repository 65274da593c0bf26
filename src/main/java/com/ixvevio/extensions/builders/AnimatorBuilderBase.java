/*
 * Builds Android Animators for chart renderable series with fluent builders that return their own
 * concrete type from every setter. The base class holds the shared settings (values, duration,
 * start delay, interpolator, type evaluator) and the target series. Render-pass-data builders each
 * pick a transformation matched to one series data shape, and their build() hands it with those
 * settings to AnimationsHelper.createAnimator; the opacity builder calls createOpacityAnimator
 * with no transformation. start() suspends series updates, builds the animator, releases the
 * suspension once the animation begins, and starts the animator from a task posted to the UI
 * thread.
 */
package com.ixvevio.extensions.builders;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.visuals.animations.AnimationsHelper;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.animations.ScaleHlTransformation;
import com.ixvevio.charting.visuals.animations.ScaleOhlcTransformation;
import com.ixvevio.charting.visuals.animations.ScaleStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyzTransformation;
import com.ixvevio.charting.visuals.animations.SplineScaleXyTransformation;
import com.ixvevio.charting.visuals.animations.SplineScaleXyyTransformation;
import com.ixvevio.charting.visuals.animations.SplineSweepXyTransformation;
import com.ixvevio.charting.visuals.animations.SplineSweepXyyTransformation;
import com.ixvevio.charting.visuals.animations.SplineWaveXyTransformation;
import com.ixvevio.charting.visuals.animations.SplineWaveXyyTransformation;
import com.ixvevio.charting.visuals.animations.SplineXyTranslateXTransformation;
import com.ixvevio.charting.visuals.animations.SplineXyTranslateYTransformation;
import com.ixvevio.charting.visuals.animations.SplineXyyTranslateXTransformation;
import com.ixvevio.charting.visuals.animations.SplineXyyTranslateYTransformation;
import com.ixvevio.charting.visuals.animations.SweepXyTransformation;
import com.ixvevio.charting.visuals.animations.SweepXyyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateHlTransformation;
import com.ixvevio.charting.visuals.animations.TranslateOhlcTransformation;
import com.ixvevio.charting.visuals.animations.TranslateStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXyyTransformation;
import com.ixvevio.charting.visuals.animations.WaveHlTransformation;
import com.ixvevio.charting.visuals.animations.WaveOhlcTransformation;
import com.ixvevio.charting.visuals.animations.WaveStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.WaveXyTransformation;
import com.ixvevio.charting.visuals.animations.WaveXyyTransformation;
import com.ixvevio.charting.visuals.renderableSeries.FastFixedErrorBarsRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.HlRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyzRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.SplineXyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.SplineXyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.Dispatcher;

/**
 * TBuilder is the concrete builder's own type, so each with* call returns that type and chains can
 * mix base setters with subclass-only methods; every subclass meets this by returning this from
 * getThis().
 */
public abstract class AnimatorBuilderBase<TBuilder extends AnimatorBuilderBase<TBuilder>>{

    /**
     * Each with*Transformation call overwrites the single transformation field, so in a chain only
     * the last transformation chosen before build() is used; translate X comes from the shared
     * default in RenderPassDataAnimatorBuilder.
     */
    public static class XyAnimatorBuilder extends RenderPassDataAnimatorBuilder<XyAnimatorBuilder>{
        @Override
        protected XyAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public XyAnimatorBuilder withScaleTransformation(double pivot) {
            // The pivot is passed straight to the transformation together with the
            // render-pass-data class it operates on; the no-argument overload in the parent
            // supplies a pivot of 0.
            transformation = new ScaleXyTransformation<>(XyRenderPassData.class, pivot);
            return this;
        }

        @Override
        public XyAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new TranslateXyTransformation<>(XyRenderPassData.class, translateY);
            return this;
        }

        @Override
        public XyAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation =  new WaveXyTransformation<>(XyRenderPassData.class, period, amplitude);
            return this;
        }

        @Override
        public XyAnimatorBuilder withSweepTransformation() {
            transformation = new SweepXyTransformation<>(XyRenderPassData.class);
            return this;
        }
        @Override
        public XyAnimatorBuilder withSweepTransformation(boolean xOnly) {
            transformation = new SweepXyTransformation<>(XyRenderPassData.class, xOnly);
            return this;
        }

        /**
         * Package-private, so these builders are created only by code in this package, which fixes
         * the series type each builder receives.
         */
        XyAnimatorBuilder(final XyRenderableSeriesBase base) {
            super(base);
        }
    }

    /**
     * Only scaling has an Xyz-specific transformation here; translate Y, wave and sweep reuse the
     * Xy transformation classes, parameterised with XyzRenderPassData instead.
     */
    public static class XyzAnimatorBuilder extends RenderPassDataAnimatorBuilder<XyzAnimatorBuilder> {

        @Override
        protected XyzAnimatorBuilder getThis() {
            return this;
        }

        XyzAnimatorBuilder(final XyzRenderableSeriesBase base) {
            super(base);
        }

        @Override
        public XyzAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new ScaleXyzTransformation<>(XyzRenderPassData.class, pivot);
            return this;
        }

        @Override
        public XyzAnimatorBuilder withTranslateYTransformation(float translateY) {
            // TranslateXyTransformation is shared with the Xy builder; only the data class
            // argument differs.
            transformation = new TranslateXyTransformation<>(XyzRenderPassData.class, translateY);
            return this;
        }

        @Override
        public XyzAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation =  new WaveXyTransformation<>(XyzRenderPassData.class, period, amplitude);
            return this;
        }

        @Override
        public XyzAnimatorBuilder withSweepTransformation() {
            transformation = new SweepXyTransformation<>(XyzRenderPassData.class);
            return this;
        }

        @Override
        public XyzAnimatorBuilder withSweepTransformation(boolean xOnly) {
            transformation = new SweepXyTransformation<>(XyzRenderPassData.class, xOnly);
            return this;
        }
    }

    /**
     * Xyy series use Xyy-specific classes for all four transformation kinds, as their render-pass
     * data holds two Y series per X.
     */
    public static class XyyAnimatorBuilder extends RenderPassDataAnimatorBuilder<XyyAnimatorBuilder>{
        @Override
        protected XyyAnimatorBuilder getThis() {
            return this;
        }

        XyyAnimatorBuilder(final XyyRenderableSeriesBase base) {
            super(base);
        }

        @Override
        public XyyAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new ScaleXyyTransformation<>(XyyRenderPassData.class, pivot);
            return this;
        }

        @Override
        public XyyAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new TranslateXyyTransformation<>(XyyRenderPassData.class, translateY);
            return this;
        }

        @Override
        public XyyAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation = new WaveXyyTransformation<>(XyyRenderPassData.class,period, amplitude);
            return this;
        }

        @Override
        public XyyAnimatorBuilder withSweepTransformation() {
            transformation = new SweepXyyTransformation<>(XyyRenderPassData.class);
            return this;
        }

        @Override
        public XyyAnimatorBuilder withSweepTransformation(boolean xOnly) {
            transformation = new SweepXyyTransformation<>(XyyRenderPassData.class, xOnly);
            return this;
        }
    }

    /**
     * Scale, translate Y and wave are available for stacked series, but both sweep overloads
     * throw. The constructor takes any IRenderableSeries, so the builder does not check the series
     * kind itself.
     */
    public static class StackedXyAnimatorBuilder extends RenderPassDataAnimatorBuilder<StackedXyAnimatorBuilder> {
        @Override
        protected StackedXyAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public StackedXyAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new ScaleStackedXyTransformation<>(StackedSeriesRenderPassData.class, pivot);
            return this;
        }

        @Override
        public StackedXyAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new TranslateStackedXyTransformation<>(StackedSeriesRenderPassData.class, translateY);
            return this;
        }

        @Override
        public StackedXyAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation = new WaveStackedXyTransformation<>(StackedSeriesRenderPassData.class,period, amplitude);
            return this;
        }

        @Override
        public StackedXyAnimatorBuilder withSweepTransformation() {
            // The exception is raised at the call, before build(), so a chain that asks for a
            // sweep fails immediately rather than producing an animator with the previous or a
            // null transformation.
            throw new UnsupportedOperationException("Sweep transformation isn't supported with Stacked Series and inheritors");
        }

        @Override
        public StackedXyAnimatorBuilder withSweepTransformation(boolean xOnly) {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with Stacked Series and inheritors");
        }

        StackedXyAnimatorBuilder(IRenderableSeries renderableSeries) {
            super(renderableSeries);
        }
    }

    /**
     * Same shape as the stacked builder: scale, translate Y and wave use Hl-specific
     * transformations, and both sweep overloads throw UnsupportedOperationException.
     */
    public static class HlAnimatorBuilder extends RenderPassDataAnimatorBuilder<HlAnimatorBuilder>{
        @Override
        protected HlAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public HlAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new ScaleHlTransformation<>(HlRenderPassData.class, pivot);
            return this;
        }

        @Override
        public HlAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new TranslateHlTransformation<>(HlRenderPassData.class, translateY);
            return this;
        }

        @Override
        public HlAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation = new WaveHlTransformation<>(HlRenderPassData.class,period, amplitude);
            return this;
        }

        @Override
        public HlAnimatorBuilder withSweepTransformation() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with HlRenderableSeriesBase and inheritors");
        }

        @Override
        public HlAnimatorBuilder withSweepTransformation(boolean xOnly) {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with HlRenderableSeriesBase and inheritors");
        }

        HlAnimatorBuilder(HlRenderableSeriesBase hlRenderableSeries) {
            super(hlRenderableSeries);
        }
    }

    /**
     * Ohlc data gets its own scale, translate Y and wave transformations; sweep is rejected in
     * both overloads.
     */
    public static class OhlcAnimatorBuilder extends RenderPassDataAnimatorBuilder<OhlcAnimatorBuilder> {
        @Override
        protected OhlcAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public OhlcAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new ScaleOhlcTransformation<>(OhlcRenderPassData.class, pivot);
            return this;
        }

        @Override
        public OhlcAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new TranslateOhlcTransformation<>(OhlcRenderPassData.class, translateY);
            return this;
        }

        @Override
        public OhlcAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation = new WaveOhlcTransformation<>(OhlcRenderPassData.class,period, amplitude);
            return this;
        }

        @Override
        public OhlcAnimatorBuilder withSweepTransformation() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with OhlcRenderableSeriesBase and inheritors");
        }

        @Override
        public OhlcAnimatorBuilder withSweepTransformation(boolean xOnly) {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with OhlcRenderableSeriesBase and inheritors");
        }

        OhlcAnimatorBuilder(OhlcRenderableSeriesBase ohlcRenderableSeries) {
            super(ohlcRenderableSeries);
        }
    }

    /**
     * Spline Xy series override translate X as well, replacing the parent's generic
     * TranslateXTransformation over XSeriesRenderPassData with a spline-specific one; all five
     * transformation methods are supported.
     */
    public static class SplineXyAnimatorBuilder extends RenderPassDataAnimatorBuilder<SplineXyAnimatorBuilder> {
        @Override
        protected SplineXyAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public SplineXyAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new SplineScaleXyTransformation<>(SplineXyRenderPassData.class, pivot);
            return this;
        }

        @Override
        public SplineXyAnimatorBuilder withTranslateXTransformation(float translateX) {
            transformation = new SplineXyTranslateXTransformation<>(SplineXyRenderPassData.class, translateX);
            return this;
        }

        @Override
        public SplineXyAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new SplineXyTranslateYTransformation<>(SplineXyRenderPassData.class, translateY);
            return this;
        }

        @Override
        public SplineXyAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation = new SplineWaveXyTransformation<>(SplineXyRenderPassData.class,period, amplitude);
            return this;
        }

        @Override
        public SplineXyAnimatorBuilder withSweepTransformation() {
            transformation = new SplineSweepXyTransformation<>(SplineXyRenderPassData.class);
            return this;
        }

        @Override
        public SplineXyAnimatorBuilder withSweepTransformation(boolean xOnly) {
            transformation = new SplineSweepXyTransformation<>(SplineXyRenderPassData.class, xOnly);
            return this;
        }

        /**
         * Accepts any IRenderableSeries; the series is only stored by the base constructor.
         */
        SplineXyAnimatorBuilder(IRenderableSeries renderableSeries) {
            super(renderableSeries);
        }
    }

    /**
     * Spline Xyy series support every transformation except the flagged sweep overload, and also
     * override translate X with a spline-specific class.
     */
    public static class SplineXyyAnimatorBuilder extends RenderPassDataAnimatorBuilder<SplineXyyAnimatorBuilder> {
        @Override
        protected SplineXyyAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public SplineXyyAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new SplineScaleXyyTransformation<>(SplineXyyRenderPassData.class, pivot);
            return this;
        }

        @Override
        public SplineXyyAnimatorBuilder withTranslateXTransformation(float translateX) {
            transformation = new SplineXyyTranslateXTransformation<>(SplineXyyRenderPassData.class, translateX);
            return this;
        }

        @Override
        public SplineXyyAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new SplineXyyTranslateYTransformation<>(SplineXyyRenderPassData.class, translateY);
            return this;
        }

        @Override
        public SplineXyyAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation = new SplineWaveXyyTransformation<>(SplineXyyRenderPassData.class, period, amplitude);
            return this;
        }

        @Override
        public SplineXyyAnimatorBuilder withSweepTransformation() {
            transformation = new SplineSweepXyyTransformation<>(SplineXyyRenderPassData.class);
            return this;
        }

        @Override
        public SplineXyyAnimatorBuilder withSweepTransformation(boolean xOnly) {
            // This throws for any argument, including false, so callers wanting the plain sweep
            // must use the no-argument overload.
            throw new UnsupportedOperationException("Sweep transformation isn't supported with animateXOnly");
        }

        SplineXyyAnimatorBuilder(XyyRenderableSeriesBase xyyRenderableSeries) {
            super(xyyRenderableSeries);
        }
    }

    /**
     * Fixed error bars are animated through Hl render-pass data: scale, translate Y and wave use
     * the Hl transformations, and sweep uses SweepXyTransformation typed with HlRenderPassData.
     */
    public static class FixedErrorBarsAnimatorBuilder extends RenderPassDataAnimatorBuilder<FixedErrorBarsAnimatorBuilder> {
        @Override
        protected FixedErrorBarsAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withScaleTransformation(double pivot) {
            transformation = new ScaleHlTransformation<>(HlRenderPassData.class, pivot);
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withTranslateYTransformation(float translateY) {
            transformation = new TranslateHlTransformation<>(HlRenderPassData.class, translateY);
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withWaveTransformation(double period, float amplitude) {
            transformation = new WaveHlTransformation<>(HlRenderPassData.class,period, amplitude);
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withSweepTransformation() {
            // Unlike HlAnimatorBuilder, sweep is allowed here, using the generic Xy sweep over Hl
            // data.
            transformation = new SweepXyTransformation<>(HlRenderPassData.class);
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withSweepTransformation(boolean xOnly) {
            transformation = new SweepXyTransformation<>(HlRenderPassData.class, xOnly);
            return this;
        }

        FixedErrorBarsAnimatorBuilder(FastFixedErrorBarsRenderableSeries renderableSeries) {
            super(renderableSeries);
        }
    }

    /**
     * Adds a transformation to the shared settings and defines the set of transformation methods
     * every data-shape builder must provide; the convenience overloads are final and delegate to
     * the abstract ones, so subclasses control only the full-parameter versions.
     */
    public static abstract class RenderPassDataAnimatorBuilder<TBuilder extends AnimatorBuilderBase<TBuilder>> extends AnimatorBuilderBase<TBuilder> {

        /**
         * Stays null until a with*Transformation method runs; build() passes whatever is stored,
         * null included, to AnimationsHelper.
         */
        IRenderPassDataTransformation transformation;

        RenderPassDataAnimatorBuilder(IRenderableSeries renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public Animator build() {
            // All settings are read at build time, so setters called after build() do not affect
            // an animator already returned.
            return AnimationsHelper.createAnimator(renderableSeries, transformation, duration, startDelay, interpolator, typeEvaluator, values);
        }

        public abstract TBuilder withScaleTransformation(double pivot);

        public final TBuilder withScaleTransformation() {
            // Dispatches to the subclass override, so the default pivot of 0 reaches the
            // data-shape-specific scale transformation.
            return withScaleTransformation(0);
        }

        /**
         * Shared default used by every builder here except the two spline builders, which override
         * it; it operates on XSeriesRenderPassData regardless of the builder's own data class.
         */
        public TBuilder withTranslateXTransformation(float translateX) {
            transformation = new TranslateXTransformation<>(XSeriesRenderPassData.class, translateX);
            return getThis();
        }

        public abstract TBuilder withTranslateYTransformation(float translateY);

        public abstract TBuilder withWaveTransformation(double period, float amplitude);

        public final TBuilder withWaveTransformation() {
            // Defaults are period 0 and amplitude 0.5f, routed to the subclass's two-argument
            // override.
            return withWaveTransformation(0, 0.5f);
        }

        public final TBuilder withWaveTransformation(float amplitude) {
            // Overload choice depends on the argument type: withWaveTransformation(2) picks this
            // float overload, since int widens to float more specifically than to double, giving
            // period 0 and amplitude 2; pass 2.0 or 2d to set the period instead.
            return withWaveTransformation(0, amplitude);
        }

        public final TBuilder withWaveTransformation(double period) {
            // Reached only with a double argument, e.g. withWaveTransformation(3.0) gives period
            // 3.0 and amplitude 0.5f.
            return withWaveTransformation(period, 0.5f);
        }

        public abstract TBuilder withSweepTransformation();

        public abstract TBuilder withSweepTransformation(boolean xOnly);
    }

    /**
     * Animates opacity directly, so it has no transformation field and none of the transformation
     * methods.
     */
    public static class OpacityAnimatorBuilder extends AnimatorBuilderBase<OpacityAnimatorBuilder> {
        @Override
        protected OpacityAnimatorBuilder getThis() {
            return this;
        }

        OpacityAnimatorBuilder(IRenderableSeries renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public Animator build() {
            // Same settings as the render-pass builders, passed to the opacity variant of the
            // helper.
            return AnimationsHelper.createOpacityAnimator(renderableSeries, duration, startDelay, interpolator, typeEvaluator, values);
        }
    }

    /**
     * Default animated range runs from 0 to 1; withValues replaces this array reference with the
     * caller's array as given, without copying it here.
     */
    float[] values = new float[] {0F, 1F};
    /**
     * The only field fixed at construction; every builder animates exactly the series it was
     * created with.
     */
    final IRenderableSeries renderableSeries;
    /**
     * In milliseconds, passed unchanged to AnimationsHelper along with startDelay.
     */
    long duration = 1000;
    long startDelay = 0;
    /**
     * Linear progression by default; withInterpolator can substitute any TimeInterpolator,
     * including null, as no check is made.
     */
    TimeInterpolator interpolator = new LinearInterpolator();
    /**
     * Declared as a raw TypeEvaluator so the FloatEvaluator default fits, while withTypeEvaluator
     * only accepts TypeEvaluator<Number>.
     */
    TypeEvaluator typeEvaluator = new FloatEvaluator();

    /**
     * Public, though every concrete builder's constructor is package-private.
     */
    public AnimatorBuilderBase(IRenderableSeries renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    public final TBuilder withDuration(final long milliseconds){
        // No range check: negative or zero durations are stored and forwarded as they are.
        duration = milliseconds;
        return getThis();
    }

    public final TBuilder withInterpolator(final TimeInterpolator interpolator){
        this.interpolator = interpolator;
        return getThis();
    }

    /**
     * Typed for Number so the evaluator can work with the float values supplied through
     * withValues.
     */
    public final TBuilder withTypeEvaluator(final TypeEvaluator<Number> typeEvaluator){
        this.typeEvaluator = typeEvaluator;
        return getThis();
    }

    public final TBuilder withStartDelay(final long startDelay){
        this.startDelay = startDelay;
        return getThis();
    }

    /**
     * Varargs, so withValues() with no arguments stores an empty array, and withValues(0.5f, 1f)
     * stores a two-element array.
     */
    public final TBuilder withValues(final float... values){
        this.values = values;
        return getThis();
    }

    /**
     * Runs in this order: suspend the series' updates, build the animator on the calling thread,
     * attach a listener that ends the suspension, then post cancel and start to the UI thread; the
     * method returns before the animation begins.
     */
    public void start(){
        // Taken before build() so the series is held in its suspended state from building until
        // the animator reports it has started.
        final IUpdateSuspender suspender = renderableSeries.suspendUpdates();
        final Animator animator = build();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Disposing the suspender when the animation starts lets the series resume updates
                // only once the animator is running; the other callbacks do nothing.
                suspender.dispose();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Both calls run together inside one posted task, so cancel() always completes before
        // start() on the UI thread, whatever thread called start().
        Dispatcher.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                animator.cancel();
                animator.start();
            }
        });
    }

    /**
     * Creates the animator without starting it and without suspending series updates; callers
     * using build() directly must start it themselves.
     */
    public abstract Animator build();

    /**
     * Each concrete builder returns this, which lets the final setters in the base class return
     * the concrete TBuilder type without casting.
     */
    protected abstract TBuilder getThis();

}

// Stand-in for the ixvevio charting SDK (not served): makes the animators of series animations.
package com.ixvevio.charting.visuals.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public final class AnimationsHelper {
    private AnimationsHelper() {
    }

    private static ValueAnimator animator(long duration, long startDelay, TimeInterpolator interpolator, TypeEvaluator evaluator, float[] values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setEvaluator(evaluator);
        return animator;
    }

    /** Runs the transformation on the series from the first value to the last. */
    public static Animator createAnimator(final IRenderableSeries renderableSeries, final IRenderPassDataTransformation transformation,
                                          long duration, long startDelay, TimeInterpolator interpolator, TypeEvaluator evaluator, float... values) {
        ValueAnimator animator = animator(duration, startDelay, interpolator, evaluator, values);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                transformation.attachTo(renderableSeries.getServices());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                transformation.detach();
                renderableSeries.invalidateElement();
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                transformation.setProgress(((Number) animation.getAnimatedValue()).floatValue());
                transformation.transform();
                renderableSeries.invalidateElement();
            }
        });
        return animator;
    }

    /** Animates the series' opacity through the values. */
    public static Animator createOpacityAnimator(final IRenderableSeries renderableSeries, long duration, long startDelay,
                                                 TimeInterpolator interpolator, TypeEvaluator evaluator, float... values) {
        ValueAnimator animator = animator(duration, startDelay, interpolator, evaluator, values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                renderableSeries.setOpacity(((Number) animation.getAnimatedValue()).floatValue());
            }
        });
        return animator;
    }
}

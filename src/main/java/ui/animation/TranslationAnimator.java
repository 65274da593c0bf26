/*
 * Builds an animator that moves a view's translation from a start to an end point during a
 * transition, plus a listener that puts the view back afterwards. The start may come from an int[]
 * screen location tagged on the chart's view; the listener removes that tag when created, writes
 * the view's current screen location back in onTransitionPrepare, and clears it only when the
 * transition ends uncanceled.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.transition.Transition;

class TranslationAnimator {

    /**
     * Returns null when start equals end, so callers must handle a missing animator; the view's
     * translation is set to the start either way.
     */
    static Animator animateTranslation(final View view, BaseChart chart, int chartLeft, int chartTop,
                                       float startX, float startY, float endX, float endY,
                                       TimeInterpolator interpolator, Transition transitionSet) {
        // The translation before this call; the listener later restores it as its own end
        // position.
        float startScrollX = view.getTranslationX();
        float startScrollY = view.getTranslationY();

        final View chartView = chart.chartView;

        // A screen location stored on the chart view overrides the given start position
        int[] tag = (int[]) chartView.getTag(ClickStreamMetricMapper.TRANSLATION_TAG);
        // Example: tag {300, 500}, chartLeft 100, chartTop 200 and a current translation of (10,
        // 20) give a start of (210, 320).
        if (tag != null) {
            int startViewX = tag[0] - chartLeft;
            int startViewY = tag[1] - chartTop;
            startX = startViewX + startScrollX;
            startY = startViewY + startScrollY;
        }

        view.setTranslationX(startX);
        view.setTranslationY(startY);
        // Exact float comparison: only an identical start and end skip the animator.
        if (startX == endX && startY == endY) {
            return null;
        }

        Animator anim;
        anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));

        // The listener's end values are the pre-call translation, not endX/endY, and it listens to
        // both the transition and the animator.
        TranslationListener listener = new TranslationListener(view, chartView,
                startScrollX, startScrollY);
        transitionSet.addListener(listener);
        anim.addListener(listener);

        anim.setInterpolator(interpolator);
        return anim;
    }

    private static class TranslationListener extends AnimatorListenerAdapter implements Transition.TransitionListener {

        private final View chartView;
        private final View view;
        private final float endX;
        private final float endY;
        private float startX;
        private float startY;
        private int[] location;
        private boolean canceled;

        /**
         * Takes over any stored location and removes it from the chart view so it is not applied
         * twice; captureLocation later reuses the same array.
         */
        TranslationListener(View view, View chartView, float endX, float endY) {
            this.view = view;
            this.chartView = chartView;
            this.endX = endX;
            this.endY = endY;
            location = (int[]) chartView.getTag(ClickStreamMetricMapper.TRANSLATION_TAG);
            if (location != null) {
                chartView.setTag(ClickStreamMetricMapper.TRANSLATION_TAG, null);
            }
        }

        /**
         * Records where the view is on screen now, so a later animateTranslation for the same
         * chart view starts from this spot.
         */
        private void captureLocation() {
            if (location == null) {
                location = new int[2];
            }
            view.getLocationOnScreen(location);
            chartView.setTag(ClickStreamMetricMapper.TRANSLATION_TAG, location);
        }

        @Override
        public void onTransitionStart(Transition tabItem) {

        }

        @Override
        public void onTransitionEnd(Transition tabItem) {
            onTransitionEnd(tabItem, false);
        }

        /**
         * startX and startY stay 0 until onTransitionPrepare has run.
         */
        @Override
        public void onTransitionReset(Transition tabItem) {
            view.setTranslationX(startX);
            view.setTranslationY(startY);
        }

        @Override
        public void onTransitionCancel(Transition tabItem) {
            // Marks the cancel so onTransitionEnd keeps the captured location on the chart view.
            canceled = true;
            view.setTranslationX(endX);
            view.setTranslationY(endY);
        }

        /**
         * Saves the in-progress translation for onTransitionReset, then moves the view to its
         * pre-call translation.
         */
        @Override
        public void onTransitionPrepare(final Transition tabItem) {
            captureLocation();
            startX = view.getTranslationX();
            startY = view.getTranslationY();
            view.setTranslationX(endX);
            view.setTranslationY(endY);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // Same effect as a transition cancel: the stored location survives for the next
            // animation.
            canceled = true;
            view.setTranslationX(endX);
            view.setTranslationY(endY);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onAnimationEnd(animation, false);
        }

        /**
         * A reversed run leaves the view where the reverse animation put it.
         */
        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {
            if (!isReverse) {
                view.setTranslationX(endX);
                view.setTranslationY(endY);
            }
        }

        @Override
        public void onTransitionEnd(Transition tabItem, boolean isReverse) {
            // After a cancel, the location captured in onTransitionPrepare stays on the chart
            // view.
            if (!canceled) {
                chartView.setTag(ClickStreamMetricMapper.TRANSLATION_TAG, null);
            }
        }
    }

}

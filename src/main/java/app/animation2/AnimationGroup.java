/*
 * Binds a list of ConnectionManager children to a FlowCollector and forwards its callbacks to
 * them. The constructor claims each manager as its controller and registers with the owner, and
 * dispose reverses both. State changes are stored and folded through the children, and frame
 * callbacks push per-edge fractions and values. Start and end callbacks count running animations
 * so state is recomputed when the last one ends.
 */
package app.animation2;

import insets.Insets2;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

class AnimationGroup implements FlowCollector.Listener {
    private final FlowCollector owner;
    private final ArrayList<ConnectionManager> children;
    private boolean disposed;
    private Insets2 currentState;
    private Insets2 targetState;
    private int runningCount;

    AnimationGroup(FlowCollector owner,
                   List<ConnectionManager> managers) {
        children = new ArrayList<>();
        currentState = Insets2.NONE;
        targetState = Insets2.NONE;

        // Non-deferred managers are added first and deferred ones after, so the backward loops
        // below visit deferred managers first.
        attachChildren(managers, false);
        attachChildren(managers, true);
        owner.register(this);
        this.owner = owner;
    }

    private void attachChildren(List<ConnectionManager> managers, boolean wantDeferred) {
        for (int i = 0, count = managers.size(); i < count; i++) {
            ConnectionManager manager = managers.get(i);
            if (manager.isDeferred() == wantDeferred) {
                Object existing = manager.getController();
                if (existing != null) {
                    // A manager may have only one controller, so finding another one makes
                    // construction fail.
                    throw new IllegalStateException(manager + " is already controlled by " + existing);
                }
                manager.setController(this);
                children.add(manager);
            }
        }
    }

    private void updateState() {
        Insets2 state = Insets2.NONE;
        // Visits children from last to first, passing each the stored current and target insets
        // plus the state merged from the children already visited.
        for (int i = children.size() - 1; i >= 0; i--) {
            ConnectionManager manager = children.get(i);
            state = Insets2.merge(state, manager.computeState(currentState, targetState, state));
        }

    }

    @Override
    public void onStatesChanged(Insets2 current, Insets2 target) {
        currentState = current;
        targetState = target;
        updateState();
    }

    /**
     * The flag makes repeat calls return at once; after the first call, each child's controller is
     * null and getChildCount returns 0.
     */
    void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        owner.unregister(this);
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).setController(null);
        }
        children.clear();
    }

    int getChildCount() {
        return children.size();
    }

    @Override
    public void onFrame(int edgeMask, Insets2 state, RectF values) {
        Insets2 target = targetState;
        for (int i = children.size() - 1; i >= 0; i--) {
            ConnectionManager manager = children.get(i);
            int edge = manager.getEdge();
            // A child joins when any of its edge bits is in the mask, but the switch handles
            // single-bit edges only, so a child with edge 3 is activated yet gets no fraction or
            // value.
            if ((edge & edgeMask) != 0) {
                manager.setActive(true);
                // Edge bits: 1 left, 2 top, 4 right, 8 bottom.
                switch (edge) {
                    case 1:
                        // Fraction is progress toward the target: for example, state.left 50 over
                        // target.left 200 gives 0.25, and a target of zero or less sets no
                        // fraction.
                        if (target.left > 0) {
                            manager.setFraction((float) state.left / target.left);
                        }
                        manager.setValue(values.left);
                        break;
                    case 2:
                        if (target.top > 0) {
                            manager.setFraction((float) state.top / target.top);
                        }
                        manager.setValue(values.top);
                        break;
                    case 4:
                        if (target.right > 0) {
                            manager.setFraction((float) state.right / target.right);
                        }
                        manager.setValue(values.right);
                        break;
                    case 8:
                        if (target.bottom > 0) {
                            manager.setFraction((float) state.bottom / target.bottom);
                        }
                        manager.setValue(values.bottom);
                        break;
                }
            }
        }
    }

    @Override
    public void onChildEvent(int eventId) {
        for (int i = children.size() - 1; i >= 0; i--) {
            ConnectionManager manager = children.get(i);
            manager.onEvent(eventId);
        }
    }

    @Override
    public void onAnimationStart() {
        runningCount++;
    }

    @Override
    public void onAnimationEnd() {
        boolean wasAnimating = runningCount > 0;
        int newRunningCount = runningCount - 1;
        runningCount = newRunningCount;
        // Recomputes only when the count falls from positive to zero: after two starts, the second
        // end updates, while an end at count 0 drops the count to -1 and updates nothing.
        if (wasAnimating && newRunningCount == 0) {
            updateState();
        }
    }

    ConnectionManager getChild(int index) {
        return children.get(index);
    }
}

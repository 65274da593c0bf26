// Stand-in for the ixvevio charting SDK (not served): an element whose redraws can be held while several changes are made.
package com.ixvevio.core.framework;

public interface ISuspendable {
    IUpdateSuspender suspendUpdates();

    void resumeUpdates(IUpdateSuspender suspender);

    void decrementSuspend();

    boolean getIsSuspended();
}

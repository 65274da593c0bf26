// Stand-in for the ixvevio charting SDK (not served): a view whose motion events go to the dispatchers added to it.
package com.ixvevio.core.utility.touch;

import com.ixvevio.core.framework.IHitTestable;

public interface IPublishMotionEvents extends IHitTestable {
    void addMotionEventDispatcher(IMotionEventDispatcher dispatcher);

    void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher);
}

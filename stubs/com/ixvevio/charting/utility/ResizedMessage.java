// Stand-in for the ixvevio charting SDK (not served): published when a chart surface changes size.
package com.ixvevio.charting.utility;

import com.ixvevio.core.utility.messaging.IMessage;

public final class ResizedMessage implements IMessage {
    public final int width;
    public final int height;

    public ResizedMessage(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the ixvevio charting SDK (not served): published after a chart surface has drawn.
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.utility.messaging.IMessage;

public final class RenderedMessage implements IMessage {
}

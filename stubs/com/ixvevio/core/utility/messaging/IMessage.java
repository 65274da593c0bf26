// Stand-in for the ixvevio charting SDK (not served): a message published through an IEventAggregator.
package com.ixvevio.core.utility.messaging;

public interface IMessage {
}

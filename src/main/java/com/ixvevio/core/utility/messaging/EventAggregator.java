/*
 * Routes published messages to subscriber callbacks registered per message class. Subscribing
 * wraps the callback in a strong or weak subscription, stores it in the list for its class and
 * returns a fresh token. Publishing looks up the list for the message's exact runtime class and
 * calls each subscription in it. Unsubscribing removes the entries that hold the given token. One
 * lock guards the class-to-list map on all three paths, and callbacks run while that lock is held.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventAggregator implements IEventAggregator
{
    /**
     * Guards subscriptionsByType for subscribe, publish and unsubscribe; a callback that
     * subscribes or unsubscribes re-enters this same monitor on its own thread.
     */
    private final Object lock = new Object();
    /**
     * Maps a message Class to its list of IMessageSubscription entries; the list is created on the
     * first subscribe and stays in the map even once it is empty.
     */
    private final Map subscriptionsByType = new HashMap();

    private MessageSubscriptionToken createSubscription(Action1 deliveryAction, Class messageType, boolean keepStrongReference)
    {
        Guard.notNull(deliveryAction, "deliveryAction");
        Guard.notNull(messageType, "messageType");
        synchronized(this.lock)
        {
            List subscriptions = (List)this.subscriptionsByType.get(messageType);
            if (subscriptions == null)
            {
                subscriptions = new ArrayList();
                this.subscriptionsByType.put(messageType, subscriptions);
            }

            // Each call makes a new token, so a token identifies exactly one subscription.
            MessageSubscriptionToken token = new MessageSubscriptionToken(this, messageType);
            // With keepStrongReference false only a WeakReference to the action is kept, so the
            // caller must keep the action reachable or it may stop being called.
            Object subscription = keepStrongReference ? new Subscription(token, deliveryAction, messageType) : new EventAggregator.WeakSubscription(token, deliveryAction, messageType);
            subscriptions.add((IMessageSubscription)subscription);
            return token;
        }
    }

    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction)
    {
        return this.createSubscription(deliveryAction, messageType, true);
    }

    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean keepStrongReference)
    {
        return this.createSubscription(deliveryAction, messageType, keepStrongReference);
    }

    private void removeSubscriptions(final MessageSubscriptionToken token)
    {
        Guard.notNull(token, "subscriptionToken");
        synchronized(this.lock)
        {
            Class messageType = token.getMessageType();
            List subscriptions;
            // A token whose type has no list is ignored, so unsubscribing twice has no effect.
            if ((subscriptions = (List)this.subscriptionsByType.get(messageType)) != null)
            {
                Iterable matches = ListUtil.where(subscriptions, new Predicate<IMessageSubscription>()
                {
                    public boolean select(IMessageSubscription subscription)
                    {
                        // Compared by reference, not by equals, so it matches only the
                        // subscription created with this token.
                        return token == subscription.getSubscriptionToken();
                    }
                });

                Iterator iterator = matches.iterator();
                while (iterator.hasNext())
                {
                    subscriptions.remove((IMessageSubscription)iterator.next());
                }
            }
        }
    }

    private void deliverMessage(IMessage message)
    {
        Guard.notNull(message, "message");
        synchronized(this.lock)
        {
            // Lookup uses the exact runtime class, so a message whose class is a subtype of a
            // subscribed type reaches no subscriber registered for that supertype.
            Class messageType = message.getClass();
            List subscriptions;
            if ((subscriptions = (List)this.subscriptionsByType.get(messageType)) != null)
            {
                // Iterates over a copy, so a callback that unsubscribes (editing the live list on
                // the same thread through the reentrant lock) does not break this loop; that
                // removal applies from the next publish.
                for (Iterator<IMessageSubscription> it = new ArrayList<IMessageSubscription>(subscriptions).iterator(); it.hasNext(); ) {
                    IMessageSubscription subscription = it.next();
                    subscription.deliver(message);
                }
            }
        }
    }

    public <TMessage extends IMessage> void publish(TMessage message)
    {
        this.deliverMessage(message);
    }

    public void unsubscribe(MessageSubscriptionToken token)
    {
        this.removeSubscriptions(token);
    }

    /**
     * Holds the action strongly, which keeps it alive for as long as this entry stays in the
     * aggregator's list.
     */
    private final class Subscription implements IMessageSubscription
    {
        private final MessageSubscriptionToken token;
        private final Action1 action;
        private final Class messageType;

        public Subscription(MessageSubscriptionToken token, Action1 action, Class messageType)
        {
            Guard.notNull(token, "subscriptionToken");
            Guard.notNull(action, "deliveryAction");
            Guard.notNull(messageType, "messageType");
            this.token = token;
            this.action = action;
            this.messageType = messageType;
        }

        public void deliver(IMessage message)
        {
            // A message whose class cannot be assigned to the subscribed type is rejected with
            // IllegalArgumentException; messages routed through deliverMessage come from the
            // exact-class list and pass this check.
            if (!this.messageType.isAssignableFrom(message.getClass()))
            {
                throw new IllegalArgumentException("Message is not the correct type");
            }
            else
            {
                this.action.execute(message);
            }
        }

        public MessageSubscriptionToken getSubscriptionToken()
        {
            return this.token;
        }
    }

    /**
     * Holds the action only weakly; when the action is collected this entry is not removed and
     * stays in the list until its token is unsubscribed.
     */
    private final class WeakSubscription implements IMessageSubscription
    {
        private final MessageSubscriptionToken token;
        private final WeakReference actionRef;
        private final Class messageType;

        public WeakSubscription(MessageSubscriptionToken token, Action1 action, Class messageType)
        {
            Guard.notNull(token, "subscriptionToken");
            Guard.notNull(action, "deliveryAction");
            Guard.notNull(messageType, "messageType");
            this.token = token;
            this.actionRef = new WeakReference(action);
            this.messageType = messageType;
        }

        public void deliver(IMessage message)
        {
            if (!this.messageType.isAssignableFrom(message.getClass()))
            {
                throw new IllegalArgumentException("Message is not the correct type");
            }
            else
            {
                // the action may already have been garbage collected
                Action1 action = (Action1)this.actionRef.get();
                // A collected action is skipped silently, and the publisher sees no error.
                if (action != null)
                {
                    action.execute(message);
                }
            }
        }

        public MessageSubscriptionToken getSubscriptionToken()
        {
            return this.token;
        }
    }
}

/*
 * Connects motion-event publishers to receivers by installing one Dispatcher2 per receiver on its
 * publisher. Two maps are kept in step: receiver to its dispatcher, and publisher to its
 * receivers. A static list of group receivers is shared by every manager instance. When the
 * publisher calls onTouchEvent or onGenericMotionEvent, the dispatcher fills its reusable event
 * args. It raises the event on its receiver and then on each other registered group receiver with
 * the same group name, and returns whether the event ended up marked handled.
 */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MotionEventManager implements IMotionEventManager
{
    /**
     * Static, so group receivers registered through any manager instance are seen by every
     * dispatcher; entries are added in subscribe and removed in unsubscribeListener.
     */
    private static final List groupReceivers = new ArrayList();
    /**
     * Maps each publisher to the receivers subscribed to it; unsubscribe(target) drops a list once
     * it becomes empty.
     */
    private final HashMap targetsBySource = new HashMap();
    /**
     * Maps each receiver to its single dispatcher, so a receiver is attached to at most one
     * publisher at a time.
     */
    private final HashMap listenersByTarget = new HashMap();
    protected static final String TAG = "MotionEventManager";

    static List getGroupReceivers()
    {
        return groupReceivers;
    }

    /**
     * Detaches the receiver's dispatcher from its publisher and drops the receiver from the group
     * list, but leaves the publisher's receiver list for the caller to update.
     */
    private void unsubscribeListener(IReceiveMotionEvents target)
    {
        Dispatcher2 dispatcher;
        if ((dispatcher = (Dispatcher2)this.listenersByTarget.remove(target)) != null)
        {
            dispatcher.args.source.removeMotionEventDispatcher(dispatcher);
            if (target instanceof IReceiveMotionEventGroup)
            {
                groupReceivers.remove(target);
            }
        }
    }

    public void unsubscribe(IPublishMotionEvents source)
    {
        List targets;
        // The whole receiver list is removed first, so unsubscribeListener only has to undo the
        // dispatcher side for each receiver.
        if ((targets = (List)this.targetsBySource.remove(source)) != null)
        {
            Iterator iterator = targets.iterator();

            while (iterator.hasNext())
            {
                IReceiveMotionEvents target = (IReceiveMotionEvents)iterator.next();
                this.unsubscribeListener(target);
            }
        }
    }

    public void unsubscribe(IReceiveMotionEvents target)
    {
        Dispatcher2 dispatcher;
        if ((dispatcher = (Dispatcher2)this.listenersByTarget.get(target)) != null)
        {
            this.unsubscribeListener(target);
            List targets;
            // The publisher is taken from the dispatcher's args, because the receiver map holds no
            // direct link back to it.
            if ((targets = (List)this.targetsBySource.get(dispatcher.args.source)) != null)
            {
                targets.remove(target);
                if (targets.isEmpty())
                {
                    this.targetsBySource.remove(dispatcher.args.source);
                }
            }
        }
    }

    protected final HashMap<IReceiveMotionEvents, Dispatcher2> getListenersByTarget()
    {
        return this.listenersByTarget;
    }

    protected final HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>> getTargetsBySource()
    {
        return this.targetsBySource;
    }

    public void subscribe(IPublishMotionEvents source, IReceiveMotionEvents target)
    {
        Guard.notNull(source, "source is null");
        Guard.notNull(target, "target is null");
        // Clears any earlier subscription of this target first, so subscribing it to a new
        // publisher moves it there rather than leaving two dispatchers.
        this.unsubscribe(target);
        Dispatcher2 dispatcher = new Dispatcher2(source, target);
        source.addMotionEventDispatcher(dispatcher);
        this.listenersByTarget.put(target, dispatcher);
        List targets;
        if ((targets = (List)this.targetsBySource.get(source)) == null)
        {
            targets = new LinkedList();
            this.targetsBySource.put(source, targets);
        }
        targets.add(target);
        if (target instanceof IReceiveMotionEventGroup)
        {
            // Group receivers join the shared static list so that the dispatchers of other
            // receivers in the same group can reach them.
            groupReceivers.add((IReceiveMotionEventGroup)target);
        }
    }

    static class Dispatcher2 implements IMotionEventDispatcher
    {
        /**
         * Reused by findGroupMembers on every dispatch, so its contents are valid only until the
         * next event on this dispatcher.
         */
        private final List groupBuffer = new ArrayList();
        private final Action2 touchAction = new Action2<IReceiveMotionEvents, List>()
        {
            @Override
            public void execute(IReceiveMotionEvents target, List groupMembers)
            {
                Dispatcher2.raiseTouch(Dispatcher2.this.args, target);
                int index = 0;

                for (int size = groupMembers.size(); index < size; ++index)
                {
                    Dispatcher2.raiseTouch(Dispatcher2.this.args, (IReceiveMotionEvents)groupMembers.get(index));
                }
            }
        };
        private final Action2 genericMotionAction = new Action2<IReceiveMotionEvents, List>()
        {
            @Override
            public void execute(IReceiveMotionEvents target, List groupMembers)
            {
                Dispatcher2.raiseGenericMotion(Dispatcher2.this.args, target);
                int index = 0;

                for (int size = groupMembers.size(); index < size; ++index)
                {
                    Dispatcher2.raiseGenericMotion(Dispatcher2.this.args, (IReceiveMotionEvents)groupMembers.get(index));
                }
            }
        };
        /**
         * One args object per dispatcher, refilled for each event and cleared afterwards; a
         * handled flag set by one receiver is seen by the receivers raised after it.
         */
        private final ModifierTouchEventArgs args;

        private boolean dispatch(MotionEvent event, Action2 action)
        {
            boolean isHandled = false;

            try
            {
                this.args.e = event;
                IReceiveMotionEvents target;
                // Group members are pulled in only when the target is itself a group receiver;
                // otherwise only the target is raised.
                List groupMembers = ((target = this.args.target) instanceof IReceiveMotionEventGroup ? this.findGroupMembers((IReceiveMotionEventGroup)target) : Collections.emptyList());
                action.execute(target, groupMembers);
            }
            finally
            {
                // The flag is read before clear() so the result survives the reset, which runs
                // even when a receiver throws.
                isHandled = this.args.isHandled;
                this.args.clear();
            }

            return isHandled;
        }

        private List findGroupMembers(IReceiveMotionEventGroup group)
        {
            this.groupBuffer.clear();
            String groupName;
            // A null or empty group name yields no members.
            if ((groupName = group.getMotionEventGroup()) != null && !groupName.isEmpty())
            {
                List receivers = MotionEventManager.getGroupReceivers();
                int index = 0;

                for (int size = receivers.size(); index < size; ++index)
                {
                    IReceiveMotionEventGroup receiver;
                    // Skips the group itself, since it was already raised as the target; names are
                    // matched with equals.
                    if ((receiver = (IReceiveMotionEventGroup)receivers.get(index)) != group && groupName.equals(receiver.getMotionEventGroup()))
                    {
                        this.groupBuffer.add(receiver);
                    }
                }
            }

            return this.groupBuffer;
        }

        public Dispatcher2(IPublishMotionEvents source, IReceiveMotionEvents target)
        {
            this.args = new ModifierTouchEventArgs(source, target);
        }

        private static void raiseGenericMotion(ModifierTouchEventArgs args, IReceiveMotionEvents target)
        {
            // A disabled receiver is never raised. An enabled one is skipped once an earlier
            // receiver has set isHandled, unless it opts into handled events; e.g., if the target
            // sets isHandled, a group member whose getReceiveHandledEvents is false is not raised.
            if (target.getIsEnabled() && (target.getReceiveHandledEvents() || !args.isHandled))
            {
                IxveVioDebugLogger.instance().writeLine("MotionEventManager", "Raising onGenericMotionEvent on %s", new Object[] {target.getName()});
                target.onGenericMotion(args);
            }
        }

        private static void raiseTouch(ModifierTouchEventArgs args, IReceiveMotionEvents target)
        {
            if (target.getIsEnabled() && (target.getReceiveHandledEvents() || !args.isHandled))
            {
                IxveVioDebugLogger.instance().writeLine("MotionEventManager", "Raising onTouchEvent on %s", new Object[] {target.getName()});
                target.onTouch(args);
            }
        }

        public boolean onGenericMotionEvent(MotionEvent event)
        {
            return this.dispatch(event, this.genericMotionAction);
        }

        public boolean onTouchEvent(MotionEvent event)
        {
            return this.dispatch(event, this.touchAction);
        }
    }
}

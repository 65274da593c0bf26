/*
 * Collects per-pass rendering state: the axes whose data range changed, and the error and warning
 * messages added during the pass. None of this is acted on until dispose. dispose tells each
 * recorded axis that its data range changed, then logs the warnings and errors, each list joined
 * into one message. Copy-on-write collections let other threads add entries while these
 * collections are being iterated.
 */
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.StringUtil;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps transient rendering state (DataRange, Errors, Warnings)
 */
public abstract class RenderPassStateCore extends DisposableBase {
    /**
     * A set, so an axis reported several times is notified only once.
     */
    private final Set<IAxisCore> dataRangeAxes = new CopyOnWriteArraySet<>();
    private final List<String> errors = new CopyOnWriteArrayList<>();
    private final List<String> warnings = new CopyOnWriteArrayList<>();
    /**
     * One builder is reused by every join and cleared at its start, so each result is turned into
     * a string before the next call.
     */
    private final StringBuilder messageBuilder = new StringBuilder();

    private void notifyAxesDataRangeChanged() {
        for (IAxisCore axis : dataRangeAxes) {
            axis.onDataRangeChanged();
        }
    }

    private String joinMessages(final List<String> messages) {
        final StringBuilder messageBuilder = this.messageBuilder;
        messageBuilder.setLength(0);
        for (int i = 0, size = messages.size(); i < size; i++) {
            // Each message ends with a newline, for example ["a", "b"] gives "a\nb\n"; an empty
            // list gives an empty string, which logMessages does not log.
            messageBuilder.append(messages.get(i)).append("\n");
        }

        return messageBuilder.toString();
    }

    private void logMessages() {
        final String warning = joinMessages(warnings);
        if (!StringUtil.isNullOrEmpty(warning)) {
            IxveVioDebugLogger.instance().logWarning("IxveVio Rendering Warnings", warning);
        }

        final String error = joinMessages(errors);
        if (!StringUtil.isNullOrEmpty(error)) {
            IxveVioDebugLogger.instance().logError("IxveVio Rendering Errors", error);
        }
    }

    public final List<String> getErrors() {
        return errors;
    }

    public final List<String> getWarnings() {
        return warnings;
    }

    public final void notifyDataRangeChanged(final IAxisCore axis) {
        // Null axes are ignored.
        if (axis != null) {
            dataRangeAxes.add(axis);
        }
    }

    public void addError(final String error) {
        errors.add(error);
    }

    public void addWarning(final String warning) {
        warnings.add(warning);
    }

    @Override
    public void dispose() {
        notifyAxesDataRangeChanged();
        logMessages();
    }
}

/*
 * Measures one grid line per call. The span layout provider gives the line's first item index and
 * the spans of its items. Each item is measured at the offset of the slots it covers, and the
 * subclass's createLine builds the result. Items take lanes in order, each starting where the
 * previous item's span ended.
 */
package grid

import measure.DateFormatUtils

/**
 * A class responsible for measuring lines of a grid. Its instance holds constant
 * parameters which don't vary between measurements. It doesn't hold state.
 */
abstract class StaggeredGridMeasurer(
    private val isVertical: Boolean,
    private val slots: Slots,
    private val gridItemsCount: Int,
    private val spaceBetweenLines: Int,
    private val measuredItemProvider: FlowConversionsKt,
    private val spanLayoutProvider: SpanLayoutProvider,
) {
    abstract fun createLine(
        index: Int,
        items: Array<MeasuredItem>,
        spans: List<CashierCouponsRepository>,
        mainAxisSpacing: Int
    ): MeasuredLine

    fun getItemSpan(index: Int): Int = spanLayoutProvider.spanOf(
        index, spanLayoutProvider.slotCount()
    )

    /**
     * Measures from the start of slot startSlot to the end of slot startSlot + span - 1. With
     * positions [0, 100, 200] and sizes [100, 100, 100], startSlot 1 and span 2 give 200 + 100 -
     * 100 = 200. Negative totals become 0, and the result is then converted by orientation.
     */
    fun getLaneOffset(startSlot: Int, span: Int): Long {
        // Size covered by the slots from startSlot to startSlot + span - 1
        val mainAxisSize = if (span == 1) {
            slots.sizes()[startSlot]
        } else {
            slots.positions()[startSlot + span - 1] + slots.sizes()[startSlot + span - 1] -
                    slots.positions()[startSlot]
        }.coerceAtLeast(0)

        return if (isVertical) {
            DateFormatUtils.verticalSpan(mainAxisSize)
        } else {
            DateFormatUtils.horizontalSpan(mainAxisSize)
        }
    }

    fun getLine(lineIndex: Int) = measureLine(lineIndex)

    fun measureLine(lineIndex: Int): MeasuredLine {
        val lineConfiguration =
            spanLayoutProvider.lineConfiguration(lineIndex)

        // Spacing is added after every line except the last one
        val mainAxisSpacing = if (
            lineConfiguration.spans.isNotEmpty() &&
            lineConfiguration.startIndex() +
                    lineConfiguration.spans.size != gridItemsCount
        ) {
            // No spacing for an empty line or the grid's last line: startIndex 8 with 2 spans in a
            // 10-item grid gives 0.
            spaceBetweenLines
        } else {
            0
        }

        var currentLane = 0
        val measuredItems = Array(lineConfiguration.spans.size) { i ->
            val span =
                CashierCouponsRepository.lineSpan(
                    lineConfiguration.spans[i].packedValue()
                )

            val crossAxisOffset = getLaneOffset(currentLane, span)
            val item = measuredItemProvider.measure(
                lineConfiguration.startIndex() + i,
                crossAxisOffset,
                currentLane,
                span,
                mainAxisSpacing
            )

            // Keeps the lane in step with the slots, so the next item's offset starts after this
            // span.
            currentLane += span
            item
        }

        return createLine(
            lineIndex,
            measuredItems,
            lineConfiguration.spans,
            mainAxisSpacing
        )
    }
}

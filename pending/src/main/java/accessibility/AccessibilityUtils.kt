/*
 * Fills AccessibilityNodeInfoCompat collection and collection-item info from Compose semantics.
 * Explicit CollectionInfo or CollectionItemInfo on a node is copied across as it is. Otherwise,
 * under a parent with a vertical scroll axis range, the children that carry a Selected property
 * are treated as one single-line collection. isNearlyStraight picks whether that line is a row or
 * a column from the children's top-left positions. applyCollectionInfo sizes the container, and
 * applySelectionInfo gives each item its index by counting the selectable siblings placed before
 * it.
 */
package accessibility

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import kotlin.math.abs

// True when the summed horizontal distance between neighbouring nodes exceeds the vertical one.
private fun isNearlyStraight(nodes: List<SemanticsNode>): Boolean {
    // With fewer than two nodes there are no neighbour pairs, and reduce would throw on the empty
    // list, so such a list counts as a row.
    if (nodes.size < 2) return true

    return nodes.zipWithNext { a, b ->
        Offset(
            x = abs(a.boundsInRoot.topLeft.x - b.boundsInRoot.topLeft.x),
            y = abs(a.boundsInRoot.topLeft.y - b.boundsInRoot.topLeft.y)
        )
    }.reduce { a, b ->
        a + b
    }.run {
        // A tie counts as a column. For example, top-left points (0,0), (100,0) and (200,10) give
        // x = 200 and y = 10, so the nodes form a row.
        y < x
    }
}

/**
 * Only a vertical scroll range is checked here, alongside explicit collection info.
 */
internal fun SemanticsNode.isScrollable(): Boolean {
    return config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
            config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
}

/**
 * Used to keep inferred item positions away from a parent whose declared counts are negative.
 */
private fun CollectionInfo.hasNegativeIndex(): Boolean {
    return rowCount < 0 || columnCount < 0
}

/**
 * Writes nothing when the node has neither collection info nor selectable children under a
 * vertical scroll range.
 */
internal fun SemanticsNode.applyCollectionInfo(info: AccessibilityNodeInfoCompat) {
    val collectionInfo = config.getOrNull(SemanticsProperties.CollectionInfo)
    if (collectionInfo != null) {
        // Returning here keeps the inferred counts below from replacing the declared ones.
        info.setCollectionInfo(collectionInfo.toCollectionInfo())
        return
    }

    // Lazy column/row info
    val siblingSelectables = mutableListOf<SemanticsNode>()
    if (config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) {
        replacedChildren.forEach {
            // Only the presence of Selected is tested, so selected and unselected children both
            // count.
            if (it.config.contains(SemanticsProperties.Selected)) {
                siblingSelectables.add(it)
            }
        }
    }

    if (siblingSelectables.isNotEmpty()) {
        val straight = isNearlyStraight(siblingSelectables)

        // For example, three selectable children in a row give 1 row by 3 columns, not
        // hierarchical, selection mode 0.
        info.setCollectionInfo(
            CollectionInfoCompat.obtain(if (straight) 1 else siblingSelectables.size,
                if (straight) siblingSelectables.size else 1,
                false,
                0))
    }
}

internal fun SemanticsNode.applySelectionInfo(info: AccessibilityNodeInfoCompat) {
    val collectionItemInfo = config.getOrNull(SemanticsProperties.CollectionItemInfo)
    // This explicit value can still be overwritten below when the parent is a vertical scroller.
    if (collectionItemInfo != null) {
        info.setCollectionItemInfo(collectionItemInfo.toRangeInfo(this))
    }
    // A root node has no parent to infer a position from.
    val parent = parent ?: return

    // Lazy column/row info
    if (parent.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null &&
        (parent.config.getOrNull(SemanticsProperties.CollectionInfo)?.hasNegativeIndex() != true)) {

        // Nodes without Selected are not items of the inferred collection.
        if (!config.contains(SemanticsProperties.Selected)) return

        // Serves as the row index for a column layout and as the column index for a row layout.
        var itemLocationY = 0
        val siblingSelectables = mutableListOf<SemanticsNode>()
        parent.replacedChildren.forEach {
            if (it.config.contains(SemanticsProperties.Selected)) {
                siblingSelectables.add(it)
                // The node itself is never counted, because its placeOrder is not below its own.
                // For example, siblings at placeOrder 0, 1 and 2 give the node at 2 an index of 2.
                if (it.layoutNode.placeOrder < layoutNode.placeOrder) itemLocationY++
            }
        }

        if (siblingSelectables.isNotEmpty()) {
            val straight = isNearlyStraight(siblingSelectables)

            // A row layout puts every item in row 0 at column itemLocationY, and a column layout
            // does the reverse.
            CollectionItemInfoCompat.obtain(
                if (straight) 0 else itemLocationY, // row index, last item index is (size - 1)
                1, // spans 1 row
                if (straight) itemLocationY else 0, // column index, last element index is (size - 1)
                1, // spans 1 column
                false, // not a heading
                config.getOrElse(SemanticsProperties.Selected, DefaultFalseSupplierA))?.let {
                info.setCollectionItemInfo(it)
            }
        }
    }
}

/**
 * Counts are copied unchanged, and the result is marked non-hierarchical with selection mode 0.
 */
private fun CollectionInfo.toCollectionInfo(): CollectionInfoCompat {
    return CollectionInfoCompat.obtain(rowCount, columnCount, false, 0)
}

/**
 * Indices and spans are copied unchanged, heading is false, and selected falls back to false when
 * the node has no Selected value.
 */
private fun CollectionItemInfo.toRangeInfo(accessibilityNode: SemanticsNode): CollectionItemInfoCompat {
    return CollectionItemInfoCompat.obtain(rowIndex,
        rowSpan,
        columnIndex,
        columnSpan,
        false,
        accessibilityNode.config.getOrElse(SemanticsProperties.Selected, DefaultFalseSupplierB))
}

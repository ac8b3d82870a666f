package decoration

import app.grid.GridSpacingDecoration

/** Grid spacing between items of spanCount columns (edges too when includeEdge): app.grid.GridSpacingDecoration. */
fun GridSpacingItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) = GridSpacingDecoration(spanCount, spacing, isIncludeEdge = includeEdge)

/** The same grid spacing under the name FeedBackFragment uses. */
fun ShadowConfig(spanCount: Int, spacing: Number, includeEdge: Boolean) = GridSpacingItemDecoration(spanCount, spacing.toInt(), includeEdge)

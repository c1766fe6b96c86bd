/*
 * Passes the paddings, spacing and offset on to ItemSpacing unchanged and reports the grid's fixed
 * span count as its column count.
 */
package unnamed;

/**
 * Spacing for a grid of spanCount columns.
 */
public final class GridItemSpacing extends ItemSpacing {
    private final int spanCount;

    public GridItemSpacing(int horizontalPadding, int verticalPadding, int spacing, int offset, int spanCount) {
        super(horizontalPadding, verticalPadding, spacing, offset);
        this.spanCount = spanCount;
    }

    @Override
    protected final int getColumnCount() {
        return spanCount;
    }
}

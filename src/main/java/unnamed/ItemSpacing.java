/*
 * Works out the padding around each item of a list whose column count a subclass reports. Items
 * are laid out row by row, so an item's position modulo the column count is its column, and a
 * position below the column count is in the first row. Edge columns and the first and last rows
 * take the outer paddings, and inner edges share the spacing.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around the rows of a list: padding at the list's edges and spacing between rows.
 * Subclasses say in which column an item sits.
 */
public abstract class ItemSpacing extends RecyclerView.ItemDecoration {
    protected final int horizontalPadding;
    protected final int verticalPadding;
    protected final int spacing;
    protected final int offset;

    protected ItemSpacing(int horizontalPadding, int verticalPadding, int spacing, int offset) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.spacing = spacing;
        this.offset = offset;
    }

    /**
     * Must return at least 1, since the position is taken modulo this value and the spacing is
     * divided by it.
     */
    protected abstract int getColumnCount();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final int columns = getColumnCount();
        final int column = position % columns;
        // Each column gives up its share of the spacing so all columns stay the same width.
        outRect.left = column == 0 ? horizontalPadding : spacing * column / columns;
        // With 3 columns and spacing 12, column 0 gets right 12 - 4 = 8, column 1 gets left 4 and
        // right 12 - 8 = 4, and column 2 gets left 8. Each gap between columns then adds up to 8 +
        // 4 = 12. With one column, both sides take horizontalPadding.
        outRect.right = column == columns - 1 ? horizontalPadding : spacing - spacing * (column + 1) / columns;
        // The first row gets verticalPadding above it, and every later row gets offset.
        outRect.top = position < columns ? verticalPadding : offset;
        // Every item among the adapter's last `columns` positions gets verticalPadding below it.
        outRect.bottom = position >= parent.getAdapter().getItemCount() - columns ? verticalPadding : 0;
    }
}

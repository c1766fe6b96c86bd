/*
 * Holds one page of content series and the total count across all pages.
 */
package unnamed;

import java.util.List;

/**
 * One page of content series; totalCount counts all pages.
 */
public final class ContentSeriesPageResponse {
    public List<ItemModel> items;
    public int totalCount;
}

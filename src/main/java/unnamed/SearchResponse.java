/*
 * Holds one search reply. Either list may be null, and SearchDataSource checks for that before
 * using them.
 */
package unnamed;

import java.util.List;

/**
 * One page of search results: matching contents and content series.
 */
public final class SearchResponse {
    public List<DetailModel> contents;
    public List<ItemModel> contentSeries;
    public int totalCount;
}

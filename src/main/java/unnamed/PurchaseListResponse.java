/*
 * Holds contents as DetailModel rows, content series as StatusModel rows, and the overall count.
 */
package unnamed;

import java.util.List;

/**
 * One page of purchases of the asked type (ContentType value): contents, content series or both.
 */
public final class PurchaseListResponse {
    public List<DetailModel> contents;
    public List<StatusModel> contentSeries;
    public int totalCount;
}

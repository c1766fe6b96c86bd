/*
 * Holds one page of contents as the API returns them, together with the total count.
 */
package unnamed;

import java.util.List;

/**
 * One page of contents (a serie's parts, bookmarks); totalCount counts all pages.
 */
public final class ContentPageResponse {
    public List<DetailModel> items;
    public int totalCount;
}

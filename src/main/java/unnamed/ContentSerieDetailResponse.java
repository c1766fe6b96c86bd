/*
 * Carries a content series' details, whether it is purchased, the texts of its purchase notice and
 * the content detail to show first.
 */
package unnamed;

/**
 * A content serie with the content to show first (the asked contentId, else the serie's first).
 * noticeTitle and noticeMessage are the purchase notice's title and SMS text.
 */
public final class ContentSerieDetailResponse {
    public Integer id;
    public String title;
    public String description;
    public String imageUrl;
    public boolean purchased;
    public String noticeTitle;
    public String noticeMessage;
    public ContentDetailResponse content;
}

/*
 * Plain fields of one content; purchased and bookmarked default to false when not set.
 */
package unnamed;

/**
 * One content (a part of a serie) as the content screen plays it.
 */
public final class ContentDetailResponse {
    public Integer id;
    public String title;
    public String description;
    public String imageUrl;
    public String videoUrl;
    public boolean purchased;
    public boolean bookmarked;
}

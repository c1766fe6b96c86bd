/*
 * A series part, with its description, url and whether the user has bookmarked it.
 */
package unnamed;

/**
 * A content (one part of a series): id is the content, serieId its series.
 */
public class DetailModel extends StatusModel {
    public String description;
    public String url;
    public boolean bookmarked;
}

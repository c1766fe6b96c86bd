/*
 * One category from the server; id is an Integer and may be null.
 */
package unnamed;

public final class CategoryResponse {
    public Integer id;
    public String title;
    public String imageUrl;
}

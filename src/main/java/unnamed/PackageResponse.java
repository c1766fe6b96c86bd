/*
 * Server record of a package; PackageDataSource copies its fields into a PackageItem and may
 * override purchased.
 */
package unnamed;

public final class PackageResponse {
    public Integer id;
    public String title;
    public String description;
    public String imageUrl;
    public String price;
    public boolean purchased;
    public String noticeTitle;
    public String noticeMessage;
}

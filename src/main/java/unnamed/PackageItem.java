/*
 * Row model that PackageDataSource builds from a PackageResponse. status tracks the last buy or
 * cancel action and starts at StatusCodes.NONE.
 */
package unnamed;

import java.io.Serializable;

/**
 * A package (subscription) in a list.
 */
public final class PackageItem implements Serializable {
    public Integer id;
    public String title;
    public String description;
    public String price;
    public String imageUrl;
    public boolean purchased;
    public String noticeTitle;
    public String noticeMessage;
    public int status = StatusCodes.NONE;
}

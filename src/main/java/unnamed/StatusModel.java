/*
 * The row model of a purchased series. status starts at NONE and changes when the row's actions
 * update it.
 */
package unnamed;

/**
 * A purchased content series: id is the series the purchase is for, status the state of a
 * purchase or cancel started from its row (StatusCodes).
 */
public class StatusModel extends BaseListItem {
    public Integer id;
    public Integer serieId;
    public String title;
    public String imageUrl;
    public String noticeTitle;
    public String noticeMessage;
    public boolean purchased;
    public int status = StatusCodes.NONE;
}

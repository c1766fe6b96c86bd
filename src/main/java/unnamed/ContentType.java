/*
 * Maps numeric codes 0 to 2 to content kinds; fromValue scans every constant and returns the
 * match, or null for any other code such as 5.
 */
package unnamed;

public enum ContentType {
    DEFAULT(0),
    CONTENT(1),
    CONTENT_SERIE(2);
    
    public int value;

    private ContentType(int value) {
        this.value = value;
    }

    public static ContentType fromValue(int i) {
        ContentType contentType = null;
        for (ContentType candidate : values()) {
            if (candidate.value == i) {
                contentType = candidate;
            }
        }
        return contentType;
    }
}

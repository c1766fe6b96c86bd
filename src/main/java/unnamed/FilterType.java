/*
 * Maps codes 0 to 3 to list filters; fromValue returns the constant with that code, or null if
 * none has it, e.g. fromValue(3) is CATEGORY.
 */
package unnamed;

public enum FilterType {
    ALL(0),
    CONTENT(1),
    CONTENT_SERIE(2),
    CATEGORY(3);
    
    public int value;

    private FilterType(int value) {
        this.value = value;
    }

    public static FilterType fromValue(int i) {
        FilterType filterType = null;
        for (FilterType candidate : values()) {
            if (candidate.value == i) {
                filterType = candidate;
            }
        }
        return filterType;
    }
}

/*
 * Wraps one filter string, fixed at construction.
 */
package unnamed;

/**
 * Names the DialogEvent posted by a CommentDialogFragment.
 */
public final class DialogFilter {
    public final String filter;

    public DialogFilter(String filter) {
        this.filter = filter;
    }
}

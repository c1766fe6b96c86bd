/*
 * Public fields filled from the response; totalCount is an int, so a count left unset stays 0.
 */
package unnamed;

import java.util.List;

/**
 * One page of a serie's comments; totalCount counts all pages.
 */
public final class CommentListResponse {
    public List<Comment> items;
    public int totalCount;

    public static final class Comment {
        public String nickName;
        public String body;
        public String date;
    }
}

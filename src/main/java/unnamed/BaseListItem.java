package unnamed;

import java.io.Serializable;

/**
 * A row of a paged list (series, contents, headers and buttons). Serializable so a list's items
 * survive in its saved state.
 */
public abstract class BaseListItem implements Serializable {
}

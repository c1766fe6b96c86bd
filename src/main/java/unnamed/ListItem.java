package unnamed;

/**
 * A row of a fixed list, such as the profile's entries.
 */
public abstract class ListItem extends BaseListItem {
}

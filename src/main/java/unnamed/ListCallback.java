package unnamed;

/**
 * Handles a click on an entry or on a ButtonItem, and the removal of an entry.
 */
public interface ListCallback {
    void onEntryClick(EntryModel entry);

    void onButtonClick(ButtonItem item);

    void removeEntry(EntryModel entry);
}

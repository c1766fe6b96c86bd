package unnamed;

/**
 * Adds or removes entries, and reports an error through a ButtonItem.
 */
public interface ListCallback {
    void addEntry(EntryModel entry);

    void showError(ButtonItem item);

    void removeEntry(EntryModel entry);
}

/*
 * Immutable event that holds one key string, set in the constructor.
 */
package unnamed;

/**
 * Posted when the list source with this key has finished a load.
 */
public final class ListKeyEvent {
    public final String key;

    public ListKeyEvent(String key) {
        this.key = key;
    }
}

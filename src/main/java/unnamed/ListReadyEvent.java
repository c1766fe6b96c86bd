package unnamed;

/**
 * Posted after a list source has shown a loaded page.
 */
public final class ListReadyEvent {
}

package unnamed;

/**
 * What ResultCallback delivers; it has no fields.
 */
public final class ParsedResponse {
}

package unnamed;

/**
 * What ResultCallback delivers. Nothing builds or reads one yet.
 */
public final class ParsedResponse {
}

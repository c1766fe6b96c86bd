/*
 * Seven package-private final fields, set once here and read directly by UpdateCheckTask and
 * Download.
 */
package unnamed;

/**
 * Stand-in for the unserved, obfuscated update-check library's built request (see
 * UpdateRequestBuilder for the meaning of each value).
 */
public final class UpdateRequest {
    final String url;
    final UpdateFields fields;
    final String method;
    final int connectTimeout;
    final int successStatus;
    final int readTimeout;
    final TitleProvider titles;

    public UpdateRequest(String url, UpdateFields fields, String method, int connectTimeout, int successStatus,
                         int readTimeout, TitleProvider titles) {
        this.url = url;
        this.fields = fields;
        this.method = method;
        this.connectTimeout = connectTimeout;
        this.successStatus = successStatus;
        this.readTimeout = readTimeout;
        this.titles = titles;
    }
}

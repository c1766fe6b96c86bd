package unnamed;

/**
 * Stand-in for the unserved, obfuscated update-check library's built request (see bfb for the
 * meaning of each value).
 */
public final class bfa {
    final String url;
    final beo fields;
    final String method;
    final int connectTimeout;
    final int successStatus;
    final int readTimeout;
    final TitleProvider titles;

    public bfa(String url, beo fields, String method, int connectTimeout, int successStatus, int readTimeout,
               TitleProvider titles, byte unused) {
        this.url = url;
        this.fields = fields;
        this.method = method;
        this.connectTimeout = connectTimeout;
        this.successStatus = successStatus;
        this.readTimeout = readTimeout;
        this.titles = titles;
    }
}

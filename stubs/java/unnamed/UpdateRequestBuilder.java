/*
 * Only public mutable fields: method, both timeouts and successStatus start with defaults, while
 * titles stays null until it is set.
 */
package unnamed;

import java.net.HttpURLConnection;

/**
 * Stand-in for the unserved, obfuscated update-check library's request builder: the update
 * address, the JSON field names and the settings that the caller may change before building an
 * UpdateRequest from them.
 */
public final class UpdateRequestBuilder {
    /** The update address. */
    public String url;
    /** The JSON field names of the answer. */
    public UpdateFields fields;
    /** The HTTP method. */
    public String method = "GET";
    /** Connect timeout in milliseconds. */
    public int connectTimeout = 15000;
    /** The HTTP status of a usable answer. */
    public int successStatus = HttpURLConnection.HTTP_OK;
    /** The dialog texts. */
    public TitleProvider titles;
    /** Read timeout in milliseconds. */
    public int readTimeout = 15000;

    public UpdateRequestBuilder(String url, UpdateFields fields) {
        this.url = url;
        this.fields = fields;
    }
}

package unnamed;

/**
 * Stand-in for the unserved, obfuscated update-check library's request builder: the update
 * address, the JSON field names and the settings that the caller may change before building a
 * bfa from them.
 */
public final class bfb {
    /** The update address. */
    public String a;
    /** The JSON field names of the answer. */
    public beo b;
    /** The HTTP method. */
    public String c = "GET";
    /** Connect timeout in milliseconds. */
    public int d = 15000;
    /** The HTTP status of a usable answer. */
    public int e = 200;
    /** The dialog texts. */
    public TitleProvider f;
    /** Read timeout in milliseconds. */
    public int g = 15000;

    public bfb(String url, beo fields) {
        a = url;
        b = fields;
    }
}

/*
 * Holds four key strings, unchecked; UpdateCheckTask passes them to optInt, optString and
 * optBoolean.
 */
package unnamed;

/**
 * Stand-in for the unserved, obfuscated update-check library's field names: the JSON keys of
 * the update answer that UpdateCheckTask reads.
 */
public final class UpdateFields {
    final String downloadUrl;
    final String fileName;
    final String versionNumber;
    final String isForced;

    public UpdateFields(String downloadUrl, String fileName, String versionNumber, String isForced) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.versionNumber = versionNumber;
        this.isForced = isForced;
    }
}

/*
 * Only declares the getters. UpdateCheckTask reads four of them for its dialog, and Download reads
 * getDownloadingText before it fetches the file.
 */
package unnamed;

/**
 * Stand-in for the unserved, obfuscated update-check library's title provider: the five texts of
 * the update dialog that UpdateCheckTask shows: its title and message, the download and later
 * buttons, and the text shown while downloading.
 */
public interface TitleProvider {
    String getTitle();

    String getMessage();

    String getDownloadText();

    String getLaterText();

    String getDownloadingText();
}

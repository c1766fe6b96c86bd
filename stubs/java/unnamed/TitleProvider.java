package unnamed;

/**
 * Stand-in for the unserved, obfuscated update-check library's title provider: the five texts of
 * the update dialog. bej reads them as: One = title, Two = message, Three = download button,
 * Four = later button, Five = text shown while downloading.
 */
public interface TitleProvider {
    String getTitleOne();

    String getTitleTwo();

    String getTitleThree();

    String getTitleFour();

    String getTitleFive();
}

/*
 * Holds the one nickname value that a set-nickname request carries.
 */
package unnamed;

public final class SetNickNameRequest {
    private String nickName;

    /**
     * Stores the nickname as given, null included.
     */
    public SetNickNameRequest(String nickName) {
        this.nickName = nickName;
    }
}

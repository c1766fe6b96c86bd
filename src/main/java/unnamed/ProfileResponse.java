/*
 * Profile fields the server returns; ProfileDataSource hands the whole object to the session
 * manager.
 */
package unnamed;

public final class ProfileResponse {
    public String nickName;
    public String avatarUrl;
    public boolean passwordSet;
}

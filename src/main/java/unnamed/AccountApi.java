/*
 * Declares the account operations: login by code or password, sign-up, setting, changing,
 * forgetting and resetting a password, the profile and nickname, bookmarks and purchases. Each
 * method starts an asynchronous request and reports through its TaskCallback, either with the
 * typed response or with an ApiError. The tag is handed on with every request.
 */
package unnamed;

public interface AccountApi {
	void loginByCode(String msisdn, String code, Object tag, TaskCallback<LoginResponse, ApiError> callback);

	void loginByPassword(String msisdn, String password, Object tag, TaskCallback<LoginResponse, ApiError> callback);

	void signUp(String msisdn, Object tag, TaskCallback<Void, ApiError> callback);

	void setPassword(String msisdn, String code, String password, Object tag, TaskCallback<Void, ApiError> callback);

	void changePassword(String msisdn, String password, String newPassword, String confirmNewPassword,
		Object tag, TaskCallback<Void, ApiError> callback);

	void forgotPassword(String msisdn, Object tag, TaskCallback<Void, ApiError> callback);

	void resetPassword(String msisdn, String code, String password, String confirmPassword,
		Object tag, TaskCallback<Void, ApiError> callback);

	void getProfile(Object tag, TaskCallback<ProfileResponse, ApiError> callback);

	void setNickName(String nickName, Object tag, TaskCallback<Void, ApiError> callback);

	/**
	 * page and pageSize are passed through unchanged, and no paging bounds are checked at this
	 * level.
	 */
	void getBookmarks(int page, int pageSize, Object tag, TaskCallback<ContentPageResponse, ApiError> callback);

	void getAllPurchases(int page, int pageSize, int contentType, Object tag, TaskCallback<PurchaseListResponse, ApiError> callback);
}

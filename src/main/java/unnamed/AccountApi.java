package unnamed;

/**
 * Account operations. Every call is asynchronous and reports through the callback. The tag groups
 * requests for later tracking.
 */
public interface AccountApi {
	/**
	 * Both login variants return a LoginResponse on success.
	 */
	void loginByCode2(String msisdn, String code, Object tag, TaskCallback<LoginResponse, ApiError> callback);

	void loginByPassword2(String msisdn, String password, Object tag, TaskCallback<LoginResponse, ApiError> callback);

	/**
	 * Calls whose success carries no body use Void results.
	 */
	void signUp2(String msisdn, Object tag, TaskCallback<Void, ApiError> callback);

	void setPassword2(String msisdn, String code, String password, Object tag, TaskCallback<Void, ApiError> callback);

	void changePassword2(String msisdn, String password, String newPassword, String confirmNewPassword,
		Object tag, TaskCallback<Void, ApiError> callback);

	void forgotPassword2(String msisdn, Object tag, TaskCallback<Void, ApiError> callback);

	void resetPassword2(String msisdn, String code, String password, String confirmPassword,
		Object tag, TaskCallback<Void, ApiError> callback);

	void getProfile2(Object tag, TaskCallback<ProfileResponse, ApiError> callback);

	void setNickName2(String nickName, Object tag, TaskCallback<Void, ApiError> callback);

	/**
	 * Paging is by page number and page size.
	 */
	void getBookmarks2(int page, int pageSize, Object tag, TaskCallback<ContentPageResponse, ApiError> callback);

	void getAllPurchases2(int page, int pageSize, int purchaseState, Object tag, TaskCallback<PurchaseListResponse, ApiError> callback);
}

/*
 * Implements AccountApi on top of ApiClient, which supplies a service generated from
 * RetrofitAccountService and built with the token Store passed in. Every method follows the same
 * path: it wraps its arguments in a request body or passes them as parameters, gets a Call from
 * the service, and hands the Call, callback and tag to RequestTracker.enqueue. No method blocks or
 * validates input, and results arrive later through the callback.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitAccountService;

import retrofit2.Call;

public final class AccountServiceImpl extends ApiClient<RetrofitAccountService> implements AccountApi {
	/**
	 * The store goes to ApiClient, and this class keeps no fields of its own.
	 */
	public AccountServiceImpl(Store tokenStore) {
		super(tokenStore, RetrofitAccountService.class);
	}

	@Override
	public final void loginByCode(final String msisdn, final String code, Object tag, TaskCallback<LoginResponse, ApiError> callback) {
		VerifyCodeRequest request = new VerifyCodeRequest(msisdn, code);
		// Both login methods pass the literal true as the first service argument; its meaning is
		// defined by RetrofitAccountService.
		Call<LoginResponse> call = service.loginByCode(true, request);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void loginByPassword(final String msisdn, final String password, Object tag, TaskCallback<LoginResponse, ApiError> callback) {
		LoginRequest request = new LoginRequest(msisdn, password);
		Call<LoginResponse> call = service.loginByPassword(true, request);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void signUp(String msisdn, Object tag, TaskCallback<Void, ApiError> callback) {
		// Sign-up wraps the number in MsisdnOnlyRequest, while forgotPassword uses the separate
		// MsisdnRequest type.
		MsisdnOnlyRequest request = new MsisdnOnlyRequest(msisdn);
		Call<Void> call = service.signUp(request);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void setPassword(String msisdn, String code, String password, Object tag, TaskCallback<Void, ApiError> callback) {
		// setPassword sends the verification code together with the new password and has no
		// confirmation field, unlike resetPassword.
		SetPasswordRequest request = new SetPasswordRequest(msisdn, code, password);
		Call<Void> call = service.setPassword(request);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void changePassword(String msisdn, String password, String newPassword, String confirmNewPassword, Object tag,
		TaskCallback<Void, ApiError> callback) {
		// All four strings are forwarded as given, and this method does not check that newPassword
		// matches confirmNewPassword.
		ChangePasswordRequest request = new ChangePasswordRequest(msisdn, password, newPassword, confirmNewPassword);
		Call<Void> call = service.changePassword(request);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void forgotPassword(String msisdn, Object tag, TaskCallback<Void, ApiError> callback) {
		MsisdnRequest request = new MsisdnRequest(msisdn);
		Call<Void> call = service.forgotPassword(request);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void resetPassword(String msisdn, String code, String password, String confirmPassword,
		Object tag, TaskCallback<Void, ApiError> callback) {
		// Reset reuses RegisterRequest, filled with the same four fields in the order of this
		// method's parameters.
		RegisterRequest registerRequest = new RegisterRequest(msisdn, code, password, confirmPassword);
		Call<Void> call = service.resetPassword(registerRequest);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void getProfile(Object tag, TaskCallback<ProfileResponse, ApiError> callback) {
		Call<ProfileResponse> call = service.getProfile();
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void setNickName(String nickName, Object tag, TaskCallback<Void, ApiError> callback) {
		SetNickNameRequest request = new SetNickNameRequest(nickName);
		Call<Void> call = service.setNickName(request);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void getBookmarks(int page, int pageSize, Object tag, TaskCallback<ContentPageResponse, ApiError> callback) {
		// Bookmark pages come back as ContentPageResponse, the same type that ContentSerieApi uses
		// for series parts.
		Call<ContentPageResponse> call = service.getBookmarks(page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	/**
	 * The argument order changes on the way through: the service call takes contentType first,
	 * then page and pageSize.
	 */
	@Override
	public final void getAllPurchases(int page, int pageSize, int contentType, Object tag,
		TaskCallback<PurchaseListResponse, ApiError> callback) {
		// contentType is forwarded as a raw int, with no validation here.
		Call<PurchaseListResponse> call = service.getAllPurchases(contentType, page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}
}

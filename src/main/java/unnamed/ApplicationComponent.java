/*
 * Builds every provider once in the constructor and then hands out objects on request: the get
 * methods return the scoped singletons, and the inject methods copy provider values into a
 * target's fields, either through a members injector or by direct assignment. Preferences and
 * Store come first, then the API clients that all read the one Store, then SessionManager, which
 * the controllers and most injectors depend on. The Context given to the constructor is the one
 * returned by getContext and captured by the SessionManager, PurchaseController and SmsCodeSender
 * lambdas. No singleton is built until its provider's get() is first called.
 */
package unnamed;

import android.content.Context;

import com.belnoro.core.BelnoRoApplication;
import com.belnoro.ui.activity.BaseContentActivity;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.dialogs.BaseDialogFragment;
import com.belnoro.ui.dialogs.CommentDialogFragment;
import com.belnoro.ui.dialogs.NickNameDialogFragment;
import com.belnoro.ui.fragments.ActivationFragment;
import com.belnoro.ui.fragments.BaseFragment;
import com.belnoro.ui.fragments.ChangePasswordFragment;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.fragments.ForgotCodeActivationFragment;
import com.belnoro.ui.fragments.ForgotPasswordFragment;
import com.belnoro.ui.fragments.LoginFragment;
import com.belnoro.ui.fragments.ProfileFragment;
import com.belnoro.ui.fragments.RegistrationFragment;
import com.belnoro.ui.fragments.ResetPasswordFragment;
import com.belnoro.ui.fragments.SetPasswordFragment;
import com.belnoro.ui.recycler.fragment.BaseContentRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.BasePackagesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.BookmarkRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentSeriesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentsAndContentSeriesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.SearchRecyclerListFragment;
import com.belnoro.views.BelnoRoButton;
import com.belnoro.views.BelnoRoCheckBox;
import com.belnoro.views.BelnoRoDialogEditText;
import com.belnoro.views.BelnoRoEditText;
import com.belnoro.views.BelnoRoRadioButton;
import com.belnoro.views.BelnoRoTextView;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The app's dependency graph, written the way Dagger 2 generates a component: every singleton has
 * one scoped provider built here, and each inject(X) fills X's injected fields, through X's
 * members injector where the app has one.
 */
public final class ApplicationComponent implements AppComponent, ComponentInjector {
    /**
     * Holds the context given to the constructor and returns that same object on every get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Store> storeProvider;
    private final Provider<FontManager> fontManagerProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    /**
     * Unlike the other providers, this one is not wrapped in DoubleCheck: each get() goes to
     * DebugInfoHolderFactory, and no instance is kept here.
     */
    private final Provider<DebugInfoHolder> debugInfoHolderProvider;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<CategoryApi> categoryApiProvider;
    private final Provider<LayoutApi> layoutApiProvider;
    private final Provider<ContentSerieApi> contentSerieApiProvider;
    private final Provider<ContentApi> contentApiProvider;
    private final Provider<GeneralApi> generalApiProvider;
    private final Provider<PackageApi> packageApiProvider;
    private final Provider<PurchaseApi> purchaseApiProvider;
    /**
     * One SessionManager for the whole app: MainActivity, every BaseFragment target, the
     * controllers and several members injectors all receive this same instance.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<PermissionRequester> permissionRequesterProvider;
    private final Provider<PurchaseController> purchaseControllerProvider;
    private final Provider<CommentDialogController> commentDialogControllerProvider;
    private final Provider<SmsCodeSender> smsCodeSenderProvider;
    /**
     * Members injectors are built once in the constructor and reused for every target of their
     * type.
     */
    private final MembersInjector<BelnoRoApplication> applicationMembersInjector;
    private final MembersInjector<DeviceInfoReporter> deviceInfoReporterMembersInjector;
    private final MembersInjector<BaseContentActivity> baseContentActivityMembersInjector;
    private final MembersInjector<ForgotCodeActivationFragment> forgotCodeFragmentMembersInjector;
    private final MembersInjector<ForgotPasswordFragment> forgotPasswordFragmentMembersInjector;
    private final MembersInjector<LoginFragment> loginFragmentMembersInjector;
    private final MembersInjector<ProfileFragment> profileFragmentMembersInjector;
    private final MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;
    private final MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;
    private final MembersInjector<SetPasswordFragment> setPasswordFragmentMembersInjector;
    private final MembersInjector<BelnoRoButton> belnoRoButtonMembersInjector;
    private final MembersInjector<BelnoRoCheckBox> belnoRoCheckBoxMembersInjector;
    private final MembersInjector<BelnoRoDialogEditText> belnoRoDialogEditTextMembersInjector;
    private final MembersInjector<BelnoRoEditText> belnoRoEditTextMembersInjector;
    private final MembersInjector<BelnoRoRadioButton> belnoRoRadioButtonMembersInjector;
    private final MembersInjector<BelnoRoTextView> belnoRoTextViewMembersInjector;

    /**
     * Assigns the fields in dependency order, with each line reading only providers assigned on
     * earlier lines. A lambda cannot read a final field that is not yet assigned, and the members
     * injectors, which take provider fields as arguments, would otherwise receive null.
     */
    public ApplicationComponent(final Context context) {
        // InstanceFactory wraps the given context so it can be passed wherever a Provider<Context>
        // is expected.
        contextProvider = InstanceFactory.create(context);
        // DoubleCheck builds the AppPreferences on the first get() and returns that same object
        // afterwards; Store, FontManager and DeviceInfo below are cached the same way.
        appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(AppPreferencesMembersInjector.create(contextProvider)));
        // Store depends on preferences, so appPreferencesProvider must be assigned first.
        storeProvider = DoubleCheck.provider(StoreFactory.create(StoreMembersInjector.create(appPreferencesProvider)));
        fontManagerProvider = DoubleCheck.provider(FontManagerFactory.create(FontManagerMembersInjector.create(contextProvider)));
        deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create(DeviceInfoMembersInjector.create(contextProvider)));
        debugInfoHolderProvider = DebugInfoHolderFactory.create(DebugInfoHolderMembersInjector.create(appPreferencesProvider, contextProvider));
        // The API clients share the one Store, so all of them send the same access token.
        accountApiProvider = DoubleCheck.provider(() -> new AccountServiceImpl(storeProvider.get()));
        // Each client is created on first use with the shared Store. Because Store is a singleton,
        // a client created later still works with the same object as the earlier ones.
        categoryApiProvider = DoubleCheck.provider(() -> new CategoryServiceImpl(storeProvider.get()));
        layoutApiProvider = DoubleCheck.provider(() -> new LayoutServiceImpl(storeProvider.get()));
        contentSerieApiProvider = DoubleCheck.provider(() -> new ContentSerieServiceImpl(storeProvider.get()));
        contentApiProvider = DoubleCheck.provider(() -> new ContentServiceImpl(storeProvider.get()));
        generalApiProvider = DoubleCheck.provider(() -> new GeneralServiceImpl(storeProvider.get()));
        packageApiProvider = DoubleCheck.provider(() -> new PackageServiceImpl(storeProvider.get()));
        purchaseApiProvider = DoubleCheck.provider(() -> new PurchaseServiceImpl(storeProvider.get()));
        // SessionManager takes the shared AccountApi, so accountApiProvider must already be
        // assigned; it holds the raw context, not contextProvider.
        sessionManagerProvider = DoubleCheck.provider(() -> new SessionManager(context, storeProvider.get(), accountApiProvider.get()));
        // PermissionRequester has a no-argument constructor and is shared by PurchaseController,
        // MainActivity and the registration and forgot-password injectors.
        permissionRequesterProvider = DoubleCheck.provider(PermissionRequester::new);
        // The first get() here also builds SessionManager, PurchaseApi and PermissionRequester
        // through their own providers if they do not exist yet.
        purchaseControllerProvider = DoubleCheck.provider(() -> new PurchaseController(sessionManagerProvider.get(), purchaseApiProvider.get(), context, permissionRequesterProvider.get()));
        commentDialogControllerProvider = DoubleCheck.provider(() -> new CommentDialogController(sessionManagerProvider.get()));
        // Uses the ContentApi singleton, the same one that ContentFragment and
        // BookmarkRecyclerListFragment receive.
        smsCodeSenderProvider = DoubleCheck.provider(() -> new SmsCodeSender(sessionManagerProvider.get(), contentApiProvider.get(), context));

        // The application receives the session, account API, debug info holder and preferences;
        // injectMembers is called from inject(BelnoRoApplication).
        applicationMembersInjector = ApplicationMembersInjector.create(sessionManagerProvider, accountApiProvider, debugInfoHolderProvider, appPreferencesProvider);
        deviceInfoReporterMembersInjector = DeviceInfoReporterMembersInjector.create(storeProvider, sessionManagerProvider);
        // Only the font manager is given to the activity injector; MainActivity reuses this
        // injector and then sets its own fields.
        baseContentActivityMembersInjector = BaseContentActivityInjector.create(fontManagerProvider);
        // Each account fragment injector gets the font manager and the session manager; the
        // forgot-password and registration injectors also get the permission requester.
        forgotCodeFragmentMembersInjector = ForgotCodeFragmentInjector.create(fontManagerProvider, sessionManagerProvider);
        forgotPasswordFragmentMembersInjector = ForgotPasswordFragmentInjector.create(fontManagerProvider, sessionManagerProvider, permissionRequesterProvider);
        loginFragmentMembersInjector = LoginFragmentInjector.create(fontManagerProvider, sessionManagerProvider);
        profileFragmentMembersInjector = ProfileFragmentInjector.create(fontManagerProvider, sessionManagerProvider);
        registrationFragmentMembersInjector = RegistrationFragmentInjector.create(fontManagerProvider, sessionManagerProvider, permissionRequesterProvider);
        resetPasswordFragmentMembersInjector = ResetPasswordFragmentInjector.create(fontManagerProvider, sessionManagerProvider);
        setPasswordFragmentMembersInjector = SetPasswordFragmentInjector.create(fontManagerProvider, sessionManagerProvider);
        // Every custom widget injector needs only the font manager, so all widgets share one
        // FontManager.
        belnoRoButtonMembersInjector = BelnoRoButtonMembersInjector.create(fontManagerProvider);
        belnoRoCheckBoxMembersInjector = BelnoRoCheckBoxMembersInjector.create(fontManagerProvider);
        belnoRoDialogEditTextMembersInjector = DialogEditTextMembersInjector.create(fontManagerProvider);
        belnoRoEditTextMembersInjector = BelnoRoEditTextMembersInjector.create(fontManagerProvider);
        belnoRoRadioButtonMembersInjector = BelnoRoRadioButtonMembersInjector.create(fontManagerProvider);
        belnoRoTextViewMembersInjector = BelnoRoTextViewMembersInjector.create(fontManagerProvider);
    }

    /**
     * Returns the context passed to the constructor.
     */
    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(BelnoRoApplication application) {
        applicationMembersInjector.injectMembers(application);
    }

    /**
     * The reporter gets the shared Store and SessionManager.
     */
    @Override
    public void inject(DeviceInfoReporter reporter) {
        deviceInfoReporterMembersInjector.injectMembers(reporter);
    }

    /**
     * Every get method below calls its provider each time, so callers receive the shared instance
     * rather than a new object.
     */
    @Override
    public FontManager getFontManager() {
        return fontManagerProvider.get();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfoProvider.get();
    }

    @Override
    public AppPreferences getAppPreferences() {
        return appPreferencesProvider.get();
    }

    /**
     * This is the same SessionManager the inject methods assign, so state set through one is seen
     * through the other.
     */
    @Override
    public SessionManager getSessionManager() {
        return sessionManagerProvider.get();
    }

    @Override
    public CommentDialogController getCommentDialogController() {
        return commentDialogControllerProvider.get();
    }

    @Override
    public SmsCodeSender getSmsCodeSender() {
        return smsCodeSenderProvider.get();
    }

    @Override
    public PurchaseController getPurchaseController() {
        return purchaseControllerProvider.get();
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        return permissionRequesterProvider.get();
    }

    @Override
    public AccountApi getAccountApi() {
        return accountApiProvider.get();
    }

    @Override
    public CategoryApi getCategoryApi() {
        return categoryApiProvider.get();
    }

    @Override
    public LayoutApi getLayoutApi() {
        return layoutApiProvider.get();
    }

    @Override
    public ContentSerieApi getContentSerieApi() {
        return contentSerieApiProvider.get();
    }

    @Override
    public GeneralApi getGeneralApi() {
        return generalApiProvider.get();
    }

    @Override
    public PackageApi getPackageApi() {
        return packageApiProvider.get();
    }

    @Override
    public void inject(BaseContentActivity target) {
        baseContentActivityMembersInjector.injectMembers(target);
    }

    /**
     * MainActivity first gets everything a BaseContentActivity gets, then five more fields set
     * directly, so its inherited fields are set before its own.
     */
    @Override
    public void inject(MainActivity target) {
        baseContentActivityMembersInjector.injectMembers(target);
        target.session = sessionManagerProvider.get();
        target.preferences = appPreferencesProvider.get();
        // GeneralApi is injected into no other target here; MainActivity and getGeneralApi are its
        // only users in this component.
        target.generalApi = generalApiProvider.get();
        target.permissionManager = permissionRequesterProvider.get();
        target.deviceInfo = deviceInfoProvider.get();
    }

    /**
     * Reads no provider, so injecting a dialog of this base type never causes a singleton to be
     * created.
     */
    @Override
    public void inject(BaseDialogFragment target) {
        // BaseDialogFragment has no injected fields.
    }

    /**
     * Only the series API is set; the dialog's BaseDialogFragment part has nothing to inject.
     */
    @Override
    public void inject(CommentDialogFragment target) {
        target.contentSerieApi = contentSerieApiProvider.get();
    }

    /**
     * Sets only the shared AccountApi; fields of superclasses are left as they are.
     */
    @Override
    public void inject(NickNameDialogFragment target) {
        target.accountApi = accountApiProvider.get();
    }

    /**
     * The fields every screen fragment inherits from BaseFragment.
     */
    private void injectBaseFragment(BaseFragment target) {
        // Sets the two fields shared by every BaseFragment subclass that is handled without a
        // members injector. Other targets call this before setting their own fields.
        target.fontManager = fontManagerProvider.get();
        target.sessionManager = sessionManagerProvider.get();
    }

    /**
     * ActivationFragment and ChangePasswordFragment have no fields of their own here, so only the
     * BaseFragment fields are set.
     */
    @Override
    public void inject(ActivationFragment target) {
        injectBaseFragment(target);
    }

    @Override
    public void inject(BaseFragment target) {
        injectBaseFragment(target);
    }

    @Override
    public void inject(ChangePasswordFragment target) {
        injectBaseFragment(target);
    }

    /**
     * The content screen gets the base fields, both content APIs and the shared PurchaseController
     * as its navigator.
     */
    @Override
    public void inject(ContentFragment target) {
        injectBaseFragment(target);
        target.contentSerieApi = contentSerieApiProvider.get();
        target.contentApi = contentApiProvider.get();
        // This is the same PurchaseController instance that every list fragment gets as its
        // navigator.
        target.navigator = purchaseControllerProvider.get();
    }

    /**
     * These account screens use members injectors rather than injectBaseFragment; which fields get
     * set is decided by those injectors.
     */
    @Override
    public void inject(ForgotCodeActivationFragment target) {
        forgotCodeFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ForgotPasswordFragment target) {
        forgotPasswordFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(LoginFragment target) {
        loginFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ProfileFragment target) {
        profileFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RegistrationFragment target) {
        registrationFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ResetPasswordFragment target) {
        resetPasswordFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SetPasswordFragment target) {
        setPasswordFragmentMembersInjector.injectMembers(target);
    }

    /**
     * All list fragments get the base fields and the shared PurchaseController as navigator; only
     * BookmarkRecyclerListFragment also gets ContentApi.
     */
    @Override
    public void inject(BaseContentRecyclerListFragment target) {
        injectBaseFragment(target);
        target.navigator = purchaseControllerProvider.get();
    }

    @Override
    public void inject(BasePackagesRecyclerListFragment target) {
        injectBaseFragment(target);
        target.navigator = purchaseControllerProvider.get();
    }

    @Override
    public void inject(BookmarkRecyclerListFragment target) {
        injectBaseFragment(target);
        target.navigator = purchaseControllerProvider.get();
        // The bookmark list also needs ContentApi, the same singleton that SmsCodeSender and
        // ContentFragment use.
        target.contentApi = contentApiProvider.get();
    }

    @Override
    public void inject(PurchasedContentSeriesRecyclerListFragment target) {
        injectBaseFragment(target);
        target.navigator = purchaseControllerProvider.get();
    }

    @Override
    public void inject(PurchasedContentsAndContentSeriesRecyclerListFragment target) {
        injectBaseFragment(target);
        target.navigator = purchaseControllerProvider.get();
    }

    @Override
    public void inject(SearchRecyclerListFragment target) {
        injectBaseFragment(target);
        target.navigator = purchaseControllerProvider.get();
    }

    /**
     * Widgets are injected one by one, through injectors that each hold the same FontManager
     * provider.
     */
    @Override
    public void inject(BelnoRoButton target) {
        belnoRoButtonMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(BelnoRoCheckBox target) {
        belnoRoCheckBoxMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(BelnoRoDialogEditText target) {
        belnoRoDialogEditTextMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(BelnoRoEditText target) {
        belnoRoEditTextMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(BelnoRoRadioButton target) {
        belnoRoRadioButtonMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(BelnoRoTextView target) {
        belnoRoTextViewMembersInjector.injectMembers(target);
    }

    /*
     * The view holders, the content list adapter and the player view declare no injected fields:
     * like Dagger's no-op members injector, these leave the target as it is.
     */
    @Override
    public void inject(ContentItemViewHolder target) {
    }

    @Override
    public void inject(ContentSerieItemViewHolder target) {
    }

    @Override
    public void inject(PackageItemViewHolder target) {
    }

    @Override
    public void inject(CommentItemViewHolder target) {
    }

    @Override
    public void inject(BookmarkItemViewHolder target) {
    }

    @Override
    public void inject(CategoryItemViewHolder target) {
    }

    @Override
    public void inject(PurchasedContentItemViewHolder target) {
    }

    @Override
    public void inject(PurchasedSerieItemViewHolder target) {
    }

    @Override
    public void inject(SearchItemViewHolder target) {
    }

    @Override
    public void inject(EpisodeItemViewHolder target) {
    }

    @Override
    public void inject(LayoutItemViewHolder target) {
    }

    @Override
    public void inject(BannerItemViewHolder target) {
    }

    @Override
    public void inject(ProfileItemViewHolder target) {
    }

    @Override
    public void inject(SettingItemViewHolder target) {
    }

    @Override
    public void inject(HeaderItemViewHolder target) {
    }

    @Override
    public void inject(ContentListAdapter target) {
    }

    @Override
    public void inject(PlayerView target) {
    }
}

/*
 * Runs the app's main screen: a toolbar, a content container and a five-tab bottom bar. It swaps
 * BaseContentFragment screens into the container when a tab is chosen, a deep link arrives, or an
 * EventBus event asks for an auth step or a tab change. currentTab and currentFragment are the
 * shared state: every switch first pushes the outgoing fragment under its tab, then shows the new
 * one and calls updateAppBar. updateAppBar reads the shown fragment's flags to size, colour and
 * set scrolling for the toolbar, and to hide or show the bottom bar. onCreate picks login or Home
 * by session state, then verifies the token, checks for an update, requests storage permission and
 * reports a device hash until that report is marked sent.
 */
package com.belnoro.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.ui.FlingScrollingViewBehavior;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.belnoro.ui.fragments.ActivationFragment;
import com.belnoro.ui.fragments.ActivePackageContentFragment;
import com.belnoro.ui.fragments.BaseContentFragment;
import com.belnoro.ui.fragments.BaseRegistrationFragment;
import com.belnoro.ui.fragments.CategoryListContentFragment;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.fragments.ForgotCodeActivationFragment;
import com.belnoro.ui.fragments.ForgotPasswordFragment;
import com.belnoro.ui.fragments.HomeContentFragment;
import com.belnoro.ui.fragments.LoginFragment;
import com.belnoro.ui.fragments.ProfileFragment;
import com.belnoro.ui.fragments.RegistrationFragment;
import com.belnoro.ui.fragments.ResetPasswordFragment;
import com.belnoro.ui.fragments.SearchTabFragment;
import com.belnoro.ui.fragments.SetPasswordFragment;
import com.belnoro.ui.fragments.WebViewFragment;
import com.belnoro.views.BelnoRoTextView;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.UpdateChecker;
import unnamed.UpdateCheckTask;
import unnamed.UpdateFields;
import unnamed.UpdateRequest;
import unnamed.UpdateRequestBuilder;
import unnamed.PermissionMessages;
import unnamed.SessionManager;
import unnamed.VerifyAccessTokenCallback;
import unnamed.FragmentNavigator;
import unnamed.PermissionRequester;
import unnamed.AppPreferences;
import unnamed.GeneralApi;
import unnamed.HelpClickListener;
import unnamed.MainActivityTitles;
import unnamed.BackClickListener;
import unnamed.ToggleSettingCallback;
import unnamed.UserStateChangedEvent;
import unnamed.AuthNavigationEvent;
import unnamed.OpenProfileTabEvent;
import unnamed.LoginPageEvent;
import unnamed.ViewCallback;
import unnamed.PurchaseNoticeAcceptedEvent;
import unnamed.FullscreenModeEvent;
import unnamed.DeviceInfo;
import unnamed.Sha1Util;
import unnamed.FontManager;
import unnamed.CustomTypefaceSpan;
import unnamed.CodeGenerator;
import unnamed.LoginResponse;

import de.greenrobot.event.EventBus;

/**
 * Main activity
 */
public class MainActivity extends BaseContentActivity implements AHBottomNavigation.OnTabSelectedListener, ViewCallback, FragmentManager.OnBackStackChangedListener {

    /**
     * Index of the selected bottom tab, in the order the items are added in onCreate: 0 Home, 1
     * category list, 2 active package, 3 search, 4 profile. It is saved under "tab_id" so a
     * recreated activity reselects it.
     */
    private int currentTab = 0;
    /**
     * Set when an auth event sends the user back to login; showHomeTab replaces an existing screen
     * with Home only while this is true and a content fragment is shown.
     */
    private boolean pendingLogin = false;

    @Inject
    public SessionManager session;

    @Inject
    public AppPreferences preferences;

    @Inject
    public GeneralApi generalApi;

    @Inject
    public PermissionRequester permissionManager;

    @Inject
    public DeviceInfo deviceInfo;

    private Toolbar toolbar;
    private ImageView backButton;
    private ImageView menuButton;
    private AppBarLayout appBarLayout;
    private FlingScrollingViewBehavior scrollingBehavior;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Kept as references so updateAppBar can change the toolbar's height and scroll flags and the
     * container's behavior in place for each shown screen.
     */
    private AppBarLayout.LayoutParams toolbarLayoutParams;
    private CoordinatorLayout.LayoutParams frameLayoutParams;
    private AHBottomNavigation bottomNavigation;

    /**
     * The screen currently in the container; it is null until the first switch and is taken again
     * from the fragment manager on restore.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Injection must come before any use of session, preferences, generalApi or deviceInfo
        // below. Registering makes the onEvent methods receive posts from the default EventBus.
        getAppContainer().inject(this);
        EventBus.getDefault().register(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backButton = (ImageView) toolbar.findViewById(R.id.backButton);
        menuButton = (ImageView) toolbar.findViewById(R.id.menuButton);
        backButton.setOnClickListener(new BackClickListener(this));
        menuButton.setOnClickListener(menuClickListener);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The app bar's behavior is cast to FlingScrollingViewBehavior, and updateAppBar calls
        // expand on it, so the layout must declare that behavior on the app bar.
        scrollingBehavior = (FlingScrollingViewBehavior) appBarLayoutParams.getBehavior();

        toolbarLayoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        frameLayoutParams = (CoordinatorLayout.LayoutParams) ((FrameLayout) findViewById(R.id.container)).getLayoutParams();

        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottomNavigation);
        // The order of these items fixes the tab indices used by createFragment and by the events
        // that select tabs 2 and 4.
        ArrayList<AHBottomNavigationItem> navigationItems = new ArrayList<>();
        navigationItems.add(new AHBottomNavigationItem(getResources().getString(R.string.title_home), R.drawable.ic_home));
        navigationItems.add(new AHBottomNavigationItem(getResources().getString(R.string.title_category_list), R.drawable.ic_category));
        navigationItems.add(new AHBottomNavigationItem(getResources().getString(R.string.title_active_package), R.drawable.ic_inbox));
        navigationItems.add(new AHBottomNavigationItem(getResources().getString(R.string.title_search), R.drawable.ic_search));
        navigationItems.add(new AHBottomNavigationItem(getResources().getString(R.string.title_profile), R.drawable.ic_profile));

        AHBottomNavigation navigation = bottomNavigation;
        navigation.addItems(navigationItems);
        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.color_toolbar));
        bottomNavigation.setOnTabSelectedListener(this);
        // The bar's behavior is made now: a hide asked for before the bar's first layout would
        // otherwise be replayed at that layout, over any later restore.
        bottomNavigation.setBehaviorTranslationEnabled(true);

        // A logged-in user always starts on Home, and any launch action other than MAIN is also
        // treated as a link. A logged-out user gets the login screen with the bottom bar gone and
        // no tab selected through onTabSelected.
        boolean loggedIn = session.isLoggedIn();
        if (loggedIn) {
            String action = getIntent().getAction();
            if (Intent.ACTION_MAIN.equalsIgnoreCase(action)) {
                showHomeTab();
            } else {
                showHomeTab();
                // The link is followed once: a recreated activity keeps the screens it had
                if (savedInstanceState == null) {
                    onNewIntent(getIntent());
                }
            }
        } else {
            bottomNavigation.setVisibility(View.GONE);
            BaseContentFragment login = LoginFragment.newInstance(R.layout.fragment_login);
            FragmentNavigator.showFragment(this, login, false);
            updateAppBar();
        }

        // The profile request with VerifyAccessTokenCallback checks the stored access token after
        // the first screen is already in place.
        if (session.isLoggedIn()) {
            SessionManager sessionManager = session;
            VerifyAccessTokenCallback verifyAccessTokenCallback = new VerifyAccessTokenCallback(sessionManager);
            sessionManager.api.getProfile(this, verifyAccessTokenCallback);
        }

        // Check for a newer app version when a network connection is available
        UpdateFields versionFields = new UpdateFields("downloadUrl", "fileName", "versionNumber", "isForced");
        UpdateRequestBuilder requestBuilder = new UpdateRequestBuilder(System.getProperty("belnoro.update.url", "http://api.vendor.example/api/app/client/102/newer"), versionFields);
        requestBuilder.successStatus = HttpURLConnection.HTTP_OK;
        requestBuilder.titles = new MainActivityTitles(this);
        // The builder's fields are copied into an UpdateRequest; only successStatus and titles are
        // set here, and the rest keep the builder's own values. The URL can be replaced through
        // the belnoro.update.url system property.
        UpdateRequest updateRequest = new UpdateRequest(requestBuilder.url, requestBuilder.fields, requestBuilder.method, requestBuilder.connectTimeout, requestBuilder.successStatus, requestBuilder.readTimeout, requestBuilder.titles);
        UpdateChecker updateChecker = new UpdateChecker(this, updateRequest);
        ConnectivityManager connectivityManager = (ConnectivityManager) updateChecker.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // The update check runs as a background task only when an active network reports
        // connected; otherwise it is skipped for this launch.
        if (networkInfo != null && networkInfo.isConnected()) {
            new UpdateCheckTask(updateChecker).execute();
        }

        // The rationale is the permission_rationale format string filled with the message
        // PermissionMessages gives for the storage permission.
        PermissionRequester.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                String.format(getResources().getString(R.string.permission_rationale), PermissionMessages.getPermissionMessage(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)));

        // Send the device serial once, unless it was already sent
        boolean serialNumberSent = preferences.getBoolean(AppPreferences.serialNumberSentKey);
        // A new code is generated on every launch until the sent flag reads true. The request is
        // skipped when the device hash is empty, which is what computeDeviceHash returns when
        // hashing throws.
        if (!serialNumberSent) {
            final String serialNumber = CodeGenerator.generateCode();
            String computedHashId = computeDeviceHash();
            if (!TextUtils.isEmpty(computedHashId)) {
                generalApi.sendSerialNumber("989000000000", serialNumber, computedHashId, "YOUR_SERVICE_ID", this, new ToggleSettingCallback(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // "tab_id" is read back in onRestoreInstanceState.
        outState.putInt("tab_id", currentTab);
        outState.putBoolean("BUNDLE_KEY_IS_SAVED_INSTANCE", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The fragment manager restores fragments itself, so the current one is read from the
        // container rather than rebuilt. setCurrentItem with false only moves the highlight,
        // without calling onTabSelected, so no screen is swapped.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        currentTab = savedInstanceState.getInt("tab_id");
        if (bottomNavigation != null) {
            bottomNavigation.setCurrentItem(currentTab, false);
        }
    }

    @Override
    public final void setActionBarColor(int color) {
        // setBackground exists only from Jelly Bean, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toolbar.setBackground(new ColorDrawable(color));
        } else {
            toolbar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public final void showTitle(String title) {
        // The toolbar's own title is cleared and the text goes to the custom text view instead, so
        // two titles never show at once. An empty or null title clears that view.
        toolbar.setTitle("");
        if (TextUtils.isEmpty(title)) {
            ((BelnoRoTextView) toolbar.findViewById(R.id.textView)).setText("");
        } else {
            SpannableString titleText = new SpannableString(title);
            // The typeface span is created lazily and shared
            if (fontManager.typefaceSpan == null) {
                fontManager.typefaceSpan = new CustomTypefaceSpan(fontManager);
            }
            // Both spans cover the whole title, from 0 to its length: the shared typeface span and
            // a fixed pixel size taken from font_normal.
            titleText.setSpan(fontManager.typefaceSpan, 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_normal)), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((BelnoRoTextView) toolbar.findViewById(R.id.textView)).setText(titleText);
        }
    }

    @Override
    public final void setBackButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the toolbar.
        if (visible) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setHelpButtonVisible(boolean visible) {
        if (visible) {
            menuButton.setVisibility(View.VISIBLE);
        } else {
            menuButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back acts only when a content fragment is shown and its canBack returns true; otherwise
        // nothing happens. With an empty back stack the default handling runs. Otherwise the tab
        // id and fragment from getTopFragment are restored, the highlight moves without calling
        // onTabSelected, and the app bar is refitted.
        BaseContentFragment contentFragment = FragmentNavigator.getContentFragment(this);
        Boolean canBack = contentFragment == null ? null : contentFragment.canBack();
        if (contentFragment != null && canBack != null && canBack) {
            if (backStack.isEmpty()) {
                super.onBackPressed();
            } else {
                Pair<Integer, Fragment> pair = getTopFragment();
                int id = pair.first;
                Fragment fragment = pair.second;

                currentTab = id;
                bottomNavigation.setCurrentItem(currentTab, false);
                currentFragment = fragment;
                showFragment(currentFragment);

                updateAppBar();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // MAIN intents change nothing here. Example: a data URI with host contentSerie and
        // contentSerieId=42 opens ContentFragment for 42. Host link with a non-empty url opens
        // WebViewFragment on that url. Hosts main, inbox, list or any other host leave f null.
        if (!Intent.ACTION_MAIN.equalsIgnoreCase(intent.getAction())) {
            BaseContentFragment f = null;

            if (intent.getData() != null) {
                String id;
                String host = intent.getData().getHost();
                if (!TextUtils.isEmpty(host)) {
                    if (host.equalsIgnoreCase("contentSerie")) {
                        id = intent.getData().getQueryParameter("contentSerieId");
                        if (!TextUtils.isEmpty(id)) {
                            try {
                                f = ContentFragment.newInstance(null, Integer.valueOf(Integer.parseInt(id)), Integer.valueOf(-1), Integer.valueOf(-1));
                            } catch (NumberFormatException e) {
                                // An id that is no number opens no series: Home, as for an unknown host.
                            }
                        }
                    } else if (host.equalsIgnoreCase("link")) {
                        id = intent.getData().getQueryParameter("url");
                        if (!TextUtils.isEmpty(id)) {
                            f = WebViewFragment.newInstance(id);
                        }
                    } else if (host.equalsIgnoreCase("main") || host.equalsIgnoreCase("inbox")) {
                    } else if (host.equalsIgnoreCase("list")) {
                    }
                }
            }

            if (f == null) {
                // Any other host: the Home tab's first screen, unless it is the one shown
                if (!(currentFragment instanceof HomeContentFragment)) {
                    bottomNavigation.setCurrentItem(0, false);
                    switchFragment(createFragment(0));
                }
            } else {
                switchFragment(f);
            }
        }
    }

    @Override
    public final boolean onTabSelected(int position, boolean wasSelected) {
        // The outgoing screen is pushed under its own tab before currentTab changes. getFragment
        // is then asked for a screen for the new tab, and createFragment builds one only when that
        // returns null.
        if (currentFragment != null) {
            pushFragment(currentTab, currentFragment);
        }
        currentTab = position;
        currentFragment = getFragment(currentTab);
        if (currentFragment == null) {
            currentFragment = createFragment(currentTab);
        }
        showFragment(currentFragment);
        // Tab 4 is rechecked against the login state, since a kept LoginFragment or
        // ProfileFragment may no longer match the session. Returning true lets the bar mark the
        // tab as selected.
        if (position == 4) {
            updateTabFragment();
        }
        updateAppBar();
        return true;
    }

    @Override
    public final void refreshCurrentTab() {
        // updateTabFragment swaps the screen only when the screen type for the current tab has
        // changed.
        updateTabFragment();
    }

    @Override
    public final void onBackStackChanged() {
        // A back stack change can bring another fragment into view, so the app bar is refitted to
        // it.
        updateAppBar();
    }

    /**
     * Used for screens tied to no tab button, such as deep links and auth steps. The outgoing
     * screen is pushed under the current tab, and the new one takes its place without changing the
     * selected tab.
     */
    public final void switchFragment(Fragment fragment) {
        if (currentFragment != null) {
            pushFragment(currentTab, currentFragment);
        }
        currentFragment = fragment;
        showFragment(currentFragment);
        updateAppBar();
    }

    private void hideBottomNavigation() {
        if (bottomNavigation != null) {
            // true animates the bar. The null check covers calls made before onCreate has found
            // the bar.
            bottomNavigation.hideBottomNavigation(true);
        }
    }

    private void showBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.restoreBottomNavigation(true);
        }
    }

    public void onEvent(FullscreenModeEvent event) {
        // The next updateAppBar call can hide the bar again if the shown fragment sets
        // hideBottomNav.
        if (event.hidden) {
            hideBottomNavigation();
            toolbar.setVisibility(View.GONE);
        } else {
            showBottomNavigation();
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent(OpenProfileTabEvent event) {
        // Passing true runs onTabSelected, which reuses or builds the tab 4 screen and rechecks
        // the login state.
        bottomNavigation.setCurrentItem(4, true);
    }

    /** The Profile tab shows the login screen while logged out. */
    public void onEvent(LoginPageEvent event) {
        bottomNavigation.setCurrentItem(4, true);
    }

    public void onEvent(AuthNavigationEvent event) {
        BaseRegistrationFragment fragment = null;
        boolean newInstance = true;

        // NOT_ACTIVATED with a back stack on the profile tab only refreshes that tab. In any other
        // case it falls through to NOT_LOGGED_IN, which pops back to the login screen, sets
        // pendingLogin and lets showHomeTab put Home in place. TERMS_AND_CONDITION acts as a back
        // press. The remaining types build a registration step from event.args, whose order and
        // types must match the casts.
        switch (event.type) {
            case NOT_ACTIVATED:
                if (!backStack.isEmpty() && currentTab == 4) {
                    updateTabFragment();
                    return;
                }
            case NOT_LOGGED_IN:
                FragmentNavigator.popBackStackTo(this, "LoginFragment");
                pendingLogin = true;
                showHomeTab();
                return;
            case TERMS_AND_CONDITION:
                onBackPressed();
                return;
            case REGISTRATION:
                fragment = RegistrationFragment.newInstance(new Bundle());
                break;
            case FORGOT_PASSWORD:
                fragment = ForgotPasswordFragment.newInstance(new Bundle());
                break;
            case ACTIVATION:
                fragment = ActivationFragment.newInstance((String) event.args[0]);
                break;
            case FORGOT_CODE:
                fragment = ForgotCodeActivationFragment.newInstance((String) event.args[0]);
                break;
            case RESET_PASSWORD:
                fragment = ResetPasswordFragment.newInstance((LoginResponse) event.args[0], (String) event.args[1]);
                break;
            case POST_LOGIN:
                fragment = SetPasswordFragment.newInstance(true);
                // POST_LOGIN is the only type that passes false to FragmentNavigator.showFragment
                // when the back stack is empty.
                newInstance = false;
                break;
        }

        // With no tab history, the step is shown through FragmentNavigator without touching
        // currentFragment; otherwise switchFragment records the outgoing screen first.
        if (backStack.isEmpty()) {
            FragmentNavigator.showFragment(this, fragment, newInstance);
        } else {
            switchFragment(fragment);
        }
    }

    public void onEvent(UserStateChangedEvent event) {
        // Only the profile tab depends on the login state, so screens on other tabs are kept.
        if (!backStack.isEmpty() && currentTab == 4) {
            updateTabFragment();
        }
    }

    public void onEvent(PurchaseNoticeAcceptedEvent event) {
        // Tab 2 is the active-package tab; passing true runs onTabSelected so its screen is shown.
        bottomNavigation.setCurrentItem(2, true);
    }

    private void showHomeTab() {
        bottomNavigation.setVisibility(View.VISIBLE);
        // The method returns early when the container already holds a screen, unless a login is
        // pending and a content fragment is shown. Example: on a first start the container is
        // empty, so Home is created; on a recreated activity with pendingLogin false, the restored
        // fragment is kept.
        boolean selectedFragmentNull = getSupportFragmentManager().findFragmentById(R.id.container) == null;
        if ((FragmentNavigator.getContentFragment(this) == null || !pendingLogin) && !selectedFragmentNull) {
            return;
        }
        bottomNavigation.setCurrentItem(0, false);
        switchFragment(createFragment(0));
    }

    /**
     * Each call builds a new instance with an empty Bundle. Tab 4 picks ProfileFragment or the
     * profile-layout login screen by session state, and positions outside 0 to 4 return null.
     */
    private Fragment createFragment(int position) {
        BaseContentFragment f = null;
        Bundle args = new Bundle();
        switch (position) {
            case 0:
                f = HomeContentFragment.newInstance(args);
                break;
            case 1:
                f = CategoryListContentFragment.newInstance(args);
                break;
            case 2:
                f = ActivePackageContentFragment.newInstance(args);
                break;
            case 3:
                f = SearchTabFragment.newInstance(args);
                break;
            case 4:
                boolean loggedIn = session.isLoggedIn();
                f = loggedIn ? ProfileFragment.newInstance(args) : LoginFragment.newInstance(R.layout.fragment_login_profile);
                break;
        }
        return f;
    }

    private void updateTabFragment() {
        // currentFragment must be non-null here, since its class is read. Example: tab 4 shows
        // LoginFragment after a login, and createFragment gives ProfileFragment; the classes
        // differ, so a fragment tagged for tab 4 is reused if it is a ProfileFragment, else the
        // new one is shown. When the classes match, only the app bar is refitted.
        Fragment newFragment = createFragment(currentTab);
        if (currentFragment.getClass() != newFragment.getClass()) {
            Fragment fragment = getFragmentByTag(currentTab);
            if (fragment == null || fragment.getClass() != newFragment.getClass()) {
                fragment = newFragment;
            }
            currentFragment = fragment;
            showFragment(currentFragment);
        }
        updateAppBar();
    }

    private void updateAppBar() {
        // Nothing changes while no content fragment is shown. The height is the theme's
        // actionBarSize resolved to pixels, or 0 for noAppBar screens, and the TypedArray is
        // recycled right after its one attribute is read.
        BaseContentFragment f = FragmentNavigator.getContentFragment(this);
        if (f != null) {
            int height;
            if (!f.noAppBar) {
                TypedArray attributes = f.getContext().getTheme().obtainStyledAttributes(R.style.AppTheme, new int[]{R.attr.actionBarSize});
                int resourceId = attributes.getResourceId(0, 0);
                attributes.recycle();
                height = f.getResources().getDimensionPixelSize(resourceId);
            } else {
                height = 0;
            }
            toolbarLayoutParams.height = height;
            if (f.hideBottomNav) {
                hideBottomNavigation();
            } else {
                showBottomNavigation();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setElevation exists only from Lollipop. Collapsible, transparent and elevated
                // screens get 0, so the bar casts no shadow, and all others get 8.
                if (f.collapsible || f.transparentToolbar || f.elevated) {
                    appBarLayout.setElevation(0F);
                    toolbar.setElevation(0F);
                } else {
                    appBarLayout.setElevation(8F);
                    toolbar.setElevation(8F);
                }
            }
            // A transparent toolbar hides its title colours, stops scrolling and removes the
            // container's scrolling behavior, so content is no longer laid out below the app bar.
            if (f.transparentToolbar) {
                int color = getResources().getColor(android.R.color.transparent);
                toolbar.setTitleTextColor(color);
                toolbar.setSubtitleTextColor(color);
                setActionBarColor(Color.TRANSPARENT);
                if (toolbarLayoutParams != null) {
                    toolbarLayoutParams.setScrollFlags(0);
                }
                if (frameLayoutParams != null) {
                    frameLayoutParams.setBehavior(null);
                }
            } else {
                setActionBarColor(getResources().getColor(R.color.toolbar_background));
                // Collapsible screens scroll the toolbar away and bring it back on any upward
                // scroll. Other screens first expand the app bar, so a bar collapsed by the
                // previous screen does not stay hidden, then pin it.
                if (f.collapsible) {
                    if (toolbarLayoutParams != null) {
                        toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    }
                } else {
                    scrollingBehavior.expand(coordinatorLayout, appBarLayout);
                    if (toolbarLayoutParams != null) {
                        toolbarLayoutParams.setScrollFlags(0);
                    }
                }
                if (frameLayoutParams != null) {
                    // ScrollingViewBehavior lays the container out below the app bar; noAppBar
                    // screens drop that behavior and hide the app bar entirely.
                    if (!f.noAppBar) {
                        frameLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                        appBarLayout.setVisibility(View.VISIBLE);
                    } else {
                        frameLayoutParams.setBehavior(null);
                        appBarLayout.setVisibility(View.GONE);
                    }
                }
            }
            showTitle(f.getTitle());
        }
    }

    private void showFragment(Fragment fragment) {
        // Every shown fragment is cast to BaseContentFragment, so tab screens and switched screens
        // must extend it.
        FragmentNavigator.showFragment(this, (BaseContentFragment) fragment, false);
    }

    /**
     * The field is set when the activity is constructed, before onCreate runs, so onCreate can
     * attach it to the menu button.
     */
    private View.OnClickListener menuClickListener = new HelpClickListener(this);

    private String computeDeviceHash() {
        // The four values are joined with no separator and hashed by Sha1Util to hex. If either
        // exception is thrown, the stack trace is printed and the empty string is returned, which
        // onCreate treats as no hash.
        String deviceId = deviceInfo.getDeviceId();
        String androidId = deviceInfo.getAndroidId();
        String brand = DeviceInfo.getBrand();
        String manufacturer = DeviceInfo.getManufacturer();
        String hash = "";
        try {
            hash = Sha1Util.sha1Hex(deviceId + androidId + brand + manufacturer);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return hash;
    }
}

package unnamed;

import com.belnoro.ui.fragments.RegistrationFragment;

/**
 * Sets fontManager, sessionManager and permissionRequester on a RegistrationFragment. The click
 * listener reads permissionRequester, so injection has to happen before the first click.
 */
public final class RegistrationFragmentInjector implements dqm<RegistrationFragment> {
    private final drn<FontManager> dataProvider;
    private final drn<SessionManager> sessionProvider;
    private final drn<PermissionRequester> permissionsProvider;

    @Override
    public final void a(RegistrationFragment instance) {
        // A null instance fails here, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.fontManager = dataProvider.a();
        instance.sessionManager = sessionProvider.a();
        instance.permissionRequester = permissionsProvider.a();
    }

    private RegistrationFragmentInjector(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider, drn<PermissionRequester> permissionsProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert permissionsProvider != null;
        this.permissionsProvider = permissionsProvider;
    }

    /**
     * This is the only factory, because the constructor is private. All three providers are
     * needed.
     */
    public static dqm<RegistrationFragment> create(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider, drn<PermissionRequester> permissionsProvider) {
        return new RegistrationFragmentInjector(dataProvider, sessionProvider, permissionsProvider);
    }
}

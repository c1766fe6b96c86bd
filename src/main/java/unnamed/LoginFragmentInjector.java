package unnamed;

import com.belnoro.ui.fragments.LoginFragment;

public final class LoginFragmentInjector implements dqm<LoginFragment> {
    private final drn<FontManager> dataProvider;
    private final drn<SessionManager> sessionProvider;

    @Override
    public final void a(LoginFragment instance) {
        // A null instance fails here, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.fontManager = dataProvider.a();
        instance.sessionManager = sessionProvider.a();
    }

    private LoginFragmentInjector(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    /**
     * This is the only factory, because the constructor is private.
     */
    public static dqm<LoginFragment> create(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider) {
        return new LoginFragmentInjector(dataProvider, sessionProvider);
    }
}

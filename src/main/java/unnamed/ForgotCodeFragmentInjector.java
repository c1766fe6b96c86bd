package unnamed;

import com.belnoro.ui.fragments.ForgotCodeActivationFragment;

/**
 * Sets fontManager and sessionManager on a ForgotCodeActivationFragment from the two providers.
 */
public final class ForgotCodeFragmentInjector implements dqm<ForgotCodeActivationFragment> {
    private final drn<FontManager> dataProvider;
    private final drn<SessionManager> sessionProvider;

    @Override
    public final void a(ForgotCodeActivationFragment instance) {
        // A null instance fails here, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.fontManager = dataProvider.a();
        instance.sessionManager = sessionProvider.a();
    }

    private ForgotCodeFragmentInjector(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    /**
     * This is the only way to build an injector, because the constructor is private.
     */
    public static dqm<ForgotCodeActivationFragment> create(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider) {
        return new ForgotCodeFragmentInjector(dataProvider, sessionProvider);
    }
}

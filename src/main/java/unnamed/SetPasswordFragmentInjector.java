package unnamed;

import com.belnoro.ui.fragments.SetPasswordFragment;

public final class SetPasswordFragmentInjector implements dqm<SetPasswordFragment> {
    private final drn<FontManager> dataProvider;
    private final drn<SessionManager> sessionProvider;

    @Override
    public final void a(SetPasswordFragment instance) {
        // A null instance fails here, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.fontManager = dataProvider.a();
        instance.sessionManager = sessionProvider.a();
    }

    private SetPasswordFragmentInjector(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    /**
     * This is the only factory, because the constructor is private.
     */
    public static dqm<SetPasswordFragment> create(drn<FontManager> dataProvider, drn<SessionManager> sessionProvider) {
        return new SetPasswordFragmentInjector(dataProvider, sessionProvider);
    }
}

/*
 * Dagger members injector that sets a LoginFragment's fontManager and sessionManager from two
 * providers. Because the constructor is private, instances are built only through the static
 * create factory.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.ui.fragments.LoginFragment;

public final class LoginFragmentInjector implements MembersInjector<LoginFragment> {
    private final Provider<FontManager> dataProvider;
    private final Provider<SessionManager> sessionProvider;

    @Override
    public final void injectMembers(LoginFragment instance) {
        // A null fragment is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks both providers again, so sharing depends on the providers' scopes.
        instance.fontManager = dataProvider.get();
        instance.sessionManager = sessionProvider.get();
    }

    private LoginFragmentInjector(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider) {
        // These assertions only run when assertions are enabled.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider) {
        return new LoginFragmentInjector(dataProvider, sessionProvider);
    }
}

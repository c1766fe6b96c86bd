/*
 * Dagger members injector that fills a ForgotCodeActivationFragment's fontManager and
 * sessionManager fields from two providers. Instances come only from the static create factory,
 * because the constructor is private.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.ui.fragments.ForgotCodeActivationFragment;

public final class ForgotCodeFragmentInjector implements MembersInjector<ForgotCodeActivationFragment> {
    private final Provider<FontManager> dataProvider;
    private final Provider<SessionManager> sessionProvider;

    @Override
    public final void injectMembers(ForgotCodeActivationFragment instance) {
        // A null fragment fails fast, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so whether fragments share an instance depends
        // on each provider's scope.
        instance.fontManager = dataProvider.get();
        instance.sessionManager = sessionProvider.get();
    }

    private ForgotCodeFragmentInjector(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider) {
        // These assertions only run when assertions are enabled.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<ForgotCodeActivationFragment> create(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider) {
        return new ForgotCodeFragmentInjector(dataProvider, sessionProvider);
    }
}

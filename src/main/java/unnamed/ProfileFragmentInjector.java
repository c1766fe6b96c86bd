/*
 * Dagger members injector that fills a ProfileFragment's fontManager and sessionManager fields
 * from two providers. Instances are obtained only from the static create factory, because the
 * constructor is private.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.ui.fragments.ProfileFragment;

public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
    private final Provider<FontManager> dataProvider;
    private final Provider<SessionManager> sessionProvider;

    @Override
    public final void injectMembers(ProfileFragment instance) {
        // A null fragment is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether fragments share instances depends on the
        // providers' scopes.
        instance.fontManager = dataProvider.get();
        instance.sessionManager = sessionProvider.get();
    }

    private ProfileFragmentInjector(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider) {
        // These assertions only run when assertions are enabled.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider) {
        return new ProfileFragmentInjector(dataProvider, sessionProvider);
    }
}

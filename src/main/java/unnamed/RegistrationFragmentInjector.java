/*
 * Dagger members injector that fills a RegistrationFragment's fontManager, sessionManager and
 * permissionRequester from three providers. Only the static create factory can build it, since the
 * constructor is private. Injection has to happen before a submit click reads permissionRequester.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.ui.fragments.RegistrationFragment;

public final class RegistrationFragmentInjector implements MembersInjector<RegistrationFragment> {
    private final Provider<FontManager> dataProvider;
    private final Provider<SessionManager> sessionProvider;
    private final Provider<PermissionRequester> permissionsProvider;

    @Override
    public final void injectMembers(RegistrationFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider again, in field order, so whether instances are shared
        // depends on each provider's scope.
        instance.fontManager = dataProvider.get();
        instance.sessionManager = sessionProvider.get();
        instance.permissionRequester = permissionsProvider.get();
    }

    private RegistrationFragmentInjector(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider, Provider<PermissionRequester> permissionsProvider) {
        // These assertions only run when assertions are enabled.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert permissionsProvider != null;
        this.permissionsProvider = permissionsProvider;
    }

    public static MembersInjector<RegistrationFragment> create(Provider<FontManager> dataProvider, Provider<SessionManager> sessionProvider, Provider<PermissionRequester> permissionsProvider) {
        return new RegistrationFragmentInjector(dataProvider, sessionProvider, permissionsProvider);
    }
}

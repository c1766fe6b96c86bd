/*
 * Dagger members injector that sets Store.appPreferences from its provider on an instance that
 * already exists.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreMembersInjector implements MembersInjector<Store> {
    private final Provider<AppPreferences> appPreferencesProvider;

    private StoreMembersInjector(Provider<AppPreferences> appPreferencesProvider) {
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public void injectMembers(Store instance) {
        // A null target fails with a descriptive NullPointerException before the provider is
        // queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked once per injected Store. The injector keeps no copy of the value.
        instance.appPreferences = appPreferencesProvider.get();
    }

    public static MembersInjector<Store> create(Provider<AppPreferences> appPreferencesProvider) {
        return new StoreMembersInjector(appPreferencesProvider);
    }
}

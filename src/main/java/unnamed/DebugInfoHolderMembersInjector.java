/*
 * Dagger members injector for DebugInfoHolder. It writes appPreferences and then context from
 * their providers onto an instance that already exists, and leaves customMessage untouched. A
 * fresh instance keeps customMessage as null.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

public final class DebugInfoHolderMembersInjector implements MembersInjector<DebugInfoHolder> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Context> contextProvider;

    private DebugInfoHolderMembersInjector(Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider) {
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(DebugInfoHolder instance) {
        // Fails fast with a descriptive NullPointerException before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injected instance, in this order. Neither value is
        // cached in the injector.
        instance.appPreferences = appPreferencesProvider.get();
        instance.context = contextProvider.get();
    }

    public static MembersInjector<DebugInfoHolder> create(Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider) {
        return new DebugInfoHolderMembersInjector(appPreferencesProvider, contextProvider);
    }
}

/*
 * Dagger members injector that fills AppPreferences.context from a Context provider on an instance
 * that already exists.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import android.content.Context;

public final class AppPreferencesMembersInjector implements MembersInjector<AppPreferences> {
    private final Provider<Context> contextProvider;

    private AppPreferencesMembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(AppPreferences instance) {
        // A null target is rejected with an explicit message before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried once for each injected instance. No value is kept here.
        instance.context = contextProvider.get();
    }

    public static MembersInjector<AppPreferences> create(Provider<Context> contextProvider) {
        return new AppPreferencesMembersInjector(contextProvider);
    }
}

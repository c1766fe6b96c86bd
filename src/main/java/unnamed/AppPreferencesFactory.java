/*
 * Dagger factory that builds a new AppPreferences on each get() and passes it through the given
 * members injector before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final MembersInjector<AppPreferences> membersInjector;

    private AppPreferencesFactory(MembersInjector<AppPreferences> membersInjector) {
        // Checked only when assertions are enabled. Otherwise a null injector is accepted here and
        // only fails when get() uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AppPreferences get() {
        // Nothing is cached, so two calls return two separate instances.
        return MembersInjectors.injectMembers(membersInjector, new AppPreferences());
    }

    public static Factory<AppPreferences> create(MembersInjector<AppPreferences> membersInjector) {
        return new AppPreferencesFactory(membersInjector);
    }
}

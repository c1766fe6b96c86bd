/*
 * Dagger factory that creates a new Store on each get() and runs the given members injector on it
 * before returning it, so its injected fields are already set.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreFactory implements Factory<Store> {
    private final MembersInjector<Store> membersInjector;

    private StoreFactory(MembersInjector<Store> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Store get() {
        // Nothing is cached, so each call yields a separate Store.
        return MembersInjectors.injectMembers(membersInjector, new Store());
    }

    public static Factory<Store> create(MembersInjector<Store> membersInjector) {
        return new StoreFactory(membersInjector);
    }
}

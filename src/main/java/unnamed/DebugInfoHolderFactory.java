/*
 * Dagger factory that builds a new DebugInfoHolder on each get() and runs the given members
 * injector on it before returning it. The caller therefore receives an instance whose injected
 * fields are already set.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DebugInfoHolderFactory implements Factory<DebugInfoHolder> {
    private final MembersInjector<DebugInfoHolder> membersInjector;

    private DebugInfoHolderFactory(MembersInjector<DebugInfoHolder> membersInjector) {
        // Enforced only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DebugInfoHolder get() {
        return MembersInjectors.injectMembers(membersInjector, new DebugInfoHolder());
    }

    public static Factory<DebugInfoHolder> create(MembersInjector<DebugInfoHolder> membersInjector) {
        return new DebugInfoHolderFactory(membersInjector);
    }
}

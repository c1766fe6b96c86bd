package unnamed;

/**
 * Each get() returns a new DebugInfoHolder with appPreferences and context injected. customMessage
 * stays null.
 */
public final class DebugInfoHolderFactory implements InstanceFactory<DebugInfoHolder> {
    private final MembersInjector<DebugInfoHolder> membersInjector;

    private DebugInfoHolderFactory(MembersInjector<DebugInfoHolder> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DebugInfoHolder get() {
        return Injections.injectMembers(membersInjector, new DebugInfoHolder());
    }

    public static InstanceFactory<DebugInfoHolder> create(MembersInjector<DebugInfoHolder> membersInjector) {
        return new DebugInfoHolderFactory(membersInjector);
    }
}

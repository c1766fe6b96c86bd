package unnamed;

/**
 * Each get() builds a new Store and fills its fields through the members injector.
 */
public final class StoreFactory implements InstanceFactory<Store> {
    private final MembersInjector<Store> membersInjector;

    private StoreFactory(MembersInjector<Store> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Store get() {
        return Injections.injectMembers(membersInjector, new Store());
    }

    public static InstanceFactory<Store> create(MembersInjector<Store> membersInjector) {
        return new StoreFactory(membersInjector);
    }
}

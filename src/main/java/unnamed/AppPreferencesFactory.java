package unnamed;

/**
 * Each get() returns a new AppPreferences whose context comes from the members injector.
 */
public final class AppPreferencesFactory implements InstanceFactory<AppPreferences> {
    private final MembersInjector<AppPreferences> membersInjector;

    private AppPreferencesFactory(MembersInjector<AppPreferences> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AppPreferences get() {
        return Injections.injectMembers(membersInjector, new AppPreferences());
    }

    public static InstanceFactory<AppPreferences> create(MembersInjector<AppPreferences> membersInjector) {
        return new AppPreferencesFactory(membersInjector);
    }
}

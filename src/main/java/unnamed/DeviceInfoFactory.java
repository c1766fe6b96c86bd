package unnamed;

public final class DeviceInfoFactory implements dqo {
    private final dqm<DeviceInfo> provider;

    @Override
    public final Object a() {
        // Every call builds a fresh DeviceInfo and passes it to dqp.a with the members injector.
        return (DeviceInfo) dqp.a(provider, new DeviceInfo());
    }

    private DeviceInfoFactory(dqm<DeviceInfo> membersInjector) {
        // Runs only when assertions are enabled.
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static dqo<DeviceInfo> create(dqm<DeviceInfo> membersInjector) {
        return new DeviceInfoFactory(membersInjector);
    }
}

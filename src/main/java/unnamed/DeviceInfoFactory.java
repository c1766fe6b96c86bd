/*
 * Dagger factory for DeviceInfo objects whose context is injected before they are returned; create
 * wraps the private constructor. Nothing is cached here, so two get calls yield two separate
 * objects.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
    private final MembersInjector<DeviceInfo> provider;

    @Override
    public final DeviceInfo get() {
        // Every call builds a fresh DeviceInfo and passes it to MembersInjectors.injectMembers with the members injector.
        return (DeviceInfo) MembersInjectors.injectMembers(provider, new DeviceInfo());
    }

    private DeviceInfoFactory(MembersInjector<DeviceInfo> membersInjector) {
        // Checked only when assertions are enabled.
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<DeviceInfo> create(MembersInjector<DeviceInfo> membersInjector) {
        return new DeviceInfoFactory(membersInjector);
    }
}

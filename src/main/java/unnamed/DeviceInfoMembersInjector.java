package unnamed;

import android.content.Context;

public final class DeviceInfoMembersInjector implements dqm {
    private final drn<Context> contextProvider;

    @Override
    public final void a(Object target) {
        // A null target throws NullPointerException before any field is touched.
        DeviceInfo deviceInfo = (DeviceInfo) target;
        if (deviceInfo == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        deviceInfo.context = contextProvider.a();
    }

    private DeviceInfoMembersInjector(drn<Context> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dqm<DeviceInfo> create(drn<Context> contextProvider) {
        return new DeviceInfoMembersInjector(contextProvider);
    }
}

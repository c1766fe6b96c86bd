/*
 * Dagger members injector that fills DeviceInfo.context from a Context provider;
 * DeviceInfoFactory.get runs it on each new DeviceInfo.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

public final class DeviceInfoMembersInjector implements MembersInjector<DeviceInfo> {
    private final Provider<Context> contextProvider;

    @Override
    public final void injectMembers(DeviceInfo target) {
        DeviceInfo deviceInfo = (DeviceInfo) target;
        // A null target throws before the provider is asked.
        if (deviceInfo == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both instance methods of DeviceInfo read this context.
        deviceInfo.context = contextProvider.get();
    }

    private DeviceInfoMembersInjector(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<DeviceInfo> create(Provider<Context> contextProvider) {
        return new DeviceInfoMembersInjector(contextProvider);
    }
}

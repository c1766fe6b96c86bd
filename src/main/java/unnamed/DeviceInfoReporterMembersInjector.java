/*
 * Dagger members injector that sets DeviceInfoReporter's store and settings fields from their
 * providers on an instance that already exists. store is requested first, then settings, once each
 * per injection.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceInfoReporterMembersInjector implements MembersInjector<DeviceInfoReporter> {
    private final Provider<Store> storeProvider;
    private final Provider<SessionManager> settingsProvider;

    private DeviceInfoReporterMembersInjector(Provider<Store> storeProvider, Provider<SessionManager> settingsProvider) {
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(DeviceInfoReporter instance) {
        // A null instance fails with a descriptive NullPointerException before any provider is
        // asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.store = storeProvider.get();
        instance.settings = settingsProvider.get();
    }

    public static MembersInjector<DeviceInfoReporter> create(Provider<Store> storeProvider, Provider<SessionManager> settingsProvider) {
        return new DeviceInfoReporterMembersInjector(storeProvider, settingsProvider);
    }
}

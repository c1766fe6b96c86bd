/*
 * Dagger factory for FontManager objects with their context already injected, built through create
 * around the private constructor. Nothing is cached here, so the font cache inside FontManager
 * lasts only as long as each returned instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FontManagerFactory implements Factory<FontManager> {
    private final MembersInjector<FontManager> provider;

    @Override
    public final FontManager get() {
        // Every call builds a fresh FontManager and passes it to MembersInjectors.injectMembers with the members injector.
        return (FontManager) MembersInjectors.injectMembers(provider, new FontManager());
    }

    private FontManagerFactory(MembersInjector<FontManager> membersInjector) {
        // Checked only when assertions are enabled.
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<FontManager> create(MembersInjector<FontManager> membersInjector) {
        return new FontManagerFactory(membersInjector);
    }
}

/*
 * Dagger members injector that fills FontManager.context from a Context provider;
 * FontManagerFactory.get runs it on each new FontManager before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

public final class FontManagerMembersInjector implements MembersInjector<FontManager> {
    private final Provider<Context> contextProvider;

    @Override
    public final void injectMembers(FontManager target) {
        FontManager fontManager = (FontManager) target;
        // A null target throws before the provider is asked.
        if (fontManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // getTypeface needs this context to reach the font asset.
        fontManager.context = contextProvider.get();
    }

    private FontManagerMembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FontManager> create(Provider<Context> contextProvider) {
        return new FontManagerMembersInjector(contextProvider);
    }
}

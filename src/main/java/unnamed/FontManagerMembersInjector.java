package unnamed;

import android.content.Context;

public final class FontManagerMembersInjector implements dqm {
    private final drn<Context> contextProvider;

    @Override
    public final void a(Object target) {
        // A null target throws NullPointerException before any field is touched.
        FontManager fontManager = (FontManager) target;
        if (fontManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fontManager.context = contextProvider.a();
    }

    private FontManagerMembersInjector(drn<Context> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dqm<FontManager> create(drn<Context> contextProvider) {
        return new FontManagerMembersInjector(contextProvider);
    }
}

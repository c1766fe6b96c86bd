package unnamed;

import com.belnoro.views.BelnoRoEditText;

public final class BelnoRoEditTextMembersInjector implements dqm {
    private final drn<FontManager> provider;

    @Override
    public final void a(Object target) {
        // Copies the provider's FontManager into the edit text. A null target throws
        // NullPointerException.
        BelnoRoEditText belnoRoEditText = (BelnoRoEditText) target;
        if (belnoRoEditText == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoEditText.fontManager = provider.a();
    }

    private BelnoRoEditTextMembersInjector(drn<FontManager> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static dqm<BelnoRoEditText> create(drn<FontManager> contextProvider) {
        return new BelnoRoEditTextMembersInjector(contextProvider);
    }
}

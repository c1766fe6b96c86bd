package unnamed;

import com.belnoro.views.BelnoRoTextView;

public final class BelnoRoTextViewMembersInjector implements dqm {
    private final drn<FontManager> provider;

    @Override
    public final void a(Object target) {
        // Copies the provider's FontManager into the text view. A null target throws
        // NullPointerException.
        BelnoRoTextView belnoRoTextView = (BelnoRoTextView) target;
        if (belnoRoTextView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoTextView.fontManager = provider.a();
    }

    private BelnoRoTextViewMembersInjector(drn<FontManager> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static dqm<BelnoRoTextView> create(drn<FontManager> contextProvider) {
        return new BelnoRoTextViewMembersInjector(contextProvider);
    }
}

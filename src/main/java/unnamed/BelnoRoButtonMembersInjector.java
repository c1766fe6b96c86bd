package unnamed;

import com.belnoro.views.BelnoRoButton;

public final class BelnoRoButtonMembersInjector implements dqm {
    private final drn<FontManager> provider;

    @Override
    public final void a(Object target) {
        // Copies the provider's FontManager into the button. A null target throws
        // NullPointerException.
        BelnoRoButton belnoRoButton = (BelnoRoButton) target;
        if (belnoRoButton == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoButton.fontManager = provider.a();
    }

    private BelnoRoButtonMembersInjector(drn<FontManager> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static dqm<BelnoRoButton> create(drn<FontManager> contextProvider) {
        return new BelnoRoButtonMembersInjector(contextProvider);
    }
}

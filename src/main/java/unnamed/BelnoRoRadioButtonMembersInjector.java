package unnamed;

import com.belnoro.views.BelnoRoRadioButton;

public final class BelnoRoRadioButtonMembersInjector implements dqm {
    private final drn<FontManager> provider;

    @Override
    public final void a(Object target) {
        // Copies the provider's FontManager into the radio button. A null target throws
        // NullPointerException.
        BelnoRoRadioButton belnoRoRadioButton = (BelnoRoRadioButton) target;
        if (belnoRoRadioButton == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoRadioButton.fontManager = provider.a();
    }

    private BelnoRoRadioButtonMembersInjector(drn<FontManager> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static dqm<BelnoRoRadioButton> create(drn<FontManager> contextProvider) {
        return new BelnoRoRadioButtonMembersInjector(contextProvider);
    }
}

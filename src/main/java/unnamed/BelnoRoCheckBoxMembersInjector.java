package unnamed;

import com.belnoro.views.BelnoRoCheckBox;

public final class BelnoRoCheckBoxMembersInjector implements dqm {
    private final drn<FontManager> provider;

    @Override
    public final void a(Object target) {
        // Copies the provider's FontManager into the check box. A null target throws
        // NullPointerException.
        BelnoRoCheckBox belnoRoCheckBox = (BelnoRoCheckBox) target;
        if (belnoRoCheckBox == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoCheckBox.fontManager = provider.a();
    }

    private BelnoRoCheckBoxMembersInjector(drn<FontManager> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static dqm<BelnoRoCheckBox> create(drn<FontManager> contextProvider) {
        return new BelnoRoCheckBoxMembersInjector(contextProvider);
    }
}

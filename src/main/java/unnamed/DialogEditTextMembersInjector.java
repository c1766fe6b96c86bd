package unnamed;

import com.belnoro.views.BelnoRoDialogEditText;

public final class DialogEditTextMembersInjector implements dqm {
    private final drn<FontManager> provider;

    @Override
    public final void a(Object target) {
        // Copies the provider's FontManager into the dialog edit text. A null target throws
        // NullPointerException.
        BelnoRoDialogEditText belnoRoDialogEditText = (BelnoRoDialogEditText) target;
        if (belnoRoDialogEditText == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoDialogEditText.fontManager = provider.a();
    }

    private DialogEditTextMembersInjector(drn<FontManager> contextProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static dqm<BelnoRoDialogEditText> create(drn<FontManager> contextProvider) {
        return new DialogEditTextMembersInjector(contextProvider);
    }
}

/*
 * Dagger members injector for BelnoRoDialogEditText that assigns fontManager from a FontManager
 * provider; build it with create, as the constructor is private.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.views.BelnoRoDialogEditText;

public final class DialogEditTextMembersInjector implements MembersInjector<BelnoRoDialogEditText> {
    private final Provider<FontManager> provider;

    @Override
    public final void injectMembers(BelnoRoDialogEditText target) {
        BelnoRoDialogEditText belnoRoDialogEditText = (BelnoRoDialogEditText) target;
        // A null target throws before any provider call.
        if (belnoRoDialogEditText == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so targets share a value only if the provider
        // hands one out.
        belnoRoDialogEditText.fontManager = provider.get();
    }

    private DialogEditTextMembersInjector(Provider<FontManager> contextProvider) {
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static MembersInjector<BelnoRoDialogEditText> create(Provider<FontManager> contextProvider) {
        return new DialogEditTextMembersInjector(contextProvider);
    }
}

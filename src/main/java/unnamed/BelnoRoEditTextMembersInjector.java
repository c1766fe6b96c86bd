/*
 * Sets the fontManager field of a BelnoRoEditText from a FontManager provider, as a Dagger members
 * injector built through create.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.views.BelnoRoEditText;

public final class BelnoRoEditTextMembersInjector implements MembersInjector<BelnoRoEditText> {
    private final Provider<FontManager> provider;

    @Override
    public final void injectMembers(BelnoRoEditText target) {
        BelnoRoEditText belnoRoEditText = (BelnoRoEditText) target;
        // A null target stops here, before the provider is ever called.
        if (belnoRoEditText == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoEditText.fontManager = provider.get();
    }

    private BelnoRoEditTextMembersInjector(Provider<FontManager> contextProvider) {
        // Evaluated only when the runtime has assertions enabled.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static MembersInjector<BelnoRoEditText> create(Provider<FontManager> contextProvider) {
        return new BelnoRoEditTextMembersInjector(contextProvider);
    }
}

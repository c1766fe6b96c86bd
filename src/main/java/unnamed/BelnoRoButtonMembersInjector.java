/*
 * Dagger members injector that sets fontManager on a BelnoRoButton from a FontManager provider;
 * instances come only from create, since the constructor is private.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.views.BelnoRoButton;

public final class BelnoRoButtonMembersInjector implements MembersInjector<BelnoRoButton> {
    private final Provider<FontManager> provider;

    @Override
    public final void injectMembers(BelnoRoButton target) {
        BelnoRoButton belnoRoButton = (BelnoRoButton) target;
        if (belnoRoButton == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so each button gets whatever it supplies at
        // that moment.
        belnoRoButton.fontManager = provider.get();
    }

    private BelnoRoButtonMembersInjector(Provider<FontManager> contextProvider) {
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static MembersInjector<BelnoRoButton> create(Provider<FontManager> contextProvider) {
        return new BelnoRoButtonMembersInjector(contextProvider);
    }
}

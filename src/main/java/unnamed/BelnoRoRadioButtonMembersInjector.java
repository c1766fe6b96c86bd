/*
 * Dagger members injector that gives each BelnoRoRadioButton its fontManager from the supplied
 * provider; the private constructor leaves create as the only factory.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.views.BelnoRoRadioButton;

public final class BelnoRoRadioButtonMembersInjector implements MembersInjector<BelnoRoRadioButton> {
    private final Provider<FontManager> provider;

    @Override
    public final void injectMembers(BelnoRoRadioButton target) {
        BelnoRoRadioButton belnoRoRadioButton = (BelnoRoRadioButton) target;
        // Null targets throw before the provider is consulted, so no FontManager is requested for
        // them.
        if (belnoRoRadioButton == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        belnoRoRadioButton.fontManager = provider.get();
    }

    private BelnoRoRadioButtonMembersInjector(Provider<FontManager> contextProvider) {
        // Active only with assertions enabled.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static MembersInjector<BelnoRoRadioButton> create(Provider<FontManager> contextProvider) {
        return new BelnoRoRadioButtonMembersInjector(contextProvider);
    }
}

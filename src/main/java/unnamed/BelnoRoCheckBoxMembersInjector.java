/*
 * Dagger members injector for BelnoRoCheckBox: injectMembers rejects a null target and then
 * assigns fontManager from the provider given to create.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.views.BelnoRoCheckBox;

public final class BelnoRoCheckBoxMembersInjector implements MembersInjector<BelnoRoCheckBox> {
    private final Provider<FontManager> provider;

    @Override
    public final void injectMembers(BelnoRoCheckBox target) {
        BelnoRoCheckBox belnoRoCheckBox = (BelnoRoCheckBox) target;
        if (belnoRoCheckBox == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs per target, so repeated injection replaces the field with a fresh provider result.
        belnoRoCheckBox.fontManager = provider.get();
    }

    private BelnoRoCheckBoxMembersInjector(Provider<FontManager> contextProvider) {
        // Only checked with assertions enabled.
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static MembersInjector<BelnoRoCheckBox> create(Provider<FontManager> contextProvider) {
        return new BelnoRoCheckBoxMembersInjector(contextProvider);
    }
}

/*
 * Fills BelnoRoTextView.fontManager from a FontManager provider as a Dagger members injector;
 * create wraps the private constructor.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.views.BelnoRoTextView;

public final class BelnoRoTextViewMembersInjector implements MembersInjector<BelnoRoTextView> {
    private final Provider<FontManager> provider;

    @Override
    public final void injectMembers(BelnoRoTextView target) {
        BelnoRoTextView belnoRoTextView = (BelnoRoTextView) target;
        // Null targets fail here with a clear message.
        if (belnoRoTextView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // provider.get runs on each injection, so each view receives its own result from the
        // provider.
        belnoRoTextView.fontManager = provider.get();
    }

    private BelnoRoTextViewMembersInjector(Provider<FontManager> contextProvider) {
        assert contextProvider != null;
        this.provider = contextProvider;
    }

    public static MembersInjector<BelnoRoTextView> create(Provider<FontManager> contextProvider) {
        return new BelnoRoTextViewMembersInjector(contextProvider);
    }
}

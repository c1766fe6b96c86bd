/*
 * Dagger members injector that sets BaseContentActivity.fontManager from a FontManager provider.
 * create builds the injector. injectMembers asks the provider for a value on each call and throws
 * NullPointerException for a null activity.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.ui.activity.BaseContentActivity;

public final class BaseContentActivityInjector implements MembersInjector<BaseContentActivity> {
	private final Provider<FontManager> provider;

	@Override
	public final void injectMembers(BaseContentActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.fontManager = provider.get();
	}

	private BaseContentActivityInjector(Provider<FontManager> parameter) {
		assert parameter != null;
		provider = parameter;
	}

	public static MembersInjector<BaseContentActivity> create(Provider<FontManager> param) {
		return new BaseContentActivityInjector(param);
	}
}

package unnamed;

import com.belnoro.ui.activity.MainActivity;

/**
 * Supplies the five titles from string resources.
 */
public final class MainActivityTitles implements TitleProvider {
	final MainActivity activity;

	public MainActivityTitles(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final String getTitleOne() {
		// Each call reads the string again, so it follows the current configuration.
		return activity.getString(2131230852);
	}

	@Override
	public final String getTitleTwo() {
		return activity.getString(2131230854);
	}

	@Override
	public final String getTitleThree() {
		return activity.getString(2131230855);
	}

	@Override
	public final String getTitleFour() {
		return activity.getString(2131230856);
	}

	@Override
	public final String getTitleFive() {
		return activity.getString(2131230853);
	}
}

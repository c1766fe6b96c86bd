/*
 * Supplies the update texts of TitleProvider: the title, message, download, later and downloading
 * labels. Each text is read from the activity's string resources on every call, so it follows the
 * activity's current configuration.
 */
package unnamed;

import com.belnoro.R;
import com.belnoro.ui.activity.MainActivity;

public final class MainActivityTitles implements TitleProvider {
	final MainActivity activity;

	public MainActivityTitles(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final String getTitle() {
		return activity.getString(R.string.update_title);
	}

	@Override
	public final String getMessage() {
		return activity.getString(R.string.update_message);
	}

	@Override
	public final String getDownloadText() {
		return activity.getString(R.string.update_download);
	}

	@Override
	public final String getLaterText() {
		return activity.getString(R.string.update_later);
	}

	@Override
	public final String getDownloadingText() {
		return activity.getString(R.string.update_downloading);
	}
}

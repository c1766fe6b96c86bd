/*
 * On each click, creates a new HelpFragment with an empty Bundle and asks the activity to switch
 * to it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.HelpFragment;

public final class HelpClickListener implements View.OnClickListener {
	final MainActivity activity;

	public HelpClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		HelpFragment helpFragment = HelpFragment.newInstance(new Bundle());
		activity.switchFragment(helpFragment);
	}
}

/*
 * Click listener that forwards every click on its view to the activity's onBackPressed, so the
 * click acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.belnoro.ui.activity.MainActivity;

public final class BackClickListener implements View.OnClickListener {
	final MainActivity activity;

	public BackClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}

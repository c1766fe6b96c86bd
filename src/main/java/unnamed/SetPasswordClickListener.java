/*
 * Routes clicks for a SetPasswordFragment by view id. Submit passes the fragment to the static
 * submit, back calls the static goBack, and other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.ui.fragments.SetPasswordFragment;

public final class SetPasswordClickListener implements View.OnClickListener {
    final SetPasswordFragment fragment;

    public SetPasswordClickListener(SetPasswordFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                SetPasswordFragment.submit(fragment);
                break;
            case R.id.back:
                SetPasswordFragment.goBack();
                break;
        }
    }
}

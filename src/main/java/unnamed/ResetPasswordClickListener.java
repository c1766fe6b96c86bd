/*
 * Handles clicks for a ResetPasswordFragment. Only the submit id does anything: it passes the
 * fragment to the static ResetPasswordFragment.submit, and other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.ui.fragments.ResetPasswordFragment;

public final class ResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordFragment fragment;

    public ResetPasswordClickListener(ResetPasswordFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
        ResetPasswordFragment.submit(fragment);
        break;
    }
    }
            }

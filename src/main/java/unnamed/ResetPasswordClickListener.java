package unnamed;

import android.view.View;

import com.belnoro.ui.fragments.ResetPasswordFragment;

public final class ResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordFragment fragment;

    public ResetPasswordClickListener(ResetPasswordFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        // Only this one id triggers submit. Any other view is ignored.
        switch (v.getId()) {
            case 2131689685:
        ResetPasswordFragment.submit(fragment);
        break;
    }
    }
            }

package unnamed;

import android.view.View;

import com.belnoro.ui.fragments.SetPasswordFragment;

public final class SetPasswordClickListener implements View.OnClickListener {
    final SetPasswordFragment fragment;

    public SetPasswordClickListener(SetPasswordFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        // Submit needs the fragment, but goBack is static. Other ids do nothing.
        switch (v.getId()) {
            case 2131689685:
                SetPasswordFragment.submit(fragment);
                break;
            case 2131689690:
                SetPasswordFragment.goBack();
                break;
        }
    }
}

/*
 * Routes clicks for a ForgotCodeActivationFragment by view id. A click on submit hands the held
 * fragment to the fragment's static submit, a click on back calls the static goBack, and any other
 * id is ignored.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.ui.fragments.ForgotCodeActivationFragment;

public final class CodeButtonClickListener implements View.OnClickListener {
    final ForgotCodeActivationFragment fragment;

    public CodeButtonClickListener(ForgotCodeActivationFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                ForgotCodeActivationFragment.submit(fragment);
                break;
            case R.id.back:
                ForgotCodeActivationFragment.goBack();
                break;
        }
    }
}

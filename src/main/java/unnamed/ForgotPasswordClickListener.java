/*
 * Handles clicks for a ForgotPasswordFragment. A click on submit builds a rationale message and
 * asks the fragment's permissionRequester for RECEIVE_SMS; every other view id does nothing.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.belnoro.R;
import com.belnoro.ui.fragments.ForgotPasswordFragment;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                String permission = Manifest.permission.RECEIVE_SMS;
                // permission_rationale is used as a format pattern, and the text that
                // PermissionMessages returns for RECEIVE_SMS is filled into it.
                String message = String.format(fragment.getResources()
                        .getString(R.string.permission_rationale), PermissionMessages
                        .getPermissionMessage(fragment.getActivity(), permission));
                // permissionRequester must already be injected, or this line throws
                // NullPointerException.
                fragment.permissionRequester.requestPermission(fragment.getActivity(), permission, message);
                break;
            default:
                break;
        }
    }
}

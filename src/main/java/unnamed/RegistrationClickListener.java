/*
 * Handles clicks for a RegistrationFragment. A click on submit builds a rationale message and asks
 * the fragment's permissionRequester for RECEIVE_SMS. The switch has no other case, so other ids
 * do nothing.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.belnoro.R;
import com.belnoro.ui.fragments.RegistrationFragment;

public final class RegistrationClickListener implements View.OnClickListener {
    final RegistrationFragment fragment;

    public RegistrationClickListener(RegistrationFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                String permission = Manifest.permission.RECEIVE_SMS;
                // permission_rationale is used as a format pattern, filled with the text that
                // PermissionMessages returns for RECEIVE_SMS.
                String message = String.format(fragment.getResources()

                        .getString(R.string.permission_rationale), PermissionMessages
                        .getPermissionMessage(fragment.getActivity(), permission));
                // permissionRequester must be injected before any click, or this throws
                // NullPointerException.
                fragment.permissionRequester.requestPermission(fragment.getActivity(), permission, message);
                break;
        }
    }
}

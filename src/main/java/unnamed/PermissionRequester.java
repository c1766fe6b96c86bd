package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.belnoro.R;
import com.belnoro.ui.dialogs.AlertDialogFragment;

import de.greenrobot.event.EventBus;

public final class PermissionRequester {
    /**
     * Each instance registers on the default EventBus so that onEvent receives DialogResult posts.
     */
    public PermissionRequester() {
        EventBus.getDefault().register(this);
    }

    public static void requestPermission(FragmentActivity activity, String permission, String message) {
        // A nonzero result means not granted. If the permission is already granted, the retry
        // event is posted at once and no dialog is shown.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            AlertDialogFragment adf = AlertDialogFragment.newInstance(activity.getResources().getString(R.string.permission_title), message, "PERMISSION_CONFIRM_DIALOG_FILTER", activity.getResources().getString(R.string.ok), null, null, new DialogResult("PERMISSION_CONFIRM_DIALOG_FILTER", permission));
            // The flag is set on both the fragment and any existing dialog, so the user must
            // answer.
            adf.setCancelable(false);

            adf.show(activity.getSupportFragmentManager());
        } else {
            EventBus.getDefault().post(new RetrySendEvent(permission));
        }
    }

    public final void onEvent(DialogResult dr) {
        // Only positive answers from this dialog are handled. The permission is params[0], as passed
        // to the DialogResult when the dialog was built.
        if (dr.filter.equals("PERMISSION_CONFIRM_DIALOG_FILTER") && dr.resultCode == ResultCode.POSITIVE) {
            FragmentActivity activity = dr.activity;
            String permission = (String) dr.params[0];

            // While a rationale can still be shown, the system prompt can still be raised.
            // A permission never asked for has no rationale yet either: the first answer asks the system.
            SharedPreferences asked = activity.getSharedPreferences("permissions_asked", Context.MODE_PRIVATE);
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) || !asked.getBoolean(permission, false)) {
                asked.edit().putBoolean(permission, true).apply();
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1000);
            } else {
                // The user can only grant the permission from the app's system settings page
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }

        }
    }

}

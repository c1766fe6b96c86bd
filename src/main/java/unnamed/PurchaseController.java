/*
 * Drives purchase and subscription flows from a FragmentActivity. showPurchaseNotice and
 * cancelSubscription first check the session and show a login-required dialog when no user is
 * logged in. The purchase notice's answer comes back as a DialogResult event. A positive answer
 * either posts PurchaseNoticeAcceptedEvent, or stores a PendingSmsRequest in ConfigHolder and
 * requests SEND_SMS. A granted PermissionResult or a RetrySendEvent later sends that stored
 * request by SMS and posts PurchaseSentEvent. The constructor registers with the default EventBus,
 * which delivers these events to the onEvent methods.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.belnoro.R;
import com.belnoro.ui.dialogs.AlertDialogFragment;

import de.greenrobot.event.EventBus;

public final class PurchaseController {
    public PurchaseApi purchaseService;
    private Resources resources;
    private Context context;
    public SessionManager session;
    private PermissionRequester permissions;

    public PurchaseController(SessionManager sessionManager, PurchaseApi purchaseApi, Context appContext, PermissionRequester permissionRequester) {
        session = sessionManager;
        purchaseService = purchaseApi;
        // Resources and context both come from the given context. They supply the dialog strings
        // and the toast after sending.
        resources = appContext.getResources();
        context = appContext;
        permissions = permissionRequester;
        EventBus.getDefault().register(this);
    }

    public final void showPurchaseNotice(FragmentActivity activity, String message, String customMessage, int contentType, Integer contentId) {
        if (!session.isLoggedIn()) {
            showLoginRequired(activity);
            return;
        }
        // The DialogResult params are, in order, customMessage, the boxed contentType and
        // contentId. onEvent reads them back as params[0], params[1] and params[2], so this order
        // must match.
        AlertDialogFragment.newInstance(resources.getString(R.string.purchase_notice_title), message, "PurchaseNoticeDialog", resources.getString(R.string.buy), null, resources.getString(R.string.cancel), new DialogResult("PurchaseNoticeDialog", customMessage, Integer.valueOf(contentType), contentId))
                .show(activity.getSupportFragmentManager());
    }

    public final void cancelSubscription(FragmentActivity activity, Integer contentSerieId) {
        if (!session.isLoggedIn()) {
            showLoginRequired(activity);
            return;
        }
        // The outcome arrives later through PurchaseOutcomeCallback as a PurchaseResultEvent keyed
        // by contentSerieId.
        TaskCallback callback = new PurchaseOutcomeCallback(this, contentSerieId);
        purchaseService.cancelContentSerie(contentSerieId, this, callback);
    }

    public final void showLoginRequired(FragmentActivity activity) {
        // onEvent recognises this dialog's answer by its filter and posts LoginPageEvent when the
        // result is positive.
        AlertDialogFragment.newInstance(null, resources.getString(R.string.login_required), "GO_TO_LOGIN_PAGE_DIALOG_FILTER",
                resources.getString(R.string.ok), null, resources.getString(R.string.cancel), new DialogResult("GO_TO_LOGIN_PAGE_DIALOG_FILTER"))
                .show(activity.getSupportFragmentManager());
    }

    public final void onEvent(DialogResult event) {
        // Dialogs are told apart by their filter string, and results with any other filter are
        // ignored. A null filter throws NullPointerException here.
        if (event.filter.equals("GO_TO_LOGIN_PAGE_DIALOG_FILTER")) {
            if (event.resultCode == ResultCode.POSITIVE)
            EventBus.getDefault().post(new LoginPageEvent());
        } else if (event.filter.equals("PurchaseNoticeDialog")) {
                // The else belongs to the inner if. A positive answer with content type CONTENT posts
                // PurchaseNoticeAcceptedEvent, any other type takes the SMS path, and negative
                // answers do nothing.
                if (event.resultCode == ResultCode.POSITIVE)
                if ((Integer)event.params[1] == ContentType.CONTENT.value)
                EventBus.getDefault().post(new PurchaseNoticeAcceptedEvent());
            else {
                    // params: SMS text, content type, content id
                    String message = (String) event.params[0];
                    int contentType = (Integer) event.params[1];
                    Integer contentSerieId = (Integer) event.params[2];
                    // The request is kept in the ConfigHolder singleton because the SMS goes out
                    // later, in a different event handler. A newer notice replaces it.
                    ConfigHolder.getInstance().config = new PendingSmsRequest(ContentType.fromValue(contentType), message, contentSerieId);
                    String permissionId = Manifest.permission.SEND_SMS;
                    String permissionMessage = String.format(
                            resources.getString(R.string.permission_rationale),
                            PermissionMessages.getPermissionMessage(event.activity, permissionId));
                    // This call sends nothing. sendSms only runs from onEvent(PermissionResult) or
                    // onEvent(RetrySendEvent).
                    PermissionRequester.requestPermission(event.activity, permissionId, permissionMessage);
                }
        }
    }

    public final void onEvent(PermissionResult event) {
        // Only the first permission in the result is checked. An empty result is skipped, and a
        // denial does nothing, leaving the stored request in place.
        if (event.grantResults.length > 0 && event.permissions[0].equals(Manifest.permission.SEND_SMS)) {
            if (event.grantResults[0] == PackageManager.PERMISSION_GRANTED)
                sendSms(ConfigHolder.getInstance().config);
        }
    }

    /**
     * When SEND_SMS is found granted, resends the most recently stored request, so one must
     * already have been stored by the purchase notice flow. Other permissions are ignored.
     */
    public final void onEvent(RetrySendEvent event) {
        if (Manifest.permission.SEND_SMS.equals(event.permission))
        sendSms(ConfigHolder.getInstance().config);
    }

    /**
     * config must not be null, or reading its message throws NullPointerException.
     */
    private void sendSms(PendingSmsRequest config) {
        String destination = "5550100";
        String message = config.message;
        // The text goes as one message with no sent or delivery intents, so the toast and event
        // below follow the call, not a confirmed delivery.
        SmsManager.getDefault().sendTextMessage(destination, null, message, null, null);
        Toast.makeText(context, resources.getString(R.string.sms_sent), Toast.LENGTH_LONG).show();
        // Listeners receive the content type's numeric value and the stored content id.
        EventBus.getDefault().post(new PurchaseSentEvent(config.contentType.value, config.requestId));
    }
}

/*
 * Declares the application-wide injection component. Two inject methods fill the application and a
 * reporter, and the remaining accessors hand out services, preferences, controllers and API
 * clients to callers that are not injected themselves.
 */
package unnamed;

import android.content.Context;

import com.belnoro.core.BelnoRoApplication;

public interface AppComponent {
   Context getContext();

   void inject(BelnoRoApplication application);

   void inject(DeviceInfoReporter reporter);

   FontManager getFontManager();

   DeviceInfo getDeviceInfo();

   AppPreferences getAppPreferences();

   SessionManager getSessionManager();

   CommentDialogController getCommentDialogController();

   SmsCodeSender getSmsCodeSender();

   PurchaseController getPurchaseController();

   PermissionRequester getPermissionRequester();

   AccountApi getAccountApi();

   CategoryApi getCategoryApi();

   LayoutApi getLayoutApi();

   ContentSerieApi getContentSerieApi();

   GeneralApi getGeneralApi();

   PackageApi getPackageApi();
}

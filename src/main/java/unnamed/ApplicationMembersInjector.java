/*
 * Fills four fields of the application object from providers given when the injector is built.
 * create constructs the injector, and injectMembers asks each provider for one value and assigns
 * it to the application's session manager, account API, debug-info holder and preferences fields,
 * in that order.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belnoro.core.BelnoRoApplication;

public final class ApplicationMembersInjector implements MembersInjector<BelnoRoApplication> {
   private final Provider<SessionManager> sessionManagerProvider;
   private final Provider<AccountApi> accountApiProvider;
   private final Provider<DebugInfoHolder> debugInfoHolderProvider;
   private final Provider<AppPreferences> appPreferencesProvider;

   public final void injectMembers(BelnoRoApplication instance) {
      // A null target is rejected before any provider is asked for a value.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.sessionManager = this.sessionManagerProvider.get();
         instance.accountApi = this.accountApiProvider.get();
         instance.debugInfoHolder = this.debugInfoHolderProvider.get();
         instance.appPreferences = this.appPreferencesProvider.get();
      }
   }

   /**
    * Private, so instances come only through create. The asserts run only when assertions are
    * enabled, so without them null providers are stored unchecked.
    */
   private ApplicationMembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<AccountApi> accountApiProvider, Provider<DebugInfoHolder> debugInfoHolderProvider, Provider<AppPreferences> appPreferencesProvider) {
      assert sessionManagerProvider != null;

      this.sessionManagerProvider = sessionManagerProvider;
      assert accountApiProvider != null;

      this.accountApiProvider = accountApiProvider;
      assert debugInfoHolderProvider != null;

      this.debugInfoHolderProvider = debugInfoHolderProvider;
      assert appPreferencesProvider != null;

      this.appPreferencesProvider = appPreferencesProvider;
   }

   public static MembersInjector<BelnoRoApplication> create(Provider<SessionManager> sessionManagerProvider, Provider<AccountApi> accountApiProvider, Provider<DebugInfoHolder> debugInfoHolderProvider, Provider<AppPreferences> appPreferencesProvider) {
      return new ApplicationMembersInjector(sessionManagerProvider, accountApiProvider, debugInfoHolderProvider, appPreferencesProvider);
   }
}

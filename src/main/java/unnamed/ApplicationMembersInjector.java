package unnamed;

import com.belnoro.core.BelnoRoApplication;

/**
 * Fills the application's four injected fields, one from each provider.
 */
public final class ApplicationMembersInjector implements InstanceInjector<BelnoRoApplication> {
   private final ContextProvider<SessionManager> sessionManagerProvider;
   private final ContextProvider<AccountApi> accountApiProvider;
   private final ContextProvider<DebugInfoHolder> debugInfoHolderProvider;
   private final ContextProvider<AppSettings> appSettingsProvider;

   public final void injectMembers(BelnoRoApplication instance) {
      // A null instance throws NullPointerException before any provider is asked.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Each provider is asked again on every call, so injecting twice replaces all four
         // fields.
         instance.sessionManager = this.sessionManagerProvider.get();
         instance.accountApi = this.accountApiProvider.get();
         instance.debugInfoHolder = this.debugInfoHolderProvider.get();
         instance.appSettings = this.appSettingsProvider.get();
      }
   }

   private ApplicationMembersInjector(ContextProvider<SessionManager> sessionManagerProvider, ContextProvider<AccountApi> accountApiProvider, ContextProvider<DebugInfoHolder> debugInfoHolderProvider, ContextProvider<AppSettings> appSettingsProvider) {
      // These null checks are Java asserts and run only when assertions are enabled.
      assert sessionManagerProvider != null;

      this.sessionManagerProvider = sessionManagerProvider;
      assert accountApiProvider != null;

      this.accountApiProvider = accountApiProvider;
      assert debugInfoHolderProvider != null;

      this.debugInfoHolderProvider = debugInfoHolderProvider;
      assert appSettingsProvider != null;

      this.appSettingsProvider = appSettingsProvider;
   }

   /**
    * Sole way to build an injector, since the constructor is private.
    */
   public static InstanceInjector<BelnoRoApplication> create(ContextProvider<SessionManager> sessionManagerProvider, ContextProvider<AccountApi> accountApiProvider, ContextProvider<DebugInfoHolder> debugInfoHolderProvider, ContextProvider<AppSettings> appSettingsProvider) {
      return new ApplicationMembersInjector(sessionManagerProvider, accountApiProvider, debugInfoHolderProvider, appSettingsProvider);
   }
}

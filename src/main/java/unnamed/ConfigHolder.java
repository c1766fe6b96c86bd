/*
 * Process-wide singleton, created on first request, holding one mutable pending SMS request that
 * callers read and write directly.
 */
package unnamed;

public final class ConfigHolder {
   private static ConfigHolder instance;
   public PendingSmsRequest config;

   private ConfigHolder() {
   }

   public static synchronized ConfigHolder getInstance() {
      if(instance == null) {
         instance = new ConfigHolder();
      }

      return instance;
   }

}

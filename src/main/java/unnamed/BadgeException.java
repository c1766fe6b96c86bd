/*
 * Checked exception for badge failures, with a message and an optional cause.
 */
package unnamed;

public final class BadgeException extends Exception {
   public BadgeException(String message) {
      super(message);
   }

   public BadgeException(String message, Exception cause) {
      super(message, cause);
   }
}

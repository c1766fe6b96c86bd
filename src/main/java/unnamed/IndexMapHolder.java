/*
 * Slots indexed by status minus one map RUNNING to 1 and FINISHED to 2. Every other slot stays 0.
 */
package unnamed;

public final class IndexMapHolder {
   public static final int[] indexMap = new int[TaskStatus.values().length];

   static {
      try {
         indexMap[TaskStatus.RUNNING - 1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         indexMap[TaskStatus.FINISHED - 1] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}

/*
 * Builds text dumps of a class's static values. dumpFields writes one name=value line per public
 * field, and dumpGetters one per public no-argument get or is method. Each is read with a null
 * target, so only static members give values and the rest print N/A.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionDumper {
   public static String dumpFields(Class<?> type, String indent) {
      StringBuilder buffer = new StringBuilder();

      for(Field f : type.getFields()) {
         // With a non-empty indent each line is prefixed: indent "X" turns field NAME into
         // "X.NAME=...".
         if(indent.length() > 0) {
            buffer.append(indent).append('.');
         }

         buffer.append(f.getName()).append("=");

         try {
            Object object = f.get((Object)null);
            // A null static value leaves the line as just "name=".
            if(object != null) {
               buffer.append(object.toString());
            }
         } catch (IllegalArgumentException | NullPointerException e) {
            // An instance field cannot be read without a target.
            buffer.append("N/A");
         } catch (IllegalAccessException e) {
            buffer.append("N/A");
         }

         buffer.append("\n");
      }

      return buffer.toString();
   }

   public static String dumpGetters(Class<?> type) {
      StringBuilder buffer = new StringBuilder();

      for(Method m : type.getMethods()) {
         // getClass is skipped because, as an instance method called without a target, it could
         // only print N/A.
         if(m.getParameterTypes().length == 0 && (m.getName().startsWith("get") || m.getName().startsWith("is")) && !m.getName().equals("getClass")) {
            try {
               buffer.append(m.getName());
               buffer.append('=');
               buffer.append(m.invoke((Object)null, (Object[])null));
               buffer.append("\n");
            } catch (IllegalArgumentException | NullPointerException e) {
               // An instance getter cannot be invoked without a target.
               buffer.append("N/A\n");
            } catch (IllegalAccessException e) {
               buffer.append("N/A\n");
            } catch (InvocationTargetException e) {
               buffer.append("N/A\n");
            }
         }
      }

      return buffer.toString();
   }
}

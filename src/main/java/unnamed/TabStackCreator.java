/*
 * Parcelable creator that rebuilds a TabStack from a parcel and makes typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class TabStackCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel source) {
      return new TabStack(source, (byte)0);
   }

   public final Object[] newArray(int size) {
      return new TabStack[size];
   }
}

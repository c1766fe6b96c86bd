/*
 * Parcelable creator that rebuilds a FragmentState from a parcel and makes typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class FragmentStateCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel source) {
      return new FragmentState(source, (byte)0);
   }

   public final Object[] newArray(int size) {
      return new FragmentState[size];
   }
}

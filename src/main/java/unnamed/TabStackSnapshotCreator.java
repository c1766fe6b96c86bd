/*
 * Parcelable creator that rebuilds a TabStackSnapshot from a parcel and makes typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class TabStackSnapshotCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel source) {
      return new TabStackSnapshot(source, (byte)0);
   }

   public final Object[] newArray(int size) {
      return new TabStackSnapshot[size];
   }
}

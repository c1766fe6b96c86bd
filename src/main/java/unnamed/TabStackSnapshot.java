/*
 * Parcelable wrapper around an array of tab stacks, used as the saved state of a fragment history.
 * The array is written and read as a typed array through TabStack's creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class TabStackSnapshot implements Parcelable {
   public static final Parcelable.Creator<TabStackSnapshot> CREATOR = new TabStackSnapshotCreator();
   final TabStack[] tabStacks;

   TabStackSnapshot(Parcel parcel, byte unused) {
      this(parcel);
   }

   public TabStackSnapshot(TabStack[] stacks) {
      this.tabStacks = stacks;
   }

   private TabStackSnapshot(Parcel parcel) {
      this.tabStacks = parcel.createTypedArray(TabStack.CREATOR);
   }

   public final int describeContents() {
      return 0;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeTypedArray(this.tabStacks, flags);
   }
}

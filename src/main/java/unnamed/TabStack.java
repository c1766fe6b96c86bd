/*
 * One tab's back stack of fragment states. It is parcelled as id, count, then each state from
 * bottom to top. Reading pushes them in that order, so the top entry returns on top.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Stack;

public final class TabStack implements Parcelable {
   public static final Parcelable.Creator<TabStack> CREATOR = new TabStackCreator();
   public final int id;
   final Stack<FragmentState> entries;

   TabStack(Parcel source, byte unused) {
      this(source);
   }

   public TabStack(int id) {
      this.id = id;
      this.entries = new Stack<>();
   }

   public final int describeContents() {
      return 0;
   }

   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.id);
      int size = this.entries.size();
      dest.writeInt(size);

      // Stack.get(i) indexes from the bottom, so index 0 is the oldest entry.
      for(int i = 0; i < size; ++i) {
         this.entries.get(i).writeToParcel(dest, flags);
      }

   }

   private TabStack(Parcel source) {
      this.id = source.readInt();
      int count = source.readInt();
      this.entries = new Stack<>();

      for(int i = 0; i < count; ++i) {
         this.entries.push(FragmentState.CREATOR.createFromParcel(source));
      }
   }
}

package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fragment snapshot with class name, saved state and arguments, enough to build a new instance
 * later.
 */
public final class FragmentState implements Parcelable {
   public static final Parcelable.Creator<FragmentState> CREATOR = new FragmentStateCreator();
   private final String className;
   private final ScreenFragmentState savedState;
   private final Bundle arguments;

   FragmentState(Parcel parcel, byte unused) {
      this(parcel);
   }

   public static FragmentState fromFragment(ScreenFragmentManager fragmentManager, ScreenFragment fragment) {
      String className = fragment.getClass().getName();
      ScreenFragmentState savedState = fragmentManager.saveInstanceState(fragment);
      Bundle arguments = fragment.arguments;
      return new FragmentState(className, savedState, arguments);
   }

   private FragmentState(String className, ScreenFragmentState fragmentState, Bundle bundle) {
      this.className = className;
      this.savedState = fragmentState;
      this.arguments = bundle;
   }

   /**
    * Builds a fresh fragment from the class name; throws if it already has an index of 0 or more.
    */
   public final ScreenFragment instantiate(Context context) {
      ScreenFragment screenFragment = ScreenFragment.instantiate(context, this.className);
      ScreenFragmentState fragmentState = this.savedState;
      if(screenFragment.index >= 0) {
         throw new IllegalStateException("Fragment already active");
      } else {
         // Only the inner state is carried over; a null saved state or null inner state leaves
         // none.
         screenFragment.savedFragmentState = fragmentState != null && fragmentState.state != null?fragmentState.state:null;
         screenFragment.setArguments(this.arguments);
         return screenFragment;
      }
   }

   public final int describeContents() {
      return 0;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.className);
      parcel.writeBundle(this.arguments);
      // A marker precedes the state: -1 none, 0 exact ScreenFragmentState written inline, 1
      // subclass written with its class name.
      if(this.savedState == null) {
         parcel.writeInt(-1);
      } else if(this.savedState.getClass() == ScreenFragmentState.class) {
         parcel.writeInt(0);
         this.savedState.writeToParcel(parcel, flags);
      } else {
         parcel.writeInt(1);
         parcel.writeParcelable(this.savedState, flags);
      }

   }

   private FragmentState(Parcel parcel) {
      // Reads fields in the order writeToParcel wrote them; the class loader lets bundles and
      // subclasses resolve; unknown markers throw.
      ClassLoader classLoader = getClass().getClassLoader();
      this.className = parcel.readString();
      this.arguments = parcel.readBundle(classLoader);
      switch(parcel.readInt()) {
      case -1:
         this.savedState = null;
         break;
      case 0:
         this.savedState = ScreenFragmentState.CREATOR.createFromParcel(parcel);
         break;
      case 1:
         this.savedState = (ScreenFragmentState)parcel.readParcelable(classLoader);
         break;
      default:
         throw new IllegalStateException();
      }
   }

}

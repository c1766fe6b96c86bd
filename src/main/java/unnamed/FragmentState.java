/*
 * Captures a fragment as its class name, saved instance state and arguments so it can be stored,
 * parcelled and rebuilt. fromFragment takes the snapshot through the fragment manager. instantiate
 * creates a fresh fragment of the same class carrying that state and those arguments. The parcel
 * constructor reads the fields back in the order writeToParcel wrote them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentState implements Parcelable {
   public static final Parcelable.Creator<FragmentState> CREATOR = new FragmentStateCreator();
   private final String className;
   private final Fragment.SavedState savedState;
   private final Bundle arguments;

   /**
    * The byte argument only selects this package-visible overload over the private one, and
    * FragmentStateCreator uses it.
    */
   FragmentState(Parcel parcel, byte unused) {
      this(parcel);
   }

   public static FragmentState fromFragment(FragmentManager fragmentManager, Fragment fragment) {
      String className = fragment.getClass().getName();
      Fragment.SavedState savedState = fragmentManager.saveFragmentInstanceState(fragment);
      Bundle arguments = fragment.getArguments();
      return new FragmentState(className, savedState, arguments);
   }

   private FragmentState(String className, Fragment.SavedState fragmentState, Bundle bundle) {
      this.className = className;
      this.savedState = fragmentState;
      this.arguments = bundle;
   }

   public final Fragment instantiate(Context context) {
      // Fragment.instantiate creates the class by reflection, so className must name a Fragment
      // with a public no-argument constructor.
      Fragment screenFragment = Fragment.instantiate(context, this.className);
      // Only the inner state is carried over; a null saved state or null inner state leaves
      // none. Throws if the fragment is already active.
      screenFragment.setInitialSavedState(this.savedState);
      screenFragment.setArguments(this.arguments);
      return screenFragment;
   }

   public final int describeContents() {
      return 0;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.className);
      parcel.writeBundle(this.arguments);
      // A marker precedes the state: -1 none, 0 exact Fragment.SavedState written inline, 1
      // subclass written with its class name.
      if(this.savedState == null) {
         parcel.writeInt(-1);
      } else if(this.savedState.getClass() == Fragment.SavedState.class) {
         parcel.writeInt(0);
         this.savedState.writeToParcel(parcel, flags);
      } else {
         parcel.writeInt(1);
         parcel.writeParcelable(this.savedState, flags);
      }

   }

   private FragmentState(Parcel parcel) {
      ClassLoader classLoader = getClass().getClassLoader();
      this.className = parcel.readString();
      // The read order must match writeToParcel: name, arguments, then the marker and the state.
      this.arguments = parcel.readBundle(classLoader);
      switch(parcel.readInt()) {
      case -1:
         this.savedState = null;
         break;
      case 0:
         this.savedState = Fragment.SavedState.CREATOR.createFromParcel(parcel);
         break;
      case 1:
         this.savedState = (Fragment.SavedState)parcel.readParcelable(classLoader);
         break;
      default:
         // An unknown marker means the parcel is out of step with the layout writeToParcel
         // produces.
         throw new IllegalStateException();
      }
   }

}

/*
 * Keeps per-tab back stacks of saved fragments, ordered most recently used first. push and pop
 * find a tab's stack by id and move it to the front. popTop takes from whichever tab was touched
 * last. A stack leaves the list as soon as it empties. saveState and restoreState convert the list
 * to a parcelable snapshot and back.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.util.Pair;

import java.util.Arrays;
import java.util.LinkedList;

public final class FragmentHistory {
   protected final LinkedList<TabStack> stacks = new LinkedList<>();

   public final void push(int id, FragmentState state) {
      TabStack stack = this.findStack(id);
      // A tab seen for the first time gets a new stack at the front, as the most recent.
      if(stack == null) {
         stack = new TabStack(id);
         this.stacks.addFirst(stack);
      }

      stack.entries.push(state);
   }

   /**
    * Returns null when the tab has no stack. Finding an existing stack also moves that tab to the
    * front.
    */
   public final FragmentState pop(int id) {
      TabStack stack = this.findStack(id);
      return this.popFrom(stack);
   }

   public final Pair<Integer, FragmentState> popTop() {
      TabStack stack = this.stacks.peek();
      Pair<Integer, FragmentState> pair;
      if(stack == null) {
         pair = null;
      } else {
         FragmentState fragmentState = this.popFrom(stack);
         pair = Pair.create(stack.id, fragmentState);
      }

      return pair;
   }

   /**
    * Removing a stack once it is empty keeps isEmpty and popTop from ever seeing an empty tab.
    */
   private FragmentState popFrom(TabStack stack) {
      FragmentState fragmentState = null;
      if(stack != null) {
         if(!stack.entries.empty()) {
            fragmentState = stack.entries.pop();
         }

         if(stack.entries.empty()) {
            this.stacks.remove(stack);
         }
      }

      return fragmentState;
   }

   /**
    * Pops until the stack is empty and returns the last entry popped, which is the first one
    * pushed, or null. The emptied stack is removed from the list.
    */
   public final FragmentState popAll(int id) {
      FragmentState fragmentState = null;
      TabStack stack = this.findStack(id);
      if(stack != null) {
         while(!stack.entries.empty()) {
            fragmentState = this.popFrom(stack);
         }
      }

      return fragmentState;
   }

   public final boolean isEmpty() {
      return this.stacks.isEmpty();
   }

   // Moves the found stack to the front of the list.
   private TabStack findStack(int categoryId) {
      int index = -1;

      TabStack entry;
      for(int i = 0; i < this.stacks.size(); ++i) {
         if(this.stacks.get(i).id == categoryId) {
            index = i;
            break;
         }
      }

      if(index == -1) {
         entry = null;
      } else {
         entry = this.stacks.get(index);
         if(index != 0) {
            this.stacks.remove(index);
            this.stacks.addFirst(entry);
         }
      }

      return entry;
   }

   public final Parcelable saveState() {
      return new TabStackSnapshot(this.stacks.toArray(new TabStack[this.stacks.size()]));
   }

   /**
    * Appends after any stacks already present, keeping the saved order. A null state changes
    * nothing.
    */
   public final void restoreState(Parcelable state) {
      if(state != null) {
         TabStackSnapshot snapshot = (TabStackSnapshot)state;
         this.stacks.addAll(Arrays.asList(snapshot.tabStacks));
      }

   }
}

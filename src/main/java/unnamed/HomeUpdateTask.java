/*
 * Runnable that defers one of three HomeFragment category loads, passing the captured fragment,
 * position, adapter, item list and text view unchanged.
 */
package unnamed;

import android.widget.TextView;

import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.fragment.HomeFragment;

import java.util.List;

public final class HomeUpdateTask implements Runnable {
   public final int kind;
   public final HomeFragment fragment;
   public final int position;
   public final VodAdapter adapter;
   public final List items;
   public final TextView view;

   /**
    * Holds strong references to the fragment and view for as long as the task itself is reachable.
    */
   public HomeUpdateTask(HomeFragment fragment, int position, VodAdapter adapter, List items, TextView view, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.position = position;
      this.adapter = adapter;
      this.items = items;
      this.view = view;
   }

   @Override
   public final void run() {
      // Kind 0 calls loadCategoryAgain, kind 1 loadCategoryWhenIdle, any other kind loadCategory;
      // the five arguments are the same in each case.
      switch (this.kind) {
         case 0:
            HomeFragment.loadCategoryAgain(this.fragment, this.position, this.adapter, this.items, this.view);
            break;
         case 1:
            HomeFragment.loadCategoryWhenIdle(this.fragment, this.position, this.adapter, this.items, this.view);
            break;
         default:
            HomeFragment.loadCategory(this.fragment, this.position, this.adapter, this.items, this.view);
      }
   }
}

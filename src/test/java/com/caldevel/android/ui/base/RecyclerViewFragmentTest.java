/*
 * Puts a RecyclerViewFragment inside a SingleFragmentActivity and checks what the base classes
 * provide. It covers swipe refresh, scrollToTop with refresh, the top message animation, failure
 * handling and the toolbar's home button. ListFragment supplies a 100-row list and counts
 * onRefresh calls, so the test can assert how often a refresh happened. idle() advances the main
 * looper clock so that posted and delayed work runs.
 */
package com.caldevel.android.ui.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.caldevel.android.base.R;
import com.caldevel.android.ui.AppTestBase;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A list screen in a SingleFragmentActivity: pull to refresh, scroll to top then refresh. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewFragmentTest extends AppTestBase {

  /**
   * Counts onRefresh calls; the base class decides when to make them.
   */
  public static class ListFragment extends RecyclerViewFragment {
    int refreshes;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Set after super.onViewCreated, which is where recyclerView becomes available.
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
          };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          ((TextView) holder.itemView).setText("item " + position);
        }

        @Override
        public int getItemCount() {
          // 100 rows give the list enough length to scroll far from the top.
          return 100;
        }
      });
    }

    @Override
    protected void onRefresh() {
      refreshes++;
    }
  }

  public static class ListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment getFragment() {
      return new ListFragment();
    }
  }

  private static void idle() {
    // Advances the clock by one second, so smooth scrolls and animations run to their end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void pullRefreshesAndScrollToTopJumpsBackThenRefreshesOnce() {
    ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
    ListFragment fragment = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    SwipeRefreshLayout swipe = fragment.swipeRefreshLayout;
    assertTrue(swipe.isEnabled());
    // The listener is read from the private field mListener and called directly, which acts as a
    // pull gesture.
    ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    assertEquals(1, fragment.refreshes);
    // Resets the spinner, so the later isRefreshing check proves that scrollToTop set it.
    swipe.setRefreshing(false);

    fragment.recyclerView.scrollToPosition(60);
    idle();
    LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
    assertTrue(layoutManager.findFirstVisibleItemPosition() > 10);
    // The second call comes while the first is still pending, yet the count below goes up by only
    // one.
    fragment.scrollToTop(true);
    fragment.scrollToTop(true);
    idle();
    assertEquals(0, layoutManager.findFirstVisibleItemPosition());
    assertTrue(swipe.isRefreshing());
    assertEquals(2, fragment.refreshes);

    // a top message ends back where it rests
    fragment.showTopMessage("saved");
    // Two rounds of one second let the message show and then settle back.
    idle();
    idle();
    assertEquals(0f, activity.findViewById(R.id.top_message).getTranslationY(), 0.5f);

    // A failure stops the spinner and shows its message as a toast.
    fragment.onTaskFailed("could not load");
    assertFalse(swipe.isRefreshing());
    assertEquals("could not load", ShadowToast.getTextOfLatestToast());
    // The toolbar's home item is handled by finishing the activity.
    assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    assertTrue(activity.isFinishing());
  }
}

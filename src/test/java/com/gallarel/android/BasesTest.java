package com.gallarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.caldevel.android.CommonContext;
import com.caldevel.android.TestBackend;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.dagger.DaggerCommonComponent;
import com.gallarel.android.ui.base.RecyclerViewFragment;
import com.gallarel.android.ui.glide.MatrixGlideModule;
import com.gallarel.android.ui.session.SessionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasesTest {

    public static class CountingListFragment extends RecyclerViewFragment {
        int refreshes;

        @Override
        protected void onRefresh() {
            refreshes++;
        }
    }

    @Test
    public void recyclerViewFragmentRefreshesOnceAfterScrollToTop() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CountingListFragment fragment = new CountingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        assertTrue(fragment.swipeRefreshLayout.isEnabled());

        fragment.scrollToTop();
        fragment.scrollToTop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.swipeRefreshLayout.isRefreshing());
        assertEquals(1, fragment.refreshes);
    }

    @Test
    public void sessionManagerOpensAndClosesOnceAndNotesTheHomeKey() {
        CommonContext.getInstance().init(RuntimeEnvironment.getApplication(), TestBackend.config());
        SessionManager sessionManager = new SessionManager(DaggerCommonComponent.builder()
                .context(RuntimeEnvironment.getApplication()).isDebug(true).build().commonManager());
        List<Object> events = new ArrayList<>();
        GlobalEventCenter.EventListener listener = (event, args) ->
                events.add(args == null ? event : args.getParcelable("activity_intent"));
        GlobalEventCenter.register("on_app_open", listener);
        GlobalEventCenter.register("on_app_close", listener);
        Activity first = Robolectric.buildActivity(Activity.class, new Intent("first")).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();

        sessionManager.onActivityStarted(first);
        sessionManager.onActivityStarted(second);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sessionManager.homeKeyMonitor.homeKeyPressed);
        sessionManager.onActivityStopped(first);
        sessionManager.onActivityStopped(second);
        shadowOf(Looper.getMainLooper()).idle();
        GlobalEventCenter.unregister(listener);

        assertEquals(2, events.size());
        assertEquals("first", ((Intent) events.get(0)).getAction());
        assertEquals("on_app_close", events.get(1));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
    }

    @Test
    public void glideModuleGivesA50MibInternalDiskCache() throws Exception {
        GlideBuilder builder = new GlideBuilder();
        new MatrixGlideModule().applyOptions(RuntimeEnvironment.getApplication(), builder);
        Field factory = GlideBuilder.class.getDeclaredField("diskCacheFactory");
        factory.setAccessible(true);
        Object diskCache = factory.get(builder);
        assertTrue(diskCache instanceof InternalCacheDiskCacheFactory);
        Field size = DiskLruCacheFactory.class.getDeclaredField("diskCacheSize");
        size.setAccessible(true);
        assertEquals(50L * 1024 * 1024, size.getLong(diskCache));
    }
}

/*
 * Tests the dashboard's home fragment against a backend. It covers the category grid and the
 * banner pager, pull-to-refresh replacing the grid's adapter, the no-internet layout when there is
 * no active network, and the banners' auto-advance together with the end of their timer threads on
 * destroy. It also tears the screen down before replies land. The backend address is read from the
 * backend.url system property; the offline test points it at local port 9 and later restores it
 * from backend.url(). Replies arrive asynchronously, so tests wait on view state through await.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.norrotec.hotelrangoli.activity.DashboardActivity;
import com.norrotec.hotelrangoli.activity.ProductCategoryActivity;
import com.norrotec.hotelrangoli.activity.RoomBookingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/** The home screen (categories and banners from getcategory), pull to refresh, offline. */
public class HomeTest extends AppTest {

    /**
     * The same test number is signed in by every test in this class.
     */
    private DashboardActivity openHome() throws Exception {
        signIn("9876500004");
        return launch(DashboardActivity.class, null);
    }

    /** Pulls the home screen down: its refresh layout calls the screen's listener. */
    private static void pull(DashboardActivity d) {
        SwipeRefreshLayout swipe = d.findViewById(R.id.swiperefresh);
        // Shows the spinner, as a real pull does, then calls onRefresh directly on the
        // DashboardMainFragment. The cast fails unless that fragment implements the listener. The
        // tests then expect the fragment itself to clear the spinner.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) d.getSupportFragmentManager().findFragmentByTag("DashboardMainFragment")).onRefresh();
    }

    @Test
    public void homeShowsCategoriesAndBannersAndOpensThem() throws Exception {
        DashboardActivity d = openHome();
        RecyclerView grid = d.findViewById(R.id.productCategoryRv);
        // Waits for all four tiles to be laid out; texts then reads their labels in grid order,
        // and the banner pager must hold three pages.
        await(() -> grid.getChildCount() == 4);
        assertEquals(Arrays.asList("Cakes", "Pastries & Desserts", "Breads & Snacks", "Beverages"), texts(grid));
        assertEquals(3, ((ViewPager) d.findViewById(R.id.pager)).getAdapter().getCount());

        // The grid still has four children after a refresh, so the refresh is detected by a new
        // adapter instance replacing this one.
        RecyclerView.Adapter<?> loaded = grid.getAdapter();
        pull(d);
        await(() -> grid.getAdapter() != loaded && grid.getChildCount() == 4);
        assertFalse(((SwipeRefreshLayout) d.findViewById(R.id.swiperefresh)).isRefreshing());

        d.findViewById(R.id.room_booking_btn).performClick();
        Intent room = shadowOf(d).getNextStartedActivity();
        assertEquals(RoomBookingActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(screen(launch(RoomBookingActivity.class, room)).contains("To book a room"));
        // Tapping the second tile (index 1, "Pastries & Desserts") must send categoryID "2", and
        // the category screen it opens shows that name.
        grid.getChildAt(1).performClick();
        Intent category = shadowOf(d).getNextStartedActivity();
        assertEquals(ProductCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("categoryID"));
        assertTrue(screen(launch(ProductCategoryActivity.class, category)).contains("Pastries & Desserts"));
    }

    @Test
    public void offlineHomeShowsNoInternet() throws Exception {
        // Both the backend and the network are made unavailable before the screen opens, so the
        // pull must switch to noInternetFoundLayout, hide mainLayout and still clear the spinner.
        System.setProperty("backend.url", "http://127.0.0.1:9");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashboardActivity d = openHome();
        pull(d);
        assertEquals(View.VISIBLE, d.findViewById(R.id.noInternetFoundLayout).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.mainLayout).getVisibility());
        assertFalse(((SwipeRefreshLayout) d.findViewById(R.id.swiperefresh)).isRefreshing());

        // The real backend and a connected Wi-Fi network are restored; a second pull must bring
        // mainLayout back and hide the offline layout.
        System.setProperty("backend.url", backend.url());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        pull(d);
        await(() -> d.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.noInternetFoundLayout).getVisibility());
    }

    /** The live threads of java.util.Timer, which runs each timer on a thread of its own. */
    private static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void bannersCycleAndTheirTimersStopWithTheScreen() throws Exception {
        signIn("9876500004");
        // Timer threads that are already alive are recorded first, so the final check counts only
        // timers started by this dashboard.
        Set<Thread> before = timers();
        // Built through a controller rather than launch, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity d = c.get();
        RecyclerView grid = d.findViewById(R.id.productCategoryRv);
        await(() -> grid.getChildCount() == 4);
        RecyclerView.Adapter<?> loaded = grid.getAdapter();
        // The banner check runs after one refresh, so cycling must still work once the home screen
        // has reloaded.
        pull(d);
        await(() -> grid.getAdapter() != loaded);

        ViewPager pager = d.findViewById(R.id.pager);
        // Starts on the last of three banners (index 2); the awaited wrap to index 0 shows that
        // advancing from the last banner goes back to the first.
        pager.setCurrentItem(2);
        Thread.sleep(5000); // the banners advance every 5 s, the first tick stays on the last one
        await(() -> pager.getCurrentItem() == 0);

        // Lifecycle calls go in their normal order; afterwards every Timer- thread that is still
        // alive must be one that existed before the test.
        c.pause().stop().destroy();
        await(() -> before.containsAll(timers()));
    }

    @Test
    public void leavingBeforeTheAnswersArriveIsSafe() throws Exception {
        signIn("9876500004");
        // Started, not yet idled: the home screen has sent its requests, none has landed.
        Robolectric.buildActivity(DashboardActivity.class).create().start().stop().destroy();
        // The fixed 2 s wait gives those late replies time to be delivered.
        long until = System.currentTimeMillis() + 2000; // the answers land well within 2 s
        await(() -> System.currentTimeMillis() > until);
    }
}

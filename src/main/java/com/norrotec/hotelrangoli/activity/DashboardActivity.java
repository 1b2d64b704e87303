/*
 * The main screen after sign-in. The drawer and the bottom navigation both switch screens through
 * showFragment, which keeps one instance per screen class in the container and only toggles which
 * one is visible. Drawer items can also open other activities or external apps, or send the logout
 * request, and the drawer closes after every item. The toolbar menu shows the cart count read from
 * SavedData; onResume rebuilds the menu so the count is current, and the menu opens the cart and
 * notification screens.
 */
package com.norrotec.hotelrangoli.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.Constant;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.database.datahelper.UserDataHelper;
import com.norrotec.hotelrangoli.fragments.CustomerCareFragment;
import com.norrotec.hotelrangoli.fragments.DashboardMainFragment;
import com.norrotec.hotelrangoli.fragments.HelpFragment;
import com.norrotec.hotelrangoli.fragments.MyOrderFragment;
import com.norrotec.hotelrangoli.fragments.OfferFragment;
import com.norrotec.hotelrangoli.fragments.ProfileFragment;
import com.norrotec.hotelrangoli.notification.NotificationCountSetClass;

import java.util.HashMap;
import java.util.Map;

/**
 * Home screen: hosts the home, offers, my orders, profile, customer care and help screens in
 * dashboard_container, switched by the bottom navigation and the side panel.
 */
public class DashboardActivity extends AppCompatActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.dashboard_container)
    RelativeLayout dashboardContainer;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.homeItemNavTv)
    TextView homeItemNavTv;
    @BindView(R.id.helpItemNav)
    TextView helpItemNav;
    @BindView(R.id.logoutItemNav)
    TextView logoutItemNav;
    @BindView(R.id.shareItemNav)
    TextView shareItemNav;
    @BindView(R.id.rateItemNav)
    TextView rateItemNav;
    @BindView(R.id.facebook_img)
    ImageView facebookImg;
    @BindView(R.id.insta_img)
    ImageView instaImg;
    /**
     * Looked up with findViewById instead of being bound; the click handler and back handling use
     * it to close the panel.
     */
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu icon to the drawer, and syncState sets that icon to
        // match whether the panel is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each branch makes a new instance that serves mainly as a key: showFragment
                // discards it when a screen of that class is already added.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        showFragment(new DashboardMainFragment());
                        return true;
                    case R.id.navigation_offers:
                        showFragment(new OfferFragment());
                        return true;
                    case R.id.navigation_orders:
                        showFragment(new MyOrderFragment());
                        return true;
                    case R.id.navigation_profile:
                        showFragment(new ProfileFragment());
                        return true;
                }
                // Returning false leaves any other menu id unselected in the bar.
                return false;
            }
        });
        // On recreation the fragment manager restores the added screens with their shown or hidden
        // state, so nothing is added here.
        if (savedInstanceState == null) {
            showFragment(new DashboardMainFragment());
        }
    }

    /**
     * Shows the screen of newFragment's class in dashboard_container and hides the others. Each
     * screen is added once (tagged with its class name) and then only shown and hidden: the
     * screens' request callbacks write to their bound views, which a replace would unbind while a
     * request is still under way.
     */
    private void showFragment(Fragment newFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag is the simple class name: for example, new OfferFragment() gives
        // "OfferFragment", so a second tap finds the instance added the first time.
        String tag = newFragment.getClass().getSimpleName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides each added fragment that sits in this container, except the target; fragments in
        // other containers are left alone.
        for (Fragment added : fragmentManager.getFragments()) {
            if (added.getId() == R.id.dashboard_container && added != fragment) {
                transaction.hide(added);
            }
        }
        // On the first visit newFragment itself is added; on later visits it is dropped and the
        // stored instance is shown with its state kept.
        if (fragment == null) {
            transaction.add(R.id.dashboard_container, newFragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once, so the next findFragmentByTag already sees it; a
        // commitNow cannot be added to the back stack, so screen switches are not undone by Back.
        transaction.commitNow();
    }

    @OnClick({R.id.homeItemNavTv, R.id.myOrderyItemNavTv, R.id.myAddressItemNav, R.id.customerCareItemNav, R.id.helpItemNav, R.id.shareItemNav, R.id.rateItemNav, R.id.facebook_img, R.id.insta_img, R.id.logoutItemNav})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homeItemNavTv:
                // Checks the matching bottom item so the bar stays in step with the drawer;
                // setChecked does not fire the selection listener, so showFragment is called here
                // directly.
                navigation.getMenu().findItem(R.id.navigation_home).setChecked(true);
                showFragment(new DashboardMainFragment());
                break;
            case R.id.myOrderyItemNavTv:
                navigation.getMenu().findItem(R.id.navigation_orders).setChecked(true);
                showFragment(new MyOrderFragment());
                break;
            case R.id.myAddressItemNav:
                Bundle bundle = new Bundle();
                // The fromActivity extra carries "dashboard" to MyAddressActivity.
                bundle.putString("fromActivity", "dashboard");
                ErrorMessage.I(this, MyAddressActivity.class, bundle);
                break;
            case R.id.customerCareItemNav:
                // Customer care and help have no bottom item, so the bar keeps its last checked
                // item while they are shown.
                showFragment(new CustomerCareFragment());
                break;
            case R.id.helpItemNav:
                showFragment(new HelpFragment());
                break;
            case R.id.shareItemNav:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is a store link built from this app's own package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                openIntent(shareIntent);
                break;
            case R.id.rateItemNav:
                // A market: link opens only when an installed app handles it; otherwise openIntent
                // shows a toast.
                openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case R.id.facebook_img:
                openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
                break;
            case R.id.insta_img:
                openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/")));
                break;
            case R.id.logoutItemNav:
                logOut();
                break;
        }
        // Runs after every listed id, including logout, whose request may still be pending when
        // the panel closes.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app accepts the intent;
     * this turns that case into a toast.
     */
    private void openIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorMessage.T(this, "No app found to open this");
        }
    }

    /**
     * Signs out on the server's answer, whatever it says: the saved data and the stored user are
     * cleared and the sign-in screen opens.
     */
    private void logOut() {
        // JSONParser calls back only when a response arrives, so after a network or HTTP error
        // nothing is cleared and the user stays on this screen.
        new JSONParser(this).parseVollyStringRequest(Constant.URL.LOGOUT, Request.Method.POST, getLogoutParams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("logOut response" + response);
                // Clears every saved preference, the token among them, before the sign-in screen
                // is opened.
                SavedData.getInstance().edit().clear().apply();
                new UserDataHelper(DashboardActivity.this).deleteAll();
                // I_clear starts a fresh task, so the dashboard and every screen beneath it close
                // and Back cannot return to them.
                ErrorMessage.I_clear(DashboardActivity.this, LoginActivity.class, null);
            }
        });
    }

    private Map<String, String> getLogoutParams() {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", SavedData.getToken());
        return params;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Search is part of the shared menu resource but is hidden on this screen.
        menu.findItem(R.id.action_search).setVisible(false);
        // The count is stored as text and parsed here; BuyNowActivity writes "0" after an order.
        NotificationCountSetClass.setAddToCart(this, menu.findItem(R.id.action_cart), Integer.parseInt(SavedData.getAddToCart_Count()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both toolbar actions start screens on top of the dashboard, which stays in place beneath
        // them.
        if (id == R.id.action_cart) {
            ErrorMessage.I(this, AddToCartActivity.class, null);
            return true;
        }
        if (id == R.id.action_notification) {
            ErrorMessage.I(this, NotificationActivity.class, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count may have changed on another screen.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a press made while the drawer is shut leaves the
        // screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Tests the catalogue screens against the backend: a category's sub-category grid, a
 * sub-category's product list with its cart bar and badge, search, the category menu dialog and
 * the photo cake screen. Screens are launched from intents that carry the raw getcategory answer
 * in AllData. When a row is tapped, next checks the class of the activity it started, and the test
 * launches that intent itself. Tests that add to the cart sign in first, because the list posts
 * cart changes for that user and the test reads that user's cart back. Some private state is
 * reached directly: badge reads BadgeDrawable's count by reflection, and rebind calls the
 * adapter's onBindViewHolder.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.activity.PhotoCakeActivity;
import com.norrotec.hotelrangoli.activity.PhotoCakeProductDetailsActivity;
import com.norrotec.hotelrangoli.activity.ProductCategoryActivity;
import com.norrotec.hotelrangoli.activity.ProductDetailsActivity;
import com.norrotec.hotelrangoli.activity.SubProductListActivity;
import com.norrotec.hotelrangoli.notification.BadgeDrawable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** A category's sub-categories, a sub-category's products, the photo cakes. */
public class CatalogueTest extends AppTest {

    /** The intent the home grid starts for a category, with the raw getcategory answer. */
    private Intent category(String id, String name) throws Exception {
        // The getcategory answer is fetched when the intent is built, so it reflects what the
        // backend returned at that moment and not at launch time.
        return new Intent(RuntimeEnvironment.getApplication(), ProductCategoryActivity.class)
                .putExtra("categoryID", id).putExtra("productName", name)
                .putExtra("AllData", post("getcategory", "").toString());
    }

    /** Cakes → taps the sub-category at position in the grid and opens the screen it starts. */
    private <T extends Activity> T subCategory(int position, Class<T> type) throws Exception {
        // Category 1 is Cakes, whose grid has three sub-categories: Chocolate Cakes, Fruit Cakes
        // and Photo Cake. Position 0 opens a product list and position 2 opens the photo cake
        // screen.
        ProductCategoryActivity cakes = launch(ProductCategoryActivity.class, category("1", "Cakes"));
        RecyclerView grid = cakes.findViewById(R.id.categoryRv);
        await(() -> grid.getChildCount() == 3);
        // The click goes to the row's productLayout, which is the view that starts the next
        // screen.
        grid.getChildAt(position).findViewById(R.id.productLayout).performClick();
        // The class of the started screen is checked before launch, so a wrong screen fails with a
        // clear message and not on a cast.
        return launch(type, next(cakes, type));
    }

    private static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The count the cart icon's badge layer shows. */
    private static String badge(Activity a) {
        // The cart action's icon is a LayerDrawable. Its ic_badge layer is read as a
        // BadgeDrawable, whose count field is private and is therefore read by reflection.
        LayerDrawable icon = (LayerDrawable) ((Toolbar) a.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_cart).getIcon();
        try {
            Field count = BadgeDrawable.class.getDeclaredField("count");
            count.setAccessible(true);
            return (String) count.get(icon.findDrawableByLayerId(R.id.ic_badge));
        } catch (ReflectiveOperationException e) {
            // A missing or renamed count field becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void categoryShowsSubCategoriesRefreshesAndItsSideMenuLoadsAnother() throws Exception {
        ProductCategoryActivity a = launch(ProductCategoryActivity.class, category("1", "Cakes"));
        RecyclerView grid = a.findViewById(R.id.categoryRv);
        await(() -> texts(grid).equals(Arrays.asList("Chocolate Cakes", "Fruit Cakes", "Photo Cake")));

        SwipeRefreshLayout swipe = a.findViewById(R.id.swiperefresh);
        // Turning the spinner on and calling onRefresh directly imitates a pull. After the reload
        // the spinner must be off and the same three sub-categories shown.
        swipe.setRefreshing(true);
        a.onRefresh();
        await(() -> !swipe.isRefreshing());
        assertEquals(Arrays.asList("Chocolate Cakes", "Fruit Cakes", "Photo Cake"), texts(grid));

        RecyclerView menu = a.findViewById(R.id.menu_Rv);
        // The side menu lists four categories, and row 3, Beverages, loads a grid of two
        // sub-categories.
        assertEquals(Arrays.asList("Cakes", "Pastries & Desserts", "Breads & Snacks", "Beverages"), texts(menu));
        menu.getChildAt(3).performClick();
        await(() -> texts(grid).equals(Arrays.asList("Hot Beverages", "Cold Beverages")));
    }

    /**
     * True only when the list layout is visible and the no-data layout is gone, which is the state
     * after a successful load.
     */
    private static boolean listShown(Activity a) {
        return a.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.noDataFoundLayout).getVisibility() == View.GONE;
    }

    @Test
    public void aFailedLoadThenOneThatSucceedsShowsTheListAgain() throws Exception {
        Intent cakes = category("1", "Cakes");
        // The intent is built first, so it still carries a good getcategory answer. After this
        // call the backend's answer is replaced by a status 400 body sent with HTTP 200, so the
        // first load fails and shows the no-data layout.
        answerAll(200, "{\"status\":\"400\",\"message\":\"Please try again\"}");
        ProductCategoryActivity a = launch(ProductCategoryActivity.class, cakes);
        await(() -> a.findViewById(R.id.noDataFoundLayout).getVisibility() == View.VISIBLE);
        // The real backend answers come back, so the refresh must load the three sub-categories
        // and show the list again.
        answerFromBackend();
        a.onRefresh();
        RecyclerView grid = a.findViewById(R.id.categoryRv);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertTrue(listShown(a));

        // a sub-category without products, then a category from the menu
        SubProductListActivity list = launch(SubProductListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubProductListActivity.class)
                .putExtra("categoryID", "99").putExtra("productName", "Cakes").putExtra("AllData", cakes.getStringExtra("AllData")));
        // Sub-category 99 has no products, so this list starts on its no-data layout. Choosing
        // Beverages from the menu dialog then loads four products and the list layout returns.
        await(() -> list.findViewById(R.id.noDataFoundLayout).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.category_menu_tv).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.menu_Rv);
        await(() -> menu.getChildCount() == 4);
        menu.getChildAt(3).performClick();
        RecyclerView products = list.findViewById(R.id.subProductRv);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 4);
        assertTrue(listShown(list));
    }

    @Test
    public void productListQuantitiesFollowInTheTotalBarAndBadgeThenViewCart() throws Exception {
        // Signing in comes first because the add, plus and minus taps post cart changes for this
        // user, and that cart is read back afterwards.
        String token = signIn("9876500011");
        SubProductListActivity a = subCategory(0, SubProductListActivity.class);
        assertEquals("Chocolate Cakes", text(a, R.id.pageTitleTv));
        RecyclerView list = a.findViewById(R.id.subProductRv);
        await(() -> list.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // Only the row for Dark Chocolate Fudge Cake shows the sold-out image, and every other
            // row must hide it.
            boolean soldOut = ((TextView) row.findViewById(R.id.productTitleTv)).getText().toString().equals("Dark Chocolate Fudge Cake");
            assertEquals(soldOut, row.findViewById(R.id.soldOutImage).getVisibility() == View.VISIBLE);
        }

        View blackForest = list.getChildAt(0);
        TextView quantity = blackForest.findViewById(R.id.quantityTv);
        blackForest.findViewById(R.id.add_btn_tv).performClick();
        // Each tap has to update both the bottom bar and the toolbar badge: one cake shows ₹650,
        // and two cakes show ₹1300.
        await(() -> text(a, R.id.cart_item_tv).equals("Total 1 Items |  ₹650") && badge(a).equals("1"));
        blackForest.findViewById(R.id.plusBtn).performClick();
        await(() -> text(a, R.id.cart_item_tv).equals("Total 2 Items |  ₹1300") && badge(a).equals("2"));
        assertEquals("2", quantity.getText().toString());
        blackForest.findViewById(R.id.minusBtn).performClick();
        await(() -> text(a, R.id.cart_item_tv).equals("Total 1 Items |  ₹650") && quantity.getText().toString().equals("1"));
        // After plus and then minus, the backend's first cart line is one Black Forest Cake.
        JSONObject line = post("getCartByUserId", "auth_token=" + token).getJSONArray("retail_array").getJSONObject(0);
        assertEquals("Black Forest Cake 1", line.getString("product_name") + " " + line.getString("quantity"));

        a.findViewById(R.id.view_cart_tv).performClick();
        // View cart must start the cart screen. Only the started intent is checked, and the screen
        // is not launched.
        next(a, AddToCartActivity.class);
    }

    /** Binds the holder to another position with the adapter's own onBindViewHolder, as a recycling list does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void rebind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(holder, position);
    }

    @Test
    public void aRecycledProductRowShowsAndSendsItsOwnProductsQuantity() throws Exception {
        String token = signIn("9876500013");
        SubProductListActivity a = subCategory(0, SubProductListActivity.class);
        RecyclerView list = a.findViewById(R.id.subProductRv);
        await(() -> list.getChildCount() == 3);
        View row = list.getChildAt(0);
        row.findViewById(R.id.add_btn_tv).performClick();
        await(() -> text(a, R.id.cart_item_tv).startsWith("Total 1 Items"));
        row.findViewById(R.id.plusBtn).performClick();
        await(() -> text(a, R.id.cart_item_tv).startsWith("Total 2 Items"));

        // The cake row's holder is rebound to position 1 and then back to 0, as a scrolling list
        // would reuse it. Each binding has to show that position's own state and send taps for
        // that position's product.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        rebind(list, holder, 1);
        // Position 1, the Chocolate Truffle Cake, is not in the cart yet, so the reused row shows
        // Add and hides the plus and minus controls.
        assertEquals(View.VISIBLE, row.findViewById(R.id.add_btn_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.plus_minus_layout).getVisibility());
        row.findViewById(R.id.add_btn_tv).performClick();
        // Add on the reused row must put the truffle cake in the cart, which raises the total to 3
        // items.
        await(() -> text(a, R.id.cart_item_tv).startsWith("Total 3 Items"));
        rebind(list, holder, 0);
        // Bound back to position 0, the row must show the cake's 2 and not a quantity left over
        // from position 1. Plus then takes the cake to 3.
        assertEquals("2", ((TextView) row.findViewById(R.id.quantityTv)).getText().toString());
        row.findViewById(R.id.plusBtn).performClick();
        await(() -> text(a, R.id.cart_item_tv).startsWith("Total 4 Items"));
        JSONArray lines = post("getCartByUserId", "auth_token=" + token).getJSONArray("retail_array");
        // The backend cart must hold the cake at 3 and the truffle at 1, which shows that each tap
        // reached the right product.
        assertEquals("Black Forest Cake 3, Chocolate Truffle Cake 1", lines.getJSONObject(0).getString("product_name") + " "
                + lines.getJSONObject(0).getString("quantity") + ", " + lines.getJSONObject(1).getString("product_name") + " "
                + lines.getJSONObject(1).getString("quantity"));
    }

    @Test
    public void soldOutProductIsRefusedWithTheServersMessage() throws Exception {
        signIn("9876500012");
        SubProductListActivity a = subCategory(0, SubProductListActivity.class);
        RecyclerView list = a.findViewById(R.id.subProductRv);
        await(() -> list.getChildCount() == 3);
        // Row 2 is the sold-out cake. The server's refusal appears as a toast, and the view-cart
        // bar stays hidden because nothing was added.
        list.getChildAt(2).findViewById(R.id.add_btn_tv).performClick();
        await(() -> "Dark Chocolate Fudge Cake is sold out".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.view_cart_layout).getVisibility());
    }

    @Test
    public void searchFiltersByNameAndTheCategoryMenuLoadsAnotherCategory() throws Exception {
        SubProductListActivity a = subCategory(0, SubProductListActivity.class);
        RecyclerView list = a.findViewById(R.id.subProductRv);
        await(() -> list.getChildCount() == 3);
        // Search sits behind a toolbar menu item, and clicking that item shows the SearchView.
        shadowOf(a).clickMenuItem(R.id.action_search);
        SearchView search = a.findViewById(R.id.searchView1);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Matching ignores case: TRUFFLE and FOREST each leave one row, and an empty query brings
        // back all three.
        search.setQuery("TRUFFLE", false);
        await(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("Chocolate Truffle Cake"));
        search.setQuery("FOREST", false);
        await(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("Black Forest Cake"));
        search.setQuery("", false);
        await(() -> list.getAdapter().getItemCount() == 3);

        a.findViewById(R.id.category_menu_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView menu = dialog.findViewById(R.id.menu_Rv);
        await(() -> menu.getChildCount() == 4);
        // Choosing Beverages reloads this screen with four products and changes the page title.
        // The dialog closes and the menu button stays visible for another pick.
        menu.getChildAt(3).performClick();
        await(() -> list.getAdapter().getItemCount() == 4 && texts(list).contains("Cappuccino"));
        assertEquals("Beverages", text(a, R.id.pageTitleTv));
        assertTrue(!dialog.isShowing() && a.findViewById(R.id.category_menu_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void photoCakeButtonsToggleItsTwoListsEachOpeningItsDetailsAndShare() throws Exception {
        // Position 2 of the Cakes grid is Photo Cake, which opens PhotoCakeActivity and not a
        // product list.
        PhotoCakeActivity a = subCategory(2, PhotoCakeActivity.class);
        RecyclerView photoCakes = a.findViewById(R.id.photoCakeRv), upload = a.findViewById(R.id.uploadPictureRv);
        await(() -> photoCakes.getChildCount() == 2);
        List<String> shown = texts(photoCakes);
        assertTrue(shown.toString(), shown.contains("Round Photo Cake") && shown.contains("Heart Photo Cake"));
        // The screen starts with the photo cake list visible and the upload-picture list hidden,
        // and each button switches to its own list.
        assertEquals(View.GONE, upload.getVisibility());

        a.findViewById(R.id.uploadPictureTxtBtn).performClick();
        // Idling runs anything the click posted before the visibility of the two lists is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upload.getVisibility() == View.VISIBLE && photoCakes.getVisibility() == View.GONE);
        await(() -> upload.getChildCount() == 2);
        upload.getChildAt(0).findViewById(R.id.productLayout).performClick();
        // A cake from the upload-picture list opens the photo cake details screen, and the first
        // row carries product id 121.
        assertEquals("121", next(a, PhotoCakeProductDetailsActivity.class).getStringExtra("productId"));

        a.findViewById(R.id.photoCakeTxtBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upload.getVisibility() == View.GONE && photoCakes.getVisibility() == View.VISIBLE);
        photoCakes.getChildAt(1).findViewById(R.id.productLayout).performClick();
        Intent details = next(a, ProductDetailsActivity.class);
        // A cake from the photo cake list opens the general product details screen with
        // fromActivity set to photocake.
        assertEquals("122 photocake", details.getStringExtra("productId") + " " + details.getStringExtra("fromActivity"));

        a.findViewById(R.id.shareTxtBtn).performClick();
        // Share starts a chooser, and the ACTION_SEND intent it wraps is read from EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Photo Cake "));
    }

    @Test
    public void photoCakeSubCategoryWithoutProductsShowsTheNoDataLayout() {
        // Sub-category 99 has no photo cakes, so the screen hides its main layout, shows the
        // no-data layout and shows a "No products found" toast.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), PhotoCakeActivity.class)
                .putExtra("categoryID", "1").putExtra("subcategoryID", "99").putExtra("productName", "Photo Cake");
        PhotoCakeActivity a = launch(PhotoCakeActivity.class, empty);
        await(() -> a.findViewById(R.id.noDataFoundLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.mainLayout).getVisibility());
        assertEquals("No products found", ShadowToast.getTextOfLatestToast());
    }
}

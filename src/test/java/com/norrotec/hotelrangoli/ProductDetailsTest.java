/*
 * Tests the product-details and photo-cake-details screens against a backend. It covers the
 * product data they render, unit prices, flavour and message, coupon picking through
 * CoupanCodeActivity and its verification, and the add-to-cart and buy-now lines read back from
 * getCartByUserId. It also covers frequently-bought adds from a rebound row, the similar-products
 * link, the camera and gallery photo paths, a failed add-to-cart reply and the review flow.
 * Screens started for a result are answered with receiveResult using the request's own intent,
 * after the matching plain started intent has also been taken off the queue.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.activity.CoupanCodeActivity;
import com.norrotec.hotelrangoli.activity.PhotoCakeProductDetailsActivity;
import com.norrotec.hotelrangoli.activity.ProductDetailsActivity;
import com.norrotec.hotelrangoli.activity.ReviewRatingActivity;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.ListCoupon;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Product details, photo-cake details with the user's photo, reviews. */
public class ProductDetailsTest extends AppTest {

    /** Opens a product's details as the photo-cake lists start them, once they are shown. */
    private <T extends Activity> T details(Class<T> type, String from, String productId, String name) {
        // Generic over the activity type so that both detail screens share it; the extras are the
        // ones the photo-cake lists put on their intents.
        T a = launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("fromActivity", from).putExtra("productId", productId));
        // The title showing the expected name marks the product reply as rendered, so the callers'
        // checks of price, images and lists run after it.
        await(() -> text(a, R.id.productTitleTv).equals(name));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view, then idles: Butter Knife ignores a second tap within the same pass. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the flavour spinner (as a user does, which arms it) and picks a position. */
    private static void pickFlavour(Activity a, int position) {
        Spinner flavours = a.findViewById(R.id.FlavourSp);
        // The down event is at (1,1) and stamped with the current uptime. Selection indexes map to
        // ingredient ids one higher in this data: index 2 sends ingredient_id "3", and index 1
        // sends "2".
        flavours.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        flavours.setSelection(position);
    }

    /** Taps the photo, picks the option of the chooser, and answers the request it starts. */
    private static void pickPhoto(Activity a, int option, Intent answer) {
        click(a, R.id.userImage);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Option 0 is the camera and option 1 the gallery, as the tests below use them.
        shadowOf(chooser).clickOnItem(option);
        IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The for-result launch also sits in the plain started-activity queue; taking it off keeps
        // toCart's peek from mistaking it for the cart screen.
        shadowOf(a).getNextStartedActivity();
        // The request's own intent is passed back, so the result reaches the request the screen
        // made, with the given answer as its data.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    /** Taps the button and waits for the cart screen; returns the backend's cart line. */
    private JSONObject toCart(Activity a, int button, String token) throws Exception {
        click(a, button);
        // Waits for any started activity and then requires it to be the cart screen; only the
        // first line of retail_array is returned.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AddToCartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return post("getCartByUserId", "auth_token=" + token).getJSONArray("retail_array").getJSONObject(0);
    }

    /**
     * Adds the first frequently bought product, then binds that row's holder to the second product
     * with the adapter's own onBindViewHolder, as a recycling list does: it adds the second, and
     * bound back it shows the first as added.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void frequentRowAddsItsProductAndARecycledRowItsOwn(Activity a) {
        RecyclerView frequent = a.findViewById(R.id.frequentlyBoughtRv);
        // The holder for the first visible row, whose add button is reused when the adapter
        // rebinds the holder below.
        RecyclerView.ViewHolder holder = frequent.getChildViewHolder(frequent.getChildAt(0));
        TextView add = holder.itemView.findViewById(R.id.frequentAddBtn);
        add.performClick();
        await(() -> "Chocolate Pastry added to cart".equals(ShadowToast.getTextOfLatestToast()));
        // The button stays disabled once its product is added, so the same product cannot be added
        // twice from this row.
        assertFalse(add.isEnabled());
        ((RecyclerView.Adapter) frequent.getAdapter()).onBindViewHolder(holder, 1);
        assertTrue(add.isEnabled());
        add.performClick();
        await(() -> "Butter Cookies added to cart".equals(ShadowToast.getTextOfLatestToast()));
        ((RecyclerView.Adapter) frequent.getAdapter()).onBindViewHolder(holder, 0);
        // Binding back to position 0 disables the button again, because the added state follows
        // the product and not the view.
        assertFalse(add.isEnabled());
    }

    @Test
    public void detailsShowTheProductAndAddItWithUnitFlavourMessageAndCouponToTheCart() throws Exception {
        String token = signIn("9876500021");
        ProductDetailsActivity a = details(ProductDetailsActivity.class, "photocake", "121", "Round Photo Cake");
        String shown = screen(a);
        // Covers the price and unit label, the flavour, the description, a review with its author,
        // a similar product and a frequently bought product.
        for (String part : new String[]{"900", "1-kg, 900 ₹", "Vanilla", "Your own photo printed", "Priya Shah",
                "The photo came out sharp", "Heart Photo Cake", "Chocolate Pastry"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        assertEquals(5f, ((RatingBar) a.findViewById(R.id.productRating)).getRating(), 0);
        // Three images: the first is the main one, the other two have thumbnails.
        assertEquals(View.VISIBLE, a.findViewById(R.id.productSecondImage).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.productThirdImage).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.productFourthImage).getVisibility());
        ((Spinner) a.findViewById(R.id.productUnitSp)).setSelection(1);
        // Unit index 1 prices the product at 1700 against 900 for the first unit, and it is sent
        // as unit "2" in the cart line.
        await(() -> text(a, R.id.productPrice).equals("1700"));
        pickFlavour(a, 2);
        ((TextView) a.findViewById(R.id.messageEdtxt)).setText("Happy birthday Asha");

        click(a, R.id.coupanCodeTxtBtn);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        // The coupon list is opened with the details screen's own request intent, so it sees the
        // same extras the screen sent.
        CoupanCodeActivity coupons = launch(CoupanCodeActivity.class, pick.intent);
        RecyclerView list = coupons.findViewById(R.id.coupanCodeRv);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The list's result code and intent, set when its first coupon is tapped, are handed back
        // to the details screen as its answer.
        shadowOf(a).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("CAKE10", text(a, R.id.coupanCodeTxtBtn));
        click(a, R.id.applyCoupanCodeBtn);
        // The server accepting the code is shown by the apply button's text changing to
        // "Verified".
        await(() -> text(a, R.id.applyCoupanCodeBtn).equals("Verified"));

        JSONObject line = toCart(a, R.id.addToCartBtn, token);
        // Worked line: product 121, quantity 1, unit 2 (index 1), ingredient 3 (flavour index 2),
        // the message, coupon CAKE10 and a 10 percent discount.
        assertEquals("121 1 2 3 Happy birthday Asha CAKE10 10", String.join(" ", line.getString("product_id"),
                line.getString("quantity"), line.getString("unit"), line.getString("ingredient_id"),
                line.getString("cake_message"), line.getString("coupan_name"), line.getString("coupon_discount_per")));
    }

    @Test
    public void frequentlyBoughtAddsToTheCartAndSimilarOpensItsDetails() throws Exception {
        String token = signIn("9876500022");
        ProductDetailsActivity a = details(ProductDetailsActivity.class, "photocake", "121", "Round Photo Cake");
        frequentRowAddsItsProductAndARecycledRowItsOwn(a);
        // The first frequently bought product, Chocolate Pastry, must be the cart's first line,
        // with product id 201.
        assertEquals("201", post("getCartByUserId", "auth_token=" + token).getJSONArray("retail_array").getJSONObject(0).getString("product_id"));

        RecyclerView similar = a.findViewById(R.id.similarProductRv);
        similar.getChildAt(0).findViewById(R.id.productLayout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Opens the intent with the extras the similar row put on it, and requires that screen to
        // show Heart Photo Cake.
        details(ProductDetailsActivity.class, next.getStringExtra("fromActivity"), next.getStringExtra("productId"), "Heart Photo Cake");
    }

    @Test
    public void photoCakeDetailsFrequentlyBoughtAddsFromARecycledRow() throws Exception {
        String token = signIn("9876500027");
        PhotoCakeProductDetailsActivity a = details(PhotoCakeProductDetailsActivity.class, "uploadPicture", "122", "Heart Photo Cake");
        frequentRowAddsItsProductAndARecycledRowItsOwn(a);
        // Both frequently bought adds must reach the cart, giving two lines.
        assertEquals(2, post("getCartByUserId", "auth_token=" + token).getJSONArray("retail_array").length());
    }

    @Test
    public void unknownCouponIsRefusedWithTheServersMessage() throws Exception {
        signIn("9876500023");
        ProductDetailsActivity a = details(ProductDetailsActivity.class, "photocake", "121", "Round Photo Cake");
        click(a, R.id.coupanCodeTxtBtn);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // A coupon the server does not know is built directly, skipping the coupon list, and
        // returned under the "AddressData" key that the screen reads.
        ListCoupon unknown = new Gson().fromJson("{\"coupon_id\":\"9\",\"coupon_name\":\"NOSUCH\",\"discount_per\":\"50\"}", ListCoupon.class);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("AddressData", unknown).putExtra("productId", "121"));
        click(a, R.id.applyCoupanCodeBtn);
        await(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        // The apply button must stay "Apply" after the server's refusal toast.
        assertEquals("Apply", text(a, R.id.applyCoupanCodeBtn));
    }

    @Test
    public void photoCakeDetailsSendTheCameraPhotoAsCakePhoto() throws Exception {
        String token = signIn("9876500024");
        PhotoCakeProductDetailsActivity a = details(PhotoCakeProductDetailsActivity.class, "uploadPicture", "122", "Heart Photo Cake");
        // Camera permission is granted before the chooser, then option 0 is answered with an 8x8
        // bitmap in the "data" extra, as a camera thumbnail comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pickPhoto(a, 0, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        pickFlavour(a, 1);
        ((TextView) a.findViewById(R.id.messageEdtxt)).setText("Best wishes");

        JSONObject line = toCart(a, R.id.addToCartBtn, token);
        assertEquals("122 2 Best wishes", line.getString("product_id") + " " + line.getString("ingredient_id") + " " + line.getString("cake_message"));
        // The photo reaches the cart as a cake_photo value ending in .png.
        assertTrue(line.toString(), line.getString("cake_photo").endsWith(".png"));
    }

    @Test
    public void photoCakeDetailsPriceTheChosenUnitAndSendTheGalleryPhotoOnBuyNow() throws Exception {
        String token = signIn("9876500025");
        PhotoCakeProductDetailsActivity a = details(PhotoCakeProductDetailsActivity.class, "uploadPicture", "121", "Round Photo Cake");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A picture the gallery hands back (a packaged one: decoding a file needs native graphics).
        pickPhoto(a, 1, new Intent().setData(Uri.parse("android.resource://" + a.getPackageName() + "/drawable/ic_birthday_cake")));
        // Once a photo is set, the add-image placeholder must be gone.
        assertEquals(View.GONE, a.findViewById(R.id.add_image_img).getVisibility());
        assertEquals("900", text(a, R.id.productPrice));
        ((Spinner) a.findViewById(R.id.productUnitSp)).setSelection(1);
        await(() -> text(a, R.id.productPrice).equals("1700"));

        JSONObject line = toCart(a, R.id.buyNowBtn, token);
        // The flavour shown first goes with it, though the spinner was never touched.
        assertTrue(line.toString(), line.getString("product_id").equals("121") && line.getString("unit").equals("2")
                && line.getString("ingredient_id").equals("1") && line.getString("cake_photo").endsWith(".png"));
    }

    @Test
    public void photoCakeAddToCartReplyWithoutSuccessClosesTheProgressAndSaysSo() throws Exception {
        signIn("9876500027");
        PhotoCakeProductDetailsActivity a = details(PhotoCakeProductDetailsActivity.class, "uploadPicture", "121", "Round Photo Cake");
        // Every later reply is an HTTP 200 whose body carries status "400", so the add must be
        // treated as a failure even though the transport succeeded.
        answerAll(200, "{\"status\":\"400\",\"message\":\"Bad request\"}");
        click(a, R.id.addToCartBtn);
        await(() -> "Unknown error".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress one; it must be closed after the failure toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reviewNeedsARatingAndATextThenTheDetailsShowIt() throws Exception {
        signIn("9876500026");
        ProductDetailsActivity a = details(ProductDetailsActivity.class, "photocake", "121", "Round Photo Cake");
        click(a, R.id.writeReviewBtn);
        IntentForResult write = shadowOf(a).getNextStartedActivityForResult();
        ReviewRatingActivity r = launch(ReviewRatingActivity.class, write.intent);

        // Submitting with no rating must show "Select rating", and submitting with a rating but no
        // text must show "Write a description".
        click(r, R.id.reviewSubmitBtn);
        await(() -> screen(r).contains("Select rating"));
        ((RatingBar) r.findViewById(R.id.reviewRating)).setRating(4);
        // Lets the first snackbar time out, so the next submit's message appears on its own.
        letSnackbarTimeOut();
        click(r, R.id.reviewSubmitBtn);
        await(() -> screen(r).contains("Write a description"));
        ((TextView) r.findViewById(R.id.ratingDescEt)).setText("Lovely cake, neatly printed");
        click(r, R.id.reviewSubmitBtn);
        await(r::isFinishing);

        // The review screen's result is fed back, so the details screen reloads its reviews.
        shadowOf(a).receiveResult(write.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        await(() -> screen(a).contains("9876500026 | Lovely cake, neatly printed"));
        // 4.5 agrees with averaging the earlier 5-star rating and the new 4: (5 + 4) / 2.
        assertEquals(4.5f, ((RatingBar) a.findViewById(R.id.productRating)).getRating(), 0);
    }
}

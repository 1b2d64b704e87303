/*
 * Tests the cart screen against the backend: line quantities and the totals that follow them,
 * removing lines and the whole cart, and coupons. Each test builds its cart with openCart. Where
 * the placed amount matters, a test finishes with pickAddress and placeOrder and reads the amount
 * from the order's notification. The prices in the assertions come from the backend's products:
 * the Black Forest Cake (101) costs 650 and a cappuccino (401) costs 110.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.activity.CoupanCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The cart, and a coupon in the cart and on the order. */
public class CartTest extends CartSteps {

    @Test
    public void cartLinesChangeAndTotalsFollow() throws Exception {
        // The totals add up as 650 + 2 × 110 + 30 for product 311 = 900.0, and one more cake adds
        // 650 to make 1550.0.
        AddToCartActivity cart = openCart("101x1", "401x2", "311x1");
        RecyclerView lines = rows(cart, R.id.cartItemRv);
        assertEquals("[Black Forest Cake, 1 kg, ₹ 650, 1, Remove]", texts(lines.getChildAt(0)).toString());
        assertEquals("[Cappuccino, 1 cup, ₹ 110, 2, Remove]", texts(lines.getChildAt(1)).toString());
        assertEquals("900.0", text(cart, R.id.cartTotalPriceTv));

        click(lines.getChildAt(0).findViewById(R.id.cartPlusBtn));
        await(() -> text(cart, R.id.cartTotalPriceTv).equals("1550.0"));
        assertEquals("2", text(lines.getChildAt(0), R.id.cartQuantityTv));
        // The second total field shows the same sum with a rupee sign in front.
        assertEquals("₹1550.0", text(cart, R.id.totalPriceTv));
        click(lines.getChildAt(0).findViewById(R.id.cartMinusBtn));
        await(() -> text(cart, R.id.cartTotalPriceTv).equals("900.0"));
        click(lines.getChildAt(0).findViewById(R.id.cartMinusBtn)); // at 1, minus drops the line
        // Once the cake is dropped the lines move up, so the cappuccinos are row 0 and product 311
        // is row 1.
        await(() -> lines.getChildCount() == 2);
        click(lines.getChildAt(1).findViewById(R.id.cartRemoveTv));
        await(() -> lines.getChildCount() == 1);
        // Only the two cappuccinos are left: 2 × 110 = 220.0.
        assertEquals("220.0", text(cart, R.id.cartTotalPriceTv));
        click(lines.getChildAt(0).findViewById(R.id.cartRemoveTv));
        // With the last line gone the screen shows its no-data layout, and the backend's cart list
        // must be empty as well.
        await(() -> cart.findViewById(R.id.noDataFoundLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, post("getCartByUserId", "auth_token=" + token).getJSONArray("retail_array").length());
    }

    @Test
    public void removeAllEmptiesTheCartAndAnEmptyCartSaysSo() throws Exception {
        AddToCartActivity cart = openCart("101x1", "201x3");
        click(cart.findViewById(R.id.removeAllTxtBtn));
        // Remove all closes the cart screen, and the backend then reports cart_items as "0".
        await(cart::isFinishing);
        assertEquals("0", post("getCartByUserId", "auth_token=" + token).getString("cart_items"));

        // A fresh cart screen over the emptied cart must hide its main layout and show the no-data
        // text.
        AddToCartActivity empty = launch(AddToCartActivity.class, null);
        await(() -> empty.findViewById(R.id.noDataFoundLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.mainLayout).getVisibility());
        assertTrue(screen(empty), screen(empty).contains("No data found"));
    }

    /**
     * Opens the coupon list and waits until it has rows. Callers then tap a row and pass the
     * result back to the cart with giveBack.
     */
    private CoupanCodeActivity openCoupons(AddToCartActivity cart) {
        click(cart.findViewById(R.id.coupanCodeTxtBtn));
        CoupanCodeActivity coupons = openForResult(cart, CoupanCodeActivity.class);
        await(() -> rows(coupons, R.id.coupanCodeRv).getChildCount() > 0);
        return coupons;
    }

    @Test
    public void pickedCouponAppliesItsDiscount() throws Exception {
        AddToCartActivity cart = openCart("101x1");
        CoupanCodeActivity coupons = openCoupons(cart);
        String shown = screen(coupons);
        // The first-order offer is listed with its code, percent and description, apart from the
        // general codes checked next.
        assertTrue(shown, shown.contains("First order offers | FIRST20 | 20 % off | 20% off on your first order."));
        for (String code : new String[]{"CAKE10 | 10 % off", "SWEET15 | 15 % off", "BREW5 | 5 % off"}) {
            assertTrue(shown, shown.contains(code));
        }
        // Row 0 of the general list is CAKE10. Tapping it only fills in the code, and the discount
        // is applied only when Apply is pressed.
        click(rows(coupons, R.id.coupanCodeRv).getChildAt(0));
        giveBack(cart, coupons);
        assertEquals("CAKE10", text(cart, R.id.coupanCodeTxtBtn));

        click(cart.findViewById(R.id.applyCoupanCodeBtn));
        // 10% of 650 is 65.0, which leaves 585.0.
        await(() -> text(cart, R.id.applyCoupanCodeBtn).equals("Verified"));
        assertEquals("10%", text(cart, R.id.coupanCodeTv));
        assertEquals("₹65.0", text(cart, R.id.grandTotalTv));
        assertEquals("585.0", text(cart, R.id.cartTotalPriceTv));
        // a quantity change keeps the discount on the new total
        click(rows(cart, R.id.cartItemRv).getChildAt(0).findViewById(R.id.cartPlusBtn));
        // With a second cake the discount is 10% of 1300 = 130.0, which leaves 1170.0.
        await(() -> text(cart, R.id.cartTotalPriceTv).equals("1170.0"));
        assertEquals("₹130.0", text(cart, R.id.grandTotalTv));
        pickAddress(cart, "12 MG Road, Pune");
        String placed = placeOrder(cart);
        // The order's notification must show the discounted 1170.
        assertTrue(placed, placed.contains("₹ 1170,"));
    }

    @Test
    public void couponTheServerRefusesLeavesTheTotal() throws Exception {
        AddToCartActivity cart = openCart("101x1");
        CoupanCodeActivity coupons = openCoupons(cart);
        // FIRST20 is in its own first_order list, not in the general coupon list.
        click(rows(coupons, R.id.first_order).getChildAt(0));
        giveBack(cart, coupons);
        assertEquals("FIRST20", text(cart, R.id.coupanCodeTxtBtn));
        // picked but not yet applied, the coupon takes nothing off a changed total
        View line = rows(cart, R.id.cartItemRv).getChildAt(0);
        // Because the coupon was not applied, two cakes cost the full 2 × 650 = 1300.0.
        click(line.findViewById(R.id.cartPlusBtn));
        await(() -> text(line, R.id.cartQuantityTv).equals("2"));
        assertEquals("1300.0", text(cart, R.id.cartTotalPriceTv));
        click(line.findViewById(R.id.cartMinusBtn));
        await(() -> text(line, R.id.cartQuantityTv).equals("1"));
        // meanwhile the user's first order is placed elsewhere
        post("confirmOrder", "auth_token=" + token + "&address=" + enc("1 Park Street"));
        post("updateCart", "auth_token=" + token + "&product_id=101&quantity=1");

        click(cart.findViewById(R.id.applyCoupanCodeBtn));
        // The server's refusal shows as a toast, the button keeps its Apply label and the total
        // stays at 650.0.
        await(() -> "This coupon is valid on your first order only".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Apply", text(cart, R.id.applyCoupanCodeBtn));
        assertEquals("650.0", text(cart, R.id.cartTotalPriceTv));
        // the refused coupon takes nothing off the order either
        pickAddress(cart, "12 MG Road, Pune");
        String placed = placeOrder(cart);
        assertTrue(placed, placed.contains("₹ 650,"));
    }
}

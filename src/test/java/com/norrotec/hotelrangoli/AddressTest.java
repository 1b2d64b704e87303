/*
 * Walks the address book from the cart. It opens the list for a result and adds two addresses
 * through the form, then uses each row's popup menu to edit the first and delete the second.
 * Finally it picks the remaining address and checks that the cart shows it. Each step waits for
 * the view, row count or finishing screen it needs before it moves on.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.activity.AddNewAddressActivity;
import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.activity.MyAddressActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Addresses, listed, added, edited, deleted and picked for the cart. */
public class AddressTest extends CartSteps {

    /**
     * Searches depth-first for the first ListView at or under v, because the popup's content view
     * may wrap its list. Returns null when there is none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the row's popup menu and taps its item at index (0 edit, 1 delete). */
    private static void rowMenu(View row, int index) {
        click(row.findViewById(R.id.buttonViewOption));
        // The popup menu is not among the activity's views, so it is found through the
        // application's latest popup window.
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getChildAt(index), index, index);
        // Idling runs the work the item click posted, such as opening the edit form or sending the
        // delete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(MyAddressActivity list, AddNewAddressActivity form, String address) {
        ((EditText) form.findViewById(R.id.addressEt)).setText(address);
        click(form.findViewById(R.id.saveAddressBtn));
        // Waits for the form to finish, which shows the save went through, before its result is
        // handed back to the list.
        await(form::isFinishing);
        giveBack(list, form);
    }

    @Test
    public void addressesAreAddedEditedDeletedAndPicked() throws Exception {
        AddToCartActivity cart = openCart("101x1");
        click(cart.findViewById(R.id.addressEdtxt));
        MyAddressActivity list = openForResult(cart, MyAddressActivity.class);
        RecyclerView rows = rows(list, R.id.myAddressRv);

        click(list.findViewById(R.id.newAddressBtn));
        AddNewAddressActivity form = openForResult(list, AddNewAddressActivity.class);
        click(form.findViewById(R.id.saveAddressBtn));
        assertEquals("Enter address", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        save(list, form, "12 MG Road, Pune");
        click(list.findViewById(R.id.newAddressBtn));
        save(list, openForResult(list, AddNewAddressActivity.class), "4 Park Street, Kolkata");
        await(() -> rows.getChildCount() == 2);

        rowMenu(rows.getChildAt(0), 0);
        AddNewAddressActivity edit = openForResult(list, AddNewAddressActivity.class);
        assertEquals("12 MG Road, Pune", text(edit, R.id.addressEt));
        save(list, edit, "14 MG Road, Pune");
        await(() -> screen(list).contains("14 MG Road, Pune"));

        // Row 1 with menu index 1 deletes the second address, leaving only the edited one.
        rowMenu(rows.getChildAt(1), 1);
        await(() -> rows.getChildCount() == 1);
        // Asks the backend directly, so the delete is confirmed at the server and not only in the
        // list.
        JSONArray left = post("Get_address", "auth_token=" + token).getJSONArray("result");
        assertEquals(1, left.length());
        assertEquals("14 MG Road, Pune", left.getJSONObject(0).getString("address"));

        // Checking a row's radio button chooses that address. Handing the list back to the cart
        // then fills the cart's address field.
        click(rows.getChildAt(0).findViewById(R.id.nameRadioBtn));
        giveBack(cart, list);
        assertEquals("14 MG Road, Pune", text(cart, R.id.addressEdtxt));
    }
}

/*
 * Supplies a spinner with one text row per Unit, laid out as "unit-unitName, price ₹": unit "500",
 * name "g" and price "120" give "500-g, 120 ₹". getItem returns null and getItemId returns 0 for
 * every position, so only the position tells rows apart.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.model.productDetailsModel.Unit;

import java.util.ArrayList;
import java.util.List;

public class UnitsAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    List<Unit> unitArrayList = new ArrayList<>();

    public UnitsAdapter(Context applicationContext, List<Unit> list) {
        this.context = applicationContext;
        this.unitArrayList = list;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return unitArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // Each call inflates a fresh row and ignores the recycled view. Inflating with a null
        // parent means the layout params on the row's root are not applied.
        View row = inflter.inflate(R.layout.units_spinner_items, null);
        Unit unit = unitArrayList.get(i);
        TextView unitTv = row.findViewById(R.id.spinnerTxtVw);
        unitTv.setText(unit.getUnit() + "-" + unit.getUnitName() + ", " + unit.getDiscountedPrice() + " \u20b9");

        return row;
    }
}

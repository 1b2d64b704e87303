/*
 * Supplies spinner rows for a list of FlavourArray items, each row a units_spinner_items view
 * showing the item's name. getItem returns null and getItemId returns 0 for every row, so only the
 * position tells one choice from another.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.model.productDetailsModel.FlavourArray;

import java.util.ArrayList;
import java.util.List;

public class FlavourAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getCount throw.
     */
    List<FlavourArray> flavourArrays=new ArrayList<>();
    LayoutInflater inflter;

    public FlavourAdapter(Context context, List<FlavourArray> flavourArrays) {
        this.context = context;
        this.flavourArrays=flavourArrays;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return flavourArrays.size();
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
        // A new view is inflated on every call and the recycled view passed in is ignored. With a
        // null parent, the layout root's own layout params are not applied.
        view = inflter.inflate(R.layout.units_spinner_items, null);
        FlavourArray flavourArray = flavourArrays.get(i);
        TextView spinnerTxtVw = view.findViewById(R.id.spinnerTxtVw);
        spinnerTxtVw.setText(flavourArray.getName());

        return view;
    }
}

/*
 * Feeds a spinner with one units_spinner_items row per FlavourArray item, showing the item's name.
 * getItem returns null and getItemId returns 0 for every position, so a selection is identified
 * only by its index.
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

public class IngredientAdapter extends BaseAdapter {
    Context context;
    /**
     * This empty list is overwritten by the constructor argument, so a null argument leads to a
     * NullPointerException in getCount.
     */
    List<FlavourArray> flavourArrays=new ArrayList<>();
    LayoutInflater inflter;

    public IngredientAdapter(Context context, List<FlavourArray> flavourArrays) {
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
        // Inflates a fresh row on each call and ignores the convertView passed in. The null parent
        // means the root's layout params are dropped.
        view = inflter.inflate(R.layout.units_spinner_items, null);
        FlavourArray flavourArray = flavourArrays.get(i);

        TextView spinnerTxtVw = view.findViewById(R.id.spinnerTxtVw);
        spinnerTxtVw.setText(flavourArray.getName());

        return view;
    }
}

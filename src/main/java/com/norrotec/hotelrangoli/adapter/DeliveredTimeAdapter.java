/*
 * Lists delivery time slots in a RecyclerView, one radio button per slot with the slot id as its
 * label, and keeps a single checked row through the selectedPosition field. Each bind first
 * detaches the old listener, then sets the checked state from selectedPosition, then attaches a
 * new listener. Checking a row stores its position, passes the slot id to the hosting
 * AddToCartActivity and rebinds every row so that the old selection clears. A tap throws
 * ClassCastException if the context is not an AddToCartActivity.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.model.GetCarByUserModel.TimeSlot;

import java.util.List;

/**
 * Shows delivery time slots as radio buttons. The row whose position equals selectedPosition is
 * drawn checked.
 */
public class DeliveredTimeAdapter extends RecyclerView.Adapter<DeliveredTimeAdapter.MyViewHolder> {
    Context activity;
    View view;

    private int selectedPosition;
    List<TimeSlot> arrayList;
    RadioButton radioButton=null;
    /**
     * selectedPosition is the position shown checked at first. A value outside 0..size-1 leaves every row
     * unchecked.
     */
    public DeliveredTimeAdapter(Context activity, List<TimeSlot> arrayList, int selectedPosition) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_time_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TimeSlot timeModel = arrayList.get(position);
        holder.time_first.setText(timeModel.getId());
        ErrorMessage.E("position"+position+">>>"+selectedPosition);

        // Clearing the listener first stops setChecked below from firing the listener left over
        // from this recycled holder's previous position, which would move selectedPosition to a
        // stale row.
        holder.time_first.setOnCheckedChangeListener(null);
        if (position == selectedPosition) {
            holder.time_first.setChecked(true);
        } else {
            holder.time_first.setChecked(false);
        }

       holder.time_first.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check is handled, so the setChecked(false) calls made during the rebind
                // change nothing.
                if(isChecked){
                    selectedPosition = position;
                    ((AddToCartActivity) activity).setTimeSlot(timeModel.getId());
                    holder.time_first.setChecked(true);
                    // Rebinding every row redraws the old selection unchecked, because its
                    // position no longer equals selectedPosition. For example, with 2 selected,
                    // tapping row 4 sets selectedPosition to 4, and the rebind shows row 4 checked
                    // and row 2 unchecked.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton time_first;
        public MyViewHolder(final View view) {
            super(view);
            time_first = view.findViewById(R.id.time_first);
        }
    }
}

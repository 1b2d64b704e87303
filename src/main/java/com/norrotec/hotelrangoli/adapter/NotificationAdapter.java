/*
 * Shows each Remark from the caller's list as a RecyclerView row from notification_adapter,
 * holding its message and date; the list is kept by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.model.NotificationModel.Remark;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    String LastDate = "";
    Context activity;
    View view;
    List<Remark> arrayList;

    public NotificationAdapter(Context activity, List<Remark> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView messageTv, date_time_tv;

        public MyViewHolder(View view) {
            super(view);
            messageTv = view.findViewById(R.id.messageTv);
            date_time_tv = view.findViewById(R.id.date_time_tv);
        }
    }

    @NonNull
    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, because RecyclerView adds rows
        // to the list itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter, parent, false);
        return new NotificationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.MyViewHolder holder, int position) {
        // Rows carry no listeners and no conditional visibility, so overwriting the two texts is
        // all a recycled row needs.
        Remark remark = arrayList.get(position);

        holder.messageTv.setText(remark.getRemarkMessage());
        holder.date_time_tv.setText(remark.getDate());
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list on every call.
        return arrayList.size();
    }
}

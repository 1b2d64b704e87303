/*
 * Hosts the address screen, whose list and "new address" button are bound with ButterKnife in
 * onCreateView and released in onDestroyView. Tapping the button passes AddNewAddressActivity to
 * ErrorMessage.I with no extra data.
 */
package com.norrotec.hotelrangoli.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.activity.AddNewAddressActivity;
import com.norrotec.hotelrangoli.adapter.MyAddressAdapter;
import com.norrotec.hotelrangoli.model.AddressModel;

import java.util.ArrayList;

public class MyAddressFragment extends Fragment {

    @BindView(R.id.myAddressRv)
    RecyclerView myAddressRv;
    @BindView(R.id.newAddressBtn)
    TextView newAddressBtn;
    /**
     * Set in onCreateView; onDestroyView relies on it being non-null.
     */
    Unbinder unbinder;
    MyAddressAdapter myAddressAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    ArrayList<String> stringArrayList = new ArrayList<>();
    ArrayList<AddressModel> addressModelArrayList = new ArrayList<>();

    public MyAddressFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the button's listener; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Reached through the debouncing listener that MyAddressFragment_ViewBinding sets on
     * newAddressBtn.
     */
    @OnClick(R.id.newAddressBtn)
    public void onClick() {
        ErrorMessage.I(getActivity(), AddNewAddressActivity.class, null);

    }
}

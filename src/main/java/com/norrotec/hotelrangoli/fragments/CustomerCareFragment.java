/*
 * Shows two customer-care contacts, each with a Call button. A tap reads the number shown in that
 * contact's text view and opens the dialer with it. ButterKnife binds the views in onCreateView
 * and releases them in onDestroyView.
 */
package com.norrotec.hotelrangoli.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrotec.hotelrangoli.R;

/**
 * Two customer-care contacts; each Call button opens the dialer with its contact's number.
 */
public class CustomerCareFragment extends Fragment {

    @BindView(R.id.ashishVyasContact)
    TextView ashishVyasContact;
    @BindView(R.id.firstContactBtn)
    TextView firstContactBtn;
    @BindView(R.id.vikasVyasContact)
    TextView vikasVyasContact;
    @BindView(R.id.secondContactBtn)
    TextView secondContactBtn;
    /**
     * Kept from bind so that onDestroyView can release the view references.
     */
    Unbinder unbinder;

    public CustomerCareFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_care, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.firstContactBtn, R.id.secondContactBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firstContactBtn:
                // The number comes from the text the layout shows, so editing that text changes
                // the number that is dialed.
                dial(ashishVyasContact.getText().toString());
                break;
            case R.id.secondContactBtn:
                dial(vikasVyasContact.getText().toString());
                break;
        }
    }

    private void dial(String number) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed. trim removes spaces around the number.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so unbinding clears references to views that have
        // been destroyed.
        unbinder.unbind();
    }
}

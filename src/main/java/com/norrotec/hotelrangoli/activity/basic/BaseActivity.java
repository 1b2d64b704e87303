package com.norrotec.hotelrangoli.activity.basic;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrotec.hotelrangoli.R;

/**
 * Base of the screens with a toolbar: onCreate sets getContentResId() as the content view, so a
 * subclass binds its views right after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResId());
    }

    protected abstract int getContentResId();

    /**
     * Uses the tool_bar of the content view as the action bar, with the given title and an up
     * arrow that goes back. It looks the toolbar up itself, since some subclasses call it before
     * binding their views.
     */
    protected void setToolbarWithBackButton(String title) {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

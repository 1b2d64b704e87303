/*
 * Supplies a ViewPager with one page per drawable resource id in IMAGES. instantiateItem inflates
 * a page, sets its image and adds it to the container. The page view itself is the key that
 * isViewFromObject matches by equality and destroyItem removes. saveState returns null and
 * restoreState ignores its input, so no pager state survives recreation.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norrotec.hotelrangoli.R;

import java.util.ArrayList;

public class SlidingImageAdapter extends PagerAdapter {
    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImageAdapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return IMAGES.size();
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.welcome_slide1, view, false);


        ImageView imageView = imageLayout.findViewById(R.id.sliderImage);
        // Each list entry must be a drawable resource id, which is set directly on the page's
        // ImageView.
        imageView.setImageResource(IMAGES.get(position));

        view.addView(imageLayout, 0);

        // The page view returned here is the object the pager later hands back to isViewFromObject
        // and destroyItem.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}

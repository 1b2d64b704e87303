/*
 * Pages banner images in a ViewPager, inflating one welcome_slide1 layout per page and loading the
 * banner's image into its sliderImage with Glide. instantiateItem adds the page view to the
 * container and returns that same view as the page key. Because the key is the view,
 * isViewFromObject compares the two directly and destroyItem can cast the key back to a View and
 * remove it. No page state is saved or restored.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.model.ProductCategoryModel.Banner;

import java.util.List;

public class ProductImageAdapter  extends PagerAdapter {

        private Context context;
        private LayoutInflater inflater;
        /**
         * The banner list is kept by reference; after changing it, the caller must call
         * notifyDataSetChanged before the pager sees the new count.
         */
        private List<Banner> IMAGES ;

    public ProductImageAdapter(Context context, List<Banner>  IMAGES) {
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

            // The page is inflated without attaching and then added explicitly below, because a
            // PagerAdapter must add its own page to the container in instantiateItem.
            View imageLayout = inflater.inflate(R.layout.welcome_slide1, view, false);

            ImageView imageView = imageLayout
                    .findViewById(R.id.sliderImage);
            // Each page starts its own Glide load, and the logo placeholder shows until the banner
            // image arrives.
            Glide.with(context).load(IMAGES.get(position).getImage()).placeholder(R.drawable.ic_logo_new_default).into(imageView);

            view.addView(imageLayout);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works only because instantiateItem returns the page view itself as the key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no state across recreation, and restoreState
            // above ignores whatever it receives.
            return null;
        }
    }

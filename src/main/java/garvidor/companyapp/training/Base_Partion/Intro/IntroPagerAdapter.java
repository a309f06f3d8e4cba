/*
 * Feeds a ViewPager one page for each drawable id. The page count is the array length, and each
 * page is inflated, given its image and added to the container when the pager asks for it. The
 * page view itself is the key that instantiateItem returns, which is why isViewFromObject compares
 * by identity and destroyItem can cast the key back to a view to remove it.
 */
package garvidor.companyapp.training.Base_Partion.Intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import garvidor.companyapp.training.R;

/**
 * Pages of the intro: one full-page image per drawable id, in the order given.
 */
public class IntroPagerAdapter extends PagerAdapter {

    private final Context contInst;
    private final int[] images;

    public IntroPagerAdapter(Context context, int[] images) {
        this.contInst = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(contInst).inflate(R.layout.item_intro_page, container, false);
        ImageView image = page.findViewById(R.id.iv_intro_image);
        image.setImageResource(images[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

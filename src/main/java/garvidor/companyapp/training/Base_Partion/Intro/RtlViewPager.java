/*
 * A ViewPager that lays its pages out in reverse physical order while callers keep working with
 * logical indices. setAdapter wraps the given adapter in ReversingAdapter, which maps each
 * physical position to count minus position minus one. setCurrentItem and getCurrentItem apply the
 * same mapping. Each listener added is wrapped in a ReversingOnPageChangeListener and remembered
 * in a map so that it can be removed later.
 */
package garvidor.companyapp.training.Base_Partion.Intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class RtlViewPager extends ViewPager {
    /**
     * Maps each caller's listener to its wrapper, so removeOnPageChangeListener can find the
     * wrapper that was actually registered. Adding the same listener twice overwrites its entry.
     */
    private final Map<OnPageChangeListener, ReversingOnPageChangeListener> reverseListeners = new HashMap<>();

    public RtlViewPager(@NonNull Context context) {
        super(context);
    }

    public RtlViewPager(@NonNull Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // With 3 pages, logical item 0 becomes physical item 2.
        super.setCurrentItem(reverse(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(reverse(item), smoothScroll);
    }

    /**
     * Reverse provided index depending on pages count
     *
     * @param position index to be reversed
     * @return reversed index
     */
    private int reverse(int position) {
        PagerAdapter adapter = super.getAdapter();
        // With no adapter or no pages there is nothing to mirror, so the index passes through
        // unchanged.
        if(adapter == null || adapter.getCount()==0) {
            return position;
        }

        return adapter.getCount() - position - 1;
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingOnPageChangeListener reversingListener = new ReversingOnPageChangeListener(listener);
        reverseListeners.put(listener, reversingListener);
        super.addOnPageChangeListener(reversingListener);
    }

    @Override
    public int getCurrentItem() {
        PagerAdapter adapter = super.getAdapter();
        if(adapter == null || adapter.getCount()==0) {
            return super.getCurrentItem();
        }

        // The inverse of reverse. With 3 pages, physical item 2 reads back as logical item 0.
        return adapter.getCount() - super.getCurrentItem() - 1;
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingOnPageChangeListener reversingListener = reverseListeners.remove(listener);
        if(reversingListener!=null) {
            super.removeOnPageChangeListener(reversingListener);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if(adapter==null) {
            super.setAdapter(null);
            return;
        }
        // After wrapping the adapter, setCurrentItem(0) is mapped to the physical last page, so
        // the pager opens on logical page 0.
        super.setAdapter(new ReversingAdapter(adapter));

        setCurrentItem(0);
    }

    public static class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter delegate;

        public ReversingAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
        }

        /**
         * Reverse provided index depending on pages count
         *
         * @param position index to be reversed
         * @return reversed index
         */
        private int reverse(int position) {
            // Uses the delegate's count, so the mapping follows any change in the number of pages.
            return getCount() - position - 1;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.destroyItem(container, reverse(position), object);
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every item as gone makes the pager recreate all pages on a data change,
            // because a change in count moves every reversed position.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The physical position is turned back into the delegate's own index before the page
            // is built.
            return delegate.instantiateItem(container, reverse(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return delegate.isViewFromObject(view, object);
        }
    }

    /**
     * Calls delegate's onPageScrolled with reversed index and positionOffset
     */
    public class ReversingOnPageChangeListener implements OnPageChangeListener {
        private final OnPageChangeListener delegate;

        public ReversingOnPageChangeListener(OnPageChangeListener listener) {
            delegate = listener;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            delegate.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerAdapter adapter = RtlViewPager.super.getAdapter();
            int numberOfPages = adapter==null ? 0 : adapter.getCount();
            int width = getWidth();
            // Before layout the width is 0 and the pixel offset cannot be mirrored, so the raw
            // values are forwarded.
            if(numberOfPages == 0 || width == 0) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }

            // An offset of 0 means a page is fully settled, so only its index needs mirroring.
            if(positionOffset == 0){
                delegate.onPageScrolled(numberOfPages - position - 1,0,0);
            } else {
                // A physical scroll from page p toward p+1 is, in logical terms, a scroll from
                // page count-p-2 toward the page after it. With 3 pages, physical position 1 at
                // offset 0.25 is reported as logical position 0 at offset 0.75.
                delegate.onPageScrolled(numberOfPages - position - 2, 1 - positionOffset, width - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter adapter = RtlViewPager.super.getAdapter();
            int numberOfPages = adapter==null ? 0 : adapter.getCount();
            // With 3 pages, physical selection 2 is reported as logical page 0.
            delegate.onPageSelected(numberOfPages - position - 1);
        }
    }
}

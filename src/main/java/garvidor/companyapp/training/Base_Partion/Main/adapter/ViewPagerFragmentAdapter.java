/*
 * Holds the fragment instances itself and returns them by position. Every page must therefore be
 * added with addFrag before the pager shows this adapter. Otherwise the adapter has to be notified
 * of the change.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of Act_Main's ViewPager2: the fragments in the order they were added.
 */
public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    /**
     * Its size is the page count, and its order is the page order.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void addFrag(Fragment fragment) {
        fragmentList.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than building a new one, so position must be below
        // getItemCount.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}

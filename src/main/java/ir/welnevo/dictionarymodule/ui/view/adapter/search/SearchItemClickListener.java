/*
 * Forwards a click on a list item to one of five static handlers that belong to RecyclerView
 * adapters, choosing the handler by an integer code. Each call passes the stored adapter, item and
 * extra objects, cast to the types that branch expects, together with the clicked view. The roles
 * of item and extra differ by branch: cases 0 to 2 take a data object as item and a view holder as
 * extra, while case 3 and the default take the view holder as item and the data object as extra.
 */
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterFaq;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Faq;
import garvidor.companyapp.training.Base_Partion.Market.Adapter.Adapter_Market_Category;
import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Category;
import garvidor.companyapp.training.Base_Partion.News.Adapter.Adapter_News_Category;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News_Category;

public final class SearchItemClickListener implements View.OnClickListener {
    public final int switchId;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final Object extra;

    /**
     * Unlike the constructor arguments of the other routers, switchId comes last here, after the
     * three objects.
     */
    public SearchItemClickListener(RecyclerView.Adapter adapter, Object item, Object extra, int switchId) {
        this.switchId = switchId;
        this.adapter = adapter;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 3 pick a branch and any other value goes to Adapter_News_Category; a field
        // of the wrong type throws ClassCastException at click time.
        switch (switchId) {
            case 0:
                // Cases 0 and 1 both take a SearchList item and differ only in their adapter and
                // view holder classes.
                SearchEnAdapter.SearchViewHolder.handleItemClick((SearchEnAdapter) adapter, (SearchList) item, (SearchEnAdapter.SearchViewHolder) extra, view);
                return;
            case 1:
                SearchFaAdapter.SearchViewHolder.handleItemClick((SearchFaAdapter) adapter, (SearchList) item, (SearchFaAdapter.SearchViewHolder) extra, view);
                return;
            case 2:
                AdapterFaq.handleHeaderClick((AdapterFaq) adapter, (Obj_Faq) item, (AdapterFaq.ViewHolder) extra, view);
                return;
            case 3:
                Adapter_Market_Category.onItemClick((Adapter_Market_Category) adapter, (Adapter_Market_Category.ViewHolder) item, (Obj_Market_Category) extra, view);
                return;
            default:
                Adapter_News_Category.forwardCategoryClick((Adapter_News_Category) adapter, (Adapter_News_Category.ViewHolder) item, (Obj_News_Category) extra, view);
                return;
        }
    }
}

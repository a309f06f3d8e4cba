/*
 * Adapts Act_NewsList to two adapter callback interfaces, so one object can be handed to both the
 * category adapter and the news adapter. Each callback forwards its arguments unchanged to a
 * static handler on the list.
 */
package garvidor.companyapp.training.Base_Partion.News;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_News_Main;
import garvidor.companyapp.training.Base_Partion.News.Adapter.Adapter_News_Category;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News_Category;

/**
 * Implementing both interfaces means a single instance per list is enough for both adapters.
 */
public final class NewsListItemClickListener implements Adapter_News_Category.OnCategoryClickListener, Adapter_News_Main.OnItemClickListener {
    public final Act_NewsList newsList;

    public NewsListItemClickListener (Act_NewsList list) {
        this.newsList = list;
    }

    @Override
    public final void onCategoryClick(Obj_News_Category category, int position) {
        Act_NewsList.onCategoryClick(newsList, category, position);
    }

    @Override
    public final void onNewsClick(Obj_News item) {
        Act_NewsList.onNewsClick(newsList, item);
    }
}

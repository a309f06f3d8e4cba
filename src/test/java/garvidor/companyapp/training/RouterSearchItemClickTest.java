/*
 * Checks SearchItemClickListener in two ways. The English and Persian search adapters share one
 * list and are clicked on laid-out rows. A listener is also built by hand with id 4 on a news
 * category row, whose callback receives the category.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.*;

import garvidor.companyapp.training.Base_Partion.News.Adapter.Adapter_News_Category;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News_Category;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.*;

/** SearchItemClickListener: a row click selects the clicked item (cases 0, 1 and the default). */
public class RouterSearchItemClickTest extends StandInTest {

    @Test
    public void rowClickSelectsTheItem() {
        List<SearchList> words = Arrays.asList(new SearchList("law"), new SearchList("حق"));
        SearchEnAdapter english = new SearchEnAdapter(words);
        SearchFaAdapter persian = new SearchFaAdapter(words);
        Rows.click(context, english, 0);
        // Different positions are clicked on each adapter, which proves each one keeps its own
        // selection even though both share the same list.
        Rows.click(context, persian, 1);
        assertSame(words.get(0), english.getSelected());
        assertSame(words.get(1), persian.getSelected());

        // Ids past 3 reach the news categories, whose rows don't build this listener themselves.
        List<Obj_News_Category> categories = Arrays.asList(new Gson().fromJson("[{\"title\":\"اقتصادی\"},{\"title\":\"بورس\"}]", Obj_News_Category[].class));
        List<Object> told = new ArrayList<>();
        Adapter_News_Category news = new Adapter_News_Category(context, (category, position) -> told.add(category));
        news.setData(categories);
        // Laying out the news adapter gives a real holder for position 1, which the hand-built
        // listener needs.
        RecyclerView.ViewHolder holder = Rows.lay(context, news).findViewHolderForAdapterPosition(1);
        // Id 4 takes the default branch, which passes the given category to the adapter's
        // callback, so told holds only the second category.
        new SearchItemClickListener(news, holder, categories.get(1), 4).onClick(holder.itemView);
        assertEquals(Arrays.asList(categories.get(1)), told);
    }
}

/*
 * Lets one listener class serve four controls on Act_NewsList. Each instance fixes its clickType
 * when it is built, and onClick forwards the clicked view to the matching static handler on the
 * list.
 */
package garvidor.companyapp.training.Base_Partion.News;

import android.view.View;

public final class NewsListClickListener implements View.OnClickListener {
    public final int clickType;
    public final Act_NewsList newsList;

    public NewsListClickListener(Act_NewsList list, int clickType) {
        this.clickType = clickType;
        this.newsList = list;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                Act_NewsList.onBackClick(newsList, view);
                return;
            }
            case 1: {
                Act_NewsList.onRetryClick(newsList, view);
                return;
            }
            case 2: {
                Act_NewsList.onSearchClick(newsList, view);
                return;
            }
            // Any clickType other than 0, 1 or 2 lands here, so for example 3 or -1 both clear the
            // search.
            default: {
                Act_NewsList.onClearSearchClick(newsList, view);
                return;
            }
        }
    }
}

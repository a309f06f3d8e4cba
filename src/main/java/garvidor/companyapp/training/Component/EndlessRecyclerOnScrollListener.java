/*
 * Tracks the adapter's item count across scrolls to tell when a requested page has arrived. When a
 * downward scroll brings the last visible row near the end, it calls onLoadMore with the next page
 * number. At most one request is outstanding at a time.
 */
package garvidor.companyapp.training.Component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 3;

    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    /**
     * True from the start, so the first count seen, which is the first page, is absorbed before
     * any request is made.
     */
    private boolean loading = true;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotal) {
            // The list was reloaded from its first page.
            previousTotal = totalItemCount;
            currentPage = 1;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Example: with 20 items and last visible index 16, 16 + 3 >= 19, so page 2 is requested.
        // Requiring dy > 0 keeps layout passes and upward scrolls from triggering a load. No
        // further call comes until the count grows past previousTotal.
        if (!loading && dy > 0 && lastVisible + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}

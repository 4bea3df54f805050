/*
 * Scroll listener whose onScrolled reads the adapter's item count and discards it, so scrolling
 * changes nothing.
 */
package nic.cgscert.cgmultimediatextbooks.library.customization;

import android.support.v7.widget.RecyclerView;

public class CustomScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        recyclerView.getAdapter().getItemCount();

    }
}

package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: one item a row. */
public class LinearLayoutManager extends RecyclerView.i {

    public LinearLayoutManager(Context context) {
        super(1);
    }
}

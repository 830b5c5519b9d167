/*
 * Resolves the dimension once, at construction, and reuses that pixel value for every item the
 * RecyclerView lays out.
 */
package com.app.ahlan.RecyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap of the given dimension below each row. */
public class NotificationListItemOffsetDecor extends RecyclerView.ItemDecoration {

    private final int offset;

    public NotificationListItemOffsetDecor(Context context, @DimenRes int offsetId) {
        // getDimensionPixelSize yields whole pixels, so 8dp at a density of 2.0 gives 16. A later
        // change of density needs a new decor.
        offset = context.getResources().getDimensionPixelSize(offsetId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom inset is set. No position check is made, so the last item gets the gap
        // too.
        outRect.set(0, 0, 0, offset);
    }
}

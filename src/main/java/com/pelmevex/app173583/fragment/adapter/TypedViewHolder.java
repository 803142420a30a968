/*
 * Holds the views of one RecyclerView row whose layout depends on a type code. Type 0 binds the
 * tv/view pair into the first fields. Type 1 binds tv2/view2 into the second fields. Any other
 * type leaves all four fields null.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;

public class TypedViewHolder extends RecyclerView.ViewHolder {

    public TextView secondTextView;
    public View secondView;

    public TextView firstTextView;
    public View firstView;

    public TypedViewHolder(View itemView, int type) {
        super(itemView);
        // Only the pair matching the type is looked up, so the other pair stays null and callers
        // must read the fields that match the row's type.
        switch (type) {
            case 0:
                firstTextView = itemView.findViewById(R.id.tv);
                firstView = itemView.findViewById(R.id.view);
                break;
            case 1:
                secondTextView = itemView.findViewById(R.id.tv2);
                secondView = itemView.findViewById(R.id.view2);
                break;
        }
    }
}

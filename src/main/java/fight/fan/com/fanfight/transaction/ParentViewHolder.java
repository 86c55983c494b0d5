package fight.fan.com.fanfight.transaction;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolders of parent rows extend this. A click on the row expands or collapses the parent
 * through the {@link ExpandableRecyclerAdapter} that created it.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ExpandableRecyclerAdapter mExpandableAdapter;
    private boolean mExpanded;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @UiThread
    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Sets the state without animation; also called by the adapter on every bind.
     */
    @UiThread
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called after a click changed the state. expanded is the state before the click.
     */
    @UiThread
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = getAdapterPosition();
        if (mExpandableAdapter != null && adapterPosition != RecyclerView.NO_POSITION) {
            boolean wasExpanded = mExpanded;
            setExpanded(mExpandableAdapter.toggleParent(adapterPosition));
            onExpansionToggled(wasExpanded);
        }
    }
}

package fight.fan.com.fanfight.transaction;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolders that represent child items should extend {@link ChildViewHolder}.
 * <p>
 * {@link ChildViewHolder}s can get access to their child item via {@link #getChild()}
 * and can return their positions via {@link #getParentAdapterPosition()} and {@link #getChildAdapterPosition()}.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    /**
     * Null until assigned from outside this class, since the constructor leaves both unset; the
     * position getters check mExpandableAdapter before using it.
     */
    C mChild;
    ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Gets the child item associated with this {@link ChildViewHolder}.
     *
     * @return Underlying child data
     */
    @UiThread
    public C getChild() {
        return mChild;
    }

    /**
     * Gets the position of the nearest parent of this {@link ChildViewHolder} from the
     * {@link ExpandableRecyclerAdapter}.
     *
     * @return Parent position, or {@link RecyclerView#NO_POSITION} if there is no adapter or no adapter position
     */
    @UiThread
    public int getParentAdapterPosition() {
        // getAdapterPosition gives NO_POSITION while the holder is unbound or a layout is pending,
        // so the adapter lookup only ever receives a real position.
        int adapterPosition = getAdapterPosition();
        if (mExpandableAdapter != null && adapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getNearestParentPosition(adapterPosition);
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Gets the child position of this {@link ChildViewHolder} from the {@link ExpandableRecyclerAdapter}.
     *
     * @return Child position, or {@link RecyclerView#NO_POSITION} if there is no adapter or no adapter position
     */
    @UiThread
    public int getChildAdapterPosition() {
        // Same guard as the parent lookup: no adapter or no adapter position yields NO_POSITION.
        int adapterPosition = getAdapterPosition();
        if (mExpandableAdapter != null && adapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getChildPosition(adapterPosition);
        }
        return RecyclerView.NO_POSITION;
    }
}

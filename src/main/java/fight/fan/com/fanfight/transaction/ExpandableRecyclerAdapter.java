package fight.fan.com.fanfight.transaction;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of {@link Parent}s. Each parent is one row; its children are
 * rows shown right below it while it is expanded. A click on a parent row toggles it.
 *
 * @param <P>   parent type
 * @param <C>   child type
 * @param <PVH> view holder of parent rows
 * @param <CVH> view holder of child rows
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private List<P> mParentList;
    private boolean[] mExpanded;
    /**
     * One entry per shown row: {parent position, child position}, with -1 as the child position
     * of a parent row.
     */
    private List<int[]> mRows = new ArrayList<>();

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        mParentList = parentList;
        mExpanded = new boolean[parentList.size()];
        for (int p = 0; p < parentList.size(); p++) {
            mExpanded[p] = parentList.get(p).isInitiallyExpanded();
            mRows.add(new int[]{p, -1});
            if (mExpanded[p]) {
                addChildRows(p, mRows.size());
            }
        }
    }

    @NonNull
    @UiThread
    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    @NonNull
    @UiThread
    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    @UiThread
    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    @UiThread
    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child) throws ParseException;

    public int getParentViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == TYPE_PARENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup, viewType);
            parentViewHolder.mExpandableAdapter = this;
            return parentViewHolder;
        }
        CVH childViewHolder = onCreateChildViewHolder(viewGroup, viewType);
        childViewHolder.mExpandableAdapter = this;
        return childViewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
        int[] row = mRows.get(flatPosition);
        P parent = mParentList.get(row[0]);
        if (row[1] == -1) {
            PVH parentViewHolder = (PVH) holder;
            parentViewHolder.setExpanded(mExpanded[row[0]]);
            onBindParentViewHolder(parentViewHolder, row[0], parent);
        } else {
            CVH childViewHolder = (CVH) holder;
            C child = parent.getChildList().get(row[1]);
            childViewHolder.mChild = child;
            try {
                onBindChildViewHolder(childViewHolder, row[0], row[1], child);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        int[] row = mRows.get(flatPosition);
        return row[1] == -1 ? getParentViewType(row[0]) : getChildViewType(row[0], row[1]);
    }

    /**
     * Position in the parent list of the row at flatPosition, or of the parent above a child row.
     */
    int getNearestParentPosition(int flatPosition) {
        return mRows.get(flatPosition)[0];
    }

    /**
     * Position of the child row at flatPosition within its parent's children; -1 for a parent row.
     */
    int getChildPosition(int flatPosition) {
        return mRows.get(flatPosition)[1];
    }

    /**
     * Expands or collapses the parent row at flatPosition and returns its new state.
     */
    boolean toggleParent(int flatPosition) {
        int parentPosition = mRows.get(flatPosition)[0];
        mExpanded[parentPosition] = !mExpanded[parentPosition];
        if (mExpanded[parentPosition]) {
            int count = addChildRows(parentPosition, flatPosition + 1);
            notifyItemRangeInserted(flatPosition + 1, count);
        } else {
            int count = mParentList.get(parentPosition).getChildList().size();
            mRows.subList(flatPosition + 1, flatPosition + 1 + count).clear();
            notifyItemRangeRemoved(flatPosition + 1, count);
        }
        return mExpanded[parentPosition];
    }

    private int addChildRows(int parentPosition, int index) {
        List<C> children = mParentList.get(parentPosition).getChildList();
        for (int c = 0; c < children.size(); c++) {
            mRows.add(index + c, new int[]{parentPosition, c});
        }
        return children.size();
    }
}

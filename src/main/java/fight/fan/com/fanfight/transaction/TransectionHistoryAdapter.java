/*
 * Supplies transaction headers and their detail children to the expandable adapter base. It
 * inflates the header layout for parents and the detail layout for children, and hands binding to
 * the two holders. Every parent reports view type 0 and every child type 3. isParentViewType
 * accepts 0 or 1, so type 3 is what marks a child.
 */
package fight.fan.com.fanfight.transaction;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.KeyValueModelClass;
import fight.fan.com.fanfight.transaction.model.TransectionDetailsHeader;

import java.text.ParseException;
import java.util.List;

public class TransectionHistoryAdapter extends ExpandableRecyclerAdapter<TransectionDetailsHeader, KeyValueModelClass, TransectionTittleViewHolder, TransectionDeatilsChildViewHolder> {

    private static final int PARENT_VEGETARIAN = 0;
    private static final int PARENT_NORMAL = 1;
    private static final int CHILD_NORMAL = 3;
    Context mcontext;
    private LayoutInflater mInflater;
    /**
     * The same list handed to the base class; it is used here only to look up children by
     * position.
     */
    private List<TransectionDetailsHeader> mConatctDeatislList;

    public TransectionHistoryAdapter(Context context, @NonNull List<TransectionDetailsHeader> parentList) {
        super(parentList);
        mConatctDeatislList = parentList;
        mInflater = LayoutInflater.from(context);
        mcontext = context;
    }

    @NonNull
    @Override
    @UiThread
    public TransectionTittleViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_transection_header, parentViewGroup, false);
        return new TransectionTittleViewHolder(view);
    }

    @NonNull
    @Override
    @UiThread
    public TransectionDeatilsChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_transection_child, childViewGroup, false);
        return new TransectionDeatilsChildViewHolder(view);
    }

    @Override
    @UiThread
    public void onBindParentViewHolder(@NonNull TransectionTittleViewHolder parentViewHolder, int parentPosition, @NonNull TransectionDetailsHeader parent) {
        // The context is passed along so header binding may use it.
        parentViewHolder.bind(parent, parentPosition, mcontext);
    }

    @Override
    @UiThread
    public void onBindChildViewHolder(@NonNull TransectionDeatilsChildViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull KeyValueModelClass child) throws ParseException {
        // Only the child position is forwarded; the parent position is not needed by the detail
        // holder.
        childViewHolder.bind(child, childPosition);
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // Type 3 is not in this set, so every child row is routed to the child holder.
        return viewType == PARENT_VEGETARIAN || viewType == PARENT_NORMAL;
    }

    @Override
    public int getParentViewType(int parentPosition) {
        // Every header uses the same type, so all parents inflate the same layout.
        return PARENT_VEGETARIAN;
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // parentPosition and childPosition must both be in range for this lookup. The result does
        // not affect the type, which is CHILD_NORMAL for every child.
        KeyValueModelClass child = mConatctDeatislList.get(parentPosition).getChild(childPosition);
        return CHILD_NORMAL;
    }
}

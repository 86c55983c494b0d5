/*
 * Parent row of the transaction list. The expandable adapter reads its children through
 * getChildList and its starting state through isInitiallyExpanded.
 */
package fight.fan.com.fanfight.transaction.model;

import fight.fan.com.fanfight.transaction.Parent;

import java.util.List;

/**
 * Title row of one wallet transaction (amount, type, date), with its detail rows as children.
 * Starts collapsed.
 */
public class TransectionDetailsHeader implements Parent<KeyValueModelClass> {

    private String amount;
    private String type;
    private String date;
    /**
     * Null until setmChild is called. getChildList then returns null and getChild throws
     * NullPointerException.
     */
    private List<KeyValueModelClass> mChild;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setmChild(List<KeyValueModelClass> mChild) {
        this.mChild = mChild;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to size minus one.
     */
    public KeyValueModelClass getChild(int position) {
        return mChild.get(position);
    }

    @Override
    public List<KeyValueModelClass> getChildList() {
        return mChild;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Always false, so each header starts collapsed and shows its details only after a click.
        return false;
    }
}

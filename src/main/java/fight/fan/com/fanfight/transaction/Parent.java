package fight.fan.com.fanfight.transaction;

import java.util.List;

/**
 * An interface that represents a wrapper for a parent item in an {@link ExpandableRecyclerAdapter}.
 * <p>
 * All {@link Parent} classes should implement this wrapper interface. It allows initial expansion and parent info like
 * {@link Parent#getChildList()}.
 * </p>
 * @param <C> The type of the children held by the {@link Parent}.
 */
public interface Parent<C> {

    /**
     * Returns the list of child {@link Object}s contained within this parent.
     *
     * @return The list of child {@link Object}s contained within this parent.
     */
    public List<C> getChildList();

    /**
     * Returns true if it is expanded by default, false otherwise.
     *
     * @return true if it is expanded by default, false otherwise.
     */
    public boolean isInitiallyExpanded();
}

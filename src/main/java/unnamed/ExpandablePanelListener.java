/*
 * Implementers receive no arguments, only the direction in which the panel moves.
 */
package unnamed;

/**
 * Told when an ExpandablePanel starts to expand or to collapse.
 */
public interface ExpandablePanelListener {
    void onExpand();

    void onCollapse();
}

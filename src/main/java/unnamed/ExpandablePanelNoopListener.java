/*
 * ExpandablePanelListener whose onCollapse and onExpand do nothing; the public constructor's byte
 * argument is ignored and the panel is only stored.
 */
package unnamed;

import com.belnoro.views.ExpandablePanel;

public final class ExpandablePanelNoopListener implements ExpandablePanelListener {
    final ExpandablePanel panel;

    private ExpandablePanelNoopListener(ExpandablePanel expandablePanel) {
        this.panel = expandablePanel;
    }

    public ExpandablePanelNoopListener(ExpandablePanel expandablePanel, byte b) {
        this(expandablePanel);
    }

    @Override
    public final void onCollapse() {
    }

    @Override
    public final void onExpand() {
    }
}

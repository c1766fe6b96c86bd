/*
 * Click handler that collapses the panel if it is expanded and expands it otherwise; the public
 * constructor's byte argument is ignored and only forwards to the private one.
 */
package unnamed;

import android.view.View;

import com.belnoro.views.ExpandablePanel;

public final class ExpandToggleListener implements View.OnClickListener {
    final ExpandablePanel panel;

    private ExpandToggleListener(ExpandablePanel expandablePanel) {
        this.panel = expandablePanel;
    }

    public ExpandToggleListener(ExpandablePanel expandablePanel, byte b) {
        this(expandablePanel);
    }

    @Override
    public final void onClick(View view) {
        if (ExpandablePanel.isExpanded(panel)) {
            ExpandablePanel.collapse(panel);
        } else {
            ExpandablePanel.expand(panel);
        }
    }
}

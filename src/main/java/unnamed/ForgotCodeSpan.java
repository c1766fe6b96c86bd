/*
 * Clickable text span for a ForgotCodeActivationFragment. A click passes the fragment's link
 * target and this span to the session manager's handleSpanClick. Drawing keeps the default link
 * styling and forces an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnoro.ui.fragments.ForgotCodeActivationFragment;

public final class ForgotCodeSpan extends ClickableSpan {
    final ForgotCodeActivationFragment fragment;

    public ForgotCodeSpan(ForgotCodeActivationFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View widget) {
        fragment.sessionManager.handleSpanClick(ForgotCodeActivationFragment.getLinkTarget(fragment), this);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super applies the paint's link colour first. The next line then turns the underline on
        // regardless.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}

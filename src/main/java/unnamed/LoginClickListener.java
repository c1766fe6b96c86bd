package unnamed;

import android.view.View;

import com.belnoro.ui.fragments.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    public LoginClickListener(LoginFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        // Four ids are routed here. Only submit needs the fragment, and the other three are static
        // navigation calls. Unknown ids do nothing.
        switch (v.getId()) {
            case 2131689685:
                LoginFragment.submit(fragment);
                break;
            case 2131689710:
                LoginFragment.openRegistration();
                break;
            case 2131689712:
                LoginFragment.goBack();
                break;
            case 2131689713:
                LoginFragment.openForgotPassword();
                break;
        }
    }
}

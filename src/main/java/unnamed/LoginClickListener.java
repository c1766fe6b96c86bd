/*
 * Routes clicks for a LoginFragment by view id to its static handlers. Submit is given the
 * fragment, while register, login_back and forgot_password call parameterless statics; any other
 * id is ignored.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.ui.fragments.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    public LoginClickListener(LoginFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                LoginFragment.submit(fragment);
                break;
            case R.id.register:
                LoginFragment.openRegistration();
                break;
            case R.id.login_back:
                LoginFragment.goBack();
                break;
            case R.id.forgot_password:
                LoginFragment.openForgotPassword();
                break;
        }
    }
}

/*
 * Counts down 90 seconds in one-second ticks. On each tick it formats the remaining time as
 * minutes and seconds, passes the text through PersianUtils.toPersianDigits, and writes it into
 * the fragment's timer view. When the countdown ends, it hands control to the fragment's
 * onTimerFinished.
 */
package unnamed;

import android.os.CountDownTimer;

import com.belnoro.ui.fragments.ForgotCodeActivationFragment;

import java.util.concurrent.TimeUnit;

public final class CodeCountdownTimer extends CountDownTimer {
    final ForgotCodeActivationFragment fragment;

    public CodeCountdownTimer(ForgotCodeActivationFragment frag) {
        super(90000, 1000);
        fragment = frag;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The seconds part is total seconds minus whole minutes turned back into seconds. For
        // example, 75000 ms gives 1 minute and 75 − 60 = 15, formatted as "01 : 15".
        String texto = String.format("%02d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

        ForgotCodeActivationFragment.getTimerView(fragment).setText(PersianUtils.toPersianDigits(texto));
    }

    @Override
    public final void onFinish() {
        ForgotCodeActivationFragment.onTimerFinished(fragment);
    }
}

/*
 * Video view that sets its own media controller and plays a string address. The app component
 * injects into it when it is built.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belnoro.core.BelnoRoApplication;

/**
 * Plays a part's address in the platform's video view, with its media controls.
 */
public class PlayerView extends VideoView {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injects through the application's component while the view is built, so any injected
        // fields are set before use.
        BelnoRoApplication.getInstance().component.inject(this);
        setMediaController(new MediaController(context));
    }

    public void play(String address) {
        // Parses the address into a Uri and starts playback at once.
        setVideoURI(Uri.parse(address));
        start();
    }
}

/*
 * An immutable event carrying one flag, hidden, fixed at construction.
 */
package unnamed;

/**
 * Posted when a screen enters or leaves full screen (the player); MainActivity reads hidden.
 */
public final class FullscreenModeEvent {
    public final boolean hidden;

    public FullscreenModeEvent(boolean hidden) {
        this.hidden = hidden;
    }
}

/*
 * Immutable pair of a fade duration and a flag saying whether cross-fading is on.
 */
package crossfade;

public final class CrossFadeFactory {
    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }
}

package lottery;

import android.view.animation.Interpolator;

/**
 * Starts at 0, swings past 1 and settles at 1; amplitude is the height of the swing in percent.
 */
public final class BounceInterpolator implements Interpolator {
    public final double amplitude;

    public BounceInterpolator(double amplitude) {
        this.amplitude = amplitude;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (time + amplitude / 100 * Math.sin(Math.PI * time));
    }
}

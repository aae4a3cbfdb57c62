package animation;

/**
 * Frame count, total duration and per-frame delay of an animation.
 */
public interface AnimationInfo {
    int getFrameCount();

    int getDuration();

    int getFrameDelay(int frameNumber);
}

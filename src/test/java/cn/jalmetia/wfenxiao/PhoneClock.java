package cn.jalmetia.wfenxiao;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The clock moves on as on a phone (16 ms every millisecond), so delayed posts run and animations
 * that repost themselves until their time is up (count-ups, the pull layout's refresh) come to an end.
 * After the test it runs what is still queued (ButterKnife turns clicks back on from a post), then stops.
 */
public class PhoneClock extends ExternalResource {
    private Thread clock;

    @Override
    protected void before() {
        clock = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        clock.setDaemon(true);
        clock.start();
    }

    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        clock.interrupt();
        try {
            clock.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

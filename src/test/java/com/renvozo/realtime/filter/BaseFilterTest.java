/*
 * Checks BaseFilter's queue of tasks run at draw time. One test adds tasks from another thread
 * while draining the queue, as frames would, and expects as many runs as tasks queued. The other
 * expects a MapyFilter whose style image cannot be read to get through its first drain without
 * throwing.
 */
package com.renvozo.realtime.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BaseFilterTest {

    @Test
    public void tasksQueuedFromAnotherThreadWhileFramesDrawAllRunOnce() throws Exception {
        final BaseFilter filter = new BaseFilter();
        final AtomicInteger ran = new AtomicInteger();
        // So many tasks make adding and draining overlap again and again, so a task lost or run
        // twice under concurrent access changes the count.
        final int queued = 200000;
        Thread setter = new Thread(() -> {
            for (int i = 0; i < queued; i++) {
                filter.runOnDraw(ran::incrementAndGet);
            }
        });
        setter.start();
        while (setter.isAlive()) {
            filter.runPendingTasks();
        }
        // One last drain after the adding thread has ended catches the tasks it queued after the
        // loop's final drain.
        filter.runPendingTasks();
        assertEquals(queued, ran.get());
    }

    @Test
    public void aStyleImageThatCannotBeReadIsDrawnWithoutItsTexture() {
        MapyFilter filter = new MapyFilter(RuntimeEnvironment.getApplication(), 1, "assets/style/missing");
        // The test has no assertion: it passes as long as init and the drain below throw nothing.
        filter.init(1);
        // The first draw's tasks load the style image; the native loader gives null for it.
        filter.runPendingTasks();
    }
}

/*
 * Checks that TaskQueueThread runs each queued task in three cases: a task enqueued just after the
 * worker has found the queue empty, a task after one that throws, and a task enqueued after
 * shutdown. Every test goes through runs and ends with quit so the worker thread does not outlive
 * the test.
 */
package com.elrovio.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/** The one-thread task queue: every queued task runs. */
public class TaskQueueThreadTest {

    private static boolean runs(TaskQueueThread queue) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The task only releases the latch, so the wait ends exactly when the worker has run it.
        queue.enqueue(done::countDown);
        // Returns false after five seconds instead of blocking forever when the task never runs.
        return done.await(5, TimeUnit.SECONDS);
    }

    @Test
    public void aTaskEnqueuedJustAsTheWorkerFindsTheQueueEmptyStillRuns() throws Exception {
        TaskQueueThread queue = new TaskQueueThread();
        CountDownLatch checked = new CountDownLatch(1);
        // The worker is held up for a moment after it finds the queue empty, as a busy phone may.
        ReflectionHelpers.setField(queue, "taskQueue", new LinkedBlockingQueue<Runnable>() {
            @Override
            public boolean isEmpty() {
                boolean empty = super.isEmpty();
                // Only the worker's own emptiness checks are delayed, so calls made from the test
                // thread return at once.
                if (empty && Thread.currentThread() == queue) {
                    checked.countDown();
                    LockSupport.parkNanos(200_000_000L);
                }
                return empty;
            }
        });
        assertTrue(runs(queue));
        // Waits until the worker has seen an empty queue and is parked, so the next enqueue lands
        // inside that 200 ms gap.
        checked.await();
        assertTrue(runs(queue));
        queue.quit();
    }

    @Test
    public void aTaskThatThrowsDoesNotStopTheTasksAfterIt() throws Exception {
        TaskQueueThread queue = new TaskQueueThread();
        queue.enqueue(() -> {
            throw new IllegalStateException("task failed");
        });
        // The task queued after the throwing one must still run within the time limit.
        assertTrue(runs(queue));
        queue.quit();
    }

    @Test
    public void tasksEnqueuedAfterTheThreadHasEndedRun() throws Exception {
        TaskQueueThread queue = new TaskQueueThread();
        assertTrue(runs(queue));
        queue.shutdown();
        // Waits up to five seconds for the worker thread to end before enqueuing again.
        queue.join(5000);
        // A task enqueued after the thread has ended must still run.
        assertTrue(runs(queue));
        queue.quit();
    }
}

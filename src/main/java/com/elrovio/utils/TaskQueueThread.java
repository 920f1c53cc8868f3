package com.elrovio.utils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Class to execute large number of tasks on one common thread.
 */
public class TaskQueueThread extends Thread {

    public static final int STATE_IDLE = 0;

    public static final int STATE_RUNNING = 1;

    public static final int STATE_FINISHING = 2;

    public static final int STATE_DRAINING = 3;

    private LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();

    /**
     * Read and written from several threads without synchronization, so a change made on one
     * thread may be seen late by another.
     */
    private int state = STATE_IDLE;

    public TaskQueueThread() {
        super();
    }

    public TaskQueueThread(String name) {
        super(name);
    }

    /**
     * Stops the thread without running the queued tasks.
     */
    public void quit() {
        // Has no effect before the first task starts the thread or after it stops; the wake-up
        // frees run from wait so it can see the new state.
        if (state == STATE_RUNNING) {
            state = STATE_FINISHING;

            synchronized (taskQueue) {
                taskQueue.notifyAll();
            }
        }
    }

    /**
     * Adds the given task to a internal queue.
     */
    public void enqueue(Runnable task) {
        if (task != null) {
            // The first task starts the thread; a Thread cannot be started twice, so after it has
            // gone back to idle run is started again on a new thread.
            if (state == STATE_IDLE) {
                state = STATE_RUNNING;
                if (getState() == State.NEW) {
                    start();
                } else {
                    new Thread(this, getName()).start();
                }

            }
            try {
                taskQueue.put(task);

            } catch (InterruptedException e) {
                e.printStackTrace();

            }
            // Wakes run if it is waiting on an empty queue.
            synchronized (taskQueue) {
                taskQueue.notifyAll();

            }
        }
    }

    /**
     * Stops the thread after running the tasks still in the queue.
     */
    public void shutdown() {
        // Lets run leave its main loop, then run every task still queued before the thread ends.
        if (state == STATE_RUNNING) {
            state = STATE_DRAINING;

            synchronized (taskQueue) {
                taskQueue.notifyAll();
            }
        }
    }

    @Override
    public void run() {

        try {
            while (state == STATE_RUNNING) {
                if (taskQueue.isEmpty()) {
                    synchronized (taskQueue) {
                        // Checked again under the lock, so a task or state change that came after
                        // the first check is not missed by the wait.
                        if (taskQueue.isEmpty() && state == STATE_RUNNING) {
                            taskQueue.wait();
                        }

                    }
                } else {
                    Runnable task = taskQueue.poll();
                    if (task != null) {
                        try {
                            task.run();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
            if (state == STATE_DRAINING) {
                while (!taskQueue.isEmpty()) {
                    Runnable task = taskQueue.poll();
                    if (task != null) {
                        try {
                            task.run();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on every exit; a task that throws is reported and the next one runs.
        state = STATE_IDLE;
    }
}

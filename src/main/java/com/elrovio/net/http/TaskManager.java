/*
 * Contract for tracking request objects as tasks, attaching or detaching progress listeners per
 * request, and cancelling all tasks.
 */
package com.elrovio.net.http;

public interface TaskManager {

    public void addListener(ProgressListener listener, Object requestObject);

    public void removeListener(ProgressListener listener, Object requestObject);

    public void addTask(Object requestObject);

    public void cancelAll();
}

/*
 * Runnable that calls ProcessFilter.process with the argument 0 each time it runs.
 */
package com.renvozo.realtime.filter;

class ProcessTask implements Runnable
{
    final ProcessFilter filter;

    ProcessTask(ProcessFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void run()
    {
    	filter.process(0);
    }
}

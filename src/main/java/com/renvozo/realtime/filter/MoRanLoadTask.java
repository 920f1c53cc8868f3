/*
 * Runnable that calls MoRanFilter.loadTextures on the filter it was built with.
 */
package com.renvozo.realtime.filter;

class MoRanLoadTask implements Runnable
{
    final MoRanFilter filter;

    MoRanLoadTask(MoRanFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void run()
    {
        filter.loadTextures();
    }
}

package com.renvozo.realtime.filter;

/**
 * Lets LanDiaoFilter.prepare be queued as a deferred task.
 */
class GlowLoadTask implements Runnable
{
    final LanDiaoFilter filter;

    GlowLoadTask(LanDiaoFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void run()
    {
        filter.prepare();
    }
}

/*
 * Runnable that calls LanDiaoFilter.prepare on the filter it was built with.
 */
package com.renvozo.realtime.filter;

class LanDiaoLoadTask implements Runnable
{
    final LanDiaoFilter filter;

    LanDiaoLoadTask(LanDiaoFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void run()
    {
        filter.prepare();
    }
}

/*
 * Runnable that calls LiuNianFilter.loadTextures on the filter it was built with.
 */
package com.renvozo.realtime.filter;

class LiuNianLoadTask implements Runnable
{
    final LiuNianFilter filter;

    LiuNianLoadTask(LiuNianFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void run()
    {
        filter.loadTextures();
    }
}

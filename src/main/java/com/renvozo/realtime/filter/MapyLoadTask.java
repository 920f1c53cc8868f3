/*
 * Runnable that calls MapyFilter.loadTextures on the filter it was built with.
 */
package com.renvozo.realtime.filter;

class MapyLoadTask implements Runnable
{
    final MapyFilter filter;

    MapyLoadTask(MapyFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void run()
    {
        filter.loadTextures();
    }
}

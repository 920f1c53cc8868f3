/*
 * Runnable that calls MysticalFilter.loadTextures on the filter it was built with.
 */
package com.renvozo.realtime.filter;

class MysticalLoadTask implements Runnable
{
    final MysticalFilter filter;

    MysticalLoadTask(MysticalFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void run()
    {
        filter.loadTextures();
    }
}

/*
 * Polls MainActivity while exiting is true, sleeping 100 ms per pass and adding one to resetCount.
 * On the tick that brings resetCount to 40, it clears backPressCount and exiting, which ends the
 * loop.
 */
package com.velmelor;

class SplashCountdownRunnable implements Runnable
{
    MainActivity activity;

    SplashCountdownRunnable(MainActivity context)
    {
        activity = context;
    }

    @Override
    public void run()
    {
        while (activity.exiting)
        {
            try
            {
                Thread.sleep(100); // 100ms
                activity.resetCount++;
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            // 40 ticks of 100 ms is about four seconds. The test is for exactly 40, so resetCount
            // must be below 40 when the loop starts.
            if (activity.resetCount == 40)
            {
                activity.backPressCount = 0;
                activity.exiting = false;
            }
        }
    }
}

/*
 * Background loop that runs while exiting is set, sleeping in 100 ms steps and counting them in
 * resetCount. At 40 (about 4 s when counting from zero), it clears backPressCount and exiting,
 * which ends the loop.
 */
package com.velmelor;

class LoginCountdownRunnable implements Runnable {
	final LoginActivity activity;

	LoginCountdownRunnable(LoginActivity act) {
		activity = act;
	}

	@Override
	public void run() {
	    while (activity.exiting)
		{
	      try
	      {
	    	Thread.sleep(100L);
	    	activity.resetCount++;
	      }
	      catch (InterruptedException e)
	      {
	    	  e.printStackTrace();
	      }

	      if (activity.resetCount == 40)
	      {
	    	  activity.backPressCount = 0;
	    	  activity.exiting = false;
	      }
		}		
	}

}

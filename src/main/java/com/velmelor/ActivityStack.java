/*
 * Keeps a process-wide record of started activities in push order, so screens can be finished by
 * class, finished back to a given class, or checked for presence and top position. Callers reach
 * the single instance through getInstance, but the backing Stack is a static field that stays null
 * until the first pushActivity. The reading methods other than isTop treat that null as an empty
 * stack. pushActivity finishes any earlier entry of the same class before adding, so each class
 * appears at most once. Removal goes through finishActivity, which calls finish() and drops the
 * entry.
 */
package com.velmelor;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack
{

    private ActivityStack()
    {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ActivityStack getInstance()
    {
        if(instance == null)
            instance = new ActivityStack();
        return instance;
    }

    public void finishActivity(Activity activity)
    {
        if(activity != null)
        {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    /**
     * Looks only at the first entry whose exact class equals classz, so subclasses do not match,
     * and reports whether it is not yet finishing; no match gives false.
     */
    public boolean isRunning(Class classz)
    {
        if(activityStack == null)
            return false;
        
        Iterator iterator = activityStack.iterator();
        Activity activity;
        do
        {
            if(!iterator.hasNext())
                break;
            activity = (Activity)iterator.next();
            if(activity != null && activity.getClass().equals(classz))
                return !activity.isFinishing();
        } while(true);

        return false;
    }

    public int getStackSize()
    {
        return activityStack != null ? activityStack.size() : 0;
    }

    /**
     * Example: with [A, B] on the stack, pushing a new A finishes the old A and leaves [B, A'];
     * the new entry goes last, so it becomes the top.
     */
    public void pushActivity(Activity activity)
    {
        if(activityStack == null)
            activityStack = new Stack();
        if(containsActivity(activity.getClass()))
            finishActivityOfClass(activity.getClass());
        
        activityStack.add(activity);
    }

    /**
     * Needs a non-empty stack: lastElement throws NoSuchElementException on an empty Stack, and a
     * null stack throws NullPointerException.
     */
    public boolean isTop(Class classz)
    {
        Activity activity = (Activity)activityStack.lastElement();
        return activity.getClass().equals(classz);
    }

    public Activity getTopActivity()
    {
        return activityStack == null || activityStack.empty() ? null : (Activity)activityStack.lastElement();
    }

    public boolean containsActivity(Class classz)
    {
        if(activityStack == null)
            return false;
        
        Iterator iterator = activityStack.iterator();
        Activity activity;
        do
        {
            if(!iterator.hasNext())
                break;
            activity = (Activity)iterator.next();
            if(activity != null && activity.getClass().equals(classz))
                return true;
        } while(true);
        return false;
    }

    /**
     * Returns the entry just below the top: with three entries it reads index 3 - 2 = 1, and fewer
     * than two entries give null.
     */
    public Activity getPreviousActivity()
    {
        if(activityStack == null || activityStack.empty() || activityStack.size() < 2)
            return null;
        
        return activityStack.empty() ? null : (Activity)activityStack.get(-2 + activityStack.size());
    }

    /**
     * Finishes entries from the top down until the top has class classz, which is kept; if no
     * entry has that class, the whole stack is emptied and the loop stops when getTopActivity
     * returns null.
     */
    public void finishToActivity(Class classz)
    {
        do
        {
            Activity activity = getTopActivity();
            if(activity == null || activity.getClass().equals(classz))
                break;
            finishActivity(activity);
        } while(true);
    }

    public void finishActivityOfClass(Class classz)
    {
        if(activityStack == null)
        {
            return;
        }
        
        Iterator iterator = activityStack.iterator();
        Activity activity;
        do
        {
            if(!iterator.hasNext())
                break;
            activity = (Activity)iterator.next();
            if(activity != null && activity.getClass().equals(classz))
            {
                // The break is required because finishActivity removes from the stack, and calling
                // next() on the Vector iterator after that removal throws
                // ConcurrentModificationException.
                finishActivity(activity);
                break;
            }
        } while(true);
    }

    private static ActivityStack instance;
    /**
     * Static and raw-typed, and created only by pushActivity, so any read before the first push
     * sees null.
     */
    private static Stack activityStack;
}

/*
 * Supplies ProjectInfoActivity's tab pager with six fragments built once in the constructor. Each
 * fragment is given the same Bundle holding the project id, and page titles come from the
 * array_proinfo_tab string array.
 */
package com.velmelor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ProjectTabAdapter extends FragmentPagerAdapter 
{
    final ProjectInfoActivity activity;
    
	public ProjectTabAdapter(ProjectInfoActivity context, FragmentManager fm) 
	{
		super(fm);
		activity = context;
		tabTitles=activity.getResources().getStringArray(R.array.array_proinfo_tab);
		Bundle bundle = new Bundle();
		bundle.putInt("ProjectID", context.projectid);
		Fragment fragment1=new ProInfoFragment();
		fragment1.setArguments(bundle);
		Fragment fragment2=new ProLinkFragment();
		fragment2.setArguments(bundle);
		Fragment fragment3=new ProDocFragment();
		fragment3.setArguments(bundle);
		Fragment fragment4=new ProNewsFragment();
		fragment4.setArguments(bundle);
		Fragment fragment5=new ProGroupFragment();
		fragment5.setArguments(bundle);
		Fragment fragment6=new ProReplyFragment();
		fragment6.setArguments(bundle);
		// The fragments list already exists here, since field initializers run after super(fm) and
		// before the rest of the constructor.
		fragments.add(fragment1);
		fragments.add(fragment2);
		fragments.add(fragment3);
		fragments.add(fragment4);
		fragments.add(fragment5);
		fragments.add(fragment6);
	}

	String [] tabTitles;
	List fragments=new ArrayList();
	
	@Override
	public int getCount() 
	{
		// The count comes from the title array, so that array needs exactly six entries to match
		// the fragment list that getItem reads from.
		return tabTitles.length;
	}

	@Override
	public Fragment getItem(int p1) 
	{
		return (Fragment)fragments.get(p1);
	}
	
	@Override
	public CharSequence getPageTitle(int position) 
    {
        return tabTitles[position];
    }
}

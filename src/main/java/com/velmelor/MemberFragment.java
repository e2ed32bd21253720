/*
 * Fragment base that fills member from shared preferences in onCreate, using the same keys as
 * BaseActivity but reading only id, name, school, mobile and the isimp flag; absent keys give 0 or
 * an empty string.
 */
package com.velmelor;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bc.bean.Member;
import com.bc.util.SharedPrefs;

public class MemberFragment extends Fragment{

	public Member member;
	public MemberFragment(){
		member=new Member();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		member.setId(SharedPrefs.getInt(this.getActivity(), "id", 0));
		member.setName(SharedPrefs.getString(this.getActivity(), "name", ""));
		member.setSchoolid(SharedPrefs.getInt(this.getActivity(), "schoolid", 0));
		member.setMobile(SharedPrefs.getString(this.getActivity(), "mobile", ""));
		member.setIsimprove(SharedPrefs.getInt(this.getActivity(), "isimp", 0));
	}
}

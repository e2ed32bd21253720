/*
 * Date picker callback for the home screen: it shows the chosen month as the short label, stores
 * the date, and stores it as yyyyMM in yearMonth.
 */
package com.velmelor;

import com.bc.util.DateTextUtils;

import java.util.Date;

class DateSelectListener implements com.bc.widget.DateSelectCallback
{
	final HomeFragment home;

	DateSelectListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onDateSelected(Date date) {
		this.home.dateText.setText(DateTextUtils.formatDate(date,
				"yy年MM月"));
		this.home.selectedDate = date;
		this.home.yearMonth = DateTextUtils.formatDate(date, "yyyyMM");
	}
}

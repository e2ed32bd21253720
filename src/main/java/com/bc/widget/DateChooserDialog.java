package com.bc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velmelor.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a month: a year wheel and a month wheel, starting at the given date. OK dismisses the
 * dialog and hands the first day of the chosen month to the DateSelectCallback; Cancel dismisses it
 * and calls the CancelCallback, if one is set, with the title. Back presses and outside taps do not
 * close it.
 */
public class DateChooserDialog extends Dialog {
	/**
	 * The year wheel runs this many years either side of the starting date.
	 */
	private static final int YEAR_SPAN = 10;

	Date date;
	DateSelectCallback selectCallback;
	CancelCallback cancelCallback;
	String title;
	NumberPicker yearPicker;
	NumberPicker monthPicker;

	/**
	 * A null date starts at today; a null title shows "请选择月份".
	 */
	public DateChooserDialog(Context context, Date date, DateSelectCallback selectCallback,
			CancelCallback cancelCallback, String title) {
		super(context, R.style.dialog);
		this.date = date != null ? date : new Date();
		this.selectCallback = selectCallback;
		this.cancelCallback = cancelCallback;
		this.title = title != null ? title : "请选择月份";
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_date_chooser);

		TextView titleView = (TextView) findViewById(R.id.tipTitle);
		yearPicker = (NumberPicker) findViewById(R.id.yearPicker);
		monthPicker = (NumberPicker) findViewById(R.id.monthPicker);
		Button okButton = (Button) findViewById(R.id.OkBt);
		Button cancelButton = (Button) findViewById(R.id.CancelBt);

		titleView.setText(title);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		yearPicker.setMinValue(year - YEAR_SPAN);
		yearPicker.setMaxValue(year + YEAR_SPAN);
		yearPicker.setValue(year);
		yearPicker.setWrapSelectorWheel(false);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);

		okButton.setOnClickListener(okClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
	}

	/**
	 * The first day of the month shown on the wheels, at midnight.
	 */
	final Date getChosenDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		return calendar.getTime();
	}

	private View.OnClickListener okClickListener = new DateOkClickListener(DateChooserDialog.this);
	private View.OnClickListener cancelClickListener = new DateCancelClickListener(DateChooserDialog.this);
}

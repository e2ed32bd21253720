/*
 * Accept callback of the invite dialog: it stores and shows a loading dialog on the fragment, then
 * starts the checkInvite task for it.
 */
package com.velmelor;

class InviteAcceptListener implements com.bc.widget.InputConfirmListener
{
	final HomeFragment home;

	InviteAcceptListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onConfirm(String inputvalue, Object tag)
	{
		this.home.progressDialog = new com.bc.widget.LoadingDialog(home.context,
				"正在处理...");
		this.home.progressDialog.show();
		new HomeDataTask(home).execute(new String[] { "checkInvite" });
	}
}

/*
 * Refuse callback of the invite dialog: it stores and shows a loading dialog on the fragment, then
 * starts the RefuseInvite task.
 */
package com.velmelor;

class InviteRefuseListener implements com.bc.widget.CancelCallback
{
	final HomeFragment home;

	InviteRefuseListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onResult(String value) {
		this.home.progressDialog = new com.bc.widget.LoadingDialog(home.context,
				"正在处理...");
		this.home.progressDialog.show();
		new HomeDataTask(home).execute(new String[] { "RefuseInvite" });
	}
}

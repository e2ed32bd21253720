/*
 * Collects what NetClient.fetchUrl needs for one call: controller and action form the route,
 * params holds NameValuePair form fields, and fileParts holds FilePart uploads. Both lists start
 * empty, and an empty controller and action give a route of "?r=/".
 */
package com.bc.netcore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RequestParams {

	private String controller = "";
	private String action = "";
	private String tag = "";

    public String getController() {
        return controller;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    private List params;
    private List fileParts;

    public RequestParams() {
        this.params = new ArrayList();
        this.fileParts = new ArrayList();
    }

    /**
     * Files are appended with no duplicate check, so the same key can be sent more than once.
     */
    public void addFile(String key, File file) {
        fileParts.add(new FilePart(key, file));
    }

    // replaces an existing parameter with the same name
    public void addParam(String key, String value) {
        // Names match ignoring case under the default locale, so addParam("Id", "1") followed by
        // addParam("id", "2") leaves one entry, id=2, moved to the end of the list.
        if (params != null && params.size() > 0) {
            for (Object obj : params) {
                NameValuePair item = (NameValuePair) obj;
                if (item.getName().toLowerCase(Locale.getDefault())
                        .equals(key.toLowerCase(Locale.getDefault()))) {
                    params.remove(item);
                    // Leaving the loop right after the removal avoids the
                    // ConcurrentModificationException the for-each iterator would raise on its
                    // next step.
                    break;
                }
            }
        }
        params.add(new NameValuePair(key, value));
    }

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

    /**
     * Returns the live list, so changes made by the caller affect the request.
     */
    public List getParams() {
        return params;
    }

    public List getFileParts() {
        return fileParts;
    }
}

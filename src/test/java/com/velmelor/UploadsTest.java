/*
 * Runs the upload screens and the file picker under Robolectric, with the Backend store reseeded
 * and five small files written to external storage before each test. pick chains the screens
 * together. A tap on an upload row must launch FileUCSelectorActivity for a result, the picker is
 * started from that intent, a file is chosen on one of its tabs, and the picker's result code and
 * intent are handed back to the upload screen. Saves are checked through the stored upload rows
 * and by fetching each stored path over HTTP, and submits through the owner's flowstatus.
 */
package com.velmelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.bean.FileInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Works uploaded for a contest flow: a team's upload screen, an individual entry's enrol and upload
 * screens, and the file picker they open, against the backend stand-in and files on the device
 * storage.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadsTest {

	@Before
	public void standIn() throws Exception {
		Backend.shared().reset();
		// Files are written again after the store reset, each with short distinct content so
		// fetched bytes can be compared.
		File storage = Environment.getExternalStorageDirectory();
		put(storage, "Documents/works.pdf", "作品说明");
		put(storage, "Documents/notes.txt", "笔记");
		put(storage, "Pictures/shot.png", "截图");
		put(storage, "Download/code.zip", "代码");
		// A file inside a dot folder, which the picker is expected to leave out.
		put(storage, ".hidden/secret.pdf", "隐藏");
	}

	private static void put(File root, String name, String content) throws Exception {
		File file = new File(root, name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(content.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	/**
	 * idKey names the owner extra: GroupID for team screens, InvID for individual entries.
	 */
	private static Activity open(Class<?> screen, String idKey, int projectId, int id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("ProjectID", projectId);
		intent.putExtra(idKey, id);
		return Screens.start(intent);
	}

	/** Taps the row of the list as a user does. */
	private static void tapRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// Runs a second of queued main-looper work so the rows are laid out before getChildAt is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// performItemClick returns true only when an item click listener handled the tap.
		assertTrue(list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position)));
		Screens.settle();
	}

	/** Waits out the picker's storage walk: its tabs stay disabled while it runs. */
	private static void loaded(Activity picker) {
		// Allows at most 50 settle rounds; the final assertion fails if the walk never ends.
		for (int i = 0; i < 50 && !picker.findViewById(R.id.tab_doc).isEnabled(); i++) {
			Screens.settle();
		}
		assertTrue(picker.findViewById(R.id.tab_doc).isEnabled());
	}

	/** Taps the picker's tab (a radio button: a tap checks it, no click listener). */
	private static void tab(Activity picker, int id) {
		loaded(picker);
		picker.findViewById(id).performClick();
		Screens.settle();
		// Waits again after the tap, in case the tab change starts another walk.
		loaded(picker);
	}

	/**
	 * Taps the document row, picks the named file on the picker's tab, and hands the picker's
	 * result back to the screen as Android does.
	 */
	private static void pick(Activity screen, int row, int tab, String name) throws Exception {
		tapRow(screen, R.id.uploadListView, row);
		ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(FileUCSelectorActivity.class.getName(), opened.intent.getComponent().getClassName());
		Activity picker = Screens.start(opened.intent);
		tab(picker, tab);
		ListView files = (ListView) picker.findViewById(R.id.file_listView);
		// Taps every row whose FileInfo name matches; with no match the picker stays open and the
		// finishing check fails with the name as its message.
		for (int i = 0; i < files.getAdapter().getCount(); i++) {
			if (name.equals(((FileInfo) files.getAdapter().getItem(i)).getName())) {
				tapRow(picker, R.id.file_listView, i);
			}
		}
		assertTrue(name, picker.isFinishing());
		// Delivers the picker's result code and intent to the upload screen, as onActivityResult
		// input would arrive.
		shadowOf(screen).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Screens.settle();
	}

	private static String message() {
		return ((TextView) Screens.dialog().findViewById(R.id.messageText)).getText().toString();
	}

	/** Taps the button and OK on the confirm dialog it opens; answers the message then shown. */
	private static String confirmed(Activity screen, int button) {
		Screens.click(screen, button);
		Screens.confirm();
		return message();
	}

	private static List<Map<String, Object>> uploads(String ownerType, int ownerId) throws Exception {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : Backend.shared().rows("upload")) {
			// ownertype must match exactly, while ownerid is compared as text so numeric and
			// string ids both match.
			if (ownerType.equals(row.get("ownertype")) && String.valueOf(ownerId).equals(String.valueOf(row.get("ownerid")))) {
				rows.add(row);
			}
		}
		return rows;
	}

	private static Object field(String table, int id, String field) throws Exception {
		for (Map<String, Object> row : Backend.shared().rows(table)) {
			if (String.valueOf(id).equals(String.valueOf(row.get("id")))) {
				// Values come back as Strings, so a flowstatus of 2 reads as "2" and a missing
				// field as "null"; no matching id gives null.
				return String.valueOf(row.get(field));
			}
		}
		return null;
	}

	private static byte[] served(String path) throws Exception {
		// The request goes through the proxy settings that Backend.shared applied, so the server
		// answers with the stored upload's bytes.
		InputStream in = new URL("http://files.example" + path).openStream();
		byte[] data = in.readAllBytes();
		in.close();
		return data;
	}

	@Test
	public void aTeamUploadsAndSubmitsFromItsPage() throws Exception {
		Screens.logIn(5);
		Activity upload = open(GroupUploadActivity.class, "GroupID", 1, 2);
		pick(upload, 1, R.id.tab_img, "shot.png");
		Screens.click(upload, R.id.saveBt);
		// Only the picture row is filled, so saving names the required document still missing.
		assertEquals("请上传：作品说明书！", message());

		pick(upload, 0, R.id.tab_doc, "notes.txt");
		assertEquals("上传成功！", confirmed(upload, R.id.saveBt));
		List<Map<String, Object>> stored = uploads("group", 2);
		assertEquals(2, stored.size());
		// Two rows are stored for group 2; the first one's path serves the bytes of notes.txt.
		assertArrayEquals("笔记".getBytes(StandardCharsets.UTF_8), served((String) stored.get(0).get("path")));
		assertEquals("提交成功！", confirmed(upload, R.id.sureBt));
		// Submitting moves group 2's flowstatus to 2.
		assertEquals("2", field("group", 2, "flowstatus"));
	}

	@Test
	public void anIndividualEntryUploadsAndSubmitsFromItsPage() throws Exception {
		Screens.logIn(2);
		Activity upload = open(InvUploadActivity.class, "InvID", 2, 1);
		// Submitting before anything is uploaded is refused, naming the paper still needed.
		assertEquals("请先上传：建模论文！", confirmed(upload, R.id.sureBt));
		pick(upload, 0, R.id.tab_doc, "notes.txt");
		assertEquals("上传成功！", confirmed(upload, R.id.saveBt));
		// After a save the screen shows the last upload time, prefixed 上次上传：.
		assertTrue(Screens.texts(upload).toString(), Screens.texts(upload).stream().anyMatch(t -> t.startsWith("上次上传：")));
		assertEquals("notes.txt", uploads("individual", 1).get(0).get("name"));
		assertEquals("提交成功！", confirmed(upload, R.id.sureBt));
		assertEquals("2", field("individual", 1, "flowstatus"));
	}

	@Test
	public void thePickerListsTheStoragesFilesByKindAndReturnsThePickedPath() throws Exception {
		Activity picker = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FileUCSelectorActivity.class));
		loaded(picker);
		List<String> docs = Screens.texts(picker);
		// The document tab shows first and lists only pdf and txt files outside hidden folders.
		assertTrue(docs.contains("works.pdf") && docs.contains("notes.txt"));
		assertFalse(docs.contains("secret.pdf") || docs.contains("shot.png") || docs.contains("code.zip"));
		tab(picker, R.id.tab_zip);
		assertTrue(Screens.texts(picker).contains("code.zip"));
		assertFalse(Screens.texts(picker).contains("works.pdf"));
		tab(picker, R.id.tab_img);
		assertTrue(Screens.texts(picker).contains("shot.png"));
		// Row 0 of the image tab is shot.png, the only picture written.
		tapRow(picker, R.id.file_listView, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The result carries absolute paths in the "result" string list extra.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/shot.png").getAbsolutePath(),
				shadowOf(picker).getResultIntent().getStringArrayListExtra("result").get(0));

		Activity cancelled = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FileUCSelectorActivity.class));
		Screens.click(cancelled, R.id.backBt);
		// Backing out gives RESULT_CANCELED and no result intent.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
		assertNull(shadowOf(cancelled).getResultIntent());
	}
}

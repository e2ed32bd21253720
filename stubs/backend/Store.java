package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's store, in memory: tables of rows (maps of field to value) seeded from
 * seed.json, and the uploaded files by path.
 */
final class Store {
	private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<String, List<Map<String, Object>>>();
	final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

	@SuppressWarnings("unchecked")
	Store(String seed) {
		Map<String, Object> data = (Map<String, Object>) Json.parse(seed);
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			List<Map<String, Object>> rows = table(entry.getKey());
			for (Object row : (List<Object>) entry.getValue()) {
				rows.add(new LinkedHashMap<String, Object>((Map<String, Object>) row));
			}
		}
	}

	List<Map<String, Object>> table(String name) {
		List<Map<String, Object>> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<Map<String, Object>>();
			tables.put(name, rows);
		}
		return rows;
	}

	/** The first row whose field equals the value, compared as text; null if none. */
	Map<String, Object> find(String table, String field, Object value) {
		List<Map<String, Object>> rows = where(table, field, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	List<Map<String, Object>> where(String table, String field, Object value) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
				found.add(row);
			}
		}
		return found;
	}

	/** Adds the row with the next free id and returns it. */
	Map<String, Object> insert(String table, Map<String, Object> row) {
		long id = 0;
		for (Map<String, Object> other : table(table)) {
			id = Math.max(id, Long.parseLong(String.valueOf(other.get("id"))));
		}
		row.put("id", id + 1);
		table(table).add(row);
		return row;
	}

	/** Keeps an uploaded file and returns the path it is served at. */
	String saveFile(String folder, String name, byte[] data) {
		String path = "/upload/" + folder + "/" + (files.size() + 1) + "_" + name;
		files.put(path, data);
		return path;
	}
}

/*
 * Turns JSON text into beans by reflection. parseObject and parseList do the work, and the other
 * public methods forward to them. Both reach toBean, which creates the bean and walks the class
 * and its superclasses for fields. convert then coerces each JSON value to its field's type.
 */
package com.bc.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON text into beans: each key of an object sets the bean's field of the same name. A
 * String field takes any value as text (an object or a list as its JSON text); keys without a
 * field are skipped, and fields without a key keep their defaults.
 */
public class JsonUtils {

	public static <T> T parseObject(String json, Class<T> type) throws JSONException {
		return toBean(new JSONObject(json), type);
	}

	public static <T> T parse(String json, Class<T> type) throws JSONException {
		return parseObject(json, type);
	}

	public static <T> T fromJson(String json, Class<T> type) throws JSONException {
		return parseObject(json, type);
	}

	/**
	 * Reads a JSON list; collectionType is always List.class.
	 */
	public static <T> List<T> parseList(String json, Class collectionType, Class<T> type)
			throws JSONException {
		// Every element must be a JSON object; for a scalar element such as in [1,2],
		// getJSONObject throws.
		JSONArray array = new JSONArray(json);
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			list.add(toBean(array.getJSONObject(i), type));
		}
		return list;
	}

	public static <T> List<T> parseCollection(String json, Class collectionType, Class<T> type)
			throws JSONException {
		return parseList(json, collectionType, type);
	}

	public static <T> List<T> fromJson(String json, Class collectionType, Class<T> type)
			throws JSONException {
		return parseList(json, collectionType, type);
	}

	public static <T> List<T> fromJsonCollection(String json, Class collectionType, Class<T> type)
			throws JSONException {
		return parseList(json, collectionType, type);
	}

	private static <T> T toBean(JSONObject object, Class<T> type) throws JSONException {
		T bean;
		try {
			// The bean needs an accessible no-argument constructor; otherwise a JSONException is
			// thrown instead.
			bean = type.newInstance();
		} catch (Exception e) {
			throw new JSONException("cannot create " + type.getName());
		}
		// Superclass fields are filled too, each from the key of its own name.
		for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// A JSON null is treated like a missing key, so the field keeps its initializer,
				// such as SelectListItem's "".
				if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())
						|| object.isNull(field.getName())) {
					continue;
				}
				// Needed because the bean fields are private.
				field.setAccessible(true);
				try {
					field.set(bean, convert(object.get(field.getName()), field.getType()));
				} catch (IllegalAccessException e) {
					throw new JSONException("cannot set " + field.getName());
				}
			}
		}
		return bean;
	}

	private static Object convert(Object value, Class type) throws JSONException {
		String text = value.toString();
		if (type == String.class) {
			return text;
		}
		if (type == boolean.class || type == Boolean.class) {
			// A JSON boolean is used as it is; text counts as true only for "1" or "true" in any
			// case, so 2 gives false.
			return value instanceof Boolean ? value : "1".equals(text) || "true".equalsIgnoreCase(text);
		}
		double number = 0;
		if (value instanceof Number) {
			// Numbers pass through double, so an int field given 3.9 gets 3. Text such as " 42 "
			// is trimmed and parsed, and blank text gives 0.
			number = ((Number) value).doubleValue();
		} else if (text.trim().length() > 0) {
			try {
				number = Double.parseDouble(text.trim());
			} catch (NumberFormatException e) {
				throw new JSONException("not a number: " + text);
			}
		}
		if (type == int.class || type == Integer.class) {
			return (int) number;
		}
		if (type == long.class || type == Long.class) {
			// A long taken straight from a Number skips the double, which cannot hold every long
			// above 2^53 exactly.
			return value instanceof Number ? ((Number) value).longValue() : (long) number;
		}
		if (type == float.class || type == Float.class) {
			return (float) number;
		}
		if (type == double.class || type == Double.class) {
			return number;
		}
		// Any field type not handled above ends the whole parse with a JSONException.
		throw new JSONException("unsupported field type " + type.getName());
	}
}

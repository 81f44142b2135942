/*
 * Fills a bean from a map. Each public one-argument method named "set" plus at least one more
 * letter is matched to a map key equal to the rest of its name, ignoring case. It is then called
 * with the value converted to its parameter type.
 */
package com.daldeto.benkeinfosys.networking;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 按名称把 Map 中的值交给对象的 setXxx 方法
 */
public class ReflectMatch {

	public void setValue(Object bean, Map<String, Object> map) {
		for (Method method : bean.getClass().getMethods()) {
			String name = method.getName();
			if (!name.startsWith("set") || name.length() < 4
					|| method.getParameterTypes().length != 1) {
				continue;
			}
			// For example, setPlay_link takes the key "play_link" and setTitle also takes "TITLE";
			// a setter without a key is left alone.
			String key = findKey(map, name.substring(3));
			if (key == null) {
				continue;
			}
			try {
				method.invoke(bean, convert(map.get(key), method.getParameterTypes()[0]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private String findKey(Map<String, Object> map, String field) {
		for (String key : map.keySet()) {
			if (key.equalsIgnoreCase(field)) {
				return key;
			}
		}
		return null;
	}

	private Object convert(Object value, Class<?> type) {
		if (type.isInstance(value) || (value == null && !type.isPrimitive())) {
			return value;
		}
		// A null for a primitive parameter is read as "0", so an int gets 0 and a boolean gets
		// false; an empty string gives 0 for the number types.
		String text = value == null ? "0" : String.valueOf(value);
		if (type == String.class) {
			return text;
		} else if (type == int.class || type == Integer.class) {
			return text.isEmpty() ? 0 : Integer.parseInt(text);
		} else if (type == long.class || type == Long.class) {
			return text.isEmpty() ? 0L : Long.parseLong(text);
		} else if (type == double.class || type == Double.class) {
			return text.isEmpty() ? 0d : Double.parseDouble(text);
		} else if (type == float.class || type == Float.class) {
			return text.isEmpty() ? 0f : Float.parseFloat(text);
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.parseBoolean(text);
		}
		return value;
	}
}

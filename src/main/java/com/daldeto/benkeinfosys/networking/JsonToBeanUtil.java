/*
 * Turns a JSON array of objects into beans of the given class. Each object's values become strings
 * in a map, with JSON null becoming null. A new bean is then made through its no-argument
 * constructor, and ReflectMatch hands the map to its setters.
 */
package com.daldeto.benkeinfosys.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 数组转实体列表：每个对象的字段经 ReflectMatch 交给同名的 set 方法
 */
public class JsonToBeanUtil<Bean> {

	@SuppressWarnings("unchecked")
	public List<Bean> getJSONs(String jsonArray, Class<?> bean) {
		List<Bean> beans = new ArrayList<Bean>();
		try {
			JSONArray array = new JSONArray(jsonArray);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				Map<String, Object> map = new HashMap<String, Object>();
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = object.get(key);
					// Numbers, booleans and nested objects or arrays are all passed on as their
					// text.
					map.put(key, value == JSONObject.NULL ? null : value.toString());
				}
				Bean _bean = (Bean) bean.newInstance();
				new ReflectMatch().setValue(_bean, map);
				beans.add(_bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return beans;
	}
}

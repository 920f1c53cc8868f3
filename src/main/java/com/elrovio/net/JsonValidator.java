/*
 * Converts between org.json values and plain Java maps and lists, and reads the res/msg reply
 * shape. fillMapFromJson walks an object recursively, turning nested objects into HashMaps and
 * nested arrays into lists of maps through jsonToMapList, which calls back into fillMapFromJson
 * for each element. Outcomes come back as the status string fields rather than exceptions. Each
 * branch is chosen by trying a parse with isValidJson or isJsonArray.
 */
package com.elrovio.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonValidator {// 判断json文件是否合法

	public final String successResult = "success";

	public final String jsonErrorResult = "json_error";

	public final String errorResult = "error";

	public final String invalidJsonMessage = "can not create a json with zhe string";

	String jsonType = "json";

	public String parseMessage(String jsonString) throws JSONException {
		JSONObject json = new JSONObject(jsonString);
		return json.getString("msg");
	}

	/**
	 * {"a": 3} becomes {"counts":[{"id":"a","downcount":3}]}; a null or empty map gives null, not
	 * an empty array.
	 */
	public JSONObject mapToCountsJson(Map<String, Object> itemsupdate)
			throws JSONException {
		if (itemsupdate == null || itemsupdate.size() == 0)
			return null;
		Set<String> ids = itemsupdate.keySet();
		JSONObject mainObject = new JSONObject();
		JSONArray countsArr = new JSONArray();
		for (String key : ids) {
			JSONObject itemInfo = new JSONObject();
			itemInfo.put("id", key);
			itemInfo.put("downcount", itemsupdate.get(key));
			countsArr.put(itemInfo);
		}
		mainObject.put("counts", countsArr);
		return mainObject;
	}

	/**
	 * 当服务器返回的json格式如下时, 才可以解析: {"res":0,"msg":"unknown"}
	 * 　{"msg":"success","res":1}
	 * @throws JSONException 
	 */
	public String parseResultMessage(String responseContent) throws JSONException {
		JSONObject json = new JSONObject(responseContent);
		int res = json.getInt("res");
		String msg = json.getString("msg");

		// Only res equal to 1 maps to "success"; any other code returns the server's msg text, and
		// a missing res or msg throws JSONException.
		return res == 1 ? "success" : msg;
	}

	static public boolean isValidJson(String jsonString) {
		if (jsonString != null) {
			try {
				new JSONObject(jsonString);
			} catch (JSONException ex) {
				return false;
			}
			return true;
		}
		return false;
	}

	static public boolean isJsonArray(String jsonString) {
		if (jsonString != null) {
			try {
				new JSONArray(jsonString);
			} catch (JSONException ex) {
				return false;
			}
			return true;
		}
		return false;
	}

	public Object getJsonValue(String jsonString, String key) {
		try {
			JSONObject json = new JSONObject(jsonString);
			return json.get(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String fillMapFromJson(Map<String, Object> map, String jsonString) {
		try {
			if (isValidJson(jsonString)) {
				JSONObject json = new JSONObject(jsonString);
				Object value;
				Iterator<String> iterator = json.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// value is reset for each key, so if get or toString fails, the key is stored
					// with null or the raw value rather than the previous key's value.
					value = null;
					String valueStr = "";
					try {
						value = json.get(key);
						valueStr = value.toString();
					} catch (Exception e) {
						map.put(key, value);
						continue;
					}
					
					// Nested values are re-serialised and parsed again: object text recurses into
					// a new HashMap, array text becomes a list of maps, and anything else is
					// stored exactly as org.json returned it.
					if (isValidJson(valueStr)) {
						HashMap<String, Object> submap = new HashMap<String, Object>();
						fillMapFromJson(submap, valueStr);
						map.put(key, submap);
					} else if (isJsonArray(valueStr)) {
						ArrayList<Map<String, Object>> subarr = new ArrayList<Map<String, Object>>();
						jsonToMapList(subarr, valueStr);
						map.put(key, subarr);
					} else {
						map.put(key, value);
					}
				}
			} else if (isJsonArray(jsonString)) {
				JSONArray array = new JSONArray(jsonString);
				for (int i = 0; i < array.length(); ++i) {
					// getJSONObject throws for a non-object element, ending with jsonErrorResult
					// after earlier elements have already been merged.
					JSONObject json = array.getJSONObject(i);
					fillMapFromJson(map, json.toString());
				}
			} else {
				return invalidJsonMessage;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return jsonErrorResult;
		} catch (Exception e) {
			e.printStackTrace();
			return errorResult;
		}
		return successResult;
	}

	/**
	 * Unlike fillMapFromJson, this copies one level only, so nested values stay as JSONObject or
	 * JSONArray.
	 */
	public String jsonToMap(String jsonString, Map<String, Object> map) {
		try {
			JSONObject json = new JSONObject(jsonString);
			Object value;
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				value = json.get(key);
				map.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return jsonErrorResult;
		}
		return successResult;
	}
	
	
	public String jsonToMapList(List<Map<String, Object>> list,
			String jsonString) {
		try {
			JSONArray array = new JSONArray(jsonString);
			for (int i = 0; i < array.length(); ++i) {
				JSONObject json = array.getJSONObject(i);
				Map<String, Object> tmpMap = new HashMap<String, Object>();
				// Each element gets its own map, unlike the merging top-level array branch of
				// fillMapFromJson.
				fillMapFromJson(tmpMap, json.toString());
				list.add(tmpMap);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return jsonErrorResult;
		} catch (Exception e) {
			e.printStackTrace();
			return errorResult;
		}

		return successResult;
	}

	String mapToString(Map<String, Object> map) {
		StringBuilder stringBuilder = new StringBuilder();
		Iterator<String> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			stringBuilder.append(key + ":" + map.get(key) + ", ");
		}
		// Drops the trailing ", " after the last entry: a map of a=1 and b=2 gives "a:1, b:2" in
		// the map's iteration order.
		if (stringBuilder.length() > 0)
			stringBuilder.setLength(stringBuilder.length() - 2);
		return stringBuilder.toString();
	}

	public static ArrayList<String> jsonArrayToList(JSONArray jsonArray) {
		ArrayList<String> resultList = null;
		if (jsonArray != null && jsonArray.length() > 0){
			resultList = new ArrayList<String>(jsonArray.length());
			String str = null;
			for (int i = 0; i < jsonArray.length(); ++i) {
				try{
					str = jsonArray.getString(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// If getString fails, str still holds the previous element's text (null for the
				// first), and that goes into this slot.
				resultList.add(i, str);
			}
		}
		return resultList;
	}
}

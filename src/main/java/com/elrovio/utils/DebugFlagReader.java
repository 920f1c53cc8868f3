/*
 * Reads a debug switch from a JSON file under external storage, returning false unless the file
 * exists, its first line is valid JSON and it holds a non-null "debug" value.
 */
package com.elrovio.utils;

import android.os.Environment;
import android.util.Log;

import com.elrovio.net.JsonValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.json.JSONObject;

public class DebugFlagReader {
	public static boolean loadDebugFlag(String filepath) {
		boolean debug = false;

		try {
			// filepath is appended to the storage root directly, so it needs a leading separator,
			// e.g. "/app/debug.json"; only one line is read, so the JSON must fit on it.
			String sdcardRoot = Environment.getExternalStorageDirectory() + filepath;
			File file = new File(sdcardRoot);
			if (file.exists()) {
				try {
					BufferedReader bReader = new BufferedReader(new FileReader(file));
					String json = bReader.readLine();
					bReader.close();
					if (JsonValidator.isValidJson(json)) {
						JSONObject jsonObject = new JSONObject(json);
						if (!jsonObject.isNull("debug")) {
							debug = jsonObject.getBoolean("debug");
						}
					} else {
						Log.d("dev log", "json error!");
					}
				} catch (Exception e) {
					Log.d("dev log", "Exception!");
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return debug;
	}
}

/*
 * Static Android helpers for network checks, URL strings, HTTP bodies and file paths.
 * getNetworkType, getNetworkState and getNetworkTypeName each read the active NetworkInfo and
 * classify it by type, connection state or lower-cased extra info, and isNetworkAvailable and
 * getNetworkQuality build on the last two. The file helpers take the parent directory as the text
 * up to the last "/" and create it when it is missing.
 */
package com.elrovio.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

@SuppressLint("DefaultLocale")
public class NetworkUtil {
	/**
	 * TYPE_* values are returned by getNetworkType, STATE_* values by getNetworkState.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_CTWAP = 5;
	public static final int TYPE_OTHER_WAP = 4;
	public static final int TYPE_WIFI = 6;

	public static final int STATE_WAP = -5;
	public static final int STATE_CONNECTED = 1;
	public static final int STATE_DISCONNECTED = -1;
	public static final int STATE_UNKNOWN = -2;
	public static final int STATE_NO_NETWORK = -3;
	public static final int STATE_ERROR = -4;

	public static final String CTWAP_APN = "ctwap";
	public static final String CMWAP_APN = "cmwap";
	public static final String GWAP_APN = "3gwap";
	public static final String UNIWAP_APN = "uniwap";

	/**
	 * Written by getNetworkState and getNetworkTypeName, each call replacing the other's values;
	 * getNetworkType uses locals instead.
	 */
	private static ConnectivityManager connectivityManager;
	private static NetworkInfo networkInfo;

	/**
	 * 获取互联网连接方式类型, 默认返回TYPE_WIFI.
	 * @return {@link #TYPE_CTWAP}, {@link #TYPE_OTHER_WAP}, {@link #TYPE_WIFI}, {@link #TYPE_NONE}
	 */
	public static int getNetworkType(Context context) {
		// Starts as TYPE_WIFI, so a mobile connection with no recognised proxy APN, any other
		// connection type, or an exception also reports TYPE_WIFI.
		int netType = TYPE_WIFI;// 默认Wifi非wap连接
		NetworkInfo networkInfo = null;
		Cursor cursor = null;

		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo == null || networkInfo.isAvailable() == false) {
				return TYPE_NONE;
			}

			int nType = networkInfo.getType();
			if (nType == ConnectivityManager.TYPE_WIFI) {
				netType = TYPE_WIFI;
				return netType;
			} else if (nType == ConnectivityManager.TYPE_MOBILE) {
				// The preferred APN row's user column is checked for a "ctwap" prefix; a match
				// returns TYPE_CTWAP at once and the finally block closes the cursor.
				cursor = context.getContentResolver().query(
						Uri.parse("content://telephony/carriers/preferapn"),
						null, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					String userName = cursor.getString(cursor
							.getColumnIndex("user"));
					if (!TextUtils.isEmpty(userName)) {
						if (userName.startsWith(CTWAP_APN)) {
							netType = TYPE_CTWAP;
							return netType;
						}
					}
					cursor.close();
				}

				// 联通电信公用代理
				String extraInfo = networkInfo.getExtraInfo();
				if (extraInfo != null) {
					String lowerCaseInfo = extraInfo.toLowerCase();
					if (lowerCaseInfo.equals(CMWAP_APN)
							|| lowerCaseInfo.equals(GWAP_APN)
							|| lowerCaseInfo.equals(UNIWAP_APN)) {
						netType = TYPE_OTHER_WAP;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return netType;
	}

	public static String getUrlParam(String url, String paraName) {
		if (TextUtils.isEmpty(url)) {
			throw new NullPointerException("URL is null");
		}

		if (TextUtils.isEmpty(paraName)) {
			throw new NullPointerException("paramater name is null");
		}
		String paraValue = null;

		// Takes the first "name=" anywhere in the text, so for "a?uid=5&id=7" and "id" the match
		// is inside "uid=" and the value is "5"; the value is not URL-decoded.
		String pfName = paraName + "=";
		if (url.contains(pfName)) {
			int pfLen = pfName.length();

			int begin = url.indexOf(pfName) + pfLen;

			// The value runs to the next "&" or to the end; "a?id=&x=1" gives "".
			int ent = url.indexOf("&", begin);
			if (ent == -1) {
				paraValue = url.substring(begin, url.length());
			} else {
				paraValue = url.substring(begin, ent);
			}
		}

		return paraValue;
	}

	public static String readResponseBody(HttpResponse response) {

		InputStream response_in = null;
		try {
			response_in = response.getEntity().getContent();
			// Lines are joined with no separator, so line breaks in the body are lost; bytes are
			// read in the platform default charset.
			BufferedReader buffer = new BufferedReader(new InputStreamReader(
					response_in), 4000);
			StringBuilder responseBuilder = new StringBuilder();
			String line = buffer.readLine();
			while (line != null) {
				responseBuilder.append(line);
				line = buffer.readLine();
			}
			return responseBuilder.toString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (response_in != null)
					response_in.close();
			} catch (IOException e) {
			}
		}
		return null;
	}

	public static String buildQueryString(NameValuePair... params) {
		int len = 0;
		String q = "";

		if (params == null || (len = params.length) <= 0) {
			return q;
		}

		// Null pairs are skipped, and names and values are not URL-encoded; with a null first pair
		// and b=2 second, the result is "&b=2".
		NameValuePair pair = params[0];
		if (pair != null) {
			q = pair.getName() + "=" + pair.getValue();
		}

		for (int i = 1; i < len; i++) {
			pair = params[i];
			if (pair != null) {
				q += "&" + pair.getName() + "=" + pair.getValue();
			}
		}

		return q;
	}

	public static boolean isIpAddress(String str) {
		String reg = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(str);
		return m.matches();
	}

	public static int getNetworkState(Context context) {
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		int netWorkState = STATE_NO_NETWORK;
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取网络连接管理的对象
			networkInfo = connectivityManager.getActiveNetworkInfo();

			if (networkInfo == null) {
				netWorkState = STATE_NO_NETWORK;
			} else if (!networkInfo.isConnected()) {
				netWorkState = STATE_DISCONNECTED;
			} else {
				if (TextUtils.isEmpty(networkInfo.getExtraInfo())) {
					netWorkState = STATE_CONNECTED;
				} else {
					// Needs "wap" after position 0: "cmwap" gives STATE_WAP, but "wap" alone gives
					// STATE_CONNECTED.
					if (networkInfo.getExtraInfo().toLowerCase().indexOf("wap") > 0) {
						netWorkState = STATE_WAP;
					} else {
						netWorkState = STATE_CONNECTED;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception reports STATE_ERROR rather than STATE_NO_NETWORK.
			netWorkState = STATE_ERROR;
		}
		return netWorkState;
	}

	public static boolean makeDirs(String dirPath) {
		File file = new File(dirPath);

		// mkdirs returns false if the directory already exists, including when something else
		// created it in between, so existence is checked again before a last try.
		if (file.exists()) {
			return true;
		}

		if (file.mkdirs()) {
			return true;
		}

		if (file.exists()) {
			return true;
		} else {
			return file.mkdirs();
		}
	}

	public static String getParentDir(String filePath) {
		int index;
		if (!TextUtils.isEmpty(filePath)) {
			// Keeps the trailing "/": "/a/b.txt" gives "/a/"; a path with no "/" gives "" because
			// lastIndexOf returns -1.
			index = filePath.lastIndexOf("/");
			return filePath.substring(0, index + 1);
		} else {
			return null;
		}
	}

	/**
	 * 检查网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		int netWorkState = getNetworkState(context);
		return netWorkState == STATE_CONNECTED || netWorkState == STATE_WAP;

	}

	/**
	 * 获取网络连接类型,如果是移动网,则区分代理和net类型
	 * 
	 * @return "wifi" "3g" "net" "wap" "other", ""
	 */
	public static String getNetworkTypeName(Context context) {
		String typeResult = "";
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null || !networkInfo.isConnected()) {
				typeResult = "";
			} else {
				// Wi-Fi is recognised by type name; mobile extra info is tested for "3g", "net"
				// and "wap" in that order, so "3gnet" gives "3g", and other text is returned
				// lower-cased as is.
				if (networkInfo.getTypeName().toLowerCase()
						.contains("wifi")) {
					typeResult = "wifi";
				} else {
					if (networkInfo.getExtraInfo() != null) {
						typeResult = networkInfo.getExtraInfo().toLowerCase();
						if (typeResult.contains("3g")) {
							typeResult = "3g";
						} else if (typeResult.contains("net")) {
							typeResult = "net";
						} else if (typeResult.contains("wap")) {
							typeResult = "wap";
						}
					} else {
						typeResult = "other";
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			typeResult = "";
		}
		return typeResult;
	}

	/**
	 * 获取网络质量: wifi 返回100, 3g 返回32, 无网络返回0, 其他返回8
	 * 
	 * @return 0,8,32,100
	 */
	public static int getNetworkQuality(Context context) {
		String netWokType = getNetworkTypeName(context);
		// Anything unlisted, including "other" and unrecognised extra info, keeps the default 8;
		// only "" from a missing connection or a failed lookup gives 0.
		int quality = 8;
		if ("wifi".equals(netWokType)) {
			quality = 100;
		} else if ("3g".equals(netWokType)) {
			quality = 32;
		} else if ("net".equals(netWokType) || "wap".equals("netWorkType")) {
			quality = 8;
		} else if ("".equals(netWokType)) {
			quality = 0;
		}
		return quality;
	}
	


	/**
	 * 确保指定的filePath的父级目录存在, 如果不存在, 则建立所有不存在的父级目录 
	 * 
	 * @param filePath
	 *            包含绝对路径名的文件名
	 * @return 成功建立或者本来就存在都会返回true, 如果参数不合法或者无法建立目录, 则返回false
	 */
	public static boolean ensureParentDirExists(String filePath) {

		String parentDir = null;
		File file = null;

		if (TextUtils.isEmpty(filePath)) {
			return false;
		} else {
			parentDir = getParentDir(filePath);
			file = new File(parentDir);
			if (file.exists()) {
				return true;
			} else {
				return file.mkdirs();
			}
		}
	}


	/**
	 * 从传进来的filePath判断, 如果对应的文件不存在, 则进行创建 , 注意, 如果是目录的话, 则会直接调用mkdirs, 如果是文件的话, 
	 * 会先一路追溯它的parentDir是否存在, 如果不存在, 则会先创建它的parentDir, 如果parentDir存在, 则直接创建filePath指向的文件
	 * 如果filePath已经有对应的文件夹或者文件则不进行创建
	 * 
	 * @return 如果传进来的filePath指向的文件不存在并且无法创建该文件, 则返回false, 如果已经存在, 或者成功建立, 则返回true
	 */
	public static boolean createFileIfMissing(String filePath){

		if (!TextUtils.isEmpty(filePath)) {
			String parentDir;
			File file = new File(filePath);
			if (file.exists()) { // 已经存在, 直接返回, 注意, 不进行判定是不是目录还是文件
				return true;
			} else {
				if (file.isDirectory()) {
					return file.mkdirs();
				} else {
					// A missing parent is created first, then createNewFile makes an empty file;
					// an IOException falls through to false.
					parentDir = getParentDir(filePath);
					if (new File(parentDir).exists()) {
						try {
							return file.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						if (new File(parentDir).mkdirs()) {
							try {
								return file.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		return false;

	}

	public static String getAccessToken(String url) {
		String token = null;
		try {
			if (url.contains("access_token=")) {
				// Same scan as getUrlParam with the name fixed to access_token; a null url throws
				// inside the try and yields null.
				int begin = url.indexOf("access_token=")
						+ "access_token=".length();

				int ent = url.indexOf("&", begin);
				token = url.substring(begin, ent == -1 ? url.length() : ent);
			}
		} catch (Exception e) {

		}
		return token;
	}

	/**
	 * 将%XX形式编码的字符串按utf-8解码
	 */
	public static String urlDecode(String value) {
		// The first pass counts output bytes, one per "%XX" triple and one per other char: "a%41b"
		// gives 3.
		int plus = 0;
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) == '%') {
				i += 2;
			}
			plus++;
		}
		byte bytes[] = new byte[plus];
		for (int i = 0, j = 0; i < value.length(); j++) {
			if (value.charAt(i) != '%') {
				// Other characters are cast straight to a byte, and "+" stays "+" rather than
				// becoming a space.
				bytes[j] = (byte) value.charAt(i);
			} else {
				// The two hex digits after "%" form one byte; UTF-8 decoding of the whole array at
				// the end lets "%C3%A9" become a single character.
				bytes[j] = Integer.valueOf(
						value.charAt(i + 1) + "" + value.charAt(i + 2), 16)
						.byteValue();
				i += 2;
			}
			i++;
		}
		String ans = "";
		try {
			ans = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		return ans;
	}

	public static String getFileName(String realUrl) {
		if (realUrl != null) {
			int index = realUrl.lastIndexOf("/");
			if (index != -1 && index < realUrl.length() - 1) {
				return realUrl.substring(index + 1);
			}
		}
		return null;
	}

	public boolean matchesIpAddress(String str) {
		String reg = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(str);
		return m.matches();
	}

}

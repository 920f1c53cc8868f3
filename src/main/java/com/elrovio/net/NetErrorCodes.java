/*
 * Holds the string codes used to report call outcomes, plus a public status field; only SUCCESS is
 * final, so the error strings can be reassigned at runtime.
 */
package com.elrovio.net;

public class NetErrorCodes {

	public int status;

	public static final String SUCCESS = "success";
	public static String ERROR = "error";
	public static String ERROR_HTTP_PROTOCOL = "error_http_protocol";
	public static String ERROR_NET = "error_net";
	public static String ERROR_SERVER = "error_server";
	public static String ERROR_TIMEOUT = "error_timeout";
	public static String ERROR_PIC_NOT_FOUND = "error_picNotFound";
	public static String ERROR_UNWRITEABLE = "error_unwriteable";
	public static String ERROR_INDEX_ILLEGAL = "error_indexIllegal";
	public static String ERROR_UNKNOWN = "error_unknow";

}

/*
 * Reads a URL's whole response body as UTF-8 text, line by line, and returns empty text on any I/O
 * error.
 */
package com.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** 
 *  网络工具类
 * 
 */
public class NetworkTool {

	/**
	 * 获取网址内容
	 * 
	 * @param url
	 *            网址
	 * @return 服务器返回的文本，无法连接或出错时返回空字符串
	 */
	public static String getContent(String url) {
		StringBuilder sb = new StringBuilder();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line endings, so each line gets "\n" back; a body that does not
				// end in a newline gains one, and CRLF becomes LF.
				sb.append(line).append("\n");
			}
			reader.close();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return sb.toString();
	}

}

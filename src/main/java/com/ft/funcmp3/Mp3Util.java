/*
 * Static helpers for lyrics and playback. They fetch lyric text over HTTP, parse LRC text from a
 * file or a string into time-sorted MP3Entry lists, format milliseconds as mm:ss and reset
 * ValueAnimator's global duration scale. Both parseLrc overloads pass each line to parseLine,
 * which can produce several entries from one line, and then sort everything by time.
 */
package com.ft.funcmp3;

import android.animation.ValueAnimator;
import android.text.TextUtils;

import com.ft.common.utils.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Mp3Util {

	/**
	 * 从网络读取歌词字符串
	 */
	public static String getContentFromNetwork(String strUrl) {
		// Stays null unless the server answers 200, and also on any IOException.
		String content = null;
		HttpURLConnection connection = null;
		InputStream is = null;
		try {
			URL url = new URL(strUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() == 200) {
				is = connection.getInputStream();
				// 循环读取，直到流结束
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
				is.close();
				// The bytes are decoded with the platform default charset.
				content = new String(baos.toByteArray());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the stream and disconnects on every path.
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}

		return content;
	}

	/**
	 * 读取本地lrc文件
	 */
	public static List<MP3Entry> parseLrc(File file) {
		// A null or missing file gives null, while a file with no valid lines gives an empty list.
		if (file == null || !file.exists())
			return null;
		List<MP3Entry> mp3 = new ArrayList<MP3Entry>();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
			String line = null;
			while ((line = br.readLine()) != null) {
				List<MP3Entry> lin;
				if ((lin = parseLine(line)) != null && !lin.isEmpty()) {
					mp3.addAll(lin);
				}
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 歌词排序
		Collections.sort(mp3);
		return mp3;
	}

	/**
	 * 解析歌词字串
	 */
	public static List<MP3Entry> parseLrc(String s) {
		if (TextUtils.isEmpty(s))
			return null;
		List<MP3Entry> mp3 = new ArrayList<MP3Entry>();
		// Lines are split on the literal separator "/n&", not on newlines.
		String[] mStringLrc = s.split("/n&");
		for (String mDesc : mStringLrc) {
			List<MP3Entry> mDescSort = parseLine(mDesc);
			if (mDescSort != null && !mDescSort.isEmpty()) {
				mp3.addAll(mDescSort);
			}
		}
		Collections.sort(mp3);
		return mp3;
	}

	/**
	 * 解析行
	 */
	private static List<MP3Entry> parseLine(String line) {
		if (TextUtils.isEmpty(line))
			return null;
		line = line.trim();

		// 去掉行首的 BOM
		if (line.startsWith("\ufeff")) {
			line = line.substring(line.indexOf("\ufeff") + 1, line.length());
		}

		// 正则表达式匹配
		String regex = "((\\[\\d\\d:\\d\\d\\.\\d{2,3}\\])+)(.+)";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(line);
		if (!matcher.matches()) {
			return null;
		}
		String prefix = matcher.group(1);
		String text = matcher.group(3);// 字符串

		Logger.e("text===" + text);
		List<MP3Entry> list = new ArrayList<MP3Entry>();
		regex = "\\[(\\d\\d):(\\d\\d)\\.(\\d{2,3})\\]";
		pattern = Pattern.compile(regex);
		matcher = pattern.matcher(prefix);
		while (matcher.find()) {
			long minute = Long.parseLong(matcher.group(1));// 分
			long second = Long.parseLong(matcher.group(2));
			String ms = matcher.group(3);// 毫秒
			long mSecond = Long.parseLong(ms);
			// Two fraction digits are hundredths, so they are scaled to milliseconds; for example,
			// "[01:02.50]" gives 60000 + 2000 + 500 = 62500.
			if (ms.length() == 2) {
				mSecond *= 10;
			}
			long time = minute * 60 * 1000 + second * 1000 + mSecond;
			if (text.contains(",")) {
				text = text.replace(",", "\n");// 换行
			}
			// Each tag adds its own entry with the same text, so "[00:10.00][01:10.00]Hi" yields
			// two entries.
			list.add(new MP3Entry(time, text));
		}
		return list;
	}

	public static String formatTime(long time) {
		// Minutes are not wrapped at 60; for example, 125000 ms becomes "02:05" and 3725000 ms
		// becomes "62:05".
		int min = (int) (time / (60 * 1000));
		int second = (int) (time / 1000 % 60);

		StringBuilder sb = new StringBuilder();
		String minStr = String.format(Locale.getDefault(), "%02d", min);
		String secondStr = String.format(Locale.getDefault(), "%02d", second);
		sb.append(minStr).append(":").append(secondStr);
		return sb.toString();
	}

	/**
	 * 重置ValueAnimator的因系统设置动画时间缩放而导致改变的动画执行时间
	 */
	public static void resetDurationScale() {
		try {
			// Writes ValueAnimator's private static sDurationScale through reflection so
			// animations run at their set length whatever the system animation scale is; any
			// failure is only printed.
			Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
			field.setAccessible(true);
			field.setFloat(null, 1.0f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

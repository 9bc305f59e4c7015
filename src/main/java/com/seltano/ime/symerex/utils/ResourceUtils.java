/*
 * Loads a raw resource, an asset or a file fully into a byte array. Each method sizes the buffer
 * from the stream's available() count and makes a single read. Each returns null on a non-positive
 * size, on a read at end of stream or on any exception, and passes the stream to
 * HPIOUtils.closeQuietly in finally.
 */
package com.seltano.ime.symerex.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.seltano.ime.utils.help.HPIOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class ResourceUtils {

	private ResourceUtils() {

	}

	public static byte[] readRawData(Resources res, int id) {

		byte[] returnData = null;
		InputStream is = null;
		try {
			is = res.openRawResource(id);
			if (is == null)
				return null;
			int len = is.available();
			if (len <= 0)
				return null;
			returnData = new byte[len];
			if (is.read(returnData, 0, len) == -1)
				return null;
			// This close runs only on success; the finally block also hands the same stream to
			// closeQuietly, which covers the early returns.
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			returnData = null;
		} finally {
			HPIOUtils.closeQuietly(is);
		}

		return returnData;
	}

	public static byte[] readAssetData(AssetManager am, String fileName) {

		byte[] returnData = null;
		InputStream is = null;
		try {
			is = am.open(fileName);
			if (is == null)
				return null;
			int len = is.available();
			if (len <= 0)
				return null;
			returnData = new byte[len];
			if (is.read(returnData, 0, len) == -1)
				return null;
			is.close();
		} catch (Exception e) {
			// Unlike readRawData and readFileData, failures here print no stack trace.
			returnData = null;
		} finally {
			HPIOUtils.closeQuietly(is);
		}

		return returnData;
	}

	public static byte[] readFileData(File file) {
		byte[] data = null;
		InputStream stream = null;
		try {
			stream = new FileInputStream(file);
			int len = stream.available();
			if (len <= 0)
				return null;
			data = new byte[len];
			if (stream.read(data, 0, len) == -1) {
				return null;
			}
			stream.close();

		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		} finally {
			HPIOUtils.closeQuietly(stream);
		}
		return data;
	}
}

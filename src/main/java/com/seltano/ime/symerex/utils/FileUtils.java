/*
 * Reads a whole file into a byte array and writes a byte array out to a file. Each method reports
 * failure through its return value (null or false) instead of throwing.
 */
package com.seltano.ime.symerex.utils;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

public class FileUtils {

	private FileUtils() {

	}

	public static byte[] readData(String filePath) {
		byte[] returnData = null;
		try {
			RandomAccessFile raf = new RandomAccessFile(filePath, "r");
			try {
				int len = (int) raf.length();
				// An empty file returns null, not an empty array, and the finally block still
				// closes the file.
				if (len <= 0)
					return null;
				// read file to buffer
				returnData = new byte[len];
				if (raf.read(returnData, 0, len) == -1)
					return null;
			} finally {
				raf.close();
			}
		} catch (Exception e) {
			returnData = null;
		}
		return returnData;

	}

	public static boolean writeData(String filePath, byte[] data) {
		boolean bRet = false;
		try {
			FileOutputStream fos = new FileOutputStream(filePath);
			try {
				fos.write(data, 0, data.length);
			} finally {
				fos.close();
			}
			bRet = true;
		} catch (Exception e) {
			e.printStackTrace();			
		}
		return bRet;
	}
}

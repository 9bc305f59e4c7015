/*
 * Holds one batch of user-dictionary entries built by getUserData; the four lists are parallel, so
 * index i in each describes one entry.
 */
package com.symerex.hw;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LTUserPYData implements Serializable {
	private static final long serialVersionUID = 6549702166333669535L;
	public static final int TYPE_PY = 1;
	public static final int TYPE_STROKE = 2;
	public int type = TYPE_PY;
	public List<String> codes = new ArrayList<>();
	public List<String> values = new ArrayList<>();
	public List<String> frequency = new ArrayList<>();
	public List<String> single = new ArrayList<>();

}
